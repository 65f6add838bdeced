package J.a;

/** Group part of a node configuration. */
public interface fY {
}

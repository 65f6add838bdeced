package J.a;

/** Outline of a node configuration. */
public interface fV {
}

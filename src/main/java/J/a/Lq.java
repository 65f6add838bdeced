package J.a;

/** Decoration of a node configuration. */
public interface Lq {
}

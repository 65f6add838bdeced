package J.a;

/** Style of a node configuration. */
public interface i0 {
}

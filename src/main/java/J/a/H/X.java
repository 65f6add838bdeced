package J.a.H;

/** Node label of a node configuration. */
public interface X {
}

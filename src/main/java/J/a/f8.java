package J.a;

/** Node bounds of a node configuration. */
public interface f8 {
}

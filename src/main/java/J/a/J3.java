package J.a;

/** Shadow of a node configuration. */
public interface J3 {
}

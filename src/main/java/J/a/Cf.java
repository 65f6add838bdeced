package J.a;

/** Color of a node configuration. */
public interface Cf {
}

package J.a;

/** Edge part of a node configuration. */
public interface J8 {
}

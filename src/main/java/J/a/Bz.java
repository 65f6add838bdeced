package J.a;

/** Border of a node configuration. */
public interface Bz {
}

package J.a;

/** Image of a node configuration. */
public interface Hn {
}

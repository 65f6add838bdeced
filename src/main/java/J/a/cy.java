package J.a;

/** Port part of a node configuration. */
public interface cy {
}

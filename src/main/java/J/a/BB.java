package J.a;

/** Label part of a node configuration. */
public interface BB {
}

package J.a;

/** Arrow part of a node configuration. */
public interface sk {
}

package J.a;

/** Bend handler of an edge setting. */
public interface f9 {
}

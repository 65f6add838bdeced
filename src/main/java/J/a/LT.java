package J.a;

/** Path painter of an edge setting. */
public interface LT {
}

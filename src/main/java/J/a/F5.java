package J.a;

/** Path calculator of an edge setting. */
public interface F5 {
}

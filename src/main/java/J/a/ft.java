package J.a;

/** Edge setting ft. */
public interface ft {
}

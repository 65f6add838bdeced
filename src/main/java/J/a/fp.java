package J.a;

/** Edge setting fp. */
public interface fp {
}

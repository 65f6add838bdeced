package J.a;

/** Edge setting a. */
public interface a {
}

package J.a;

/** Edge setting sd. */
public interface sd {
}

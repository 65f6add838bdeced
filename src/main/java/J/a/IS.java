package J.a;

/** Edge setting IS. */
public interface IS {
}

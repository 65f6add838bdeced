package J.a;

/** Edge setting fc. */
public interface fc {
}

package J.a;

/** Edge setting cu. */
public interface cu {
}

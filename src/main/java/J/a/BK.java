package J.a;

/** Edge setting BK. */
public interface BK {
}

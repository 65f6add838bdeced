package J.a;

/** Edge setting H1. */
public interface H1 {
}

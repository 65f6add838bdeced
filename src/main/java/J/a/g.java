package J.a;

/** Edge setting g. */
public interface g {
}

package J.a;

/** Edge setting Fv. */
public interface Fv {
}

package J.a;

/** Fill of a node configuration. */
public interface CQ {
}

package J.a;

/** Text part of a node configuration. */
public interface BW {
}

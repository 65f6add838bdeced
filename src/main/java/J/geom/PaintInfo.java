package J.geom;

/**
 *  What a painter painted.
 */
public class PaintInfo {
}

package view.editor;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 *  Appends the segment between two points to an edge's path, straight or curved.
 */
class PathCalculator {
	static final byte LINE = 0;
	static final byte CURVE = 1;

	private PathCalculator() {
	}

	private static void moveToStart(GeneralPath path, Point2D from) {
		// Only the first segment starts a subpath; later ones continue from the current point
		// until path.reset clears it.
		if (path.getCurrentPoint() == null) {
			path.moveTo((float) from.getX(), (float) from.getY());
		}
	}

	static byte linePath(PathBuilder edge, GeneralPath path, Point2D from, Point2D to) {
		moveToStart(path, from);
		path.lineTo((float) to.getX(), (float) to.getY());
		return LINE;
	}

	/**
	 *  A quadratic curve whose control point lies off the segment's middle, at right angles, by
	 *  (1 - factor) times half the segment's length.
	 */
	static byte curvedPath(PathBuilder edge, GeneralPath path, Point2D from, Point2D to, double factor) {
		moveToStart(path, from);
		double dx = to.getX() - from.getX();
		double dy = to.getY() - from.getY();
		// Factor 1 gives a straight curve. With factor 0 from (0, 0) to (10, 0), k is 0.5 and the
		// control point is (5, 5).
		double k = (1.0 - factor) / 2.0;
		double cx = (from.getX() + to.getX()) / 2.0 - dy * k;
		double cy = (from.getY() + to.getY()) / 2.0 + dx * k;
		path.quadTo((float) cx, (float) cy, (float) to.getX(), (float) to.getY());
		return CURVE;
	}
}

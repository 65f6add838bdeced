package view.editor;

import app.geom.PointD;

/**
 *  A snap line through at, running from from to to (orientation 0: horizontal, so at.y is its
 *  place and from/to are x values).  Lines with equal keys belong together; the weight ranks
 *  them.  A gap midline also knows the gap it halves, gapStart to gapEnd.
 */
class SnapLine {
	final byte orientation, type;
	final PointD at;
	final double from, to, weight;
	final Object key;
	/**
	 * Not final because the shorter constructor leaves both at 0.
	 */
	double gapStart, gapEnd;

	SnapLine(byte orientation, byte type, PointD at, double from, double to, Object key, double weight) {
		this.orientation = orientation;
		this.type = type;
		this.at = at;
		this.from = from;
		this.to = to;
		this.key = key;
		this.weight = weight;
	}

	SnapLine(byte orientation, byte type, PointD at, double from, double to, Object key, double weight,
			double gapStart, double gapEnd) {
		this(orientation, type, at, from, to, key, weight);
		this.gapStart = gapStart;
		this.gapEnd = gapEnd;
	}
}

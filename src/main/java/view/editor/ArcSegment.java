package view.editor;

import app.geom.ArcPoint;

/**
 *  Interpolates between two arc points. The current point is set to the
 *  start for a weight of 0 or less, to the end for 1 or more, and to a
 *  blend in between.
 */
final class ArcSegment {
	final ArcPoint current;
	private final ArcPoint start;
	private final ArcPoint end;
	private final double startAngle;
	private final double sweep;

	/**
	 *  Computes the shortest signed angular sweep from start to end.
	 */
	ArcSegment(ArcPoint start, ArcPoint end) {
		this.start = start;
		startAngle = start.getAngle();
		this.end = end;
		double angle2 = end.getAngle();
		// Example: start 350°, end 10° (in radians). The delta of -340° becomes 340, which is
		// reflex, so 20. Reflex and negative cancel, giving a sweep of +20°.
		double delta = angle2 - startAngle;
		if (delta != 0.0d) {
			boolean negative = delta < 0.0d;
			if (negative)
				delta = -delta;
			// reduce to at most one full turn
			if (delta > Math.PI * 2.0d)
				delta -= Math.PI * 2.0f * Math.floor(delta / (Math.PI * 2.0d));
			// take the shorter way round
			boolean reflex = delta > Math.PI;
			if (reflex)
				delta = Math.PI * 2.0f - delta;
			if (reflex ^ negative)
				delta = -delta;
		}
		this.sweep = delta;
		current = new ArcPoint(start);
	}

	void interpolate(double pWeight, double opacity) {
		boolean inbetween = (0.0d < opacity) && (opacity < 1.0d);
		// Only this branch uses pWeight. Location and angle blend, but the second point keeps its
		// previous value.
		if (inbetween) {
			current.setLocation(pWeight * start.getX() + opacity * end
				.getX(), pWeight * start.getY() + opacity * end.getY());
			current.setAngle(startAngle + opacity * sweep);
			return;
		}
		// An opacity of 1 or more snaps to end, including the second point and the angle. An
		// opacity of 0 or less falls through to start.
		if ((0.0d < opacity)) {
			current.setLocation(end.getX(), end.getY());
			current.setSecond(end.getX2(), end.getY2());
			current.setAngle(end.getAngle());
			return;
		}
		current.setLocation(start.getX(), start.getY());
		current.setSecond(start.getX2(), start.getY2());
		current.setAngle(startAngle);
	}
}

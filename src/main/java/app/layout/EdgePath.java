package app.layout;

import java.util.ArrayList;
import java.util.List;

import app.geom.PointD;

/**
 *  The geometry of an edge: its source and target points as offsets from their nodes' centres,
 *  and its bend points in absolute coordinates.
 */
public class EdgePath {
	private final PointD source, target;
	/**
	 * Package visible so that LabelModel can pass it to the constructor.
	 */
	final List points;

	public EdgePath(PointD source, List points, PointD target) {
		this.source = source;
		// The list is copied, so later changes to the caller's list do not reach the path; the
		// points themselves are shared.
		this.points = new ArrayList(points);
		this.target = target;
	}

	public PointD getSourcePoint() {
		return source;
	}

	public PointD getTargetPoint() {
		return target;
	}

	public int pointCount() {
		return points.size();
	}

	public PointD pointAt(int i) {
		return (PointD) points.get(i);
	}
}

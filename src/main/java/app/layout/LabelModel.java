package app.layout;

/**
 *  The geometry of an edge kept with its saved layout: a copy of the path it was made from.
 */
public class LabelModel extends EdgePath {
	public LabelModel(EdgePath p) {
		// Copies the point list; the end and bend points are shared with p.
		super(p.getSourcePoint(), p.points, p.getTargetPoint());
	}
}

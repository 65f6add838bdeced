package view.editor;

import J.point.PointValue;

/**
 *  The live centre of a drawable's bounds: it follows the drawable when it moves.
 */
class TrackedPoint implements PointValue {
	private final ContentDrawable drawable;

	TrackedPoint(ContentDrawable drawable) {
		this.drawable = drawable;
	}

	public double getX() {
		// Read from the bounds on every call, so the point follows the drawable with nothing
		// cached.
		return drawable.getBounds().getCenterX();
	}

	public double getY() {
		return drawable.getBounds().getCenterY();
	}
}

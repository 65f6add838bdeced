package view.editor;

import app.geom.PointD;

/**
 *  An outer canvas that reports where the mouse rests: after the hover delay it fires the
 *  property "hoverPoint".
 */
class OverlayHost extends EditorCanvas {
	private int hoverDelay = 500;
	private PointD hoverPoint;

	int getHoverDelay() {
		return hoverDelay;
	}

	void setHoverDelay(int delay) {
		hoverDelay = delay;
	}

	PointD getHoverPoint() {
		return hoverPoint;
	}

	/**
	 *  Called when the mouse has rested at p, in world coordinates.
	 */
	void hoverAt(PointD p) {
		PointD old = hoverPoint;
		hoverPoint = p;
		// Components send no event when old and new are equal non-null points.
		firePropertyChange("hoverPoint", old, p);
	}
}

package view.editor;

import app.geom.PointD;

/**
 *  A snap line for node centres.
 */
class NodeSnapLine extends SnapLine {
	/**
	 * Adds no state of its own; the subclass only marks a line as one of node centres.
	 */
	NodeSnapLine(byte orientation, byte type, PointD at, double from, double to, Object key, double weight) {
		super(orientation, type, at, from, to, key, weight);
	}
}

package view.editor;

import app.geom.PointD;

/**
 *  Repeats the gap between two nodes (gapStart to gapEnd) beyond one of them, from that node's
 *  side base: type 1 below it, type 2 above it.
 */
class SegmentSnapLine extends SnapLine {
	final double base;

	SegmentSnapLine(byte orientation, byte type, PointD at, double from, double to, Object key, double weight,
			double gapEnd, double gapStart, double base) {
		// This constructor takes gapEnd before gapStart, and super takes them the other way round,
		// so they are passed back in super's order.
		super(orientation, type, at, from, to, key, weight, gapStart, gapEnd);
		this.base = base;
	}
}

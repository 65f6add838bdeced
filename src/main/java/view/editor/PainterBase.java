package view.editor;

import J.geom.PaintInfo;

/**
 *  A NodePainter whose painted info can be adjusted by subclasses.
 */
abstract class PainterBase implements NodePainter {
	/**
	 *  Adjusts the info painted for r; gives it back unchanged.
	 */
	PaintInfo adjustInfo(Realizer r, PaintInfo info) {
		// The default leaves painting as it is; subclasses override it to change the info per
		// realizer.
		return info;
	}
}

package view.editor;

import java.awt.Graphics2D;

import J.geom.PaintInfo;

/**
 *  Paints a realizer into (x, y, width, height) and reports what it painted, each in a normal
 *  and an alternative form.
 */
interface NodePainter {
	PaintInfo getPaintedInfo(Realizer r);

	PaintInfo getPaintedInfoAlt(Realizer r);

	/**
	 * The Alt methods take the same arguments for the alternative form.
	 */
	void paint(Realizer r, Graphics2D g, double x, double y, double width, double height);

	void paintAlt(Realizer r, Graphics2D g, double x, double y, double width, double height);
}

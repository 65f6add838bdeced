/*
 * Draws an open arrowhead whose tip sits at the origin of the current transform, with two curved
 * wings sweeping back to x = -10.
 */
package view.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowPainter implements ItemPainter {
	GeneralPath upperWing;
	GeneralPath lowerWing;

	ArrowPainter() {
		// Each wing is one moveTo plus one quadTo, built once and reused on every paint.
		upperWing = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
		lowerWing = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
		upperWing.moveTo(0, 0);
		upperWing.quadTo(-6, 0, -10, -6);
		lowerWing.moveTo(0, 0);
		lowerWing.quadTo(-6, 0, -10, 6);
	}

	/**
	 *  Reports no bounds.
	 */
	public Rectangle getBounds() {
		return null;
	}

	/**
	 *  Draws the two arrow wings on the graphics object provided.
	 */
	public void paint(Graphics2D g2) {
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(StrokeStyles.arrowStroke);
		g2.draw(upperWing);
		g2.draw(lowerWing);
		g2.setStroke(oldStroke);
	}
}

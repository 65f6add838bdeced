package view.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 *  Drag feedback of the drag mode: a small cross at the drop position (x, y).
 */
class DragSnapshot implements Drawable {
	double x, y;

	public void paint(Graphics2D g) {
		g.setColor(Color.GRAY);
		g.draw(new Line2D.Double(x - 5, y, x + 5, y));
		g.draw(new Line2D.Double(x, y - 5, x, y + 5));
	}

	public Rectangle getBounds() {
		// The cross spans x-5 to x+5; flooring and one extra pixel each side cover the stroke. For
		// x 10.4, the bounds run from 4 to 17.
		return new Rectangle((int) Math.floor(x) - 6, (int) Math.floor(y) - 6, 13, 13);
	}
}

package view.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 *  Something painted on a view in world coordinates, with known bounds.
 */
public interface Drawable {
	void paint(Graphics2D g);

	/**
	 * Bounds are in world coordinates, like the painting.
	 */
	Rectangle getBounds();
}

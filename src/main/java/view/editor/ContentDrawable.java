package view.editor;

import java.awt.Graphics2D;

/**
 *  A Drawable that can also paint its content alone.
 */
interface ContentDrawable extends Drawable {
	/**
	 * Paints only the content, where paint draws the whole drawable.
	 */
	void paintContent(Graphics2D g);
}

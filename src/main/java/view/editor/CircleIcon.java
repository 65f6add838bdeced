package view.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * 16x16 icon: a white square inset 1 px, holding a black antialiased disc inset 2 px.
 */
class CircleIcon implements Icon {
	final private ToolbarPanel owner;
	
	CircleIcon(ToolbarPanel owner) {
		this.owner = owner;
	}

	/**
	 *  Draws the icon.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Draws on a copy, so the color and antialias hint do not leak into the caller's Graphics.
		Graphics lg = g.create();
		lg.setColor(Color.white);
		lg.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
		lg.setColor(Color.black);
		Graphics2D g2 = (Graphics2D) lg;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.fillOval(x + 2, y + 2, getIconWidth() - 4, getIconHeight() - 4);
		lg.dispose();
	}

	/**
	 *  Returns the width in pixels of the icon.
	 */
	public int getIconWidth() {
		return 16;
	}

	/**
	 *  Returns the height in pixels of the icon.
	 */
	public int getIconHeight() {
		return 16;
	}
}

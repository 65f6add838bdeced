/*
 * Holds a node's box as mutable doubles and derives its centre, bounds and hit test from them.
 * paint fills the box, outlines it and centres the first label's text inside it.
 */
package view.editor;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 *  A node's rectangle in world coordinates, (x, y) being its upper-left corner.
 */
public class NodeRect extends NodeRealizer {
	private double x, y, width, height;

	public NodeRect() {
		// The default node is a 30 by 30 square at the world origin.
		this(0.0, 0.0, 30.0, 30.0);
	}

	public NodeRect(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 *  Copies the geometry and the labels of another rectangle.
	 */
	public NodeRect(NodeRect copy) {
		this(copy.x, copy.y, copy.width, copy.height);
		// The Label objects are shared with the source rather than duplicated, so setText on one
		// shows in both.
		labels.addAll(copy.labels);
	}

	public NodeRect createCopy() {
		return new NodeRect(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getCenterX() {
		return x + width / 2.0;
	}

	public double getCenterY() {
		return y + height / 2.0;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Keeps the current size, so set the size first. With width and height 30, setCenter(100, 50)
	 * puts the corner at (85, 35).
	 */
	public void setCenter(double cx, double cy) {
		setLocation(cx - width / 2.0, cy - height / 2.0);
	}

	/**
	 * Points on the left and top edges count as inside; points on the right and bottom edges do
	 * not.
	 */
	public boolean contains(double px, double py) {
		return getBounds2D().contains(px, py);
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D.Double(x, y, width, height);
	}

	/**
	 *  Paints the rectangle and its first label, centred.
	 */
	public void paint(Graphics2D g) {
		Rectangle2D r = getBounds2D();
		g.setColor(new Color(255, 204, 0));
		g.fill(r);
		g.setColor(Color.BLACK);
		g.draw(r);
		if (labelCount() > 0 && labelAt(0).getText() != null) {
			String text = labelAt(0).getText();
			FontMetrics fm = g.getFontMetrics();
			// The baseline sits half of ascent minus descent below the centre; for example, ascent
			// 12 and descent 4 put it 4 below.
			g.drawString(text, (float) (getCenterX() - fm.stringWidth(text) / 2.0),
					(float) (getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
		}
	}
}

package app.layout;

/**
 *  A node's layout box, (x, y) being its upper-left corner.
 */
public class NodeBox {
	private final double x, y, width, height;

	/**
	 * Sizes are kept as given; the lower-right corner is (x + width, y + height).
	 */
	public NodeBox(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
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
}

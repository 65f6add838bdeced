package view.editor;

/**
 *  Where an edge end attaches to a node, as an offset from the node's centre.
 */
public class Port {
	private double dx, dy;

	public Port() {
	}

	public Port(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public double getOffsetX() {
		return dx;
	}

	public double getOffsetY() {
		return dy;
	}

	/**
	 *  Returns the absolute x of this port on the given node.
	 */
	public double getX(NodeRect node) {
		// Offsets are added to the centre, so a port at (0, 0) is the node's centre.
		return node.getCenterX() + dx;
	}

	public double getY(NodeRect node) {
		return node.getCenterY() + dy;
	}
}

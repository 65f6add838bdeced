/*
 * Holds a bend's position, its owning PathBuilder and a visibility flag. Only the constructor sets
 * the owner and position; the flag can be toggled.
 */
package view.editor;

/**
 *  A bend point of an edge.
 */
public class Bend {
	private final PathBuilder owner;
	private double x, y;
	/**
	 * New bends start visible.
	 */
	private boolean visible = true;

	public Bend(PathBuilder owner, double x, double y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}

	public PathBuilder getOwner() {
		return owner;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}

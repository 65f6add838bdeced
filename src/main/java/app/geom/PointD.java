/*
 * A mutable point whose public x and y fields callers can set directly.
 */
package app.geom;

/**
 *  A point with double coordinates.
 */
public class PointD {
	public double x;
	public double y;

	public PointD(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * For example (1.0, 2.5).
	 */
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}

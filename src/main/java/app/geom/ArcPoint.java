package app.geom;

/**
 *  A point with an angle in radians and a second point (x2, y2).
 */
public class ArcPoint extends PointD {
	/**
	 * New points start with angle 0 and second point (0, 0).
	 */
	private double angle, x2, y2;

	public ArcPoint(double x, double y) {
		super(x, y);
	}

	/**
	 * The copy takes the angle and second point too.
	 */
	public ArcPoint(ArcPoint p) {
		this(p.x, p.y);
		angle = p.angle;
		setSecond(p.x2, p.y2);
	}

	/**
	 * Moves only the first point; the angle and (x2, y2) stay.
	 */
	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getAngle() {
		return angle;
	}

	public void setAngle(double angle) {
		this.angle = angle;
	}

	public double getX2() {
		return x2;
	}

	public double getY2() {
		return y2;
	}

	public void setSecond(double x2, double y2) {
		this.x2 = x2;
		this.y2 = y2;
	}
}

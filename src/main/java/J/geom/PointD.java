package J.geom;

/**
 *  The point type of the J packages; the same point as app.geom.PointD.
 */
public class PointD extends app.geom.PointD {
	/**
	 * The coordinates are stored unchanged in the inherited fields.
	 */
	public PointD(double x, double y) {
		super(x, y);
	}
}

package J.point;

/**
 *  A read-only point, fixed or live.
 */
public interface PointValue {
	/**
	 * A live value may return different coordinates on each call.
	 */
	double getX();

	double getY();
}

/*
 * Makes PointValue instances whose coordinates never change.
 */
package J.point;

/**
 *  Creates fixed PointValues.
 */
public final class PointValues {
	private PointValues() {
	}

	/**
	 * The anonymous class captures x and y once; every read returns them.
	 */
	public static PointValue create(final double x, final double y) {
		return new PointValue() {
			public double getX() {
				return x;
			}

			public double getY() {
				return y;
			}
		};
	}
}

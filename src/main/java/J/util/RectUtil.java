package J.util;

import java.awt.geom.Rectangle2D;

/**
 *  Rectangle helpers of the J packages.
 */
public class RectUtil {
	/**
	 *  Returns a copy of the rectangle with a non-negative width and height.
	 */
	public static Rectangle2D toRect(Rectangle2D.Double r) {
		Rectangle2D.Double n = new Rectangle2D.Double();
		// The diagonal normalises negative sizes: x 10 with width -4 gives x 6, width 4.
		n.setFrameFromDiagonal(r.x, r.y, r.x + r.width, r.y + r.height);
		return n;
	}
}

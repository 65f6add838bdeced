package view.editor;

import java.awt.geom.Rectangle2D;

/**
 *  Receives new bounds for a bounded object.
 */
public interface BoundsConsumer {
	/**
	 * Receives b together with the rectangle it should now occupy.
	 */
	public void updateBounds(Bounded b, Rectangle2D newBounds);
}

package view.editor;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Auto scrolling during a drag: when the registered drawables that the view shows reach past
 *  its edge, update scrolls the view towards them, at most STEP world units at a time, and
 *  repaints it.
 */
class DragAutoScroller {
	static final double STEP = 10.0;
	private final GraphView view;
	private final List drawables = new ArrayList();

	DragAutoScroller(GraphView view) {
		this.view = view;
	}

	void add(Drawable d) {
		drawables.add(d);
	}

	void update() {
		Rectangle r = new Rectangle(0, 0, -1, -1);
		List shown = view.getDrawables();
		for (Iterator it = drawables.iterator(); it.hasNext();) {
			Drawable d = (Drawable) it.next();
			if (shown.contains(d) && !d.getBounds().isEmpty()) {
				r.add(d.getBounds());
			}
		}
		if (!r.isEmpty() && view.getWidth() > 0 && view.getHeight() > 0) {
			Point2D c = view.getCenter();
			view.setCenter(c.getX() + step(r.x, r.getMaxX(), view.toWorldX(0), view.toWorldX(view.getWidth())),
					c.getY() + step(r.y, r.getMaxY(), view.toWorldY(0), view.toWorldY(view.getHeight())));
		}
		view.refresh();
	}

	private static double step(double lo, double hi, double min, double max) {
		return lo < min ? Math.max(lo - min, -STEP) : hi > max ? Math.min(hi - max, STEP) : 0.0;
	}
}

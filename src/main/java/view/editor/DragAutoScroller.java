package view.editor;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Auto scrolling during a drag.  The registered drawables that the view shows sit at the
 *  pointer; once their centre has stayed within EDGE pixels of a border for DELAY ms, each
 *  update scrolls the view STEP pixels that way.  Every update repaints the view.
 */
class DragAutoScroller {
	static final int EDGE = 20, STEP = 10, DELAY = 500;
	private final GraphView view;
	private final List drawables = new ArrayList();
	private long since;

	DragAutoScroller(GraphView view) {
		this.view = view;
	}

	void add(Drawable d) {
		drawables.add(d);
	}

	void update() {
		// A negative size makes the rectangle empty, and Rectangle.add then takes the first bounds
		// as they are.
		Rectangle r = new Rectangle(0, 0, -1, -1);
		List shown = view.getDrawables();
		for (Iterator it = drawables.iterator(); it.hasNext();) {
			Drawable d = (Drawable) it.next();
			// Only drawables the view shows and that have bounds count.
			if (shown.contains(d) && !d.getBounds().isEmpty()) {
				r.add(d.getBounds());
			}
		}
		// Without such drawables nothing scrolls and the wait below is reset.
		int dx = r.isEmpty() ? 0 : step(view.toViewX(r.getCenterX()), view.getWidth());
		int dy = r.isEmpty() ? 0 : step(view.toViewY(r.getCenterY()), view.getHeight());
		// Leaving the border zone restarts the wait; the first update in the zone only records the
		// time.
		if (dx == 0 && dy == 0) {
			since = 0;
		} else if (since == 0) {
			since = System.currentTimeMillis();
		} else if (System.currentTimeMillis() - since >= DELAY) {
			Point2D c = view.getCenter();
			// Pixels become world units by the zoom: a step of 10 at zoom 2 moves the centre 5.
			view.setCenter(c.getX() + dx / view.getZoom(), c.getY() + dy / view.getZoom());
		}
		view.refresh();
	}

	private static int step(int p, int size) {
		// For a width of 640, p below 20 gives -10, p of 620 or more gives 10.
		return p < EDGE ? -STEP : p >= size - EDGE ? STEP : 0;
	}
}

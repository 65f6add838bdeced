package view.editor;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import J.geom.PointD;

/**
 *  Grid snapping for a drag.  start takes the snap origin (the pointer) and makes a cell for
 *  the centre of the moved bounds; snap moves a pointer position so that this centre lands on
 *  the nearest grid point of the cells.  Its GridPainter shows the grid around the pointer from
 *  init to cleanUp.
 */
class SnapContext {
	/** The grid spacing. */
	double grid = 25.0;
	private final PointD origin = new PointD(0, 0), mouse = new PointD(0, 0);
	private final List cells = new ArrayList();
	private final GridPainter painter = new GridPainter(this, mouse);
	private GraphView view;

	static List getCells(SnapContext c) {
		return c.cells;
	}

	static PointD getOrigin(SnapContext c) {
		return c.origin;
	}

	Drawable getDrawable() {
		return painter;
	}

	/**
	 *  Shows the grid in the view.
	 */
	void init(GraphView view) {
		this.view = view;
		view.addDrawable(painter);
	}

	/**
	 *  Starts snapping the given nodes and edges (their bounds) from the origin; the fixed items
	 *  do not matter to a grid.
	 */
	void start(PointD origin, List nodes, List edges, Set fixed, Rectangle2D bounds) {
		// Origin and mouse start at the same point, so the first snap sees a drag offset of zero.
		this.origin.x = mouse.x = origin.x;
		this.origin.y = mouse.y = origin.y;
		cells.clear();
		// One cell, with both spacings equal to grid and its reference at the centre of the moved
		// bounds.
		cells.add(new GridCell(bounds.getCenterX(), bounds.getCenterY(), grid, grid));
	}

	PointD snap(PointD p) {
		mouse.x = p.x;
		mouse.y = p.y;
		double dx = p.x - origin.x, dy = p.y - origin.y, min = Double.MAX_VALUE;
		PointD best = new PointD(p.x, p.y);
		for (int i = 0; i < cells.size(); i++) {
			GridCell c = (GridCell) cells.get(i);
			PointD q = c.locate(dx, dy);
			// (sx, sy) is the shift that moves the dragged centre onto the located grid point.
			double sx = q.x - c.refX - dx, sy = q.y - c.refY - dy;
			// Keeps the smallest squared shift. With no cells the pointer comes back unchanged.
			if (sx * sx + sy * sy < min) {
				min = sx * sx + sy * sy;
				best = new PointD(p.x + sx, p.y + sy);
			}
		}
		return best;
	}

	/**
	 *  Ends snapping and takes the grid off the view.
	 */
	void cleanUp() {
		cells.clear();
		if (view != null) {
			view.removeDrawable(painter);
		}
		// A second call finds no view and only clears the cells.
		view = null;
	}
}

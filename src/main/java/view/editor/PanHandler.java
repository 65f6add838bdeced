package view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Timer-driven panning: each tick moves the view centre by a tenth of the offset that the
 *  mouse has been dragged from its anchor, so the view scrolls while the button is held.
 */
public class PanHandler implements ActionListener {
	private GraphView view;
	private double anchorX, anchorY;
	private double dx, dy;

	public PanHandler(GraphView view, double x, double y) {
		start(view, x, y);
	}

	/**
	 *  Anchors the pan at (x, y) in world coordinates of the given view.
	 */
	public void start(GraphView view, double x, double y) {
		this.view = view;
		anchorX = x;
		anchorY = y;
	}

	/**
	 *  Clears the offset before a new pan step.
	 */
	public void prepare() {
		dx = 0.0;
		dy = 0.0;
	}

	/**
	 *  Sets the total offset since the press, in world units.
	 */
	public void drag(double dx, double dy) {
		// Replaces the offset rather than adding to it, since the value is the total since the
		// press.
		this.dx = dx;
		this.dy = dy;
	}

	public void stop() {
		prepare();
	}

	public double getAnchorX() {
		return anchorX;
	}

	public double getAnchorY() {
		return anchorY;
	}

	public void actionPerformed(ActionEvent e) {
		// Ticks with no offset are skipped, so an idle timer does not refresh the view.
		if (view != null && (dx != 0.0 || dy != 0.0)) {
			java.awt.geom.Point2D c = view.getCenter();
			// A tenth per tick: an offset of 50 moves the centre by 5 each tick, so the pan speeds
			// up the further the mouse is dragged.
			view.setCenter(c.getX() + dx / 10.0, c.getY() + dy / 10.0);
			view.refresh();
		}
	}
}

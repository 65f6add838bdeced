package view.editor;

import javax.swing.Timer;

import app.geom.PointD;

/**
 *  Input mode that restarts a one-shot timer whenever the mouse moves,
 *  remembering the last mouse position.
 */
class HoverTracker extends InputMode {

	/**
	 *  One-shot timer restarted on every mouse move.
	 */
	final private Timer hoverTimer;

	/**
	 *  Point on view passed to mouseMoved.
	 */
	private PointD hoverPoint;

	/**
	 *  Outer canvas
	 */
	final private OverlayHost owner;

	/**
	 *  Creates the tracker for the owning OverlayHost.
	 */
	HoverTracker(OverlayHost owner) {
		this.owner = owner;
		// The delay is read from the owner only once, here.
		this.hoverTimer = new Timer(owner.getHoverDelay(), new HoverAction(this));
		// One-shot, so HoverAction fires once after the mouse rests for the delay.
		hoverTimer.setRepeats(false);
	}

	/**
	 *  Records the mouse position and restarts the hover timer.
	 */
	public void mouseMoved(double x, double y) {
		super.mouseMoved(x, y);
		hoverPoint = new PointD(x, y);
		// Restarting resets the countdown, so continuous movement keeps postponing the action.
		hoverTimer.restart();
	}

	static PointD getHoverPoint(HoverTracker tracker) {
		return tracker.hoverPoint;
	}

	static OverlayHost getOwner(HoverTracker tracker) {
		return tracker.owner;
	}
}

/*
 * Input mode for moving around the canvas: a left drag shifts the view center so the content
 * follows the mouse. A right press either opens the configured popup or, with no popup, starts a
 * repeating 20 ms timer that drives the pan handler until release. Activation saves the canvas
 * cursor and scroll bar policies and optionally hides the scroll bars, and deactivation restores
 * what was saved, so activate(true) must come before activate(false).
 */
package view.editor;

import java.awt.Cursor;
import java.awt.geom.Point2D;

import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

import app.util.Guard;

public class NavigationMode extends InputMode {
	/**
	 * Press position in screen pixels and the view center at that moment; left drags are measured
	 * against these.
	 */
	private int pressX, pressY;
	private double startX, startY;
	private Timer panTimer;
	private PanHandler panHandler;
	private ContextPopup popup;
	private int savedVScrollPolicy;
	private int savedHScrollPolicy;
	private Cursor savedCursor;
	private Cursor defaultCursor;
	private Cursor handCursor;
	/**
	 * When true, activation hides both scroll bars; set it before activation for it to take
	 * effect.
	 */
	private boolean scrollBarOverride;

	public NavigationMode(EditorCanvas view) {
		super(view);
		this.scrollBarOverride = true;
		initCursors();
	}

	public NavigationMode() {
		this.scrollBarOverride = true;
		initCursors();
	}

	private void initCursors() {
		setModeName("NAVIGATION_MODE");
		setDefaultCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setHandCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		// The handler starts with no view; right-button presses and drags call start with the
		// canvas.
		panHandler = new PanHandler(null, 0.0, 0.0);
	}

	public void activate(boolean yes) {
		super.activate(yes);
		if (yes) {
			savedVScrollPolicy = view.getVerticalScrollBarPolicy();
			savedHScrollPolicy = view.getHorizontalScrollBarPolicy();
			savedCursor = view.currentCursor();
			if (scrollBarOverride) {
				view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			view.setCursor(defaultCursor);
			view.refresh();
			return;
		}
		// Restores the values captured by the last activate(true); without one they are still the
		// field defaults.
		view.setScrollBarPolicy(savedVScrollPolicy, savedHScrollPolicy);
		view.setCursor(savedCursor);
		view.refresh();
	}

	public boolean isScrollBarOverride() {
		return scrollBarOverride;
	}

	public void setScrollBarOverride(boolean scrollBarOverride) {
		this.scrollBarOverride = scrollBarOverride;
	}

	/**
	 *  Returns the popup ContextPopup bound to the right mouse button.
	 */
	public ContextPopup getPopup() {
		return popup;
	}

	/**
	 *  Sets the ContextPopup invoked by the right mouse button.
	 */
	public void setPopup(ContextPopup popup) {
		Guard.check(this, "setting the popup");
		this.popup = popup;
	}

	public void mousePressedLeft(double x, double y) {
		pressX = mouseX;
		pressY = mouseY;
		Point2D center = view.getCenter();
		startX = center.getX();
		startY = center.getY();
		view.setCursor(handCursor);
	}

	public void mousePressedRight(double x, double y) {
		if (getPopup() == null) {
			pressX = mouseX;
			pressY = mouseY;
			panHandler.start(view, x, y);
			// A fresh timer is made on each press; it repeats every 20 ms, coalesces queued ticks,
			// and the right release stops it.
			panTimer = new Timer(20, panHandler);
			panTimer.setCoalesce(true);
			panTimer.setDelay(20);
			panTimer.setInitialDelay(20);
			panTimer.setRepeats(true);
			panHandler.prepare();
			panTimer.start();
			return;
		}
		// With a popup set, the right button only shows the popup and no panning starts.
		showPopup(getPopup(), event, null, null);
	}

	public void mouseReleasedRight(double x, double y) {
		if (getPopup() == null) {
			if (panTimer != null) {
				panTimer.stop();
				panHandler.stop();
				panTimer = null;
			}
		}
	}

	public void mouseReleasedLeft(double x, double y) {
		view.setCursor(defaultCursor);
	}

	public void mouseDraggedLeft(double x, double y) {
		double dx = mouseX - pressX;
		double dy = mouseY - pressY;
		// The screen offset is divided by the scale to get world units and subtracted so the
		// content tracks the pointer: with a press at (100,100), the pointer at (140,100) and
		// scale 2, dx is 40 and the center moves 20 units left of startX.
		view.setCenter(startX - dx / view.getScale(), startY - dy / view.getScale());
		view.refresh();
	}

	public void mouseDraggedRight(double x, double y) {
		if (panHandler != null) {
			panHandler.start(view, view.toWorldX(pressX), view.toWorldY(pressY));
			panHandler.prepare();
			panHandler.drag((mouseX - pressX) / view.getScale(), (mouseY - pressY) / view.getScale());
		}
	}

	/**
	 *  Returns the default cursor.
	 */
	public Cursor getDefaultCursor() {
		return defaultCursor;
	}

	/**
	 *  Sets the default cursor.
	 */
	public void setDefaultCursor(Cursor defaultCursor) {
		this.defaultCursor = defaultCursor;
	}

	/**
	 *  Returns the hand cursor.
	 */
	public Cursor getHandCursor() {
		return handCursor;
	}

	/**
	 *  Sets the hand cursor.
	 */
	public void setHandCursor(Cursor handCursor) {
		this.handCursor = handCursor;
	}

	public PanHandler getPanHandler() {
		return panHandler;
	}
}

package view.editor;

import java.awt.event.MouseEvent;

/**
 *  Base of the input modes.  A GraphView hands its mouse events to the modes it hosts: the
 *  callbacks get world coordinates, while mouseX/mouseY keep the position in view pixels and
 *  event the event itself.
 */
public class InputMode {
	/**
	 * Set by setActiveView; addInputMode does not set it.
	 */
	protected GraphView view;
	protected int mouseX;
	protected int mouseY;
	protected MouseEvent event;
	protected EditorCanvas canvas;
	private boolean pushed;
	private boolean active;
	private String modeName;

	public InputMode() {
	}

	public InputMode(EditorCanvas canvas) {
		this.canvas = canvas;
	}

	public void setActiveView(GraphView view) {
		this.view = view;
	}

	public GraphView getGraphView() {
		return view;
	}

	public void setPushed(boolean pushed) {
		this.pushed = pushed;
	}

	public boolean isPushed() {
		return pushed;
	}

	public void setModeName(String name) {
		modeName = name;
	}

	public String getModeName() {
		return modeName;
	}

	/**
	 *  Called with true when a view starts hosting the mode and with false when it stops.
	 */
	public void activate(boolean yes) {
		// Only records the flag; GraphView calls it from addInputMode and removeInputMode.
		active = yes;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 *  Shows the popup at the event's position in the view.
	 */
	public void showPopup(ContextPopup popup, MouseEvent e, Object item, Object data) {
		// Nothing shows without a popup or a view, or while the view is not on screen.
		if (popup != null && view != null && view.isShowing()) {
			// Without an event, the last pixel position GraphView handed to this mode is used.
			popup.show(view, (e != null) ? e.getX() : mouseX, (e != null) ? e.getY() : mouseY);
		}
	}

	/**
	 *  Hook told which items were picked.
	 */
	protected void onItemsPicked(HitList hits) {
	}

	public void mouseMoved(double x, double y) {
	}

	public void mousePressedLeft(double x, double y) {
	}

	public void mousePressedRight(double x, double y) {
	}

	public void mouseReleasedLeft(double x, double y) {
	}

	public void mouseReleasedRight(double x, double y) {
	}

	public void mouseDraggedLeft(double x, double y) {
	}

	public void mouseDraggedRight(double x, double y) {
	}
}

package view.editor;

/**
 *  The drag mode: while active it marks the drop position with its snapshot.
 */
public class DefaultLayerBase {
	/** Whether the mode follows the drag. */
	public boolean active = true;

	DragSnapshot createSnapshot() {
		return new DragSnapshot();
	}

	/**
	 *  Moves the snapshot to (x, y) and repaints the view.
	 */
	void snap(GraphView view, double x, double y, DragSnapshot s) {
		// The position is set before the repaint so the new cross shows.
		s.x = x;
		s.y = y;
		view.refresh();
	}

	/**
	 * Reflects the public active field.
	 */
	boolean isActive() {
		return active;
	}
}

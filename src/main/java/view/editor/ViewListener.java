package view.editor;

/**
 *  Told when the current view of an EditorCanvas changes.
 */
public interface ViewListener {
	/**
	 * Receives the view that is now current.
	 */
	void currentViewChanged(ViewComponent view);
}

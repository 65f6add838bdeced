package view.reflect;

/**
 *  An edit that can be taken back and done again.
 */
public interface Undoable {
	void undo();

	/**
	 * redo applies the edit again after undo has taken it back.
	 */
	void redo();
}

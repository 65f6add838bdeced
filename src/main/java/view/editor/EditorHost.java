package view.editor;

/**
 *  Owner of an in-place label editor.
 */
interface EditorHost {
	/** Ends the edit: commit true keeps the text, false cancels. */
	void finishEdit(boolean commit);
}

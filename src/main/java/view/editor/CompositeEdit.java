/*
 * Groups a list of undoable edits into one step: undo runs them from last to first, and redo runs
 * them forward through the list.
 */
package view.editor;

import view.reflect.ItemList;
import view.reflect.ListCursor;
import view.reflect.Undoable;

class CompositeEdit extends GraphEdit {
	ItemList edits;

	CompositeEdit(ItemList edits) {
		this.edits = edits;
	}

	public void undo() {
		ListCursor it = edits.cursor();
		for (it.toLast(); it.ok(); it.prev()) {
			((Undoable)it.current()).undo();
		}
	}

	public void redo() {
		ListCursor it = edits.cursor();
		for (; it.ok(); it.next()) {
			((Undoable)it.current()).redo();
		}
	}
}

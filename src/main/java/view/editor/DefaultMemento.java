package view.editor;

import view.reflect.ItemList;

/**
 *  A memento that gathers others in its edit list and takes them back or does them again together.
 */
class DefaultMemento extends CompositeEdit implements Memento {
	DefaultMemento() {
		// Each memento gets its own edit list.
		super(new ItemList());
	}
}

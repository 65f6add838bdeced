package view.editor;

import view.reflect.Undoable;

/**
 *  Records the state of a node or an edge when made; undo puts that state back and redo the
 *  state that undo replaced.
 */
interface Memento extends Undoable {
}

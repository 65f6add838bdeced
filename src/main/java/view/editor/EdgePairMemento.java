package view.editor;

/**
 *  Undo puts the original builder back on its edge, redo the clone that replaced it.
 */
class EdgePairMemento extends PairEdit implements Memento {
	EdgePairMemento(PathBuilder origEdge, PathBuilder clonedEdge) {
		// Original first so undo installs it, clone second for redo.
		super(origEdge, clonedEdge, false);
	}
}

package view.editor;

/**
 *  Records a copy of an edge's builder when made: undo installs the copy and redo the builder it
 *  replaced. When flipped, the builder being replaced keeps its visibility in force.
 */
class EdgeMemento extends PairEdit implements Memento {
	EdgeMemento(PathBuilder edge, boolean flip) {
		// Argument order sets the roles: the first builder is installed by undo, the second by
		// redo.
		super(edge.createCopy(edge), edge, flip);
	}
}

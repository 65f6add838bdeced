package view.editor;

/**
 *  Records a node rectangle's location and size when made.
 */
class NodeMemento extends GraphEdit implements Memento {
	private final NodeRect node;
	private NodeRect state;

	NodeMemento(NodeRect node, boolean unused) {
		this.node = node;
		state = node.createCopy();
	}

	/**
	 *  Swaps the node's state with the recorded one, so redo makes the same call.
	 */
	public void undo() {
		// The present state is saved before being overwritten, so the next call restores it and
		// undo and redo simply alternate.
		NodeRect now = node.createCopy();
		node.setLocation(state.getX(), state.getY());
		node.setSize(state.getWidth(), state.getHeight());
		state = now;
		node.repaint();
	}

	public void redo() {
		undo();
	}
}

package view.editor;

/**
 *  Records a node rectangle's location and size, and its labels if asked, when made.
 */
class NodeMemento extends GraphEdit implements Memento {
	private final NodeRect node;
	private final boolean withLabels;
	private NodeRect state;

	NodeMemento(NodeRect node, boolean withLabels) {
		this.node = node;
		this.withLabels = withLabels;
		state = node.createCopy();
	}

	/**
	 *  Swaps the node's state with the recorded one, so redo makes the same call.
	 */
	public void undo() {
		NodeRect now = node.createCopy();
		node.setLocation(state.getX(), state.getY());
		node.setSize(state.getWidth(), state.getHeight());
		if (withLabels) {
			node.labels.clear();
			node.labels.addAll(state.labels);
		}
		state = now;
		node.repaint();
	}

	public void redo() {
		undo();
	}
}

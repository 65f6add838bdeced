package view.editor;

import J.graph.Node;

/**
 *  Creates a node in the owner's graph for a hidden item, with a copy of the item's rectangle.
 */
class NodeCreateTask {
	private final GraphRealizer owner;
	private final Node item;

	NodeCreateTask(GraphRealizer owner, Node item) {
		this.owner = owner;
		this.item = item;
	}

	/**
	 *  Returns true once the node is created.
	 */
	boolean execute() {
		// The item must belong to a LayoutGraph; a copy of its rectangle goes into the owner
		// graph, so the item's own rectangle is never moved there.
		owner.graph.createNode(((LayoutGraph) item.getGraph()).getRealizer(item).createCopy());
		owner.graph.update();
		return true;
	}
}

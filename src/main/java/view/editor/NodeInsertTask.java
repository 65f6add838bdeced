package view.editor;

import J.graph.Node;
import java.util.Iterator;

/**
 *  Places a hidden item in the owner's view: it fits where its rectangle overlaps no node there.
 */
class NodeInsertTask {
	private final GraphRealizer owner;
	private final Node item;

	NodeInsertTask(GraphRealizer owner, Node item) {
		this.owner = owner;
		this.item = item;
	}

	/**
	 *  Returns true when the item fits; otherwise records it as a conflict.
	 */
	boolean apply() {
		NodeRect r = ((LayoutGraph) item.getGraph()).getRealizer(item);
		for (Iterator it = owner.graph.nodes().iterator(); it.hasNext();) {
			// The first overlap ends the search. Edges that only touch do not count, since
			// Rectangle2D.intersects needs overlap with area; each owner node must have a
			// rectangle.
			if (owner.graph.getNodeRect((Node) it.next()).getBounds2D().intersects(r.getBounds2D())) {
				owner.conflicts.add(item);
				return false;
			}
		}
		return true;
	}
}

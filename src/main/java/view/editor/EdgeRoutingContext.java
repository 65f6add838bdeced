package view.editor;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.reflect.Edge;
import app.reflect.Node;
import view.editor.hierarchy.HierarchyManager;

/**
 *  The state of routing edges around groups: the hierarchy, the groups already visited (by node
 *  index), the root group (null: the hierarchy root) and the edges routed but still pending.
 */
class EdgeRoutingContext {
	final HierarchyManager hierarchy;
	/**
	 * Bit i set means the group with node index i was visited; the BitSet grows as needed.
	 */
	final BitSet visited = new BitSet();
	final List pendingEdges = new ArrayList();
	private final Node root;

	EdgeRoutingContext(HierarchyManager hierarchy, Node root) {
		this.hierarchy = hierarchy;
		this.root = root;
	}

	/**
	 *  Queues an edge; it stays pending until its router takes it from pendingEdges.
	 */
	void route(Edge e) {
		// Duplicates are kept: routing the same edge twice queues it twice.
		pendingEdges.add(e);
	}

	static Node rootNode(EdgeRoutingContext c) {
		return c.root;
	}
}

package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 *  A node of a Graph.  It knows the edges that start or end at it.
 */
public class Node {
	Graph graph;
	/**
	 * Each incident edge once, loops included, in insertion order.
	 */
	final List edges = new ArrayList();

	protected Node(Graph graph) {
		this.graph = graph;
	}

	/**
	 *  Returns the position of this node in its graph's node list.
	 */
	public int index() {
		// Linear in the node count; -1 once the graph no longer holds the node, as after clear.
		return graph.nodes.indexOf(this);
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 *  Returns a cursor over the edges at this node.
	 */
	public EdgeCursor adjacentEdges() {
		// A copy, so edges added or removed later do not change the cursor.
		return new EdgeCursor(edges);
	}

	/**
	 *  Returns a cursor over the edges at this node; the same edges as adjacentEdges.
	 */
	public EdgeCursor incidentEdges() {
		return adjacentEdges();
	}
}

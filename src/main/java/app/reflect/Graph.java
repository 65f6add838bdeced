package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 *  A graph of nodes and edges.  Edges can be removed, put back and reversed.
 */
public class Graph {
	final List nodes = new ArrayList();
	final List edges = new ArrayList();

	public int nodeCount() {
		return nodes.size();
	}

	public Node createNode() {
		return addNode(new Node(this));
	}

	/**
	 *  Adds a node made by a subclass.
	 */
	protected Node addNode(Node n) {
		// The node goes last, so its index is the previous node count.
		nodes.add(n);
		return n;
	}

	public Edge createEdge(Node source, Node target) {
		Edge e = new Edge(this, source, target);
		// The new edge is attached to the graph and both end nodes the same way a removed edge is
		// put back.
		reInsertEdge(e);
		return e;
	}

	public boolean contains(Edge e) {
		// An edge whose graph field points elsewhere is never contained.
		return e.graph == this && edges.contains(e);
	}

	public List nodes() {
		// A copy, so callers cannot change the graph's node list.
		return new ArrayList(nodes);
	}

	public EdgeCursor edges() {
		return new EdgeCursor(edges);
	}

	/**
	 *  Removes an edge; it keeps its ends so that reInsertEdge can put it back.
	 */
	public void removeEdge(Edge e) {
		// The edge keeps source and target, which reInsertEdge needs.
		edges.remove(e);
		e.source.edges.remove(e);
		e.target.edges.remove(e);
		e.graph = null;
	}

	/**
	 *  Puts a removed edge back between its ends.
	 */
	public void reInsertEdge(Edge e) {
		e.graph = this;
		edges.add(e);
		e.source.edges.add(e);
		// A loop is added to its node once, so a node lists each edge once.
		if (!e.isLoop()) {
			e.target.edges.add(e);
		}
	}

	/**
	 *  Swaps the source and target of an edge.
	 */
	public void reverseEdge(Edge e) {
		// Only the ends swap; both nodes already list the edge, so their lists stay right.
		Node s = e.source;
		e.source = e.target;
		e.target = s;
	}

	/**
	 *  Removes every node and edge.
	 */
	public void clear() {
		edges.clear();
		nodes.clear();
	}
}

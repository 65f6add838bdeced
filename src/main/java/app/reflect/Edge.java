package app.reflect;

/**
 *  A directed edge between two nodes of a Graph.
 */
public class Edge {
	Graph graph;
	Node source;
	Node target;

	/**
	 * Protected, so edges come from Graph.createEdge, which inserts them.
	 */
	protected Edge(Graph graph, Node source, Node target) {
		this.graph = graph;
		this.source = source;
		this.target = target;
	}

	public Node source() {
		return source;
	}

	public Node target() {
		return target;
	}

	/**
	 *  Returns the end of this edge that is not n.
	 */
	public Node opposite(Node n) {
		// Any node other than source, even one not on the edge, gives source; a loop gives its
		// single node.
		return (n == source) ? target : source;
	}

	public boolean isLoop() {
		return source == target;
	}

	/**
	 *  Returns the graph of this edge, or null once it is removed from it.
	 */
	public Graph getGraph() {
		// Set to null by removeEdge and back by reInsertEdge.
		return graph;
	}
}

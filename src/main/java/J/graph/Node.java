package J.graph;

/**
 *  A node of a J.graph.Graph.
 */
public class Node extends app.reflect.Node {
	/**
	 * Protected, so nodes come from Graph.createNode, which adds them to the graph.
	 */
	protected Node(Graph graph) {
		super(graph);
	}
}

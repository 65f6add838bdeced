package view.editor;

/**
 *  A node realizer: the view object of a node, which repaints the views of its graph.
 */
public class NodeRealizer extends DraggableNode {
	J.graph.Node node;

	/**
	 *  Returns the graph node this realizer belongs to, or null before it is added to a graph.
	 */
	public J.graph.Node getNode() {
		return node;
	}

	/**
	 *  Hook told when the realizer's configuration changed.
	 */
	public void configurationChanged() {
	}

	public void repaint() {
		if (node != null && node.getGraph() != null) {
			((J.graph.Graph) node.getGraph()).update();
		}
	}
}

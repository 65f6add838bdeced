package view.editor;

/**
 *  A node realizer: the view object of a node, which repaints the views of its graph.
 */
public class NodeRealizer extends DraggableNode implements Realizer {
	private static RealizerConfigs configs;

	J.graph.Node node;
	RealizerConfig config;

	/**
	 *  Returns the single registry of node configurations, created on first use.
	 */
	public static synchronized RealizerConfigs getConfigs() {
		if (configs == null) {
			configs = new RealizerConfigs();
		}
		return configs;
	}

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
		// A realizer not yet in a graph, or whose node has no graph, repaints nothing.
		if (node != null && node.getGraph() != null) {
			((J.graph.Graph) node.getGraph()).update();
		}
	}
}

package view.editor;

/**
 *  An edge realizer: the view object of an edge, which redraws the views of its graph.
 */
public class ConfiguredRealizer {
	/**
	 *  Redraws the views that show this realizer.
	 */
	public void refresh() {
		J.graph.Graph g = ownerGraph();
		if (g != null) {
			g.update();
		}
	}

	/**
	 *  Returns the graph whose views show this realizer, or null.
	 */
	J.graph.Graph ownerGraph() {
		return null;
	}
}

package view.editor;

/**
 *  An edge realizer: the view object of an edge, which redraws the views of its graph.
 */
public class ConfiguredRealizer {
	private static SettingsRegistry registry;

	private RealizerConfig entry;

	/**
	 *  Returns the single registry of edge settings, created on first use.
	 */
	public static synchronized SettingsRegistry getRegistry() {
		// Synchronized, so concurrent first calls still share one registry.
		if (registry == null) {
			registry = new SettingsRegistry(new RegistryAccess());
		}
		return registry;
	}

	static RealizerConfig getEntry(ConfiguredRealizer r) {
		return r.entry;
	}

	static void setEntry(ConfiguredRealizer r, RealizerConfig e) {
		r.entry = e;
	}

	/**
	 *  Redraws the views that show this realizer.
	 */
	public void refresh() {
		J.graph.Graph g = ownerGraph();
		// Without an owner graph there is nothing to repaint.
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

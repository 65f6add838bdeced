package J.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import view.editor.GraphView;

/**
 *  A graph that views register with; update() repaints them.
 */
public class Graph extends app.reflect.Graph {
	/**
	 * Views in registration order, each at most once.
	 */
	private final List views = new ArrayList();

	public app.reflect.Node createNode() {
		// Overridden so that this graph's nodes are J.graph.Node instances.
		return addNode(new Node(this));
	}

	public void registerView(GraphView view) {
		if (!views.contains(view)) {
			views.add(view);
		}
	}

	public List getViews() {
		// A copy, so changing it never changes the registrations.
		return new ArrayList(views);
	}

	/**
	 *  Repaints every registered view.
	 */
	public void update() {
		// Views are refreshed in registration order.
		for (Iterator it = views.iterator(); it.hasNext();) {
			((GraphView) it.next()).refresh();
		}
	}
}

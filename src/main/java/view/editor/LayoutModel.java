package view.editor;

import java.util.ArrayList;
import java.util.List;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;

/**
 *  A layout model whose router binds edges to graphs.
 */
class LayoutModel {
	/** Binds one edge to a graph. */
	interface Router {
		Object bind(Edge e, Graph g);
	}

	private final Router router;

	LayoutModel(Router router) {
		this.router = router;
	}

	static Router getRouter(LayoutModel m) {
		return m.router;
	}

	/**
	 *  Binds every edge at n to g through r; returns the List of results in edge order.
	 */
	static Object bindEdges(LayoutModel m, Router r, Node n, Graph g) {
		List results = new ArrayList();
		for (EdgeCursor c = n.adjacentEdges(); c.valid(); c.next()) {
			// Results go in as the router returns them, nulls included; a node without edges gives
			// an empty list.
			results.add(r.bind(c.current(), g));
		}
		return results;
	}
}

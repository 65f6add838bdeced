package view.editor;

import java.util.ArrayList;
import java.util.List;

/**
 *  Realizes hidden items in a graph: holds the tasks still pending and the items that could not
 *  be placed.
 */
class GraphRealizer {
	final LayoutGraph graph;
	final List tasks = new ArrayList();
	/**
	 * NodeInsertTask adds the items it could not place here.
	 */
	final List conflicts = new ArrayList();

	GraphRealizer(LayoutGraph graph) {
		this.graph = graph;
	}
}

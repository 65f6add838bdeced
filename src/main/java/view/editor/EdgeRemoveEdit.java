/*
 * Undo reinserts the stored edge into its graph, and redo removes that same edge object again.
 */
package view.editor;

import app.reflect.Edge;
import app.reflect.Graph;

class EdgeRemoveEdit extends GraphEdit {
	Edge edge;
	Graph graph;

	EdgeRemoveEdit(Graph graph, Edge edge) {
		this.edge = edge;
		this.graph = graph;
	}

	public void undo() {
		graph.reInsertEdge(edge);
	}

	public void redo() {
		graph.removeEdge(edge);
	}
}

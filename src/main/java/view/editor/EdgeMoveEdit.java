/*
 * Undo and redo both call reverseEdge, so each one just flips the edge's direction again.
 */
package view.editor;

import app.reflect.Edge;
import app.reflect.Graph;

class EdgeMoveEdit extends GraphEdit {
	Edge edge;
	Graph model;

	EdgeMoveEdit(Graph model, Edge edge) {
		this.edge = edge;
		this.model = model;
	}

	public void undo() {
		model.reverseEdge(edge);
	}

	public void redo() {
		model.reverseEdge(edge);
	}
}

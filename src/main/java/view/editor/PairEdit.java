/*
 * Swaps which path builder is installed for an edge: undo reinstalls first and redo installs
 * second, each time using the edge read from the builder being replaced.
 */
package view.editor;

import app.reflect.Edge;

class PairEdit extends GraphEdit {
	PathBuilder first, second;
	private boolean flipped;

	PairEdit(PathBuilder origEdge, PathBuilder clonedEdge, boolean flip) {
		flipped = flip;
		first = origEdge;
		second = clonedEdge;
	}

	public void undo() {
		Edge edge = second.getEdge();
		LayoutGraph graph = (LayoutGraph)edge.getGraph();
		// When flipped, the incoming builder copies the outgoing one's visibility before the swap.
		if (flipped) {
			first.setVisible(second.isVisible());
		}		
		graph.setPathBuilder(edge, first);
	}

	public void redo() {
		Edge edge = first.getEdge();
		LayoutGraph graph = (LayoutGraph)edge.getGraph();
		if (flipped) {
			second.setVisible(first.isVisible());
		}		
		graph.setPathBuilder(edge, second);
	}
}

/*
 * Walks the edges adjacent to one node and hands qualifying edges to the shared routing context.
 * It pauses while the context has pending edges. The cursor is reset once in the constructor, so
 * each collector makes a single pass.
 */
package view.editor;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

final class EdgeCollector implements Walker {
	private final Node excluded;
	private final EdgeCursor edgeCursor;
	private final EdgeRoutingContext context;

	EdgeCollector(EdgeRoutingContext context, Node excluded, Node relativeTo) {
		this.context = context;
		this.excluded = excluded;
		this.edgeCursor = relativeTo.adjacentEdges();
		this.edgeCursor.reset();
	}

	@Override
	public boolean hasNext() {
		// The loop stops as soon as pendingEdges is non-empty, after advancing past the edge just
		// routed, so the next call resumes with the following edge.
		for(; edgeCursor.valid() && context.pendingEdges.isEmpty(); edgeCursor.advance()) {
			Edge edge = edgeCursor.current();
			Node targetNode = context.hierarchy.groupOf(edge.target());
			// Loops are skipped, as are edges into the excluded node or into an already visited
			// group other than the root.
			if(!edge.isLoop() && (targetNode == EdgeRoutingContext.rootNode(context)
					|| !context.visited.get(targetNode.index() )) && (targetNode != excluded))
				context.route(edge);
		}

		// Returns true only once the cursor has run off the end.
		return !edgeCursor.valid();
	}
}

/*
 * Registers the owning view with each visited graph, and for a LayoutGraph also attaches that view
 * as its editor.
 */
package view.editor;

import J.graph.Graph;

class ComponentVisitor implements Visitor
{
	private final GraphView owner;
	
	ComponentVisitor(GraphView parent)
	{
		owner = parent;
	}
	
	public void visit(Graph graph)
	{
		graph.registerView(owner);
		if (graph instanceof LayoutGraph) {
			((LayoutGraph)graph).attachEditor((EditorView)owner);
		}
	}
}

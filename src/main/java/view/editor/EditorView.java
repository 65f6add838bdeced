package view.editor;

/**
 *  A GraphView for editing: the graphs it shows get it attached as their editor.
 */
public class EditorView extends GraphView {
	public EditorView(LayoutGraph graph) {
		// The superclass constructor calls setGraph, so this override runs during construction
		// too.
		super(graph);
	}

	public void setGraph(LayoutGraph graph) {
		this.graph = graph;
		new ComponentVisitor(this).visit(graph);
		refresh();
	}
}

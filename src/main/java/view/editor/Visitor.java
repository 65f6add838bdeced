package view.editor;

/**
 *  Visits graphs.
 */
interface Visitor {
	void visit(J.graph.Graph graph);
}

/*
 * Supplies the standard mementos: node and edge mementos built with a false flag, a pair memento,
 * and one DefaultMemento pool per factory.
 */
package view.editor;

class DefaultEditFactory extends EditFactory {
	private final DefaultMemento pool = new DefaultMemento();

	Memento createNodeEdit(NodeRect node) {
		return new NodeMemento(node, false);
	}

	Memento createEdgeEdit(PathBuilder edge) {
		return new EdgeMemento(edge, false);
	}

	Memento createEdgePairEdit(PathBuilder origEdge, PathBuilder clonedEdge) {
		return new EdgePairMemento(origEdge, clonedEdge);
	}
	
	Memento getPool() {
		return pool;
	}
}

/*
 * Abstract source of mementos for node, edge and edge-pair edits, plus a pool memento.
 */
package view.editor;

public abstract class EditFactory {
	abstract Memento createNodeEdit(NodeRect orig);
	abstract Memento createEdgeEdit(PathBuilder editedEdge);
	abstract Memento createEdgePairEdit(PathBuilder origEdge, PathBuilder clonedEdge);
	abstract Memento getPool();
}

package view.editor;

/**
 *  Keys of the data maps of a LayoutGraph.
 */
class GraphKeys {
	/** Per-edge flags: the edge keeps the sides of its ends. */
	static final Object EDGE_DATA = "GraphKeys.EDGE_DATA";
}

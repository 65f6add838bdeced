package view.editor;

import java.util.HashMap;
import java.util.Map;

/**
 *  The saved layout of a node's edges: EdgeLayoutData per Edge.
 */
class NodeData {
	private final Map edges;

	/**
	 *  Uses the given map, or a new one for null.
	 */
	NodeData(Map edges) {
		// A given map is used as is, so changes through getEdges show in the caller's map.
		this.edges = (edges != null) ? edges : new HashMap();
	}

	Map getEdges() {
		return edges;
	}

	static Map getEdges(NodeData nd) {
		return nd.getEdges();
	}
}

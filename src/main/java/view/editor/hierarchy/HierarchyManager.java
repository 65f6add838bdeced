package view.editor.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import view.editor.LayoutGraph;

/**
 *  The nesting of a graph: group nodes and their children, excluded and routed nodes,
 *  inter-edges with their real end nodes, and data per edge.  A node without a group lies in
 *  the root.
 */
public class HierarchyManager {
	private final LayoutGraph root;
	/**
	 * Insertion ordered, so childCursor lists children in the order setParent first saw them; a
	 * later setParent for the same node keeps its place.
	 */
	private final Map parents = new LinkedHashMap();
	private final Set excluded = new HashSet();
	private final Set routed = new HashSet();
	private final Map interEdges = new HashMap();
	private final Map data = new HashMap();

	/**
	 *  Creates the hierarchy of a root graph and installs it there.
	 */
	public HierarchyManager(LayoutGraph root) {
		this.root = root;
		root.setHierarchy(this);
	}

	/**
	 *  Returns the hierarchy of a graph, or null for a graph without one.
	 */
	public static HierarchyManager of(Graph g) {
		return (g instanceof LayoutGraph) ? ((LayoutGraph) g).getHierarchy() : null;
	}

	public LayoutGraph getRoot() {
		return root;
	}

	/**
	 *  Puts a node directly inside a group (null: the root); the group becomes a group node.
	 */
	public void setParent(Node n, Node group) {
		// A null group is stored as an entry, so the node is returned by childCursor(null).
		parents.put(n, group);
	}

	/**
	 *  Returns the group directly containing a node, or null in the root.
	 */
	public Node groupOf(Node n) {
		return (Node) parents.get(n);
	}

	public Node groupNodeOf(Node n) {
		return groupOf(n);
	}

	/**
	 *  True for a node with children that is not routed.
	 */
	public boolean isGroupNode(Node n) {
		// containsValue scans every entry, so this takes time linear in the number of parented
		// nodes.
		return n != null && !isRouted(n) && parents.containsValue(n);
	}

	/**
	 *  Returns a cursor over the nodes directly inside a group.
	 */
	public NodeCursor childCursor(Node group) {
		List c = new ArrayList();
		for (Iterator it = parents.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// Compared by identity. childCursor(null) lists only nodes that were given null
			// explicitly, not nodes that were never parented.
			if (e.getValue() == group) {
				c.add(e.getKey());
			}
		}
		return new NodeCursor(c);
	}

	/**
	 *  Returns the ancestor of n (or n) that lies directly inside the given group.
	 */
	public Node resolvePort(Node n, Node group) {
		// Climbs until the parent is the given group. If the group is no ancestor, the walk passes
		// the top and returns null.
		while (n != null && groupOf(n) != group) {
			n = groupOf(n);
		}
		return n;
	}

	public void setExcluded(Node n, boolean b) {
		mark(excluded, n, b);
	}

	public boolean isExcluded(Node n) {
		return excluded.contains(n);
	}

	/**
	 *  Marks a node that stands for its hidden children (a closed group): it is no group node,
	 *  and its inter-edges keep their port styles in the edges' data.
	 */
	public void setRouted(Node n, boolean b) {
		mark(routed, n, b);
	}

	public boolean isRouted(Node n) {
		return routed.contains(n);
	}

	private static void mark(Set s, Node n, boolean b) {
		if (b) {
			s.add(n);
		} else {
			s.remove(n);
		}
	}

	/**
	 *  Makes e an inter-edge standing for an edge between the two real end nodes.
	 */
	public void setInterEdge(Edge e, Node source, Node target) {
		interEdges.put(e, new Node[] {source, target});
	}

	public boolean isInterEdge(Edge e) {
		return interEdges.containsKey(e);
	}

	/**
	 *  Returns the real source node of an inter-edge, else the edge's source.
	 */
	public Node sourceNode(Edge e) {
		// An edge that is no inter-edge falls back to its own ends.
		return isInterEdge(e) ? ((Node[]) interEdges.get(e))[0] : e.source();
	}

	public Node targetNode(Edge e) {
		return isInterEdge(e) ? ((Node[]) interEdges.get(e))[1] : e.target();
	}

	/**
	 *  Returns the data map of an edge, made empty on first use.
	 */
	public Map dataOf(Edge e) {
		Map m = (Map) data.get(e);
		if (m == null) {
			// Created once and kept, so every later caller gets and fills the same map.
			data.put(e, m = new HashMap());
		}
		return m;
	}
}

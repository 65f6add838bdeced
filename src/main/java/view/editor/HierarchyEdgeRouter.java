/*
 * Records edge endpoints relative to a node when nodeCreated fires and replays them onto the edges
 * when nodeRemoved fires. Each snapshot stores the endpoint offsets scaled to the node's half
 * size, along with sides and port styles. Snapshots are kept per node in a weak map from node to
 * NodeData, whose edge map holds one EdgeLayoutData per edge. For group nodes, only edges crossing
 * the group's subtree boundary are tracked. When enabled, port styles are moved between the
 * snapshots and a per-edge port map kept in the hierarchy manager's edge data.
 */
package view.editor;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDataMap;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.geom.PointD;
import app.layout.EdgePath;
import app.layout.LabelModel;
import app.layout.NodeBox;
import view.editor.hierarchy.HierarchyManager;

import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.WeakHashMap;

public class HierarchyEdgeRouter implements NodeChangeListener {

	/**
	 * These are keys under which per-edge maps from end node to port style are stored in the
	 * hierarchy manager's edge data, one map for each end.
	 */
	private static final String SOURCE_PORT_KEY =
			"HierarchyManager.InterEdgeData.SOURCE_PORT";
			
	private static final String TARGET_PORT_KEY =
			"HierarchyManager.InterEdgeData.TARGET_PORT";
	
	/**
	 * Gates only the port-style handling; endpoint offsets and sides are recorded and restored
	 * either way.
	 */
	private boolean enabled = true;
	/**
	 * Weak keys let a node's snapshot go once the node is no longer strongly referenced elsewhere.
	 */
	private WeakHashMap nodeData = new WeakHashMap();
	
	public boolean getEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	public void nodeCreated(Node node) {
		// The NodeData is registered before snapshotting, so computeBends finds it instead of
		// creating another.
		NodeData nd = newNodeData();
		
		nodeData.put(node, nd);
		
		layoutNodeEdges(node);
	}

	public void nodeRemoved(Node node) {
		// Nodes never seen by nodeCreated, or already removed, have no entry and are ignored.
		// Otherwise every snapshotted edge is restored and then the snapshot is dropped.
		NodeData nd = (NodeData) nodeData.get(node);
		
		if(nd == null)
			return;
		
		layoutEdgeList(new EdgeList(NodeData.getEdges(nd).keySet().iterator()), node);
		NodeData.getEdges(nd).clear();
		
		nodeData.remove(node);
	}
	
	protected EdgeList collectEdges(Node node) {
		// With no hierarchy manager, or for an excluded node, nothing is tracked. A group node
		// yields its subtree's boundary edges, and any other node yields all its incident edges.
		HierarchyManager hm = HierarchyManager.of(node.getGraph());
		
		if(hm == null || hm.isExcluded(node))
			return new EdgeList();
		
		if(hm.isGroupNode(node))
			return collectInterEdges(node, node.getGraph());
		else
			return allEdges(node);
	}
		
	protected void layoutEdge(Edge edge, Node node) {
		computeBends(edge, node);
	}

	protected void updateEdge(Edge edge, Node node) {
		if(edge.getGraph() == null) {
			return;
		}
		
		applyBends(edge, node);
	}

	private void layoutNodeEdges(Node node) {
		for(EdgeCursor ec = collectEdges(node).cursor(); ec.valid(); ec.next())
			layoutEdge(ec.current(), node);
	}

	private void layoutEdgeList(EdgeList edges, Node node) {
		for(EdgeCursor ec = edges.cursor(); ec.valid(); ec.next())
			updateEdge(ec.current(), node);
	}

	/**
	 * Depth-first collection of the node and all its descendants into nl. fm marks each descendant
	 * by node index but not the starting node itself, so fm must be at least nodeCount long.
	 */
	private void collectConnected(Node node,
			HierarchyManager hm,
			NodeList nl,
			boolean[] fm) {
		
		nl.add(node);
		
		if(hm.isGroupNode(node)) {
			for(NodeCursor nc = hm.childCursor(node); nc.valid(); nc.next()) {
				Node child = nc.current();
	
				fm[child.index()] = true;
	
				collectConnected(child, hm, nl, fm);
			}
		}
	}

	protected boolean hasEdgeFlag(Edge edge, LayoutGraph ldg) {
		EdgeDataMap edgeData = getEdgeData(ldg);
		
		return (edgeData != null) && edgeData.getBool(edge);
	}
	
	/**
	 * An edge is kept when it touches the group node itself or when its far end is unmarked, that
	 * is, outside the subtree. Edges between two descendants are dropped. Because the group node
	 * is unmarked, an edge from a descendant to it is also kept.
	 */
	private EdgeList collectInterEdges(Node node, Graph graph) {
		HierarchyManager hm = HierarchyManager.of(graph);
		NodeList nl = new NodeList();
		boolean[] fm = new boolean[graph.nodeCount()];

		collectConnected(node, hm, nl, fm);

		EdgeList l = new EdgeList();

		for(NodeCursor nc1 = nl.cursor(); nc1.valid(); nc1.next()) {
			Node n1 = nc1.current();

			for(EdgeCursor ec = n1.incidentEdges(); ec.valid(); ec.next()) {
				Edge e = ec.current();

				if(n1 == node || !fm[e.opposite(n1).index()])
					l.add(e);
			}
		}

		return l;
	}
	
	/**
	 * Looks for the edge data map on the graph itself and, if it is absent, on the hierarchy's
	 * root graph. Returns null if neither has one.
	 */
	private static EdgeDataMap getEdgeData(LayoutGraph ldg) {
		EdgeDataMap edgeData = ldg.getData(GraphKeys.EDGE_DATA);
		if(edgeData == null && ldg.getHierarchy() != null && ldg.getHierarchy().getRoot() != ldg)
			edgeData = ldg.getHierarchy().getRoot().getData(GraphKeys.EDGE_DATA);

		return edgeData;
	}
	
	private EdgeList allEdges(Node node) {
		return new EdgeList(node.incidentEdges());
	}

	private NodeData newNodeData() {
		return new NodeData(null);
	}
		
	/**
	 * Lazily creates and registers a NodeData for nodes that nodeCreated did not see.
	 */
	private NodeData getNodeData(Node node) {
		if(nodeData.containsKey(node))
			return (NodeData) nodeData.get(node);
		else {
			NodeData nd = newNodeData();
			nodeData.put(node, nd);
			return nd;
		}
	}
	
	private void computeBends(Edge edge, Node node) {
		NodeData nd = getNodeData(node);
		
		LayoutGraph g = (LayoutGraph) edge.getGraph();
		
		PointD sp = g.getSourcePoint(edge);
		PointD tp = g.getTargetPoint(edge);
		PointD center = g.getCenter(node);
		
		double hw = g.getWidth(node) / 2.0, hh = g.getHeight(node) / 2.0;
		
		// Endpoints are stored relative to the node's centre in units of half width and half
		// height, so 0 is the centre and ±1 a border. For example, centre x 100, width 40 and
		// source x 110 give 0.5. A zero dimension stores 0 to avoid dividing by zero.
		PointD sr =
			new PointD(
				hw == 0.0 ? 0.0 : (sp.getX() - center.getX()) / hw,
				hh == 0.0 ? 0.0 : (sp.getY() - center.getY()) / hh);
				
		PointD tr =
			new PointD(
				hw == 0.0 ? 0.0 : (tp.getX() - center.getX()) / hw,
				hh == 0.0 ? 0.0 : (tp.getY() - center.getY()) / hh);
				
		// Sides default to 3 and are read from the path builder only when the edge flag is set and
		// the edge actually ends at this node.
		boolean useSides = hasEdgeFlag(edge, g);
		byte sourceSide = 3;
		byte targetSide = 3;
		
		if(useSides) {
			PathBuilder pb = g.getPathBuilder(edge);
			
			if(edge.source() == node)
				sourceSide = EdgeSides.side(pb, true, (byte) 0);
			
			if(edge.target() == node)
				targetSide = EdgeSides.side(pb, false, (byte) 0);
		}
		
		EdgeLayoutData eld = new EdgeLayoutData(
			useSides,
			sourceSide,
			targetSide,
			new LabelModel(g.getLabelData(edge)),
			edge.source(),
			edge.target());
			
		eld.sourceOffset = sr;
		eld.targetOffset = tr;

		if(getEnabled()) {
			HierarchyManager hm = g.getHierarchy();

			if(hm != null) {
				// For a group node, a port style is captured only when exactly one end's group is
				// this node, and only if the style is compatible with that end node's rectangle.
				// The early return keeps group nodes out of the routed-edge lookup below.
				if(hm.isGroupNode(node)) {
					boolean isSourceGroup = hm.groupOf(edge.source()) == node;
					boolean isTargetGroup = hm.groupOf(edge.target()) == node;

					if(isSourceGroup ^ isTargetGroup) {
						if(isSourceGroup) {
							PortStyle ps = PortStyle.sourceStyleOf(g.getPathBuilder(edge));
							if(ps != null && isPortCompatible(ps, g.getNodeRect(edge.source())))
								eld.sourcePortStyle = ps;
						}

						if(isTargetGroup) {
							PortStyle ps = PortStyle.targetStyleOf(g.getPathBuilder(edge));
							if(ps != null && isPortCompatible(ps, g.getNodeRect(edge.target())))
								eld.targetPortStyle = ps;
						}
					}

					nd.getEdges().put(edge, eld);
					return;
				}
				
				// For a routed node on an inter-edge, port styles come from the per-edge port map
				// that storePortStyle filled during an earlier restore.
				if(hm.isRouted(node) && hm.isInterEdge(edge)) {
					if(edge.source() == node)
						eld.sourcePortStyle = findPortStyle(hm, edge, node, true);
					
					if(edge.target() == node)
						eld.targetPortStyle = findPortStyle(hm, edge, node, false);
				}
			}
		}

		nd.getEdges().put(edge, eld);
	}
	
	private static boolean isPortCompatible(PortStyle ps, NodeRect nr) {
		return PortStyle.isCompatible(ps, nr);
	}
	
	/**
	 * Returns null when no map exists or it is empty. If the hierarchy's end node is not this
	 * node, it is first resolved to a port relative to this node's group node before the lookup.
	 */
	private static PortStyle findPortStyle(HierarchyManager hm, Edge edge, Node node, boolean isSource) {
		Map portMap = (Map)
			getPortMap(
				hm,
				edge,
				isSource ? SOURCE_PORT_KEY : TARGET_PORT_KEY);
				
		if(portMap == null || portMap.isEmpty())
			return null;
		
		Node nw = isSource ? hm.sourceNode(edge) : hm.targetNode(edge);
		
		if(nw != node)
			nw = hm.resolvePort(nw, hm.groupNodeOf(node));

		return (PortStyle) portMap.get(nw);
	}
	
	private void applyBends(Edge edge, Node node) {
		NodeData nd = (NodeData) nodeData.get(node);
		
		EdgeLayoutData eld = (EdgeLayoutData) nd.getEdges().get(edge);
		
		if(eld == null)
			return;

		Graph graph = node.getGraph();
		
		if(!(graph instanceof LayoutGraph)) {
			return;
		}
		
		LayoutGraph g1 = (LayoutGraph) graph;

		Node sn = edge.source();
		Node tn = edge.target();
		
		EdgePath sp = eld.path;

		PointD sp0 = sp.getSourcePoint();
		PointD tp0 = sp.getTargetPoint();

		// Offsets are scaled by the node's current size. A node that grew from width 40 to 60
		// therefore moves an offset of 0.5 from 10 to 15 units right of the centre.
		double sw = eld.sourceOffset.getX() * g1.getWidth(node) / 2.0;
		double sh = eld.sourceOffset.getY() * g1.getHeight(node) / 2.0;
		double tw = eld.targetOffset.getX() * g1.getWidth(node) / 2.0;
		double th = eld.targetOffset.getY() * g1.getHeight(node) / 2.0;
		
		double sx2 = g1.getCenter(node).getX() + sw;
		double sy2 = g1.getCenter(node).getY() + sh;
		double tx2 = g1.getCenter(node).getX() + tw;
		double ty2 = g1.getCenter(node).getY() + th;
		
		NodeBox snr = g1.getNodeBox(sn);
		NodeBox tnr = g1.getNodeBox(tn);
		
		// keep the relative port position only while it still lies within the (slightly enlarged) node box
		PointD s = new Rectangle2D.Double(snr.getX()-1,snr.getY()-1,snr.getWidth()+2,snr.getHeight()+2).contains(sx2, sy2) ?
			new PointD(sx2, sy2) :
			g1.getCenter(sn);

		// The same rule applies to the target end, which falls back to the target node's centre.
		PointD t = new Rectangle2D.Double(tnr.getX()-1,tnr.getY()-1,tnr.getWidth()+2,tnr.getHeight()+2).contains(tx2, ty2) ?
			new PointD(tx2, ty2) :
			g1.getCenter(tn);
		
		// Bends are cleared and the stored path points replayed before the endpoints are set, so
		// the endpoints written below apply to the rebuilt path.
		g1.clearBends(new EdgeList(edge).cursor());
		
		PathBuilder pb = g1.getPathBuilder(edge);
		pb.clear();
		
		boolean ss, ts;
		
		for(int i = 0; i < sp.pointCount(); i++) {
			PointD p = sp.pointAt(i);

			pb.addPoint(p.getX(), p.getY());
		}
		
		// A free end takes the recomputed point, while a fixed end gets back the point the stored
		// path started or ended at.
		ss = isEndpointFree(edge, node, true);
		ts = isEndpointFree(edge, node, false);

		if(ss)
			g1.setSourcePoint(edge, s);
		else
			pb.setSourcePoint(sp0);

		if(ts)
			g1.setTargetPoint(edge, t);
		else
			pb.setTargetPoint(tp0);

		// Stored sides are reapplied only at free ends.
		if(eld.useSides) {
			if(ss)
				EdgeSides.side(pb, true, eld.sourceSide);

			if(ts)
				EdgeSides.side(pb, false, eld.targetSide);
		}
		
		if(getEnabled()) {
			HierarchyManager hm = g1.getHierarchy();

			if(hm != null) {
				// For routed inter-edges, each free end's port style is moved into the edge's port
				// map and cleared from the snapshot, where findPortStyle reads it on the next
				// snapshot.
				if(hm.isRouted(node) && hm.isInterEdge(edge)) {
					if(ss) {
						storePortStyle(hm, edge, eld, true);
						eld.sourcePortStyle = null;
					}

					if(!ts)
						return;
					
					storePortStyle(hm, edge, eld, false);
					eld.targetPortStyle = null;
					return;
				}

				// For group nodes, the port style captured at the single end inside this group is
				// applied to the path start or end.
				if(hm.isGroupNode(node)) {
					boolean isSourceGroup = hm.groupOf(edge.source()) == node;
					boolean isTargetGroup = hm.groupOf(edge.target()) == node;
			
					if(isSourceGroup ^ isTargetGroup) {
						PathBuilder ib = g1.getPathBuilder(edge);
						
						if(isSourceGroup)
							PortStyle.applyStart(eld.sourcePortStyle, ib);

						if(isTargetGroup)
							PortStyle.applyEnd(eld.targetPortStyle, ib);
					}
				}

			}
		}
	}
	
	/**
	 * Creates the edge's weak port map under the end's key on first use. It then maps the end node
	 * recorded in the snapshot to its port style, which may be null.
	 */
	private static void storePortStyle(HierarchyManager hm, Edge edge, EdgeLayoutData eld, boolean isSource) {
		Node port = isSource ? eld.source : eld.target;
		PortStyle ps = isSource ? eld.sourcePortStyle : eld.targetPortStyle;

		String portKey = isSource ? SOURCE_PORT_KEY : TARGET_PORT_KEY;
		
		Map portMap = (Map)
			getPortMap(
				hm,
				edge,
				portKey);
		
		if(portMap == null) {
			portMap = new WeakHashMap();
			setPortMap(hm, edge, portKey, portMap);
		}
			
		portMap.put(port, ps);
	}
	
	private static Object getPortMap(HierarchyManager hm, Edge edge, String portKey) {
		return hm.dataOf(edge).get(portKey);
	}
	
	private static void setPortMap(HierarchyManager hm, Edge edge, String portKey, Object o) {
		hm.dataOf(edge).put(portKey, o);
	}
	
	/**
	 * An end is free if it was recorded at this node, or if the edge has since been reconnected to
	 * another node at that end. For example, an edge snapshotted from A to this node has a free
	 * target, and its source becomes free once it is reconnected from A to C. Missing snapshots
	 * count as fixed.
	 */
	protected boolean isEndpointFree(Edge edge, Node node, boolean isSource) {
		NodeData nd = (NodeData) nodeData.get(node);
		
		if(nd == null)
			return false;

		EdgeLayoutData eld = (EdgeLayoutData) nd.getEdges().get(edge);
			
		if(eld == null)
			return false;

		if(isSource)
			return eld.source == node || eld.source != edge.source();
		else
			return eld.target == node || eld.target != edge.target();
	}
}

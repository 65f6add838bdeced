package view.editor;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.geom.PointD;
import app.layout.EdgePath;
import app.layout.NodeBox;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDataMap;
import app.reflect.Node;
import view.editor.hierarchy.HierarchyManager;

/**
 *  A graph whose nodes have NodeRects and whose edges have PathBuilders.
 */
public class LayoutGraph extends J.graph.Graph {
	private final Map rects = new HashMap();
	private final Map builders = new HashMap();
	private final List groups = new ArrayList();
	private EditorView editor;
	private final Map data = new HashMap();
	private HierarchyManager hierarchy;

	/**
	 *  Creates a node shown by the given rectangle.
	 */
	public J.graph.Node createNode(NodeRect rect) {
		J.graph.Node n = (J.graph.Node) createNode();
		// Binds the rectangle to its node, so getNode and repaint reach this graph.
		rect.node = n;
		// A rectangle already used for another node stays mapped from that node as well.
		rects.put(n, rect);
		return n;
	}

	/**
	 *  Creates an edge shown by the given path builder.
	 */
	public Edge createEdge(Node source, Node target, PathBuilder pb) {
		Edge e = createEdge(source, target);
		setPathBuilder(e, pb);
		return e;
	}

	public NodeRect getRealizer(J.graph.Node n) {
		return getNodeRect(n);
	}

	public NodeRect getNodeRect(Node n) {
		return (NodeRect) rects.get(n);
	}

	/**
	 *  Paints the edges, then the nodes.
	 */
	public void paint(Graphics2D g) {
		// Edges first, so nodes paint over their ends.
		for (EdgeCursor ec = edges(); ec.valid(); ec.next()) {
			PathBuilder pb = getPathBuilder(ec.current());
			if (pb != null) {
				pb.paint(g);
			}
		}
		for (Iterator it = nodes().iterator(); it.hasNext();) {
			NodeRect r = getNodeRect((Node) it.next());
			if (r != null) {
				r.paint(g);
			}
		}
	}

	/**
	 *  Returns the bounds of the nodes, grown by the edges, or null for a graph without nodes.
	 */
	public Rectangle2D getBounds2D() {
		Rectangle2D r = null;
		for (Iterator it = nodes().iterator(); it.hasNext();) {
			NodeRect n = getNodeRect((Node) it.next());
			// Starts from the first node that has a rectangle; nodes without one are skipped.
			if (n != null && r == null) {
				r = n.getBounds2D();
			} else if (n != null) {
				r.add(n.getBounds2D());
			}
		}
		// Without any node rectangle the edges are not measured and null is returned.
		for (EdgeCursor ec = edges(); r != null && ec.valid(); ec.next()) {
			PathBuilder pb = getPathBuilder(ec.current());
			if (pb != null) {
				pb.expandBounds(r);
			}
		}
		return r;
	}

	/**
	 *  Installs pb as the builder of edge e.
	 */
	public void setPathBuilder(Edge e, PathBuilder pb) {
		// Replaces any earlier builder of e; the back references are set on pb only.
		pb.edge = e;
		pb.graph = this;
		builders.put(e, pb);
	}

	public PathBuilder getPathBuilder(Edge e) {
		return (PathBuilder) builders.get(e);
	}

	public void addGroup(Group g) {
		groups.add(g);
	}

	public List getGroups() {
		return new ArrayList(groups);
	}

	public void attachEditor(EditorView editor) {
		this.editor = editor;
	}

	public EditorView getEditor() {
		return editor;
	}

	/**
	 *  Returns the per-edge data kept under key, or null.
	 */
	public EdgeDataMap getData(Object key) {
		return (EdgeDataMap) data.get(key);
	}

	public void setData(Object key, EdgeDataMap map) {
		data.put(key, map);
	}

	/**
	 *  Returns the hierarchy this graph belongs to, or null.
	 */
	public HierarchyManager getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(HierarchyManager hierarchy) {
		this.hierarchy = hierarchy;
	}

	public void clear() {
		// Clears the base graph, then the rectangles, builders and groups; editor, data maps and
		// hierarchy stay.
		super.clear();
		rects.clear();
		builders.clear();
		groups.clear();
	}

	/**
	 *  The left edge and the size of a node, as its NodeRect has them.
	 */
	public double getX(Node n) {
		// n must have a rectangle, or these throw NullPointerException.
		return getNodeRect(n).getX();
	}

	public double getWidth(Node n) {
		return getNodeRect(n).getWidth();
	}

	public double getHeight(Node n) {
		return getNodeRect(n).getHeight();
	}

	public NodeBox getNodeBox(Node n) {
		NodeRect r = getNodeRect(n);
		return new NodeBox(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public PointD getCenter(Node n) {
		NodeRect r = getNodeRect(n);
		return new PointD(r.getCenterX(), r.getCenterY());
	}

	/**
	 *  The absolute position of an edge's source end.
	 */
	public PointD getSourcePoint(Edge e) {
		PathBuilder pb = getPathBuilder(e);
		NodeRect r = getNodeRect(e.source());
		// Absolute points, worked out from the port and the node's rectangle.
		return new PointD(pb.getSourcePort().getX(r), pb.getSourcePort().getY(r));
	}

	public PointD getTargetPoint(Edge e) {
		PathBuilder pb = getPathBuilder(e);
		NodeRect r = getNodeRect(e.target());
		return new PointD(pb.getTargetPort().getX(r), pb.getTargetPort().getY(r));
	}

	/**
	 *  Moves an edge's source end to an absolute position.
	 */
	public void setSourcePoint(Edge e, PointD p) {
		PointD c = getCenter(e.source());
		// Stored relative to the node centre: centre (50, 40) and p (60, 40) give (10, 0).
		getPathBuilder(e).setSourcePoint(new PointD(p.getX() - c.getX(), p.getY() - c.getY()));
	}

	public void setTargetPoint(Edge e, PointD p) {
		PointD c = getCenter(e.target());
		getPathBuilder(e).setTargetPoint(new PointD(p.getX() - c.getX(), p.getY() - c.getY()));
	}

	/**
	 *  Removes the bends of every edge the cursor still has.
	 */
	public void clearBends(EdgeCursor ec) {
		// Uses up the cursor, which is invalid afterwards; every edge it visits needs a builder.
		for (; ec.valid(); ec.next()) {
			getPathBuilder(ec.current()).clear();
		}
	}

	/**
	 *  Returns a copy of an edge's geometry: its ports' offsets from the node centres and its bends.
	 */
	public EdgePath getLabelData(Edge e) {
		PathBuilder pb = getPathBuilder(e);
		List points = new ArrayList();
		for (int i = 0; i < pb.bendCount(); i++) {
			// New points, so later bend changes leave the returned path as it was.
			points.add(new PointD(pb.getBend(i).getX(), pb.getBend(i).getY()));
		}
		Port s = pb.getSourcePort(), t = pb.getTargetPort();
		// Ends are given as offsets from the node centres, not as absolute points.
		return new EdgePath(new PointD(s.getOffsetX(), s.getOffsetY()), points,
				new PointD(t.getOffsetX(), t.getOffsetY()));
	}
}

/*
 * Checks that HierarchyEdgeRouter rebuilds the edges at a node when nodeCreated is called before a
 * change and nodeRemoved after it. Bends and end points come back, crossing edges regain their
 * port style while the router is enabled, and a routed node's inter-edge port style map is stored
 * again. Excluded nodes are not recorded.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.geom.PointD;
import app.reflect.Edge;
import app.reflect.Node;
import view.editor.hierarchy.HierarchyManager;

class HierarchyEdgeRouterTest {
	static final String KEY = "HierarchyManager.InterEdgeData.SOURCE_PORT";
	LayoutGraph g = new LayoutGraph();
	HierarchyManager hm = new HierarchyManager(g);

	Node node(double x, double y, double w, double h) {
		return g.createNode(new NodeRect(x, y, w, h));
	}

	/**
	 * Each edge gets source (sx, 0), target (0, -20) and one bend at (100, 100).
	 */
	PathBuilder edge(Node s, Node t, double sx) {
		PathBuilder pb = new PolyLineEdge();
		g.createEdge(s, t, pb);
		pb.setSourcePoint(new PointD(sx, 0));
		pb.setTargetPoint(new PointD(0, -20));
		pb.addPoint(100, 100);
		return pb;
	}

	static void assertPoint(double x, double y, PointD p) {
		assertEquals(x, p.getX(), 1e-9);
		assertEquals(y, p.getY(), 1e-9);
	}

	@Test
	void rebuildsEdgesAfterMoveAndResize() {
		Node a = node(0, 0, 40, 40), b = node(200, 0, 40, 40);
		PathBuilder in = edge(a, b, 10), out = edge(a, b, 30);
		HierarchyEdgeRouter r = new HierarchyEdgeRouter();
		r.nodeCreated(a);
		g.getNodeRect(a).setLocation(0, 100);
		g.getNodeRect(a).setSize(60, 80);
		in.clear();
		in.addPoint(5, 5);
		in.setTargetPoint(new PointD(5, 5));
		// b was never recorded, so removing it leaves the edge in as edited.
		r.nodeRemoved(b);
		assertEquals(5, in.getBend(0).getX());
		r.nodeRemoved(a);
		// a now spans (0, 100) to (60, 180), with its centre at (30, 140); the source ends are
		// expected at x 45 and x 30.
		assertPoint(45, 140, g.getSourcePoint(in.getEdge()));
		assertPoint(30, 140, g.getSourcePoint(out.getEdge()));
		// The target offset (0, -20) from b's centre (220, 20) gives (220, 0).
		assertPoint(220, 0, g.getTargetPoint(in.getEdge()));
		assertEquals(1, in.bendCount());
		assertEquals(100, in.getBend(0).getX());
	}

	@Test
	void excludedNodeRecordsNothing() {
		Node a = node(0, 0, 40, 40);
		PathBuilder pb = edge(a, node(200, 0, 40, 40), 10);
		hm.setExcluded(a, true);
		HierarchyEdgeRouter r = new HierarchyEdgeRouter();
		r.nodeCreated(a);
		pb.clear();
		r.nodeRemoved(a);
		assertEquals(0, pb.bendCount());
	}

	@Test
	void groupKeepsPortStylesOfCrossingEdgesUnlessDisabled() {
		Node grp = node(0, 0, 100, 100), c = node(10, 10, 20, 20), c2 = node(50, 50, 20, 20);
		hm.setParent(c, grp);
		hm.setParent(c2, grp);
		PathBuilder cross = edge(c, node(300, 0, 20, 20), 5), inner = edge(c, c2, 5);
		PortStyle ps = new PortStyle(new Port(5, 0)), other = new PortStyle(new Port(0, 0));
		for (int i = 0; i < 2; i++) {
			HierarchyEdgeRouter r = new HierarchyEdgeRouter();
			// The first pass runs enabled and the second disabled, over the same edges.
			r.setEnabled(i == 0);
			cross.sourceStyle = ps;
			r.nodeCreated(grp);
			g.getNodeRect(grp).setLocation(10, 0);
			cross.sourceStyle = other;
			cross.clear();
			inner.clear();
			r.nodeRemoved(grp);
			// Only the enabled router restores ps. Either way, the crossing edge regains its bend
			// and the edge between the two children stays empty.
			assertSame(i == 0 ? ps : other, cross.sourceStyle);
			assertEquals(1, cross.bendCount());
			assertEquals(0, inner.bendCount());
		}
	}

	@Test
	void routedNodeStoresInterEdgePortStyleBack() {
		Node f = node(0, 0, 40, 40), hidden = node(0, 0, 10, 10);
		hm.setParent(hidden, f);
		hm.setRouted(f, true);
		Edge e = edge(f, node(200, 0, 40, 40), 0).getEdge();
		hm.setInterEdge(e, hidden, e.target());
		PortStyle ps = new PortStyle(new Port());
		Map m = new HashMap();
		m.put(f, ps);
		hm.dataOf(e).put(KEY, m);
		HierarchyEdgeRouter r = new HierarchyEdgeRouter();
		r.nodeCreated(f);
		// The stored map is wiped so that the assertion sees only what nodeRemoved writes back.
		hm.dataOf(e).clear();
		r.nodeRemoved(f);
		assertSame(ps, ((Map) hm.dataOf(e).get(KEY)).get(f));
	}
}

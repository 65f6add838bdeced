/*
 * Checks which edges of node n the EdgeCollector hands to ctx.pendingEdges, with root and
 * groups[0] marked visited and groups[2] passed to the collector.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import app.reflect.Edge;
import app.reflect.Node;
import view.editor.hierarchy.HierarchyManager;

class EdgeCollectorTest {
	@Test
	void routesAdjacentEdgesOneAtATime() {
		LayoutGraph g = new LayoutGraph();
		HierarchyManager hm = new HierarchyManager(g);
		Node root = g.createNode(), n = g.createNode(), t = g.createNode();
		Node[] groups = new Node[3], in = new Node[3];
		for (int i = 0; i < 3; i++) {
			groups[i] = g.createNode();
			in[i] = g.createNode();
			hm.setParent(groups[i], root);
			hm.setParent(in[i], groups[i]);
		}
		hm.setParent(n, root);
		hm.setParent(t, root);
		EdgeRoutingContext ctx = new EdgeRoutingContext(hm, root);
		ctx.visited.set(root.index());
		ctx.visited.set(groups[0].index());
		// Of these five edges, only toFree and later toRoot ever reach pendingEdges; the self-loop
		// and the edges to in[0] and in[2] do not.
		g.createEdge(n, n);
		g.createEdge(n, in[0]);
		Edge toFree = g.createEdge(n, in[1]);
		g.createEdge(n, in[2]);
		Edge toRoot = g.createEdge(n, t);
		EdgeCollector c = new EdgeCollector(ctx, groups[2], n);
		assertFalse(c.hasNext());
		assertEquals(Arrays.asList(toFree), ctx.pendingEdges);
		// While toFree is pending, hasNext stays false; once the list is cleared, it moves on to
		// toRoot.
		assertFalse(c.hasNext());
		ctx.pendingEdges.clear();
		assertTrue(c.hasNext());
		assertEquals(Arrays.asList(toRoot), ctx.pendingEdges);
	}
}

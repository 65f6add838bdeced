/*
 * Checks the editor's undoable edits on a LayoutGraph: composite undo order, edits that move,
 * remove or swap an edge's path builder, and mementos from DefaultEditFactory collected in its
 * pool and undone or redone together.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Edge;
import org.junit.jupiter.api.Test;
import view.reflect.ItemList;
import view.reflect.Undoable;

class UndoRedoTest {
	@Test
	void editsAndMementosUndoAndRedo() {
		StringBuilder log = new StringBuilder();
		ItemList edits = new ItemList();
		for (String n : new String[] {"a", "b", "c"}) {
			edits.add(new Undoable() {
				public void undo() { log.append("u" + n); }
				public void redo() { log.append("r" + n); }
			});
		}
		CompositeEdit composite = new CompositeEdit(edits);
		composite.undo();
		composite.redo();
		// Undo runs the parts in reverse (c, b, a) and redo runs them in list order.
		assertEquals("ucubuararbrc", log.toString());

		LayoutGraph g = new LayoutGraph();
		J.graph.Node a = g.createNode(new NodeRect(0, 0, 10, 10)), b = g.createNode(new NodeRect());
		PolyLineEdge orig = new PolyLineEdge();
		Edge e = g.createEdge(a, b, orig);
		// Undo leaves the edge starting at b, and redo puts its source back at a.
		EdgeMoveEdit move = new EdgeMoveEdit(g, e);
		move.undo();
		assertSame(b, e.source());
		move.redo();
		assertSame(a, e.source());

		g.removeEdge(e);
		// This edit is created after the edge is already gone; undo reinserts it, redo removes it
		// again, and reInsertEdge restores it for the later steps.
		EdgeRemoveEdit remove = new EdgeRemoveEdit(g, e);
		remove.undo();
		assertTrue(g.contains(e));
		remove.redo();
		assertFalse(g.contains(e));
		g.reInsertEdge(e);

		PathBuilder clone = orig.createCopy(orig);
		g.setPathBuilder(e, clone);
		clone.setVisible(false);
		// Undo installs orig as the edge's builder and leaves it hidden; redo installs clone and
		// leaves it visible.
		PairEdit pair = new PairEdit(orig, clone, true);
		pair.undo();
		assertSame(orig, g.getPathBuilder(e));
		assertFalse(orig.isVisible());
		orig.setVisible(true);
		pair.redo();
		assertSame(clone, g.getPathBuilder(e));
		assertTrue(clone.isVisible());

		DefaultEditFactory f = new DefaultEditFactory();
		NodeRect r = g.getRealizer(a);
		PolyLineEdge p2 = new PolyLineEdge();
		Edge e2 = g.createEdge(b, a, p2);
		// The mementos capture state before the changes below: the node at (0, 0), p2 with no
		// bends, and the orig/clone pair. The pool's undo restores all three, and its redo
		// reapplies (5, 7), p2 and clone.
		Memento node = f.createNodeEdit(r), edge = f.createEdgeEdit(p2);
		Memento edgePair = f.createEdgePairEdit(orig, clone);
		r.setLocation(5, 7);
		p2.addPoint(1, 1);
		ItemList pooled = ((DefaultMemento) f.getPool()).edits;
		pooled.add(node);
		pooled.add(edge);
		pooled.add(edgePair);
		f.getPool().undo();
		assertEquals(0, r.getX());
		assertEquals(0, g.getPathBuilder(e2).bendCount());
		assertSame(orig, g.getPathBuilder(e));
		f.getPool().redo();
		assertEquals(7, r.getY());
		assertSame(p2, g.getPathBuilder(e2));
		assertSame(clone, g.getPathBuilder(e));
	}
}

/*
 * Checks that ItemExpander moves hidden nodes into the view graph one per step, stops at a node
 * placed where a view node already sits, and resumes only once the owner's conflict list has been
 * cleared.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class ItemExpanderTest {
	@Test
	void expandsUntilAConflictAndResumes() {
		LayoutGraph hidden = new LayoutGraph(), view = new LayoutGraph();
		ArrayList items = new ArrayList();
		for (int i = 0; i < 3; i++) {
			items.add(hidden.createNode(new NodeRect(100 * i, 0, 30, 30)));
		}
		view.createNode(new NodeRect(110, 10, 30, 30));
		view.createNode(new NodeRect(210, 10, 30, 30));
		GraphRealizer owner = new GraphRealizer(view);
		ItemExpander expander = new ItemExpander(owner, items);

		// The first call adds item 0 at x 0, then stops at item 1 beside the view node at (110,
		// 10), recording one conflict and two tasks.
		assertFalse(expander.tryExpand());
		assertEquals(3, view.nodeCount());
		assertEquals(0, view.getX((app.reflect.Node) view.nodes().get(2)));
		assertEquals(items.subList(1, 2), owner.conflicts);
		assertEquals(2, owner.tasks.size());
		// While a conflict is pending, a further call makes no progress and adds no conflict.
		assertFalse(expander.tryExpand());
		assertEquals(1, owner.conflicts.size());

		// Once conflicts are cleared, the call goes on to item 2 beside (210, 10); the call after
		// that finishes and returns true.
		owner.conflicts.clear();
		assertFalse(expander.tryExpand());
		assertEquals(items.subList(2, 3), owner.conflicts);
		assertEquals(4, owner.tasks.size());
		assertTrue(expander.tryExpand());
	}
}

/*
 * Tests small editor helpers, one behaviour per method. Each test records what a helper calls into
 * a local log, array or listener and asserts on the result, so no state is shared between tests.
 */
package view.editor;

import static java.awt.event.InputEvent.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.*;
import java.util.List;

import javax.swing.*;
import javax.swing.plaf.LabelUI;

import org.junit.jupiter.api.Test;

import app.reflect.*;

class SmallClassesTest {
	@Test
	void editorKeyHandlerFinishesBreaksOrCancels() {
		StringBuilder log = new StringBuilder();
		JTextArea area = new JTextArea("ab");
		// Each row is {finish-on-Enter flag, key code, modifiers}. The six presses produce four
		// callbacks: Escape reports false in both modes, and one Enter variant per mode reports
		// true. Exactly one press inserts a line break at the caret, which starts at 0, giving
		// "\nab".
		int[][] keys = {{1, VK_ENTER, 0}, {1, VK_ENTER, CTRL_DOWN_MASK}, {1, VK_ESCAPE, 0},
			{0, VK_ENTER, 0}, {0, VK_ENTER, SHIFT_DOWN_MASK}, {0, VK_ESCAPE, 0}};
		for (int[] k : keys) {
			new EditorKeyHandler(c -> log.append(c).append(' '), k[0] > 0, area)
				.keyPressed(new KeyEvent(area, KEY_PRESSED, 0, k[2], k[1], CHAR_UNDEFINED));
		}
		assertEquals("true false true false ", log.toString());
		assertEquals("\nab", area.getText());
	}

	@Test
	void releaseTaskReleasesOnlyActiveResource() {
		ResourceHolder h = new ResourceHolder();
		int[] n = new int[2];
		ResourceHolder.Resource r = new ResourceHolder.Resource() {
			public boolean isActive() { return n[0] > 0; }
			public void release() { n[1]++; }
		};
		ResourceHolder.setResource(h, r);
		// An inactive resource stays in the holder and is not released; the later run, with it
		// active, releases it once and clears the holder.
		new ReleaseTask(h).run();
		assertSame(r, ResourceHolder.getResource(h));
		n[0] = 1;
		new ReleaseTask(h).run();
		assertNull(ResourceHolder.getResource(h));
		assertEquals(1, n[1]);
	}

	@Test
	void changeNotifierTellsLastAddedFirstOnRealChange() {
		StringBuilder log = new StringBuilder();
		ChangeNotifier n = new ChangeNotifier() {};
		n.addChangeListener(e -> log.append('1'));
		n.addChangeListener(e -> log.append('2'));
		// Listeners run last-added first, giving "21". A repeated activate or deactivate with no
		// state change notifies no one, so four calls yield two rounds.
		n.activate();
		n.activate();
		n.deactivate();
		n.deactivate();
		assertEquals("2121", log.toString());
	}

	@Test
	void safeLabelSwallowsClassCastOnlyForSafeText() {
		SafeLabel l = new SafeLabel();
		// The listener's ClassCastException is swallowed for plain text but propagates for html
		// text; painting behaves the same way depending on the current text.
		l.addPropertyChangeListener("text", e -> { throw new ClassCastException(); });
		l.setText("plain");
		assertThrows(ClassCastException.class, () -> l.setText("<html>b"));
		l.setUI(new LabelUI() {
			public void paint(Graphics g, JComponent c) { throw new ClassCastException(); }
		});
		Graphics g = new java.awt.image.BufferedImage(1, 1, 1).getGraphics();
		assertThrows(ClassCastException.class, () -> l.paintComponent(g));
		l.setText("plain");
		l.paintComponent(g);
		assertTrue(l.createToolTip() instanceof TextToolTip);
	}

	@Test
	void mouseInteractionForwardsThroughCanvas() {
		JPanel target = new JPanel();
		MouseEvent[] got = new MouseEvent[1];
		target.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { got[0] = e; }
		});
		MouseInteraction mi = new MouseInteraction(new GraphCanvas(), target) {
			public Cursor getCursor() { return null; }
			// Forwarding with 4 and 2 turns the press at (10, 20) into a click at x 10 - 4 = 6, y
			// 20, with click count 2.
			public void dispatchMouse(MouseEvent e, int id) { forward(target, e, MouseEvent.MOUSE_CLICKED, 4, 2); }
		};
		mi.handleMouse(new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, 10, 20, 1, false, 1));
		assertEquals(new Point(6, 20), got[0].getPoint());
		assertEquals(2, got[0].getClickCount());
	}

	@Test
	void modelBindingBindsNodeEdgesThroughRouter() {
		Graph g = new Graph(), other = new Graph();
		Node a = g.createNode(), b = g.createNode();
		Edge out = g.createEdge(a, b), in = g.createEdge(b, a);
		g.createEdge(b, b);
		LayoutModel m = new LayoutModel((e, gr) -> List.of(e, gr));
		// Only edges touching a are bound: its out edge, then its in edge, each routed with the
		// other graph. The b-to-b loop is skipped.
		assertEquals(List.of(List.of(out, other), List.of(in, other)), new ModelBinding(m, a).bindToModel(other));
	}

	@Test
	void filterKeyAndValidationRoot() {
		Graph g = new Graph();
		ExceptNodeFilter f = new ExceptNodeFilter(g) {};
		// The filter rejects only the graph it was built with.
		assertFalse(f.accept(g));
		assertTrue(f.accept(new Graph()));
		ContextKey k = new ContextKey();
		assertTrue(k.isCompatibleValue(new GraphicsContext()));
		assertFalse(k.isCompatibleValue("x"));
		JPanel outer = new JPanel(null);
		ValidationRoot root = new ValidationRoot(null);
		Container child = new Container();
		outer.add(root);
		root.add(child);
		outer.addNotify();
		outer.validate();
		// After the child revalidates, the ValidationRoot ends valid while its parent panel ends
		// invalid.
		child.revalidate();
		assertTrue(root.isValid());
		assertFalse(outer.isValid());
	}
}

/*
 * Drives the drop target that DropTargetFactory installs on a GraphView through enter, over, drop
 * and exit events. It checks that a dragged node is shown as a copy, snaps to the grid and lands
 * in the graph on drop, and that other data is rejected. Drag and Drop subclass the AWT events so
 * that each one carries a chosen Transferable and writes its reject and complete calls into log.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.util.*;

import org.junit.jupiter.api.Test;

import app.reflect.Node;

/** Needs a display: run under xvfb-run. */
class DropTargetFactoryTest {
	/**
	 * Used as both the drop action and the source actions of each event.
	 */
	static final int COPY = 1;
	/**
	 * Collects reject, complete and afterDrop calls in the order they happen, so assertions can
	 * check their sequence.
	 */
	final List log = new ArrayList();

	class Drag extends DropTargetDragEvent {
		final Transferable t;
		Drag(DropTarget dt, int x, int y, Transferable t) {
			super(dt.getDropTargetContext(), new Point(x, y), COPY, COPY);
			this.t = t;
		}

		public Transferable getTransferable() { return t; }
		public boolean isDataFlavorSupported(DataFlavor f) { return t.isDataFlavorSupported(f); }
		public void rejectDrag() { log.add("rejectDrag"); }
	}

	class Drop extends DropTargetDropEvent {
		final Transferable t;
		Drop(DropTarget dt, int x, int y, Transferable t) {
			super(dt.getDropTargetContext(), new Point(x, y), COPY, COPY);
			this.t = t;
		}

		public Transferable getTransferable() { return t; }
		public boolean isDataFlavorSupported(DataFlavor f) { return t.isDataFlavorSupported(f); }
		public void acceptDrop(int a) { }
		public void rejectDrop() { log.add("rejectDrop"); }
		public void dropComplete(boolean ok) { log.add("complete " + ok); }
	}

	/**
	 * Formats the first node's centre and width, for example "10.0,5.0 30.0".
	 */
	static String at(LayoutGraph g) {
		NodeRect r = g.getNodeRect((Node) g.nodes().get(0));
		return (float) r.getCenterX() + "," + (float) r.getCenterY() + " " + r.getWidth();
	}

	@Test
	void dropsASnappedCopyOfTheDraggedNode() {
		LayoutGraph graph = new LayoutGraph();
		GraphView view = new GraphView(graph);
		view.setSize(400, 400); // world = pixel - 200
		DropTargetFactory f = new DropTargetFactory() {
			public void afterDrop(GraphView v) {
				log.add("afterDrop");
			}
		};
		f.snapDraggedNode = true;
		f.dragModeEnabled = true;
		f.install(view);
		DropTarget dt = view.getDropTarget();
		NodeRect node = new NodeRect(0, 0, 30, 20);
		Transferable carried = NodeTransferSupport.createTransferable(node), other = new StringSelection("x");

		dt.dragEnter(new Drag(dt, 210, 205, carried));
		assertEquals(3, view.getDrawables().size()); // dragged node, drag mode snapshot, grid
		LayoutGraph shown = ((DragMoveHandler) view.getDrawables().get(0)).layoutGraph;
		assertNotSame(node, shown.getNodeRect((Node) shown.nodes().get(0)));
		// On enter, pixel (210, 205) gives world (10, 5), which is shown without snapping.
		assertEquals("10.0,5.0 30.0", at(shown));
		// Pointer at (37, 44): the centre snaps to the 25-grid point (25, 50).
		dt.dragOver(new Drag(dt, 237, 244, carried));
		assertEquals("25.0,50.0 30.0", at(shown));
		assertEquals(List.of(), log);

		// Pixel (263, 221) is world (63, 21). 63 is 12 from 75 and 13 from 50, and 21 is nearer 25
		// than 0, so the node lands at (75, 25).
		dt.drop(new Drop(dt, 263, 221, carried));
		assertEquals(List.of("complete true", "afterDrop"), log);
		assertEquals(List.of(), view.getDrawables());
		assertEquals("75.0,25.0 30.0", at(graph));

		log.clear();
		// A plain string is refused both at drag and at drop, adds no drawable and leaves the
		// graph with its single node.
		dt.dragEnter(new Drag(dt, 210, 205, other));
		dt.dragOver(new Drag(dt, 220, 205, other));
		dt.drop(new Drop(dt, 220, 205, other));
		assertEquals(List.of("rejectDrag", "rejectDrop"), log);
		assertEquals(List.of(), view.getDrawables());
		assertEquals(1, graph.nodeCount());

		dt.dragEnter(new Drag(dt, 210, 205, carried));
		dt.dragExit(new DropTargetEvent(dt.getDropTargetContext()));
		assertEquals(List.of(), view.getDrawables());
	}
}

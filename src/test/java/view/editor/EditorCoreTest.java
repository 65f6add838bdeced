/*
 * Tests the editor's view machinery: mode switching through ModeManager, navigation panning,
 * tooltips, hover timing, point animation and view registration. They also cover PolyLineEdge bend
 * editing, hit testing, bounds, paths and bend serialisation. Fields a and b are two labelled
 * 20x20 nodes placed 100 apart along x, and pe is an edge that the tests connect between them.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.*;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;

import javax.swing.ScrollPaneConstants;

import org.junit.jupiter.api.Test;

import app.geom.PointD;
import app.reflect.ItemCursor;
import app.reflect.Node;

class EditorCoreTest {
	LayoutGraph g = new LayoutGraph();
	Node a = g.createNode(rect(0, 0, "A"));
	Node b = g.createNode(rect(100, 0, "B"));
	PolyLineEdge pe = new PolyLineEdge();

	static NodeRect rect(double x, double y, String text) {
		NodeRect r = new NodeRect(x, y, 20, 20);
		r.addLabel(new Label(text));
		return r;
	}

	/**
	 * Dispatches a single-click mouse event, using the left button, or the right one when right is
	 * set, both as modifier and as button.
	 */
	void send(GraphView v, int id, int x, int y, boolean right) {
		v.dispatch(new MouseEvent(v, id, 0, right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK,
				x, y, 1, false, right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	@Test
	void modeManagerSwitchesModesOnTheCurrentView() {
		GraphView v = new GraphView(g);
		EditorCanvas canvas = new EditorCanvas(v);
		ModeManager mm = new ModeManager();
		List events = new ArrayList();
		mm.addModeListener(e -> events.add(e.getNewValue()));
		InputMode m1 = new InputMode(), m2 = new InputMode();
		// The mode set before any view exists is installed once setView is called.
		mm.setMode(m1);
		mm.setView(canvas);
		assertEquals(List.of(m1), v.getInputModes());
		mm.pushMode(m2);
		assertTrue(m2.isPushed());
		assertEquals(List.of(m2), v.getInputModes());
		mm.popMode();
		assertEquals(List.of(m1), v.getInputModes());
		// Popping with nothing pushed throws; the listener saw m1, then m2, then m1 again.
		assertThrows(EmptyStackException.class, mm::popMode);
		assertEquals(List.of(m1, m2, m1), events);
		mm.registerMode(m1);
		ItemCursor it = mm.getRegisteredModes();
		assertSame(m1, it.next());
		GraphView v2 = new GraphView(g);
		// Re-pointing the canvas moves the installed mode from v to v2. After detachView, a later
		// setView on the canvas installs nothing.
		canvas.setView(v2);
		assertEquals(List.of(), v.getInputModes());
		assertEquals(List.of(m1), v2.getInputModes());
		mm.detachView();
		assertEquals(List.of(), v2.getInputModes());
		assertNull(mm.getView());
		canvas.setView(v);
		assertEquals(List.of(), v.getInputModes());
		// A manager over a canvas whose view is not a GraphView does not activate its mode.
		ModeManager other = new ModeManager(new EditorCanvas(new ViewComponent() { }));
		other.setMode(m2);
		assertFalse(m2.isActive());
	}

	@Test
	void navigationModeDragsPansAndRestoresTheView() throws Exception {
		GraphView v = new GraphView(g);
		v.setSize(200, 200);
		v.setZoom(2.0);
		v.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		NavigationMode nav = new NavigationMode();
		nav.setActiveView(v);
		v.addInputMode(nav);
		assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, v.getVerticalScrollBarPolicy());
		send(v, MouseEvent.MOUSE_PRESSED, 60, 60, false);
		send(v, MouseEvent.MOUSE_DRAGGED, 110, 40, false);
		// The drag of (+50, -20) pixels at zoom 2 is (+25, -10) in world units, and the centre
		// moves the opposite way to (-25, 10).
		assertEquals(new Point2D.Double(-25, 10), v.getCenter());
		send(v, MouseEvent.MOUSE_PRESSED, 100, 100, true);
		send(v, MouseEvent.MOUSE_DRAGGED, 120, 100, true);
		// The right-button drag starts a timer that keeps panning; after release, the centre must
		// not change.
		Thread.sleep(200);
		assertTrue(v.getCenter().getX() > -25, "timer pans towards the drag");
		send(v, MouseEvent.MOUSE_RELEASED, 120, 100, true);
		Point2D stopped = v.getCenter();
		Thread.sleep(100);
		assertEquals(stopped, v.getCenter());
		// Removing the mode restores the scroll bar policy and the cursor that was set before the
		// mode was added.
		v.removeInputMode(nav);
		assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, v.getVerticalScrollBarPolicy());
		assertEquals(Cursor.WAIT_CURSOR, v.getCursor().getType());
	}

	@Test
	void tooltipModeShowsTheFirstPickedText() {
		g.createEdge(a, b, pe);
		pe.addLabel(new Label("edge"));
		Group grp = new Group("group", new Rectangle2D.Double(-50, -50, 300, 300));
		g.addGroup(grp);
		GraphView v = new GraphView(g);
		TooltipMode tm = new TooltipMode();
		tm.setActiveView(v);
		// Point (10, 10) lies in node A and (50, 10) on the edge; (50, 60) hits only the group,
		// whose tip shows once group tips are enabled.
		tm.mouseMoved(10, 10);
		assertEquals("A", v.getToolTipText());
		tm.mouseMoved(50, 10);
		assertEquals("edge", v.getToolTipText());
		tm.mouseMoved(50, 60);
		assertNull(v.getToolTipText());
		tm.setGroupTipsEnabled(true);
		tm.mouseMoved(50, 60);
		assertEquals("group", v.getToolTipText());
		pe.sourceStyle = new PortStyle(new Port());
		pe.sourceStyle.addLabel(new Label("port"));
		tm.setNodeTipsEnabled(false);
		tm.setEdgeTipsEnabled(false);
		tm.setGroupTipsEnabled(false);
		tm.mouseMoved(12, 10);
		assertNull(v.getToolTipText());
		// With node, edge and group tips off, only hyper tips show the source port's label.
		tm.setHyperTipsEnabled(true);
		tm.mouseMoved(12, 10);
		assertEquals("port", v.getToolTipText());
		g.getNodeRect(a).labelAt(0).setText("");
		tm.setNodeTipsEnabled(true);
		tm.mouseMoved(5, 5);
		assertNull(v.getToolTipText());
	}

	@Test
	void hoverTrackerHandsTheRestingPointToItsOwner() throws Exception {
		OverlayHost host = new OverlayHost();
		host.setHoverDelay(50);
		List points = new ArrayList();
		host.addPropertyChangeListener("hoverPoint", e -> points.add(e.getNewValue()));
		HoverTracker t = new HoverTracker(host);
		// Two moves within the 50 ms delay produce a single hoverPoint event carrying the last
		// point.
		t.mouseMoved(1, 1);
		t.mouseMoved(3, 4);
		Thread.sleep(400);
		assertEquals(1, points.size());
		assertEquals(3.0, ((PointD) points.get(0)).getX());
		assertEquals(4.0, ((PointD) points.get(0)).getY());
	}

	@Test
	void pointAnimationBlendsZoomAndCenter() {
		GraphView v = new GraphView(g);
		PointAnimation anim = new PointAnimation(v, 3.0, new Point2D.Double(40, 80));
		anim.start();
		// The expected values match a linear blend from zoom 1 and centre (0, 0): 1 + 0.25 × (3 -
		// 1) = 1.5, and 0.25 × (40, 80) = (10, 20).
		anim.interpolate(0.25);
		assertEquals(1.5, v.getZoom());
		assertEquals(new Point2D.Double(10, 20), v.getCenter());
	}

	@Test
	void componentVisitorRegistersViewsAndAttachesEditors() {
		// Creating an EditorView registers it with g and makes it g's editor; visiting another
		// graph adds exactly one view to that graph.
		EditorView ev = new EditorView(g);
		assertEquals(List.of(ev), g.getViews());
		assertSame(ev, g.getEditor());
		J.graph.Graph plain = new J.graph.Graph();
		new ComponentVisitor(new GraphView(g)).visit(plain);
		assertEquals(1, plain.getViews().size());
	}

	@Test
	void polyLineEdgeEditsBends() {
		g.createEdge(a, b, pe);
		Bend b1 = pe.addBend(50, 50, null, 1);
		// Index 0 relative to b1 places the bend before b1, and index 1 places it after b1.
		Bend b0 = pe.addBend(30, 30, b1, 0);
		Bend b2 = pe.addBend(70, 30, b1, 1);
		assertEquals(List.of(b0, b1, b2), bends());
		Bend split = pe.bendAt(90, 20);
		assertEquals(List.of(b0, b1, b2, split), bends());
		// (40, 40) lies on the segment from b0 (30, 30) to b1 (50, 50), so the new bend is
		// inserted between them.
		Bend mid = pe.bendAt(40, 40);
		assertEquals(List.of(b0, mid, b1, b2, split), bends());
		assertNull(pe.bendAt(300, 300));
		pe.removeBend(mid);
		assertEquals(List.of(b0, b1, b2, split), bends());
		assertTrue(pe.hitTest(20, 20));
		assertFalse(pe.hitTest(20, 23 + 5 * Math.sqrt(2)));
		Rectangle2D box = new Rectangle2D.Double(0, 0, 1, 1);
		pe.expandBounds(box);
		assertEquals(new Rectangle2D.Double(0, 0, 110, 50), box);
		assertTrue(pe.intersects(new Rectangle2D.Double(48, 48, 4, 4)));
		// With the edge hidden, only visible bends still hit and count for bounds. b1 no longer
		// hits but b0 does, and the box spans b0 (30, 30), b2 (70, 30) and split (90, 20), giving
		// x 30 to 90 and y 20 to 30.
		pe.setVisible(false);
		b1.setVisible(false);
		assertFalse(pe.hitTest(50, 50));
		assertTrue(pe.hitTest(30, 30));
		assertFalse(pe.intersects(new Rectangle2D.Double(48, 48, 4, 4)));
		box = new Rectangle2D.Double(30, 30, 0, 0);
		pe.expandBounds(box);
		assertEquals(new Rectangle2D.Double(30, 20, 60, 10), box);
	}

	@Test
	void polyLineEdgePathsAndSerialisation() throws Exception {
		g.createEdge(a, b, pe);
		pe.addBend(50, 50, null, 1);
		assertEquals(PathIterator.SEG_LINETO, secondSegment());
		// Bend style 1 turns the segment after the first into a quadratic curve.
		pe.setBendStyle(1);
		assertEquals(PathIterator.SEG_QUADTO, secondSegment());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		pe.writeBends(out);
		out.close();
		PolyLineEdge copy = new PolyLineEdge();
		copy.readBends(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(50.0, copy.getBend(0).getY());
		byte[] bad = bytes.toByteArray();
		// Altering one byte of the written stream must make readBends throw
		// InvalidFormatException.
		bad[bad.length - 21] = 7;
		assertThrows(view.io.InvalidFormatException.class,
				() -> copy.readBends(new ObjectInputStream(new ByteArrayInputStream(bad))));
	}

	int secondSegment() {
		PathIterator it = pe.calcPath().getPathIterator(null);
		it.next();
		return it.currentSegment(new double[6]);
	}

	List bends() {
		List l = new ArrayList();
		for (int i = 0; i < pe.bendCount(); i++) {
			l.add(pe.getBend(i));
		}
		return l;
	}
}

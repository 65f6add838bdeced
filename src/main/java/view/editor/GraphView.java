/*
 * Maps between world and view coordinates through a zoom and a centre point, paints the graph with
 * the Drawables on top, answers hit tests, and routes mouse events to input modes. The constructor
 * installs one MouseAdapter as both mouse and motion listener, so every press, release, move and
 * drag goes through dispatch. dispatch converts the event to world coordinates and calls each
 * hosted mode. Zoom, centre and scroll policies are plain state, and changing them does not
 * repaint. The modes and drawables lists are copied before they are iterated, so callbacks may add
 * or remove entries.
 */
package view.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import view.anim.AnimationTarget;

/**
 *  The component that shows a LayoutGraph.  A world point (wx, wy) appears at view pixel
 *  ((wx - centerX) * zoom + width / 2, (wy - centerY) * zoom + height / 2).  The view paints the
 *  graph, then its Drawables, and hands its mouse events to the input modes it hosts.
 */
public class GraphView extends JComponent implements ViewComponent, AnimationTarget {
	protected LayoutGraph graph;
	/**
	 * A zero zoom makes toWorldX and toWorldY divide by zero and return infinities or NaN.
	 */
	private double zoom = 1.0;
	/**
	 * The world point drawn at the middle of the component.
	 */
	private double centerX, centerY;
	private final List modes = new ArrayList();
	private final List drawables = new ArrayList();
	private int vPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
	private int hPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;

	public GraphView(LayoutGraph graph) {
		// setGraph is overridable, so for a subclass such as EditorView its override runs here,
		// before the subclass constructor's body.
		setGraph(graph);
		setBackground(Color.WHITE);
		setOpaque(true);
		// Only moves, drags, presses and releases are passed on; clicks, enters and exits reach no
		// mode.
		MouseAdapter dispatcher = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				dispatch(e);
			}

			public void mouseDragged(MouseEvent e) {
				dispatch(e);
			}

			public void mousePressed(MouseEvent e) {
				dispatch(e);
			}

			public void mouseReleased(MouseEvent e) {
				dispatch(e);
			}
		};
		// The same adapter serves both listener kinds: presses and releases arrive through
		// MouseListener, moves and drags through MouseMotionListener.
		addMouseListener(dispatcher);
		addMouseMotionListener(dispatcher);
	}

	/**
	 *  Shows the given graph and registers this view with it.
	 */
	public void setGraph(LayoutGraph graph) {
		this.graph = graph;
		graph.registerView(this);
		refresh();
	}

	public LayoutGraph getGraph() {
		return graph;
	}

	public void addInputMode(InputMode mode) {
		// Duplicates are not checked, so a mode added twice gets each event twice and
		// activate(true) runs each time.
		modes.add(mode);
		mode.activate(true);
	}

	public void removeInputMode(InputMode mode) {
		// Removes one occurrence; activate(false) runs only when the mode was actually hosted.
		if (modes.remove(mode)) {
			mode.activate(false);
		}
	}

	public List getInputModes() {
		// A copy, so callers cannot change the hosted modes through it.
		return new ArrayList(modes);
	}

	public double getZoom() {
		return zoom;
	}

	/**
	 *  The world-to-view factor; the same as the zoom.
	 */
	public double getScale() {
		return getZoom();
	}

	public void setZoom(double zoom) {
		// Nothing repaints here; the new zoom shows at the next paint.
		this.zoom = zoom;
	}

	public Point2D getCenter() {
		return new Point2D.Double(centerX, centerY);
	}

	public void setCenter(double x, double y) {
		// Like setZoom, this takes effect only at the next paint.
		centerX = x;
		centerY = y;
	}

	public double toWorldX(int px) {
		// Inverse of toViewX. For example, with width 400, centerX 100 and zoom 2, pixel 300 gives
		// 100 + (300 - 200) / 2 = 150.
		return centerX + (px - getWidth() / 2.0) / zoom;
	}

	public double toWorldY(int py) {
		return centerY + (py - getHeight() / 2.0) / zoom;
	}

	public int toViewX(double wx) {
		// Rounds to the nearest pixel, so a round trip can be off by a fraction. With the numbers
		// above, 150 gives (150 - 100) * 2 + 200 = 300.
		return (int) Math.round((wx - centerX) * zoom + getWidth() / 2.0);
	}

	public int toViewY(double wy) {
		return (int) Math.round((wy - centerY) * zoom + getHeight() / 2.0);
	}

	public void addDrawable(Drawable d) {
		// Drawables paint after the graph, in the order added, in world coordinates.
		drawables.add(d);
		refresh();
	}

	public void removeDrawable(Drawable d) {
		drawables.remove(d);
		refresh();
	}

	public List getDrawables() {
		return new ArrayList(drawables);
	}

	public Cursor currentCursor() {
		return getCursor();
	}

	public int getVerticalScrollBarPolicy() {
		return vPolicy;
	}

	public int getHorizontalScrollBarPolicy() {
		return hPolicy;
	}

	public void setScrollBarPolicy(int vertical, int horizontal) {
		// Only stored, and read back through the two getters.
		vPolicy = vertical;
		hPolicy = horizontal;
	}

	public void refresh() {
		repaint();
	}

	public DraggableNode getDraggable(Node n) {
		// Null for a node that has no rectangle in the graph.
		return graph.getNodeRect(n);
	}

	public PathBuilder getEdgePath(Edge e) {
		return graph.getPathBuilder(e);
	}

	/**
	 *  Returns the items at a world point, for the filter bits 1 nodes, 2 edges, 0x10 their
	 *  labels, 0x20 groups and 0x40 the port styles of edge ends within 5 units; nodes drawn
	 *  last come first.
	 */
	public HitList pick(double x, double y, int filter, boolean all) {
		HitList hits = new HitList();
		List nodes = graph.nodes();
		// Walks the nodes backwards so that the last painted, topmost node is reported first; each
		// node's hit comes before its label's hit.
		for (int i = nodes.size() - 1; i >= 0; i--) {
			NodeRect r = graph.getNodeRect((Node) nodes.get(i));
			if (r != null && r.contains(x, y)) {
				if ((filter & 1) != 0) {
					hits.add(nodes.get(i));
				}
				// Only the first label is considered, and it counts as hit whenever its node's
				// rectangle contains the point.
				if ((filter & 0x10) != 0 && r.labelCount() > 0) {
					hits.add(r.labelAt(0));
				}
			}
		}
		// Edge hits follow all node hits, and group hits come last. With filter 0x23, a point on a
		// node, an edge and inside a group yields node, edge, group.
		for (EdgeCursor ec = graph.edges(); ec.valid(); ec.next()) {
			PathBuilder pb = graph.getPathBuilder(ec.current());
			if (pb == null || !pb.hitTest(x, y)) {
				continue;
			}
			if ((filter & 2) != 0) {
				hits.add(ec.current());
			}
			if ((filter & 0x10) != 0 && pb.labelCount() > 0) {
				hits.add(pb.labelAt(0));
			}
			if ((filter & 0x40) != 0) {
				// Each end is tested on its own, so on a short edge both styles can be added.
				addStyle(hits, pb.sourceStyle, pb.getSourcePort(), pb.getSourceNode(), x, y);
				addStyle(hits, pb.targetStyle, pb.getTargetPort(), pb.getTargetNode(), x, y);
			}
		}
		if ((filter & 0x20) != 0) {
			for (Iterator it = graph.getGroups().iterator(); it.hasNext();) {
				Group g = (Group) it.next();
				if (g.getBounds().contains(x, y)) {
					hits.add(g);
				}
			}
		}
		return hits;
	}

	private static void addStyle(HitList hits, PortStyle style, Port port, NodeRect node, double x, double y) {
		// A null style is skipped before the port is read. Port coordinates are computed from the
		// end's node rectangle, and the test is strict, so a point exactly 5 away misses.
		if (style != null && Point2D.distance(port.getX(node), port.getY(node), x, y) < 5.0) {
			hits.add(style);
		}
	}

	protected void paintComponent(Graphics g) {
		// Works on a copy so that the transform and the hint do not leak into Swing's Graphics;
		// the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		// The component is opaque, so it must fill its whole area before drawing.
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// From here on, the graph and the Drawables draw in world coordinates.
		g2.transform(getWorldTransform());
		graph.paint(g2);
		// Iterates a copy so that a Drawable can add or remove Drawables while painting.
		for (Iterator it = new ArrayList(drawables).iterator(); it.hasNext();) {
			((Drawable) it.next()).paint(g2);
		}
		g2.dispose();
	}

	/**
	 *  The transform from world coordinates to view pixels.
	 */
	public AffineTransform getWorldTransform() {
		// Applied to a point, the steps run last to first: subtract the centre, scale by zoom,
		// then shift by half the size. This is the mapping of toViewX and toViewY without the
		// rounding.
		AffineTransform t = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
		t.scale(zoom, zoom);
		t.translate(-centerX, -centerY);
		return t;
	}

	/**
	 *  Hands a mouse event to every hosted mode, by kind and button.
	 */
	void dispatch(MouseEvent e) {
		// Converted once per event and shared by all modes.
		double x = toWorldX(e.getX()), y = toWorldY(e.getY());
		// Any button other than the right one, including the middle, goes to the Left callbacks.
		boolean right = SwingUtilities.isRightMouseButton(e);
		// The copy lets a mode add or remove modes from within its callback; a mode removed this
		// way still gets the current event.
		for (Iterator it = new ArrayList(modes).iterator(); it.hasNext();) {
			InputMode m = (InputMode) it.next();
			// Set before each call so the mode can read the pixel position and the raw event, for
			// example for showPopup.
			m.mouseX = e.getX();
			m.mouseY = e.getY();
			m.event = e;
			switch (e.getID()) {
				case MouseEvent.MOUSE_MOVED:
					m.mouseMoved(x, y);
					break;
				case MouseEvent.MOUSE_PRESSED:
					if (right) m.mousePressedRight(x, y); else m.mousePressedLeft(x, y);
					break;
				case MouseEvent.MOUSE_RELEASED:
					if (right) m.mouseReleasedRight(x, y); else m.mouseReleasedLeft(x, y);
					break;
				case MouseEvent.MOUSE_DRAGGED:
					if (right) m.mouseDraggedRight(x, y); else m.mouseDraggedLeft(x, y);
					break;
				default:
					break;
			}
		}
	}
}

package view.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.geom.PointD;
import app.reflect.Edge;
import view.reflect.ItemList;
import view.reflect.ListCell;

/**
 *  An edge's visual path: its bends, the ports at both ends, its labels and visibility.  The
 *  path runs from the source port through the bends to the target port.
 */
public abstract class PathBuilder extends ConfiguredRealizer {
	protected ItemList bends = new ItemList();
	protected GeneralPath path = new GeneralPath();
	Port sourcePort = new Port();
	Port targetPort = new Port();
	PortStyle sourceStyle, targetStyle;
	Edge edge;
	LayoutGraph graph;
	private boolean visible = true;
	private int bendStyle;
	private final List labels = new ArrayList();

	public PathBuilder() {
	}

	/**
	 *  Copies bends, ports, port styles, labels, style and visibility; the copy belongs to the
	 *  same edge until it is installed elsewhere.
	 */
	public PathBuilder(PathBuilder copy) {
		// The copy gets fresh Bend objects that it owns, so moving its bends leaves the original's
		// alone.
		for (ListCell c = copy.bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			bends.add(new Bend(this, b.getX(), b.getY()));
		}
		// New ports with the same offsets, while the port styles stay shared, so a shared style's
		// port is not the copy's port object.
		sourcePort = new Port(copy.sourcePort.getOffsetX(), copy.sourcePort.getOffsetY());
		targetPort = new Port(copy.targetPort.getOffsetX(), copy.targetPort.getOffsetY());
		sourceStyle = copy.sourceStyle;
		targetStyle = copy.targetStyle;
		edge = copy.edge;
		graph = copy.graph;
		visible = copy.visible;
		bendStyle = copy.bendStyle;
		// The Label objects are shared with the original, not copied.
		labels.addAll(copy.labels);
	}

	public abstract PathBuilder createCopy(PathBuilder copy);

	public abstract Bend addBend(double x, double y, Bend refBend, int offset);

	public abstract void insertBend(Bend bend, Bend refBend, int offset);

	public abstract Bend bendAt(double x, double y);

	public abstract Bend removeBend(Bend bend);

	/**
	 *  Appends the segment from one point to the next to path and returns its type.
	 */
	protected abstract byte getPathType(Point2D from, Point2D to);

	public Edge getEdge() {
		return edge;
	}

	J.graph.Graph ownerGraph() {
		return graph;
	}

	public int bendCount() {
		return bends.size();
	}

	public Bend getBend(int i) {
		return (Bend) bends.elementAt(i);
	}

	/**
	 *  Appends a bend at the end of the bend list.
	 */
	public void addPoint(double x, double y) {
		bends.add(new Bend(this, x, y));
		bendsChanged();
	}

	/**
	 *  Removes every bend.
	 */
	public void clear() {
		bends.clear();
		bendsChanged();
	}

	/**
	 *  Hook run after the bend list changed.
	 */
	public void bendsChanged() {
		// Drops the built path; calcPath rebuilds it on its next call.
		path.reset();
	}

	public Port getSourcePort() {
		return sourcePort;
	}

	public Port getTargetPort() {
		return targetPort;
	}

	/**
	 *  Sets the source end as an offset from the source node's centre.
	 */
	public void setSourcePoint(PointD p) {
		// Replaces the port object, which ends any sharing with a port style applied before.
		sourcePort = new Port(p.getX(), p.getY());
	}

	public void setTargetPoint(PointD p) {
		targetPort = new Port(p.getX(), p.getY());
	}

	public NodeRect getSourceNode() {
		// Requires graph and edge to be set.
		return graph.getNodeRect(edge.source());
	}

	public NodeRect getTargetNode() {
		return graph.getNodeRect(edge.target());
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getBendStyle() {
		return bendStyle;
	}

	public void setBendStyle(int style) {
		bendStyle = style;
	}

	public int labelCount() {
		return labels.size();
	}

	public Label labelAt(int i) {
		return (Label) labels.get(i);
	}

	public void addLabel(Label label) {
		labels.add(label);
	}

	/**
	 *  Rebuilds path from the source port through the bends to the target port.
	 */
	public GeneralPath calcPath() {
		// Rebuilt on every call, so painting, bounds and hit tests all use the current node
		// positions.
		path.reset();
		NodeRect s = getSourceNode(), t = getTargetNode();
		Point2D from = new Point2D.Double(sourcePort.getX(s), sourcePort.getY(s));
		for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			Point2D to = new Point2D.Double(b.getX(), b.getY());
			// The returned type is not used; the subclass appends the segment to path. With no
			// bends there is one segment, source to target.
			getPathType(from, to);
			from = to;
		}
		getPathType(from, new Point2D.Double(targetPort.getX(t), targetPort.getY(t)));
		return path;
	}

	/**
	 *  The base hit test: a visible bend within 5 units of the point.
	 */
	public boolean hitTest(double x, double y) {
		for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			// Only bends are tested, so a point on a segment is no hit here. The distance must be
			// below 5; exactly 5 misses.
			if (b.isVisible() && Point2D.distance(b.getX(), b.getY(), x, y) < 5.0) {
				return true;
			}
		}
		return false;
	}

	/**
	 *  Grows the box by the path of a visible edge.
	 */
	public void expandBounds(Rectangle2D bbox) {
		// Without a graph there are no node positions to build the path from.
		if (visible && graph != null) {
			bbox.add(calcPath().getBounds2D());
		}
	}

	/**
	 *  Whether a segment of a visible edge's path crosses the rectangle.
	 */
	public boolean intersects(Rectangle2D r) {
		if (!visible || graph == null) {
			return false;
		}
		double[] c = new double[6];
		double px = 0.0, py = 0.0;
		// A flatness of 1.0 turns curves into line segments, so each one can be tested as a
		// Line2D.
		for (PathIterator it = calcPath().getPathIterator(null, 1.0); !it.isDone(); it.next()) {
			int type = it.currentSegment(c);
			if (type == PathIterator.SEG_LINETO && new Line2D.Double(px, py, c[0], c[1]).intersects(r)) {
				return true;
			}
			// Keeps the segment's end point, which becomes the start of the next line, also after
			// a MOVETO.
			px = c[0];
			py = c[1];
		}
		return false;
	}

	/**
	 *  Draws the path, the bends and the first label at the path's middle.
	 */
	public void paint(Graphics2D g) {
		if (!visible) {
			return;
		}
		g.setColor(Color.BLACK);
		g.draw(calcPath());
		paintBends(g);
		if (labelCount() > 0 && labelAt(0).getText() != null) {
			// Uses path as calcPath just left it.
			Rectangle2D b = path.getBounds2D();
			// The text sits 4 units right of and above the centre of the path's bounds, not on the
			// path itself.
			g.drawString(labelAt(0).getText(), (float) b.getCenterX() + 4, (float) b.getCenterY() - 4);
		}
	}

	protected void paintBends(Graphics2D g) {
		for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			if (b.isVisible()) {
				// A 4 by 4 square centred on the bend.
				g.fill(new Rectangle2D.Double(b.getX() - 2, b.getY() - 2, 4, 4));
			}
		}
	}

	protected void paintHighlightedBends(Graphics2D g) {
		Color old = g.getColor();
		g.setColor(Color.RED);
		for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			// Every bend is outlined, hidden ones too, with an 8 by 8 square.
			g.draw(new Rectangle2D.Double(b.getX() - 4, b.getY() - 4, 8, 8));
		}
		// Restores the caller's colour.
		g.setColor(old);
	}

	/**
	 *  Writes the bend count, then each bend's position.
	 */
	public void writeBends(ObjectOutputStream stream) throws IOException {
		// The count goes first so readBends knows how many x, y pairs follow.
		stream.writeInt(bends.size());
		for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
			Bend b = (Bend) c.getInfo();
			stream.writeDouble(b.getX());
			stream.writeDouble(b.getY());
		}
	}

	/**
	 *  Replaces the bends by those written by writeBends.
	 */
	public void readBends(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		bends.clear();
		// A zero or negative count reads no bends and leaves the list empty.
		for (int n = stream.readInt(); n > 0; n--) {
			// x is read into a local first so the values come off the stream in the order
			// writeBends wrote them.
			double x = stream.readDouble();
			bends.add(new Bend(this, x, stream.readDouble()));
		}
		bendsChanged();
	}
}

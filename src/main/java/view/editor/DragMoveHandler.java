package view.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

import app.reflect.Node;

/**
 *  Shows the dragged node of a drop handler: paints the nodes of its own layout graph, which
 *  holds the temporary copy of the dragged node.
 */
class DragMoveHandler implements Drawable {
	final LayoutGraph layoutGraph = new LayoutGraph();

	DragMoveHandler(DropTargetHandler handler) {
	}

	public void paint(Graphics2D g) {
		for (Iterator it = layoutGraph.nodes().iterator(); it.hasNext();) {
			layoutGraph.getNodeRect((Node) it.next()).paint(g);
		}
	}

	public Rectangle getBounds() {
		Rectangle r = new Rectangle(0, 0, -1, -1);
		for (Iterator it = layoutGraph.nodes().iterator(); it.hasNext();) {
			r.add(layoutGraph.getNodeRect((Node) it.next()).getBounds2D().getBounds());
		}
		return r;
	}
}

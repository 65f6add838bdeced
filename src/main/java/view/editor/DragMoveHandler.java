package view.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 *  Shows the dragged node of a drop handler: paints the nodes of its own layout graph, which
 *  holds the temporary copy of the dragged node.
 */
class DragMoveHandler implements Drawable {
	final LayoutGraph layoutGraph = new LayoutGraph();

	DragMoveHandler(DropTargetHandler handler) {
	}

	public void paint(Graphics2D g) {
		layoutGraph.paint(g);
	}

	public Rectangle getBounds() {
		Rectangle2D r = layoutGraph.getBounds2D();
		// Without bounds an empty rectangle is returned, so callers checking isEmpty skip it.
		return (r == null) ? new Rectangle(0, 0, -1, -1) : r.getBounds();
	}
}

package view.editor;

import java.awt.dnd.DropTarget;

import J.geom.PointD;

/**
 *  Makes GraphViews drop targets for nodes dragged under NodeTransferSupport.NODE_FLAVOR.  While a
 *  node is dragged over a view a copy follows the pointer (showDraggedNode) and snaps to a grid
 *  (snapDraggedNode); the drop puts a copy into the view's graph (dropNode), then afterDrop runs.
 */
public class DropTargetFactory {
	/** Client property of a view: Boolean.TRUE puts its drags in move mode. */
	public static final String MOVE_MODE = "DropTargetFactory.moveMode";
	/** Client property of a view: the raw drop point (a PointD) of a drop in move mode, else null. */
	public static final String DROP_POINT = "DropTargetFactory.dropPoint";
	public boolean showDraggedNode = true;
	public boolean snapDraggedNode;
	/** Whether the drag mode marks the drop position. */
	public boolean dragModeEnabled;
	private final DefaultLayer dragMode = new DefaultLayer();
	private final SnapContext snapSupport = new SnapContext();
	private final NodeTransferSupport transferSupport = new NodeTransferSupport();

	/**
	 *  Makes the view a drop target handled by this factory.
	 */
	public DropTarget install(GraphView view) {
		// Each call makes a new DropTarget whose handler holds this factory and the view, so one
		// factory can serve many views.
		return new DropTarget(view, new DropTargetHandler(this, view));
	}

	public DefaultLayer getDragMode() {
		return dragMode;
	}

	public boolean isDragModeEnabled() {
		return dragModeEnabled;
	}

	/**
	 *  Puts a copy of the node into the view's graph, centred at (x, y); true when it is dropped.
	 */
	public boolean dropNode(GraphView view, NodeRect node, double x, double y) {
		// The dragged node itself never goes into the graph; a copy is centred at the drop point,
		// so the same node can be dropped again.
		NodeRect copy = node.createCopy();
		copy.setCenter(x, y);
		view.getGraph().createNode(copy);
		return true;
	}

	/**
	 *  Runs after a successful drop; repaints the view's graph.
	 */
	public void afterDrop(GraphView view) {
		view.getGraph().update();
	}

	static boolean isMoveModeRequired(GraphView view) {
		// Only Boolean.TRUE turns move mode on; a missing property or any other value leaves it
		// off.
		return Boolean.TRUE.equals(view.getClientProperty(MOVE_MODE));
	}

	static void setDropPoint(GraphView view, PointD p) {
		// Passing null removes the property, so a later read returns null.
		view.putClientProperty(DROP_POINT, p);
	}

	static SnapContext getSnapSupport(DropTargetFactory f) {
		return f.snapSupport;
	}

	static NodeTransferSupport getTransferSupport(DropTargetFactory f) {
		return f.transferSupport;
	}
}

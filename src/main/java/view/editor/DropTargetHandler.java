package view.editor;

import J.geom.PointD;
import J.graph.Node;
import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Encapsulates the drop target logic thereby separating it from the
 * {@link GraphView} component that is usually also the drop target.
 */
class DropTargetHandler implements DropTargetListener {

    /** The factory that owns this instance. */
    private final DropTargetFactory factory;
    
    /** The target of the drop operation. */
    private final GraphView graph;
    
    /** The point in {@link #graph} where the drag operation is believed to end. */
    private Point2D.Double dropPoint;
    
    /** Support for auto scrolling during drag and drop. */
    private DragAutoScroller autoScroller;
    
    /** Handles moving the dragged node. */
    private DragMoveHandler dragHelper;
    
    /** Mode that is responsible for visual feedback. */
    private final DefaultLayer dragMode;
    
    /** Snapshot created by {@link #dragMode}. */
    private DragSnapshot snapshot;
    
    /** The original position of the dragged node. */
    private Point2D.Double originPoint;
    
    /** A temporary node whose position defines the point or rectangle to drop. */
    private NodeRect draggedNode;
    
    /** 
     * Whether the drop position is passed on to the factory on drop and
     * whether the snapped position is ignored while dragging.
     */
    private boolean nodeMoved;

    /**
     * Initializes the fields.
     */
    public DropTargetHandler(DropTargetFactory factory, GraphView graph) {
        this.factory = factory;
        this.graph = graph;
        dropPoint = new Point2D.Double();
        autoScroller = new DragAutoScroller(graph);
        dragHelper = new DragMoveHandler(this);
        // The drag mode must be known before its snapshot can be created.
        dragMode = factory.getDragMode();
        snapshot = dragMode.createSnapshot();
        // Everything that must be redrawn while the view scrolls during a drag is registered with
        // the scroller.
        autoScroller.add(dragHelper);
        autoScroller.add(snapshot);
        autoScroller.add(DropTargetFactory.getSnapSupport(factory).getDrawable());
        originPoint = new Point2D.Double();
    }

    public void dragEnter(DropTargetDragEvent dtde) {
        // no node yet
        nodeMoved = false;
        // get dragged node realizer
        NodeRect dnd = (NodeRect)DropTargetFactory.getTransferSupport(factory).getDragData(dtde);
        if (dnd != null) {
            // test whether one of the flavors is accepted
            checkFlavors(dtde);
            // apply current position
            Point loc = dtde.getLocation();
            // The pointer comes in view coordinates; all later positions are in world coordinates.
            dropPoint.x = graph.toWorldX(loc.x);
            dropPoint.y = graph.toWorldY(loc.y);

            if (factory.showDraggedNode || factory.snapDraggedNode) {
                // create temporary node for drag
                // (the size of this dragged node will equal the
                // size of the drop node)
                LayoutGraph layout = dragHelper.layoutGraph;
                // Cleared so that the layout graph holds only the one temporary node for this
                // drag.
                layout.clear();

                NodeRect n = dnd.createCopy();
                n.setCenter(dropPoint.x, dropPoint.y);
                Node dragNode = layout.createNode(n);
                draggedNode = layout.getRealizer(dragNode);

                // Taken from the created node rather than from dropPoint; drop and dragOver add
                // the pointer offset (at - dropPoint) to this origin.
                originPoint.x = draggedNode.getCenterX();
                originPoint.y = draggedNode.getCenterY();

            } else {
                originPoint.x = dropPoint.x;
                originPoint.y = dropPoint.y;
            }

            if (factory.showDraggedNode) {
                // show dragged node
                graph.addDrawable(dragHelper);
            }
            if (factory.isDragModeEnabled()) {
                // set flag whether to use moving mode
                nodeMoved = DropTargetFactory.isMoveModeRequired(graph);
                if (isSnapping()) {
                    // move in snap mode
                    dragMode.snap(graph, dropPoint.x, dropPoint.y, snapshot);

                    // re-register the snapshot
                    graph.removeDrawable(snapshot);
                    graph.addDrawable(snapshot);
                }
            }

            if (factory.snapDraggedNode) {
                // Snapping is started for the temporary node alone, using its bounds.
                ArrayList v = new ArrayList(1);
                v.add(draggedNode.getNode());
                DropTargetFactory.getSnapSupport(factory).init(graph);
                DropTargetFactory.getSnapSupport(factory).start(new PointD(
                    dropPoint.x,
                    dropPoint.y),
                    v,
                    Collections.EMPTY_LIST,
                    Collections.EMPTY_SET,
                    J.util.RectUtil.toRect(new Rectangle2D.Double(
                        draggedNode.getX(),
                        draggedNode.getY(),
                        draggedNode.getWidth(),
                        draggedNode.getHeight())));
                autoScroller.update();
            }
        }
    }

    /**
     * Defines acceptable flavors.
     */
    private void checkFlavors(DropTargetDragEvent dtde) {
        if (!DropTargetFactory.getTransferSupport(factory).acceptsDrag(dtde)) {
            dtde.rejectDrag();
        }
    }

    /**
     * Stores transferred data if reasonable.
     * If no data is transferred the operation is aborted.
     * The target position depends on {@link #factory} settings.
     * Restores graph to state before drag.
     */
    public void drop(DropTargetDropEvent dtde) {
        // get drop target position
        Point loc = dtde.getLocation();
        double x = graph.toWorldX(loc.x);
        double y = graph.toWorldY(loc.y);
        PointD at;
        // The snapped point is computed before reset, because reset cleans up the snap support.
        if (factory.snapDraggedNode) {
            at = DropTargetFactory.getSnapSupport(factory).snap(new PointD(
                x,
                y));
        } else {
            at = new PointD(x, y);
        }

        // Runs before accepting or rejecting, so the drag feedback is removed on every path,
        // including the rejected one.
        reset();
        if (!DropTargetFactory.getTransferSupport(factory).acceptsDrop(dtde)) {
            dtde.rejectDrop();
            return;
        }
        try {
            dtde.acceptDrop(dtde.getDropAction());
            // get transfered node realizer
            NodeRect node = (NodeRect)DropTargetFactory.getTransferSupport(factory).getDropData(dtde);
            if (node != null) {
            	 double targetX;
                 double targetY;
                 if (factory.showDraggedNode || factory.snapDraggedNode) {
                     // Origin plus pointer offset. Example: origin (100,50), dropPoint (100,50),
                     // at (130,70) gives (130,70); with origin (105,50) it gives (135,70).
                     targetX = originPoint.x+at.x-dropPoint.x;
                     targetY = originPoint.y+at.y-dropPoint.y;
                 } else {
                     targetX = x;
                     targetY = y;
                 }

                // A drop point is passed only in move mode; otherwise it is set to null.
                DropTargetFactory.setDropPoint(graph, nodeMoved ? new PointD(
                        x,
                        y) : null);
                // store transferred node realizer
                if (factory.dropNode(graph,
                        node,
                        targetX,
                        targetY)) 
                {
                    dtde.dropComplete(true);
                    factory.afterDrop(graph);
                    return;
                }
           }
            // Reached when no data arrived or the factory refused the node.
            dtde.dropComplete(false);
        } catch (RuntimeException e) {
            // The drop must be reported as finished even when it fails, so the drag source is not
            // left waiting; the exception is then rethrown.
            dtde.dropComplete(false);
            throw e;
        }
    }
    
    /**
     * Cleans up after a drag operation.
     */
    private void reset() {
        // remove mouse event listeners etc.
        graph.removeDrawable(snapshot);
        graph.removeDrawable(dragHelper);

        graph.getGraph().update();

        if (factory.snapDraggedNode) {
            // clean up snapping support
            DropTargetFactory.getSnapSupport(factory).cleanUp();
            autoScroller.update();
        }
    }

    public void dragExit(DropTargetEvent dte) {
        // Leaving the component removes the same feedback that a drop would.
        reset();
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
        checkFlavors(dtde);
    }

    /**
     * Moves the dragged node and the dragMode and finally scrolls if necessary.
     */
    public void dragOver(DropTargetDragEvent dtde) {
        // set common flag whether moving is necessary
        boolean moving = factory.showDraggedNode && draggedNode != null;
        // Follows the drag mode's current state and can change between events.
        boolean snapping = isSnapping();

        if (moving || snapping) {
            // apply current position
            Point loc = dtde.getLocation();
            double x = graph.toWorldX(loc.x);
            double y = graph.toWorldY(loc.y);
            PointD at;

            if (moving) {
                if (factory.snapDraggedNode) {
                    at = DropTargetFactory.getSnapSupport(factory).snap(new PointD(
                        x,
                        y));
                } else {
                    at = new PointD(x, y);
                }
                // Outside move mode the drag mode snaps to the already snapped point; in move mode
                // it uses the raw pointer.
                if (!nodeMoved) {
                    x = at.x;
                    y = at.y;
                }
                // Same origin-plus-offset rule as in drop, so the node is shown where it would
                // land.
                draggedNode.setCenter(originPoint.x+at.x-dropPoint.x,originPoint.y+at.y-dropPoint.y);
            }
            if (snapping) {
                // use snap mode
                dragMode.snap(graph, x, y, snapshot);
            }
            // react to auto scrolling
            autoScroller.update();
        }
        // Checked on every move so that acceptance follows the current drag data and action.
        checkFlavors(dtde);
    }
    
    /**
     * Whether the drag operation should perform a snapping or point to point
     * movement of the node to the target drop point.
     */
    private boolean isSnapping() {
        return dragMode.isActive();
    }
}

package view.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 *  Carries a NodeRect in a drag under its own flavor, and reads it from the drag and drop
 *  events of a drop target, which accepts that flavor only.
 */
public class NodeTransferSupport {
	/**
	 * Built on NodeRect.class, so the flavor's representation class is NodeRect and the transfer
	 * data is the node object itself.
	 */
	public static final DataFlavor NODE_FLAVOR = new DataFlavor(NodeRect.class, "Node");

	/**
	 *  The Transferable of a drag source that drags the given node.
	 */
	public static Transferable createTransferable(final NodeRect node) {
		return new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {NODE_FLAVOR};
			}

			public boolean isDataFlavorSupported(DataFlavor f) {
				return NODE_FLAVOR.equals(f);
			}

			public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(f)) {
					throw new UnsupportedFlavorException(f);
				}
				// Every reader gets the same NodeRect instance that createTransferable was given.
				return node;
			}
		};
	}

	/**
	 *  The dragged node, or null when the drag carries none.
	 */
	Object getDragData(DropTargetDragEvent e) {
		// The flavor is checked first, so a drag of other data never reaches getTransferData.
		return acceptsDrag(e) ? read(e.getTransferable()) : null;
	}

	boolean acceptsDrag(DropTargetDragEvent e) {
		return e.isDataFlavorSupported(NODE_FLAVOR);
	}

	boolean acceptsDrop(DropTargetDropEvent e) {
		return e.isDataFlavorSupported(NODE_FLAVOR);
	}

	/**
	 * Does not check the flavor itself; an unsupported flavor throws inside read and so yields
	 * null.
	 */
	Object getDropData(DropTargetDropEvent e) {
		return read(e.getTransferable());
	}

	private static Object read(Transferable t) {
		try {
			return t.getTransferData(NODE_FLAVOR);
		} catch (Exception ex) {
			// Unreadable data (or a drag from another program, unreadable before the drop) is none.
			return null;
		}
	}
}

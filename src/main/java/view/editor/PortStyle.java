package view.editor;

import java.util.ArrayList;
import java.util.List;

/**
 *  The binding of an edge end to its node: the port it uses and the labels shown there.
 */
public class PortStyle {
	final Port port;
	final List labels = new ArrayList();

	public PortStyle(Port port) {
		this.port = port;
	}

	public void addLabel(Label label) {
		labels.add(label);
	}

	static PortStyle sourceStyleOf(PathBuilder pb) {
		return pb.sourceStyle;
	}

	static PortStyle targetStyleOf(PathBuilder pb) {
		return pb.targetStyle;
	}

	/**
	 *  True when the style's port lies on or within the node rectangle.
	 */
	static boolean isCompatible(PortStyle ps, NodeRect r) {
		// Compares with half the size, so an offset exactly on the border passes. A 20 by 10 node
		// accepts offsets up to 10 and 5.
		return Math.abs(ps.port.getOffsetX()) <= r.getWidth() / 2.0
				&& Math.abs(ps.port.getOffsetY()) <= r.getHeight() / 2.0;
	}

	/**
	 *  Gives pb's source end the style and, unless it is null, its port.
	 */
	static void applyStart(PortStyle ps, PathBuilder pb) {
		pb.sourceStyle = ps;
		if (ps != null) {
			// The builder shares the style's Port object, so both see one offset. A null style
			// keeps the current port.
			pb.sourcePort = ps.port;
		}
	}

	static void applyEnd(PortStyle ps, PathBuilder pb) {
		pb.targetStyle = ps;
		if (ps != null) {
			pb.targetPort = ps.port;
		}
	}
}

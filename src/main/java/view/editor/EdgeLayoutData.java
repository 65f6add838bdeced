package view.editor;

import app.geom.PointD;
import app.layout.EdgePath;
import app.layout.LabelModel;
import app.reflect.Node;

/**
 *  The saved layout of one edge relative to a node: its end nodes, its path, its end points in
 *  half sizes of the node, the sides of its ends and their port styles.
 */
class EdgeLayoutData {
	boolean useSides;
	byte sourceSide, targetSide;
	final EdgePath path;
	Node source, target;
	/**
	 * The constructor leaves offsets and port styles unset; they stay null until assigned.
	 */
	PointD sourceOffset, targetOffset;
	PortStyle sourcePortStyle, targetPortStyle;

	EdgeLayoutData(boolean useSides, byte sourceSide, byte targetSide, LabelModel path, Node source,
			Node target) {
		this.useSides = useSides;
		this.sourceSide = sourceSide;
		this.targetSide = targetSide;
		this.path = path;
		this.source = source;
		this.target = target;
	}
}

package view.editor;

import app.reflect.Node;

/**
 *  Base of the snap-line collectors.
 */
abstract class SnapLineBase {
	/**
	 *  Adds the snap lines of two nodes; limit1 and limit2 bound the span they share.
	 */
	protected abstract void addSnapLines(Node n1, Node n2, boolean isStartNode, double limit1, double limit2);
}

package app.util;

import java.util.Arrays;

import app.reflect.Node;

/**
 *  Identity keys for the snap lines of one node or of a node pair: equal keys, same lines.
 */
public class SnapLineUtils {
	public static Object key(Node n, Boolean start) {
		// List equality compares elements, so the same node and start value always give equal
		// keys; start may be null.
		return Arrays.asList(new Object[] {n, start});
	}

	/**
	 *  The key of a pair; it depends on the order of the two nodes.
	 */
	public static Object key(Node n1, Node n2, Boolean start) {
		// (a, b) and (b, a) give different keys.
		return Arrays.asList(new Object[] {n1, n2, start});
	}
}

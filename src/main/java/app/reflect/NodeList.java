/*
 * Keeps nodes in insertion order with duplicates; each cursor walks its own copy.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 *  A list of nodes.
 */
public class NodeList {
	private final List items = new ArrayList();

	public void add(Node n) {
		items.add(n);
	}

	public NodeCursor cursor() {
		return new NodeCursor(items);
	}
}

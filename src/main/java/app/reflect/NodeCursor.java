package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *  A cursor over a copy of a sequence of nodes.
 */
public class NodeCursor {
	private final List items;
	private int pos;

	public NodeCursor(Collection items) {
		// A copy, so changes to the source collection do not affect the cursor.
		this.items = new ArrayList(items);
	}

	public boolean valid() {
		return pos < items.size();
	}

	public Node current() {
		// Past the end this throws IndexOutOfBoundsException; check valid first.
		return (Node) items.get(pos);
	}

	public void next() {
		pos++;
	}
}

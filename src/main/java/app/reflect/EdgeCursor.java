package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *  A cursor over a copy of a sequence of edges.
 */
public class EdgeCursor {
	private final List items;
	private int pos;

	public EdgeCursor(Collection items) {
		// The copy means later changes to the source collection do not affect the cursor.
		this.items = new ArrayList(items);
	}

	public boolean valid() {
		return pos < items.size();
	}

	public Edge current() {
		// Past the end this throws IndexOutOfBoundsException; check valid first.
		return (Edge) items.get(pos);
	}

	public void next() {
		pos++;
	}

	/**
	 *  Steps to the next edge, like next.
	 */
	public void advance() {
		next();
	}

	/**
	 * Goes back to the first edge of the same copy.
	 */
	public void reset() {
		pos = 0;
	}
}

package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *  A cursor over a copy of a sequence of items.  next() reads the current item and advance()
 *  steps to the following one.
 */
public class ItemCursor {
	private final List items;
	private int pos;

	public ItemCursor(Collection items) {
		// A copy, so changes to the source collection do not affect the cursor.
		this.items = new ArrayList(items);
	}

	public boolean hasNext() {
		return pos < items.size();
	}

	/**
	 * Does not move; call advance to step on.
	 */
	public Object next() {
		// Past the end this throws IndexOutOfBoundsException; check hasNext first.
		return items.get(pos);
	}

	public void advance() {
		pos++;
	}
}

package view.reflect;

/**
 *  A doubly linked list whose cells can be used as positions.
 */
public class ItemList {
	/**
	 * Invariant: first and last are both null exactly when size is 0, and first.prev and last.next
	 * are always null.
	 */
	private ListCell first;
	private ListCell last;
	private int size;

	public int size() {
		return size;
	}

	public ListCell firstCell() {
		return first;
	}

	public ListCell lastCell() {
		return last;
	}

	/**
	 *  Returns a cursor standing on the first element.
	 */
	public ListCursor cursor() {
		return new ListCursor(this);
	}

	public void add(Object o) {
		insertBefore(o, null);
	}

	/**
	 *  Inserts o before the given cell; a null cell appends o at the end.
	 */
	public ListCell insertBefore(Object o, ListCell cell) {
		ListCell c = new ListCell(o);
		// A null cell appends. insertAfter of the last cell passes last.next, which is null, so it
		// appends as well.
		if (cell == null) {
			c.prev = last;
			if (last != null) {
				last.next = c;
			} else {
				first = c;
			}
			last = c;
		} else {
			c.next = cell;
			c.prev = cell.prev;
			if (cell.prev != null) {
				cell.prev.next = c;
			} else {
				first = c;
			}
			cell.prev = c;
		}
		size++;
		return c;
	}

	/**
	 *  Inserts o after the given cell; a null cell puts o at the front.
	 */
	public ListCell insertAfter(Object o, ListCell cell) {
		return insertBefore(o, (cell == null) ? first : cell.next);
	}

	/**
	 *  Returns the first cell holding o, or null.
	 */
	public ListCell findCell(Object o) {
		for (ListCell c = first; c != null; c = c.next) {
			// Matches by identity (==), not equals. An equal but distinct object is not found, and
			// remove then returns false.
			if (c.info == o) {
				return c;
			}
		}
		return null;
	}

	/**
	 *  Returns the element at index i, or null past the end.
	 */
	public Object elementAt(int i) {
		ListCell c = first;
		// A negative i leaves the loop at once, so the first element is returned.
		for (; c != null && i > 0; i--) {
			c = c.next;
		}
		return (c == null) ? null : c.info;
	}

	public boolean remove(Object o) {
		ListCell c = findCell(o);
		if (c == null) {
			return false;
		}
		if (c.prev != null) {
			c.prev.next = c.next;
		} else {
			first = c.next;
		}
		if (c.next != null) {
			c.next.prev = c.prev;
		} else {
			last = c.prev;
		}
		size--;
		return true;
	}

	public void clear() {
		first = last = null;
		size = 0;
	}
}

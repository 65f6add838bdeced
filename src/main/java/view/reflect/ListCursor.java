package view.reflect;

/**
 *  A cursor over the cells of an ItemList, moving both ways; a new one starts at the first element.
 */
public class ListCursor {
	private final ItemList list;
	private ListCell cell;

	ListCursor(ItemList list) {
		this.list = list;
		cell = list.firstCell();
	}

	/**
	 *  Whether the cursor is on an element.
	 */
	public boolean ok() {
		return cell != null;
	}

	/**
	 * current, next and prev need ok() first. On a null cell they throw NullPointerException.
	 */
	public Object current() {
		return cell.info;
	}

	public void next() {
		cell = cell.next;
	}

	public void prev() {
		cell = cell.prev;
	}

	public void toLast() {
		cell = list.lastCell();
	}
}

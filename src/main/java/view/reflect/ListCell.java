package view.reflect;

/**
 *  A cell of an ItemList holding one element.
 */
public class ListCell {
	/**
	 * The fields are package-private so ItemList and ListCursor can relink cells directly.
	 */
	Object info;
	ListCell prev;
	ListCell next;

	ListCell(Object info) {
		this.info = info;
	}

	public Object getInfo() {
		return info;
	}

	/**
	 *  Returns the following cell, or null after the last.
	 */
	public ListCell next() {
		return next;
	}
}

package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  A list of edges.
 */
public class EdgeList {
	private final List items = new ArrayList();

	public EdgeList() {
	}

	/**
	 *  Copies the edges an iterator still has.
	 */
	public EdgeList(Iterator it) {
		// Consumes the iterator; it is exhausted afterwards.
		while (it.hasNext()) {
			items.add(it.next());
		}
	}

	/**
	 *  Copies the edges from the cursor's position on.
	 */
	public EdgeList(EdgeCursor ec) {
		// Leaves the cursor past its end; reset it to read again.
		for (; ec.valid(); ec.next()) {
			items.add(ec.current());
		}
	}

	public EdgeList(Edge e) {
		items.add(e);
	}

	public void add(Edge e) {
		items.add(e);
	}

	public EdgeCursor cursor() {
		// Edges added later are not seen by this cursor.
		return new EdgeCursor(items);
	}
}

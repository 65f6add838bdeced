package view.editor;

import java.util.Map;
import java.util.WeakHashMap;

/**
 *  Reads and sets the side of an edge end.  Side 3 is the default; side 0 asks for the current
 *  side.
 */
class EdgeSides {
	/**
	 * Weak keys let an entry go once its PathBuilder is otherwise unreachable. WeakHashMap is not
	 * synchronized.
	 */
	private static final Map SIDES = new WeakHashMap();

	/**
	 *  Sets the side of pb's source or target end unless side is 0, and returns that end's side.
	 */
	static byte side(PathBuilder pb, boolean source, byte side) {
		byte[] s = (byte[]) SIDES.get(pb);
		if (s == null) {
			// First access gives both ends the default side 3.
			SIDES.put(pb, s = new byte[] {3, 3});
		}
		int i = source ? 0 : 1;
		if (side != 0) {
			s[i] = side;
		}
		return s[i];
	}
}

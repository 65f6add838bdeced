package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 *  A flag per edge; false for an edge never set.
 */
public class EdgeDataMap {
	/**
	 * Edge does not override equals, so edges are keyed by identity.
	 */
	private final Map values = new HashMap();

	public boolean getBool(Edge e) {
		// An edge never set and one set to false both read false.
		return Boolean.TRUE.equals(values.get(e));
	}

	public void setBool(Edge e, boolean b) {
		values.put(e, Boolean.valueOf(b));
	}
}

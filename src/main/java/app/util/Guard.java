package app.util;

/**
 *  Precondition checks that name the caller and the action.
 */
public class Guard {
	private Guard() {
	}

	/**
	 *  Throws IllegalStateException when there is no caller to perform the action.
	 */
	public static void check(Object caller, String action) {
		// Only null fails; the message names the action.
		if (caller == null) {
			throw new IllegalStateException("no owner for " + action);
		}
	}
}

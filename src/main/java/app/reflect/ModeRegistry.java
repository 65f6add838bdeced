package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 *  The input modes registered with a mode manager, in registration order.
 */
public class ModeRegistry {
	private final List modes = new ArrayList();

	public void add(Object mode) {
		// A mode already registered by equals is ignored and keeps its first position.
		if (!modes.contains(mode)) {
			modes.add(mode);
		}
	}

	public void remove(Object mode) {
		// Removing an unregistered mode has no effect.
		modes.remove(mode);
	}

	public ItemCursor cursor() {
		return new ItemCursor(modes);
	}
}

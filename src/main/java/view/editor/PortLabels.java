package view.editor;

import java.util.Collection;
import java.util.Collections;

/**
 *  Access to the labels of a PortStyle.
 */
class PortLabels {
	private PortLabels() {
	}

	static Collection labelsOf(PortStyle style) {
		// A read-only view of the style's list; labels added to the style later show through it.
		return Collections.unmodifiableList(style.labels);
	}
}

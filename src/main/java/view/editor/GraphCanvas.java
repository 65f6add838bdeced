package view.editor;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 *  The outer canvas of a view that re-dispatches mouse events to components inside it.
 */
class GraphCanvas extends EditorCanvas {
	/**
	 *  Dispatches a copy of e to target with the given id and click count, its point moved left
	 *  by off.
	 */
	void forward(Component target, MouseEvent e, int id, int off, int clickCount) {
		// Only x is shifted; y, time, modifiers, popup flag and button are carried over from e.
		target.dispatchEvent(new MouseEvent(target, id, e.getWhen(), e.getModifiersEx(), e.getX() - off,
			e.getY(), clickCount, e.isPopupTrigger(), e.getButton()));
	}
}

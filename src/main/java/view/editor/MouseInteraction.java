/*
 * Base for mouse handlers on a graph canvas. handleMouse passes each event with its own ID to the
 * subclass's dispatchMouse, and forward hands re-targeted events back to the canvas. Subclasses
 * also supply the cursor.
 */
package view.editor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class MouseInteraction {
	private JComponent component;
	private final GraphCanvas canvas;

	MouseInteraction(GraphCanvas canvas, JComponent component) {
		this.canvas = canvas;
		this.component = component;
	}

	public JComponent getComponent() { return component; }
	
	public abstract Cursor getCursor();

	public void handleMouse(MouseEvent e) {
		dispatchMouse(e, e.getID());
	}

	public abstract void dispatchMouse(MouseEvent e, int id);
	
	protected void forward(Component target, MouseEvent e, int id, int off, int clickCount) {
		canvas.forward(target, e, id, off, clickCount);
	}
}

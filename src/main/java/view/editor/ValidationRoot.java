/*
 * Zero-sized, unbuffered component with no layout manager that acts as a Swing validate root, so
 * revalidation from its descendants stops here.
 */
package view.editor;

import javax.swing.JComponent;

class ValidationRoot extends JComponent {
	private final CanvasLayer layer;

	ValidationRoot(CanvasLayer layer) {
		this.layer = layer;

		setSize(0, 0);
		setLayout(null);
		setVisible(true);
		setDoubleBuffered(false);
	}

	public boolean isValidateRoot() { return true; }
}

/*
 * Label that tolerates a ClassCastException during text changes and painting when its current text
 * passes TextToolTip.isSafeText, and rethrows it otherwise. It also uses a TextToolTip for tool
 * tips.
 */
package view.editor;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel {
	public void setText(String s) {
		try {
			super.setText(s);
		} catch(ClassCastException e) {
			if(isSafeText(getText())) return;
			throw e;
		}
	}

	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch(ClassCastException e) {
			if(isSafeText(getText())) return;
			throw e;
		}
	}

	public JToolTip createToolTip() {
		JToolTip toolTip = new TextToolTip();
		toolTip.setComponent(this);
		return toolTip;
	}

	private static boolean isSafeText(String s) {
		return TextToolTip.isSafeText(s);
	}
}

package view.editor;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 *  A tool tip that judges which texts are safe: those shown as plain text, not as HTML.
 */
class TextToolTip extends JToolTip {
	static boolean isSafeText(String s) {
		// True unless Swing would render the string as HTML, which BasicHTML detects by a leading
		// html tag.
		return !BasicHTML.isHTMLString(s);
	}
}

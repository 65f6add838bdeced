package view.editor;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 *  Strokes shared by the painters.
 */
final class StrokeStyles {
	/** Round-capped 1.5 px stroke of arrow heads. */
	static final Stroke arrowStroke = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

	/**
	 * No instances; the class only holds shared constants.
	 */
	private StrokeStyles() {
	}
}

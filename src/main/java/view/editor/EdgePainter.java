/*
 * Callback that draws one edge path using its path builder and path info.
 */
package view.editor;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface EdgePainter {

	public void paint(
			PathBuilder pathBuilder,
			PathInfo pathInfo,
			GeneralPath path,
			Graphics2D g,
			boolean drawSelection);
}

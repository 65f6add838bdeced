/*
 * Paints a path builder's path onto g, given its info and highlight.
 */
package view.editor;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface PathPainter {
	public void paintPath(PathBuilder path, PathInfo info,
						  GeneralPath highlight, Graphics2D g);
}

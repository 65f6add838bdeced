package view.editor;

import java.awt.geom.Rectangle2D;

/**
 *  A titled frame around a part of a graph; it can be picked like nodes and edges.
 */
public class Group {
	private final String text;
	private final Rectangle2D bounds;

	public Group(String text, Rectangle2D bounds) {
		this.text = text;
		// Stored as given, so a caller changing that rectangle moves the group's pick area.
		this.bounds = bounds;
	}

	public String getText() {
		return text;
	}

	public Rectangle2D getBounds() {
		return bounds;
	}
}

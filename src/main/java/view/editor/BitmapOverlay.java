/*
 * Draws a fixed bitmap so that it is centred on an anchor point that is read again on every paint,
 * while content painting is passed straight to the wrapped drawable. The size comes from the
 * rectangle given at construction and never changes; only the position is recomputed, by
 * getBounds, from the anchor minus half the size.
 */
package view.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import J.point.PointValue;
import J.point.PointValues;

class BitmapOverlay implements ContentDrawable
{
	private final ContentDrawable source;
	private final BufferedImage image;
	private final Rectangle bounds;
	private final PointValue offset;
	private PointValue anchor;
	
	BitmapOverlay(ContentDrawable drawable, BufferedImage image, Rectangle rectangle)
	{
		source = drawable;
		this.image = image;
		// Copied so that the caller's rectangle is not changed when getBounds overwrites x and y.
		bounds = new Rectangle(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
		
		// Half the width and height, so subtracting it from the anchor gives the top-left corner
		// that centres the image.
		offset = PointValues.create(rectangle.getWidth() * 0.5D, rectangle.getHeight() * 0.5D);
		anchor = new TrackedPoint(drawable);
	}
	
	int getWidth()
	{
		return bounds.width;
	}
	
	int getHeight()
	{
		return bounds.height;
	}
	
	public void paint(Graphics2D g2)
	{
		// refreshes bounds.x / bounds.y from the anchor before drawing
		getBounds();
		g2.drawImage(image, bounds.x, bounds.y, null);
	}
	
	public void paintContent(Graphics2D g2)
	{
		source.paintContent(g2);
	}
	
	/**
	 * Returns the same Rectangle instance on every call, with x and y refreshed. For example,
	 * anchor (100, 50) and size 40x20 give offset (20, 10) and a corner at (80, 40); fractions are
	 * cut off by the int cast.
	 */
	public Rectangle getBounds()
	{
		bounds.x = ((int)(anchor.getX() - offset.getX()));
		bounds.y = ((int)(anchor.getY() - offset.getY()));
		return bounds;
	}
	
	static BufferedImage getImage(BitmapOverlay b)
	{
		return b.image;
	}
}

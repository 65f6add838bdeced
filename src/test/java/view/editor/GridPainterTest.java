/*
 * Checks the drawable of a SnapContext after a snap. It must paint crosses at the nearby points of
 * both the default grid and an added GridCell, and leave the caller's stroke in place. Its bounds
 * must cover every painted pixel, and they must be empty after cleanUp.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import J.geom.PointD;

class GridPainterTest {
	@Test
	void paintsCrossesAroundTheMouseForEachCell() {
		SnapContext ctx = new SnapContext();
		ctx.start(new PointD(100, 100), null, null, null, new Rectangle2D.Double(90, 90, 20, 20));
		SnapContext.getCells(ctx).add(new GridCell(300, 300, 20, 10));
		// The mouse is 12/13 right/below the origin: the 25-grid point is (100, 125), the
		// 20x10-grid point (320, 310); steps are 27.5 and 25/20.
		ctx.snap(new PointD(112, 113));
		BufferedImage img = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Stroke own = new BasicStroke(7);
		g.setStroke(own);
		ctx.getDrawable().paint(g);
		assertSame(own, g.getStroke());

		int black = Color.BLACK.getRGB();
		Rectangle painted = new Rectangle(0, 0, -1, -1);
		for (int x = 0; x < 500; x++)
			for (int y = 0; y < 500; y++)
				if (img.getRGB(x, y) != black)
					painted.add(new Rectangle(x, y, 1, 1));
		// Each row holds three x columns followed by three y rows; every crossing must be painted,
		// and the pixel 5 right and 5 below it must stay black.
		int[][] crosses = {{72, 100, 127, 97, 125, 152}, {295, 320, 345, 290, 310, 330}};
		for (int[] c : crosses)
			for (int i = 0; i < 3; i++)
				for (int j = 3; j < 6; j++) {
					assertNotEquals(black, img.getRGB(c[i], c[j]));
					assertEquals(black, img.getRGB(c[i] + 5, c[j] + 5));
				}
		Rectangle b = ctx.getDrawable().getBounds();
		assertTrue(b.contains(painted));
		assertFalse(b.contains(0, 0));

		ctx.cleanUp();
		assertTrue(ctx.getDrawable().getBounds().isEmpty());
	}
}

/*
 * Exercises the editor's small painting helpers by rendering into fresh ARGB images, where every
 * untouched pixel reads 0, and by comparing pixels or computed geometry against expected values.
 * Each test builds its own images and objects, so no state passes between tests.
 */
package view.editor;

import static java.awt.geom.PathIterator.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import J.geom.PaintInfo;
import app.geom.ArcPoint;

class PaintingHelpersTest {
	/**
	 * TYPE_INT_ARGB images start fully transparent, which the zero-pixel checks depend on.
	 */
	static BufferedImage img(int w, int h) {
		return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
	}

	@Test
	void arrowPainterUsesArrowStrokeAndRestoresCallers() {
		BufferedImage a = img(30, 30), b = img(30, 30);
		Graphics2D g = a.createGraphics(), h = b.createGraphics();
		g.translate(20, 15);
		h.translate(20, 15);
		Stroke own = new BasicStroke(7);
		g.setStroke(own);
		ArrowPainter p = new ArrowPainter();
		// Both contexts get the same translation, so the reference image b, drawn with the arrow
		// stroke, matches a only if paint used that stroke; the caller's own 7-unit stroke must
		// still be set afterwards.
		p.paint(g);
		assertSame(own, g.getStroke());
		h.setStroke(StrokeStyles.arrowStroke);
		h.draw(p.upperWing);
		h.draw(p.lowerWing);
		assertArrayEquals(b.getRGB(0, 0, 30, 30, null, 0, 30), a.getRGB(0, 0, 30, 30, null, 0, 30));
	}

	@Test
	void bitmapOverlayFollowsTrackedCentre() {
		Rectangle at = new Rectangle(90, 40, 20, 20);
		boolean[] content = new boolean[1];
		ContentDrawable src = new ContentDrawable() {
			public void paint(Graphics2D g) {}
			public Rectangle getBounds() { return at; }
			public void paintContent(Graphics2D g) { content[0] = true; }
		};
		BufferedImage red = img(40, 20), out = img(200, 100);
		Graphics2D r = red.createGraphics();
		r.setColor(Color.red);
		r.fillRect(0, 0, 40, 20);
		// The 40x20 image is centred on the tracked 20x20 source at (90, 40), whose centre is
		// (100, 50), so it covers x 80..119 and y 40..59.
		BitmapOverlay o = new BitmapOverlay(src, red, new Rectangle(0, 0, 40, 20));
		o.paint(out.createGraphics());
		assertEquals(Color.red.getRGB(), out.getRGB(80, 40));
		assertEquals(0, out.getRGB(79, 40) | out.getRGB(80, 39) | out.getRGB(120, 60));
		// Moving the source by (5, -10) moves its centre to (105, 40), so the overlay bounds
		// follow to (85, 30).
		at.translate(5, -10);
		assertEquals(new Rectangle(85, 30, 40, 20), o.getBounds());
		// paintContent is forwarded to the source, even when given a null graphics.
		o.paintContent(null);
		assertTrue(content[0]);
	}

	@Test
	void circleIconPaintsDiscOnWhiteSquare() {
		BufferedImage i = img(20, 20);
		Graphics2D g = i.createGraphics();
		g.setColor(Color.blue);
		Object aa = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		CircleIcon c = new CircleIcon(null);
		// Painted at (2, 2), the icon leaves its outer ring clear and fills x and y 3..16 white
		// with a black disc in the middle; the caller's colour and antialiasing hint must be
		// unchanged afterwards.
		c.paintIcon(null, g, 2, 2);
		assertEquals(Color.blue, g.getColor());
		assertEquals(aa, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
		assertEquals(0, i.getRGB(2, 2) | i.getRGB(17, 17));
		// White is all one bits, so this AND equals white only if both sampled pixels are white;
		// the OR before it is 0 only if both pixels are untouched.
		assertEquals(Color.white.getRGB(), i.getRGB(3, 3) & i.getRGB(16, 16));
		assertEquals(Color.black.getRGB(), i.getRGB(10, 10));
	}

	@Test
	void painterAdapterDelegatesAndAdjustsInfo() {
		StringBuilder calls = new StringBuilder();
		PaintInfo raw = new PaintInfo(), adjusted = new PaintInfo();
		NodeRect node = new NodeRect(1, 2, 3, 4);
		// The proxy logs each call's method name, argument count and whether the first argument is
		// the node, and answers every get call with raw.
		NodePainter np = (NodePainter) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {NodePainter.class}, (px, m, args) -> {
				calls.append(m.getName()).append(args.length).append(args[0] == node).append(' ');
				return m.getName().startsWith("get") ? raw : null;
			});
		PainterAdapter a = new PainterAdapter(np) {
			PaintInfo adjustInfo(Realizer r, PaintInfo info) {
				// adjustInfo maps raw to adjusted only for this node, so getting adjusted back
				// proves both getters pass the delegate's result through it.
				return info == raw && r == node ? adjusted : null;
			}
		};
		assertSame(adjusted, a.getPaintedInfo(node));
		assertSame(adjusted, a.getPaintedInfoAlt(node));
		a.paint(node, null, 1, 2, 3, 4);
		a.paintAlt(node, null, 1, 2, 3, 4);
		assertEquals("getPaintedInfo1true getPaintedInfoAlt1true paint6true paintAlt6true ", calls.toString());
	}

	/**
	 * Builds a PathPoint holding only a segment type and one end coordinate.
	 */
	static PathPoint point(int type, double x, double y) {
		PathPoint p = new PathPoint();
		p.segmentType = (byte) type;
		p.coordX = x;
		p.coordY = y;
		return p;
	}

	@Test
	void pathPointAppendsCopiesAndTransforms() {
		GeneralPath path = new GeneralPath();
		point(SEG_MOVETO, 1, 2).appendTo(path);
		PathPoint line = point(SEG_CUBICTO, 3, 4);
		// A cubic point has no control points of its own, so appendTo adds a plain line to (3, 4).
		line.appendTo(path);
		PathIterator it = path.getPathIterator(null);
		float[] c = new float[6];
		assertEquals(SEG_MOVETO, it.currentSegment(c));
		it.next();
		assertEquals(SEG_LINETO, it.currentSegment(c));
		assertEquals(4, c[1]);
		double[] d = new double[2];
		// copyTo and copyTransformed still report the stored cubic type; the translation by (10,
		// 20) moves (3, 4) to (13, 24).
		assertEquals(SEG_CUBICTO, line.copyTo(d));
		assertArrayEquals(new double[] {3, 4}, d);
		AffineTransform at = AffineTransform.getTranslateInstance(10, 20);
		assertEquals(SEG_CUBICTO, line.copyTransformed(d, at));
		assertArrayEquals(new double[] {13, 24}, d);
	}

	/**
	 * Builds an ArcPoint whose angle is given in degrees and whose second x and y are both x2.
	 */
	static ArcPoint arc(double x, double y, double degrees, double x2) {
		ArcPoint p = new ArcPoint(x, y);
		p.setAngle(Math.toRadians(degrees));
		p.setSecond(x2, x2);
		return p;
	}

	@Test
	void arcSegmentBlendsTheShortWayAndSnaps() {
		// With weights 0.75 and 0.25, the position blends linearly to (2.5, 5), and the angle
		// crosses 0 degrees: the 20-degree gap from 350 to 10 gives 350 + 5 = 355. The second
		// coordinate keeps the first end's 7.
		ArcSegment s = new ArcSegment(arc(0, 0, 350, 7), arc(10, 20, 10, 9));
		s.interpolate(0.75, 0.25);
		ArcPoint p = s.current;
		assertEquals(2.5, p.getX());
		assertEquals(5, p.getY());
		assertEquals(Math.toRadians(355), p.getAngle(), 1e-6);
		assertEquals(7, p.getX2());
		// A zero weight on one end yields the other end exactly, even with a weight of 1.5, so x
		// stays 10 rather than 15.
		s.interpolate(0, 1.5);
		assertEquals(10, p.getX());
		assertEquals(9, p.getY2());
		assertEquals(Math.toRadians(10), p.getAngle(), 1e-6);
		s.interpolate(1, 0);
		assertEquals(0, p.getY());
		assertEquals(7, p.getX2());
		assertEquals(Math.toRadians(350), p.getAngle(), 1e-6);
	}
}

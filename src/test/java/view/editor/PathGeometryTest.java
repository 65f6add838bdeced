package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.*;

import org.junit.jupiter.api.Test;

import app.geom.ArcPoint;

class PathGeometryTest {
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
		point(PathIterator.SEG_MOVETO, 1, 2).appendTo(path);
		PathPoint line = point(PathIterator.SEG_CUBICTO, 3, 4);
		line.appendTo(path);
		PathIterator it = path.getPathIterator(null);
		float[] c = new float[6];
		assertEquals(PathIterator.SEG_MOVETO, it.currentSegment(c));
		it.next();
		assertEquals(PathIterator.SEG_LINETO, it.currentSegment(c));
		assertArrayEquals(new float[] {3, 4}, new float[] {c[0], c[1]});
		it.next();
		assertTrue(it.isDone());
		double[] d = new double[2];
		assertEquals(PathIterator.SEG_CUBICTO, line.copyTo(d));
		assertArrayEquals(new double[] {3, 4}, d);
		AffineTransform at = AffineTransform.getTranslateInstance(10, 20);
		assertEquals(PathIterator.SEG_CUBICTO, line.copyTransformed(d, at));
		assertArrayEquals(new double[] {13, 24}, d);
		line.copyTransformed(c, at);
		assertArrayEquals(new float[] {13, 24}, new float[] {c[0], c[1]});
	}

	static ArcPoint arc(double x, double y, double degrees, double x2) {
		ArcPoint p = new ArcPoint(x, y);
		p.setAngle(Math.toRadians(degrees));
		p.setSecond(x2, x2);
		return p;
	}

	@Test
	void arcSegmentBlendsTheShortWayAndSnaps() {
		ArcSegment s = new ArcSegment(arc(0, 0, 350, 7), arc(10, 20, 10, 9));
		s.interpolate(0.75, 0.25);
		ArcPoint p = s.current;
		assertEquals(2.5, p.getX(), 1e-9);
		assertEquals(5, p.getY(), 1e-9);
		assertEquals(Math.toRadians(355), p.getAngle(), 1e-6);
		assertEquals(7, p.getX2());
		s.interpolate(0, 1.5);
		assertEquals(10, p.getX());
		assertEquals(9, p.getY2());
		s.interpolate(1, 0);
		assertEquals(0, p.getY());
		assertEquals(7, p.getX2());
		ArcSegment back = new ArcSegment(arc(0, 0, 10, 0), arc(0, 0, 350, 0));
		back.interpolate(0.5, 0.5);
		assertEquals(0, back.current.getAngle(), 1e-6);
	}
}

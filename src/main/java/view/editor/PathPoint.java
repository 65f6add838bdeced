/*
 * Path element holding one point and its PathIterator segment type. It can append itself to a
 * GeneralPath or copy its coordinates, optionally transformed, into a caller's array.
 */
package view.editor;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Internal class.
 */
final class PathPoint extends PathElement {

	/* Segment type as in {@link PathIterator}. */
	byte segmentType;

	double coordX;
	double coordY;

	public int getSegmentType() { return segmentType; }

	/**
	 * Only SEG_MOVETO starts a new subpath; every other segment type is appended as a straight
	 * line to the point.
	 */
	public void appendTo(GeneralPath path) {
		if(segmentType == PathIterator.SEG_MOVETO) {
			path.moveTo((float) coordX, (float) coordY);
			
			return;
		}

		path.lineTo((float) coordX, (float) coordY);
	}

	/**
	 * The array needs room for at least two values, and only the first two are written.
	 */
	public int copyTo(double[] coords) {
		coords[0] = coordX;
		coords[1] = coordY;

		return segmentType;
	}

	public int copyTo(float[] coords) {
		coords[0] = (float) coordX;
		coords[1] = (float) coordY;

		return segmentType;
	}

	/**
	 * Transforms the single point in place within the array.
	 */
	int copyTransformed(float[] coords, AffineTransform at) {
		coords[0] = (float) coordX;
		coords[1] = (float) coordY;

		at.transform(coords, 0, coords, 0, 1);

		return segmentType;
	}

	int copyTransformed(double[] coords, AffineTransform at) {
		coords[0] = coordX;
		coords[1] = coordY;

		at.transform(coords, 0, coords, 0, 1);

		return segmentType;
	}
}

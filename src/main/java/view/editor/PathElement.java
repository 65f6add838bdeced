package view.editor;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 *  One element of a path: a segment type as in PathIterator, with its coordinates.
 */
abstract class PathElement {
	public abstract int getSegmentType();

	/** Appends this element to the path. */
	public abstract void appendTo(GeneralPath path);

	/** Copies the coordinates into the array and returns the segment type. */
	public abstract int copyTo(double[] coords);

	/**
	 * Float variant of copyTo, with the same coordinate layout and returned segment type.
	 */
	public abstract int copyTo(float[] coords);

	/** Copies the coordinates transformed by at and returns the segment type. */
	abstract int copyTransformed(float[] coords, AffineTransform at);

	/**
	 * Double variant of the transformed copy.
	 */
	abstract int copyTransformed(double[] coords, AffineTransform at);
}

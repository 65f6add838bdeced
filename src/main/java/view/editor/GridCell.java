package view.editor;

import J.geom.PointD;

/**
 *  One snap grid, with points at multiples of its width and height, for a reference point
 *  (refX, refY) that moves with the pointer.
 */
class GridCell {
	final double refX, refY;
	private final double width, height;

	GridCell(double refX, double refY, double width, double height) {
		this.refX = refX;
		this.refY = refY;
		this.width = width;
		this.height = height;
	}

	/**
	 *  The grid point nearest to the reference moved by (dx, dy), the pointer's offset from the
	 *  snap origin.
	 */
	PointD locate(double dx, double dy) {
		// Grid points are multiples of the size from the world origin, not from the reference.
		// Width 10, refX 3, dx 12: round(1.5) * 10 = 20.
		return new PointD(Math.round((refX + dx) / width) * width, Math.round((refY + dy) / height) * height);
	}

	double getWidth() {
		return width;
	}

	double getHeight() {
		return height;
	}
}

/*
 * Edge drawn as straight or curved segments from the source port, through an ordered list of
 * bends, to the target port. Bend insertion and removal finish with bendsChanged. Hit tests allow
 * a 5-unit distance from any segment. Bounds and intersection use bend and port points, but only
 * the visible bends when the edge itself is hidden.
 */
package view.editor;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import view.io.InvalidFormatException;
import view.reflect.ListCell;

public class PolyLineEdge extends PathBuilder {
	private static final double CURVE_FACTOR = 0.75d;
    
	public PolyLineEdge() {
	}

	public PolyLineEdge(PathBuilder copy) {
		super(copy);
	}

	public PathBuilder createCopy(PathBuilder copy) {
		return new PolyLineEdge(copy);
	}

	public Bend addBend(double x, double y, Bend refBend, int offset) {
		Bend newBend = new Bend(this, x, y);
		insertBend(newBend, refBend, offset);
		return newBend;
	}

	public void insertBend(Bend bend, Bend refBend, int offset) {
		// An offset of 0 places the bend before refBend; any other value, positive or negative,
		// places it after.
		if (offset == 0) {
			bends.insertBefore(bend, bends.findCell(refBend));
		} else {
			bends.insertAfter(bend, bends.findCell(refBend));
		}
    		bendsChanged();
	}

	public Bend bendAt(double x, double y) {
		// Segment i ends at bend i, and segment 0 starts at the source port, so inserting before
		// bend i puts the new point inside the segment that was hit.
		int index = findSegmentIndex(x, y);

		if (index >= 0) {
			return addBend(x, y, (Bend)bends.elementAt(index), 0);
		} else {
			return null;
		}
	}
    
	public boolean hitTest(double x, double y) {
		if (!isVisible()) {
			return super.hitTest(x, y);
		}

		return findSegmentIndex(x, y) >= 0;
	}

	public Bend removeBend(Bend bend) {
		bends.remove(bend);
		bendsChanged();

		return bend;
	}

	// Index of the first segment lying within 5 units of (x, y), or -1.
	private int findSegmentIndex(double x, double y) {
		double xr0 = getSourcePort().getX(getSourceNode());
		double yr0 = getSourcePort().getY(getSourceNode());

		int result, index = 0;
		double xr1, yr1, xx1;
		ListCell p = bends.firstCell();
		while (true) {
			if (p != null) {
				Bend cp = (Bend)p.getInfo();
				xr1 = cp.getX();
				yr1 = cp.getY();

				xx1 = Line2D.ptSegDist(xr0, yr0, xr1, yr1, x, y);
				// A distance strictly below 5 counts as a hit; exactly 5 or more is a miss.
				result = (xx1 < 5.0d) ? -1 : ((xx1 == 5.0d) ? 0 : 1);
				if (result < 0) {
					return index;
				}
				xr0 = xr1;
				yr0 = yr1;
				p = p.next();
				index++;
				continue;
			}

			// The closing segment runs to the target port with index equal to the bend count; with
			// no bends it is segment 0.
			xr1 = getTargetPort().getX(getTargetNode());
			yr1 = getTargetPort().getY(getTargetNode());
			xx1 = Line2D.ptSegDist(xr0, yr0, xr1, yr1, x, y);
			result = (xx1 < 5.0d) ? -1 : ((xx1 == 5.0d) ? 0 : 1);
			break;
		}

		return (result < 0) ? index : -1;
	}

	protected byte getPathType(Point2D from, Point2D to) {
		byte type;
		// Bend style 0 builds straight segments into path; any other style builds curves with
		// CURVE_FACTOR.
		if (getBendStyle() == 0) {
			type = PathCalculator.linePath(this, path, from, to);
		} else {
			type = PathCalculator.curvedPath(this, path, from, to,
									CURVE_FACTOR);
		}
		return type;
	}
	
	public void expandBounds(Rectangle2D bbox) {
		super.expandBounds(bbox);

		if (isVisible()) {
			ListCell p = bends.firstCell();
			while (p != null) {
				Bend cp = (Bend)p.getInfo();
				bbox.add(cp.getX(), cp.getY());
				p = p.next();
			}
  			NodeRect origN = getSourceNode();
  			Port origP = getSourcePort();
  			bbox.add(origP.getX(origN), origP.getY(origN));
  
  			NodeRect destN = getTargetNode();
  			Port destP = getTargetPort();
  			bbox.add(destP.getX(destN), destP.getY(destN));
  			return;
    	}
    	ListCell p = bends.firstCell();
    	while (p != null) {
    			Bend cp = (Bend)p.getInfo();
    			if (cp.isVisible()) {
    				bbox.add(cp.getX(), cp.getY());
    			}
    			p = p.next();
    	}
	}

	public boolean intersects(Rectangle2D r) {
		if (super.intersects(r)) {
			return true;
		}

		boolean result;
		// Only points are tested: each bend and both port points must lie inside r, and a hidden
		// edge checks only its visible bends.
		if (isVisible()) {
			ListCell p = bends.firstCell();
			while (p != null) {
			  Bend cp = (Bend)p.getInfo();
			  result = r.contains(cp.getX(), cp.getY());
				if (result) {
					return true;
				}
				p = p.next();
      }

    		NodeRect origN = getSourceNode();
    		Port origP = getSourcePort();
    		if (r.contains(origP.getX(origN), origP.getY(origN))) {
    			return true;
    		}
  
	 		NodeRect destN = getTargetNode();
    		Port destP = getTargetPort();
    		if (r.contains(destP.getX(destN), destP.getY(destN))) {
      		return true;
    		}
  	} else {
			ListCell p = bends.firstCell();
			while (p != null) {
				Bend cp = (Bend)p.getInfo();
        result = cp.isVisible();
				if (result && r.contains(cp.getX(), cp.getY())) {
					return true;
				}
				p = p.next();
			}
		}

		return false;
	}

  	protected void paintHighlightedBends(Graphics2D g2d) {
    		// Plain bends are painted first, so the highlighted ones end up drawn on top.
    		super.paintBends(g2d);
	    	super.paintHighlightedBends(g2d);
	}

	public void writeBends(ObjectOutputStream stream)
     	 throws IOException {
		stream.writeByte(0);
		super.writeBends(stream);
	}

	public void readBends(ObjectInputStream stream)
    	  throws IOException, ClassNotFoundException {
		// Reads the tag written by writeBends; any value other than 0 throws before any bend data
		// is read.
		switch (stream.readByte()) {
			case 0:
				super.readBends(stream);
				break;
			default:
				throw new InvalidFormatException();
		}
	}
}

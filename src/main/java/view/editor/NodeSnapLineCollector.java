/*
 * Builds snap lines for a pair of nodes stacked one above the other and appends them to
 * collections owned by the caller. The lines mark the gap midpoint and the same gap repeated
 * beyond either node. They also mark the node middles mirrored about each other and averaged.
 * Which kinds are produced follows the manager's segment and node snap switches.
 */
package view.editor;

import app.reflect.Node;
import app.geom.PointD;
import app.util.SnapLineUtils;

import java.util.Collection;

class NodeSnapLineCollector extends SnapLineBase {
	private final SnapLineManager manager;
	private final LayoutGraph graph;
	/**
	 * Caller-owned collections that addSnapLines appends to; the gap-midpoint line goes into both.
	 */
	private final Collection fixedNodeSnapLines;
	private final Collection fixedSegmentSnapLines;

	NodeSnapLineCollector(
		SnapLineManager manager,
		LayoutGraph g,
		Collection fixedNodeSnapLines,
		Collection fixedSegmentSnapLines) {
			
		this.manager = manager;
		this.graph = g;
		this.fixedNodeSnapLines = fixedNodeSnapLines;
		this.fixedSegmentSnapLines = fixedSegmentSnapLines;
	} 

	/**
	 * Adds snap lines for two nodes whose horizontal spans must be at least 10 apart in limits.
	 */
	protected void addSnapLines(Node n1, Node n2, boolean isStartNode, double limit1, double limit2) {
		// For example, limits 100 and 105 differ by 5, so nothing is added.
		if(limit2 - limit1 < 10.0)
			return;

		NodeRect r1 = graph.getNodeRect(n1);
		double n1Top = r1.getY();
		double n1Bottom = n1Top + r1.getHeight();
		double n1Middle = (n1Top + n1Bottom) * 0.5;

		NodeRect r2 = graph.getNodeRect(n2);
		double n2Top = r2.getY();
		double n2Bottom = n2Top + r2.getHeight();

		double lineStart = 0.0, lineEnd;
		
		// Each line spans the union of both nodes' horizontal extents, widened by the snap
		// distance on each side.
		lineStart += Math.min(r1.getX(), r2.getX());
		lineEnd = Math.max(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth());
		lineStart -= SnapLineManager.snapDistance(manager);
		lineEnd += SnapLineManager.snapDistance(manager);
		
		// x is the centre of the horizontal overlap. Without an overlap, overlapStart exceeds
		// overlapEnd and x lands midway in the horizontal gap.
		double overlapStart = Math.max(r1.getX(), r2.getX());
		double overlapEnd = Math.min(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth());
		
		// segment mode
		Object key1 = SnapLineUtils.key(n1, isStartNode ? Boolean.TRUE : Boolean.FALSE);
		Object key2 = SnapLineUtils.key(n2, isStartNode ? Boolean.TRUE : Boolean.FALSE);
		Object key3 = null;
		
		// The pair key is built with the lower-indexed node first, so swapping n1 and n2 passes
		// the same arguments.
		if(n1.index() < n2.index()) {
			key3 = SnapLineUtils.key(n1, n2, isStartNode ? Boolean.TRUE : Boolean.FALSE);
		} else
			key3 = SnapLineUtils.key(n2, n1, isStartNode ? Boolean.TRUE : Boolean.FALSE);

		double x = (overlapStart + overlapEnd) * 0.5;

		// Example: with n1 spanning y 0..20 and n2 spanning 50..70, the gap is 30. The segment
		// lines then sit at 35, at 100 below n2 and at -30 above n1.
		if(n1Bottom < n2Top) {
			// n2 below n1
			
			if(SnapLineManager.segmentSnapEnabled(manager)) {
				SnapLine sl = new SnapLine(
					(byte) 0,
					(byte) 16,
					new PointD(x, (n1Bottom + n2Top) * 0.5),
					lineStart, lineEnd, key3, 1.0, n1Bottom, n2Top);

				fixedNodeSnapLines.add(sl);
				fixedSegmentSnapLines.add(sl);

				fixedNodeSnapLines.add(new SegmentSnapLine(
					(byte) 0,
					(byte) 1,
					new PointD(
						x,
						n2Bottom + (n2Top - n1Bottom)),
					lineStart, lineEnd, key2, 0.5, n2Top, n1Bottom, n2Bottom));
					
				fixedNodeSnapLines.add(new SegmentSnapLine(
					(byte) 0,
					(byte) 2,
					new PointD(
						x,
						n1Top - (n2Top - n1Bottom)),
					lineStart, lineEnd, key1, 0.5, n2Top, n1Bottom, n1Top));
			}

			// Unlike the mirror branch, this one returns early when node snapping is off, keeping
			// only the segment lines.
			if(!SnapLineManager.nodeSnapEnabled(manager))
				return;

			// snap to node
			
			double n2Middle = (n2Top + n2Bottom) * 0.5;

			// In the example, the middles are 10 and 60, giving mirrored lines at 110 and -40 and
			// an averaged line at 35.
			fixedNodeSnapLines.add(new NodeSnapLine(
				(byte) 0,
				(byte) 16,
				new PointD(x, n2Middle + n2Middle - n1Middle),
				lineStart, lineEnd, key2, 0.1));
				
			fixedNodeSnapLines.add(new NodeSnapLine(
				(byte) 0,
				(byte) 16,
				new PointD(x, n1Middle - (n2Middle - n1Middle)),
				lineStart, lineEnd, key1, 0.1));

			// border

			fixedNodeSnapLines.add(new NodeSnapLine(
				(byte) 0,
				(byte) 16,
				new PointD(x, (n1Middle + n2Middle) * 0.5),
				lineStart, lineEnd, key3, 0.25));
			
			return;
		}
		
		// This is the mirror case with n1 and n2 swapped. Nodes whose vertical spans touch or
		// overlap get no lines at all.
		if(n2Bottom < n1Top) {
			// n1 below n2
			
			if(SnapLineManager.segmentSnapEnabled(manager)) {
				SnapLine sl = new SnapLine(
					(byte) 0,
					(byte) 16,
					new PointD(x, (n2Bottom + n1Top) * 0.5),
					lineStart, lineEnd, key3, 1.0, n2Bottom, n1Top);
	
				fixedNodeSnapLines.add(sl);
				fixedSegmentSnapLines.add(sl);
				
				fixedNodeSnapLines.add(new SegmentSnapLine(
					(byte) 0,
					(byte) 1,
					new PointD(
						x,
						n1Bottom + (n1Top - n2Bottom)),
					lineStart, lineEnd, key1, 0.5, n1Top, n2Bottom, n1Bottom));
	
				fixedNodeSnapLines.add(new SegmentSnapLine(
					(byte) 0,
					(byte) 2,
					new PointD(
						x,
						n2Top - (n1Top - n2Bottom)),
					lineStart, lineEnd, key2, 0.5, n1Top, n2Bottom, n2Top));
			}

			if(SnapLineManager.nodeSnapEnabled(manager)) {
				// snap to node
	
				double n2Middle = (n2Top + n2Bottom) * 0.5;
	
				fixedNodeSnapLines.add(new NodeSnapLine(
					(byte) 0,
					(byte) 16,
					new PointD(x, n1Middle + n1Middle - n2Middle),
					lineStart, lineEnd, key1, 0.1));
					
				fixedNodeSnapLines.add(new NodeSnapLine(
					(byte) 0,
					(byte) 16,
					new PointD(x, n2Middle - (n1Middle - n2Middle)),
					lineStart, lineEnd, key2, 0.1));
	
				// border
	
				fixedNodeSnapLines.add(new NodeSnapLine(
					(byte) 0,
					(byte) 16,
					new PointD(x, (n1Middle + n2Middle) * 0.5),
					lineStart, lineEnd, key3, 0.25));
			}
		}
	}
}

package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import app.reflect.Node;
import app.util.SnapLineUtils;

class NodeSnapLineCollectorTest {
	LayoutGraph g = new LayoutGraph();
	Node n1 = g.createNode(new NodeRect(0, 0, 40, 20)), n2 = g.createNode(new NodeRect(10, 50, 40, 30));
	SnapLineManager m = new SnapLineManager();
	List nodeLines = new ArrayList(), segLines = new ArrayList();

	List lines(Node a, Node b, double limit2) {
		nodeLines.clear();
		segLines.clear();
		new NodeSnapLineCollector(m, g, nodeLines, segLines).addSnapLines(a, b, true, 0, limit2);
		// k0 and k1 are the single-node keys of n1 and n2, k2 their pair key.
		List keys = List.of(SnapLineUtils.key(n1, true), SnapLineUtils.key(n2, true), SnapLineUtils.key(n1, n2, true));
		List out = new ArrayList();
		for (Object o : nodeLines) {
			SnapLine l = (SnapLine) o;
			// x: middle of the shared span 10..40; from/to: the spans widened by the snap distance
			assertEquals(List.of(25.0, -5.0, 55.0), List.of(l.at.x, l.from, l.to));
			out.add(l.getClass().getSimpleName() + " " + l.at.y + " k" + keys.indexOf(l.key) + " " + l.weight);
		}
		return out;
	}

	@Test
	void addsGapAndCentreLinesForNodesAboveEachOther() {
		// n1 spans y 0..20 (centre 10), n2 50..80 (centre 65): gap 30, centre spacing 55.
		List expected = List.of("SnapLine 35.0 k2 1.0", "SegmentSnapLine 110.0 k1 0.5", "SegmentSnapLine -30.0 k0 0.5",
				"NodeSnapLine 120.0 k1 0.1", "NodeSnapLine -45.0 k0 0.1", "NodeSnapLine 37.5 k2 0.25");
		// 35 is the gap's middle; 110 and -30 repeat the gap of 30 below n2 and above n1; 120 and
		// -45 repeat the centre spacing of 55; 37.5 lies midway between the centres.
		assertEquals(expected, lines(n1, n2, 10));
		// Only the gap line also goes into segLines.
		assertEquals(nodeLines.subList(0, 1), segLines);
		// The other order gives the same lines, the pair key still led by the lower index.
		assertEquals(expected, lines(n2, n1, 10));

		// segmentSnap governs the first three lines, nodeSnap the last three.
		m.segmentSnap = false;
		assertEquals(expected.subList(3, 6), lines(n1, n2, 10));
		assertEquals(List.of(), segLines);
		m.segmentSnap = true;
		m.nodeSnap = false;
		assertEquals(expected.subList(0, 3), lines(n2, n1, 10));

		// A limit2 just under 10 already gives no lines.
		assertEquals(List.of(), lines(n1, n2, 9.9));
		// n2 at y 10..40 overlaps n1's 0..20, leaving no gap, and no lines result.
		g.getNodeRect(n2).setLocation(10, 10);
		assertEquals(List.of(), lines(n1, n2, 10));
	}
}

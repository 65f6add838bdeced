package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.reflect.Node;
import app.util.SnapLineUtils;

class NodeSnapLineCollectorTest {
	LayoutGraph g = new LayoutGraph();
	Node n1 = g.createNode(new NodeRect(0, 0, 40, 20)), n2 = g.createNode(new NodeRect(10, 50, 40, 30));
	SnapLineManager m = new SnapLineManager();
	List nodeLines = new ArrayList(), segLines = new ArrayList();

	List lines(Node a, Node b, double limit1, double limit2) {
		nodeLines.clear();
		segLines.clear();
		new NodeSnapLineCollector(m, g, nodeLines, segLines).addSnapLines(a, b, true, limit1, limit2);
		List out = new ArrayList();
		Object[] keys = {SnapLineUtils.key(n1, true), SnapLineUtils.key(n2, true), SnapLineUtils.key(n1, n2, true)};
		for (Iterator it = nodeLines.iterator(); it.hasNext();) {
			SnapLine l = (SnapLine) it.next();
			assertEquals(25.0, l.at.x); // middle of the shared x span 10..40
			assertEquals(-5.0, l.from); // both nodes' x span widened by the snap distance
			assertEquals(55.0, l.to);
			out.add(l.getClass().getSimpleName() + " " + l.at.y + " k" + Arrays.asList(keys).indexOf(l.key) + " " + l.weight);
		}
		return out;
	}

	@Test
	void addsGapAndCentreLinesForNodesAboveEachOther() {
		// n1 spans y 0..20 (centre 10), n2 50..80 (centre 65): gap 30, centre spacing 55.
		List expected = Arrays.asList("SnapLine 35.0 k2 1.0", "SegmentSnapLine 110.0 k1 0.5",
				"SegmentSnapLine -30.0 k0 0.5", "NodeSnapLine 120.0 k1 0.1", "NodeSnapLine -45.0 k0 0.1",
				"NodeSnapLine 37.5 k2 0.25");
		assertEquals(expected, lines(n1, n2, 0, 10));
		assertEquals(Arrays.asList(nodeLines.get(0)), segLines);
		SnapLine mid = (SnapLine) segLines.get(0);
		assertEquals(20.0, mid.gapStart);
		assertEquals(50.0, mid.gapEnd);
		// The other order gives the same lines, the pair key still led by the lower index.
		assertEquals(expected, lines(n2, n1, 0, 10));

		m.segmentSnap = false;
		assertEquals(expected.subList(3, 6), lines(n1, n2, 0, 10));
		assertTrue(segLines.isEmpty());
		m.segmentSnap = true;
		m.nodeSnap = false;
		assertEquals(expected.subList(0, 3), lines(n2, n1, 0, 10));

		assertEquals(List.of(), lines(n1, n2, 0, 9.9));
		g.getNodeRect(n2).setLocation(10, 10);
		assertEquals(List.of(), lines(n1, n2, 0, 10));
		assertTrue(segLines.isEmpty());
	}
}

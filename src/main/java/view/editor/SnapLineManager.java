package view.editor;

/**
 *  Snapping settings: the snap distance and whether segment and node snapping are on.
 */
class SnapLineManager {
	/**
	 * Defaults: a distance of 5, with both kinds of snapping on.
	 */
	double distance = 5.0;
	boolean segmentSnap = true;
	boolean nodeSnap = true;

	static double snapDistance(SnapLineManager m) {
		return m.distance;
	}

	static boolean segmentSnapEnabled(SnapLineManager m) {
		return m.segmentSnap;
	}

	static boolean nodeSnapEnabled(SnapLineManager m) {
		return m.nodeSnap;
	}
}

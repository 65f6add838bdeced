/*
 * Animates a view's zoom and center together toward a target value and point over a fixed duration
 * of 500. start records the current zoom and center, and interpolate depends on those values.
 */
package view.editor;

import java.awt.geom.Point2D;
import view.anim.Animation;
import view.anim.AnimationTarget;

class PointAnimation implements Animation {
	double startValue;
	double targetValue;
	Point2D startPoint;
	Point2D targetPoint;
	GraphView view;

	public PointAnimation(GraphView view,
    					double value,
    					Point2D point) {
		this.targetValue = value;
		this.targetPoint = point;
		this.view = view;
	}

	public AnimationTarget getNode() {
		return view;
	}
  
	public long getDuration() {
		return 500L;
	}
  
	public void start() {
		startValue = view.getZoom();
		startPoint = view.getCenter();
	}
 
	public void interpolate(double fraction) {
		// Linear blend: with start zoom 1, target 2 and fraction 0.25, the zoom becomes 0.25*2 +
		// 0.75*1 = 1.25.
		double fr2 = 1.0d - fraction;
		view.setZoom(fraction * targetValue + fr2 * startValue);

		double x = fraction * targetPoint.getX()
              + fr2 * startPoint.getX();
		double y = fraction * targetPoint.getY()
              + fr2 * startPoint.getY();
		view.setCenter(x, y);
	}

	public void finish() {
	}
}

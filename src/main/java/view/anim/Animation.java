package view.anim;

/**
 *  A timed animation: start() captures the start values, interpolate(fraction) sets the state
 *  for a fraction from 0 to 1, and finish() ends it.
 */
public interface Animation {
	AnimationTarget getNode();

	long getDuration();

	void start();

	/**
	 * fraction runs from 0 to 1; start comes before the first call and finish after the last.
	 */
	void interpolate(double fraction);

	void finish();
}

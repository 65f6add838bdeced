package J.a;

/** Initializer of an edge setting; runs when a realizer takes the setting. */
public interface Lu {
	/**
	 * r is the realizer that takes the setting.
	 */
	void initialize(view.editor.ConfiguredRealizer r);
}

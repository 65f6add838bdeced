package J.a;

/** Shape of a node configuration; sets a realizer up for it. */
public interface fj {
	/**
	 * nr is the realizer to set up for this shape.
	 */
	void configure(view.editor.NodeRealizer nr);
}

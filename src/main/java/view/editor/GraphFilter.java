package view.editor;

import app.reflect.Graph;

/**
 *  Accepts or rejects graphs.
 */
interface GraphFilter {
	/**
	 * True keeps g.
	 */
	boolean accept(Graph g);
}

package view.editor;

import app.reflect.Graph;

/**
 *  Binds a LayoutModel to graphs.
 */
abstract class ModelAdapter {
	final LayoutModel model;

	ModelAdapter(LayoutModel model) {
		this.model = model;
	}

	/**
	 * What the binding returns is up to the subclass.
	 */
	abstract Object bindToModel(Graph graph);
}

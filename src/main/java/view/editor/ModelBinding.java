/*
 * Adapter that holds a layout model and one node. bindToModel asks LayoutModel to bind that node's
 * edges into a given graph using the model's router.
 */
package view.editor;

import app.reflect.Graph;
import app.reflect.Node;

class ModelBinding extends ModelAdapter {
	private final Node model;
	private final LayoutModel layoutModel;
	
	ModelBinding(LayoutModel layoutModel, Node node) {
		super(layoutModel);
		this.layoutModel = layoutModel;
		
		this.model = node;
	}
	
	Object bindToModel(Graph graph) {
		return LayoutModel.bindEdges(layoutModel, LayoutModel.getRouter(layoutModel), model, graph);
	}
}

/*
 * Graph filter that accepts every graph except the stored one, compared by reference.
 */
package view.editor;

import app.reflect.Graph;

abstract class ExceptNodeFilter implements GraphFilter {
	final Graph node;

	ExceptNodeFilter(Graph node) {
		this.node = node;
	}
  
	public boolean accept(Graph node) {
		return node != this.node;
	}
}

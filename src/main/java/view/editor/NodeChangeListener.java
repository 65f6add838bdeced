/*
 * Callback pair notified when a node is created or removed.
 */
package view.editor;

import app.reflect.Node;

public interface NodeChangeListener {

	void nodeCreated(Node node);
	
	void nodeRemoved(Node node);
}

package view.editor;

import java.util.ArrayList;
import java.util.List;

/**
 *  A node as the view shows it: the object that carries its labels.
 */
public class DraggableNode {
	final List labels = new ArrayList();

	public int labelCount() {
		return labels.size();
	}

	public Label labelAt(int i) {
		// Labels are kept in the order added; an index out of range throws.
		return (Label) labels.get(i);
	}

	public void addLabel(Label label) {
		labels.add(label);
	}
}

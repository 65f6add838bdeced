package view.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 *  The outer canvas that shows one current view and tells its ViewListeners when it changes.
 */
public class EditorCanvas extends JPanel {
	private ViewComponent view;
	private final List listeners = new ArrayList();

	public EditorCanvas() {
		super(new BorderLayout());
	}

	public EditorCanvas(ViewComponent view) {
		this();
		setView(view);
	}

	public ViewComponent getView() {
		return view;
	}

	/**
	 *  Makes v the current view and tells the listeners.
	 */
	public void setView(ViewComponent v) {
		// instanceof is false for null, so a missing old view skips removal and a null v adds
		// nothing.
		if (view instanceof Component) {
			remove((Component) view);
		}
		view = v;
		if (v instanceof Component) {
			add((Component) v, BorderLayout.CENTER);
		}
		// Lays the panel out again after the child swap.
		revalidate();
		// Iterating a copy lets a listener add or remove listeners while being told.
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
			((ViewListener) it.next()).currentViewChanged(v);
		}
	}

	public void addViewListener(ViewListener l) {
		listeners.add(l);
	}

	public void removeViewListener(ViewListener l) {
		listeners.remove(l);
	}
}

package view.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

import app.reflect.ItemCursor;
import app.reflect.ModeRegistry;

/**
 *  A controller for input modes.  ModeManager controls the addition and
 *  removal of InputMode objects from an EditorCanvas.
 */

public class ModeManager implements ViewListener {
	/**
	 * Holds earlier modes. pushMode saves currentMode here and popMode restores it. An entry may
	 * be null if nothing was current at the push.
	 */
	private Stack modeStack;
	private InputMode currentMode;
	private GraphView currentView;
	private ModeRegistry modeRegistry;
	protected EditorCanvas view;
	private PropertyChangeSupport changeSupport;

	/**
	 *  Constructs a new ModeManager.
	 */
	public ModeManager() {
		modeStack = new Stack();
		modeRegistry = new ModeRegistry();
		currentMode = null;
		changeSupport = new PropertyChangeSupport(this);
	}

	/**
	 *  Constructs a new ModeManager for the specified view.
	 */
	public ModeManager(EditorCanvas view) {
		this();
		setView(view);
	}

	/**
	 *  Returns the EditorCanvas managed by the ModeManager.
	 */
	public EditorCanvas getView() {
		return view;
	}

	/**
	 *  Sets the EditorCanvas managed by the ModeManager.
	 */
	public void setView(EditorCanvas newView) {
		if (view != null) {
			detachView();
		}
		if (newView != null) {
			newView.addViewListener(this);
			view = newView;
			// Only a GraphView can host modes. For any other component currentView stays null, and
			// attach and detach do nothing.
			currentView = null;
			ViewComponent cc = newView.getView();
			if ((cc != null) && (cc instanceof GraphView)) {
				currentView = (GraphView) cc;
			}
			if ((currentView != null) && (currentMode != null)) {
				// Reinstalls the current mode into the new view.
				switchMode(currentMode);
			}
		}
	}

	/**
	 *  Detaches the managed view from its EditorCanvas.
	 */
	public void detachView() {
		if (view != null) {
			view.removeViewListener(this);
		}
		view = null;
		if ((currentView != null) && (currentMode != null)) {
			currentView.removeInputMode(currentMode);
		}
	}

	// MODE CONTROL

	/**
	 *  Pops the InputMode on top of the mode stack.
	 */
	public void popMode() {
		// Popping an empty stack throws EmptyStackException. A popped null detaches without
		// attaching anything.
		switchMode((InputMode) modeStack.pop());
	}

	/**
	 *  Pushes an InputMode onto the mode stack.  Pushing a mode marks
	 *  it as "pushed".
	 */
	public void pushMode(InputMode newMode) {
		newMode.setPushed(true);
		modeStack.push(currentMode);
		switchMode(newMode);
	}

	/**
	 *  Sets the current InputMode for the managed view.
	 */
	public void setMode(InputMode newMode) {
		// Discards the history, so a popMode without a later push throws.
		modeStack.clear();
		switchMode(newMode);
	}

	/**
	 *  Switches to newMode.
	 */
	protected void switchMode(InputMode newMode) {
		// Detaches before firing and attaching, so the view never holds both modes.
		// PropertyChangeSupport sends no event when old and new are equal and non-null.
		if (currentMode != null) {
			detachMode(currentView, currentMode);
		}
		changeSupport.firePropertyChange("Mode", currentMode, newMode);
		currentMode = newMode;
		attachMode(currentView, currentMode);
	}

	/**
	 *  Returns the current InputMode.
	 */
	public InputMode getCurrentMode() {
		return currentMode;
	}

	/**
	 *  Registers a mode with the mode manager.
	 */
	public void registerMode(InputMode mode) {
		modeRegistry.add(mode);
	}

	/**
	 *  Unregisters a mode with the mode manager.
	 */
	public void unregisterMode(InputMode mode) {
		modeRegistry.remove(mode);
	}

	/**
	 *  Returns a cursor that provides access to a collection of registered modes.
	 */
	public ItemCursor getRegisteredModes() {
		return modeRegistry.cursor();
	}

	/**
	 *  Moves the current mode from the previous view to the new current view.
	 */
	public void currentViewChanged(ViewComponent cc) {
		detachMode(currentView, currentMode);
		if ((cc instanceof GraphView)) {
			currentView = (GraphView) cc;
			attachMode(currentView, currentMode);
			return;
		}
		// The mode stays detached until a GraphView becomes current again.
		currentView = null;
	}

	/**
	 *  Installs the mode into the view.
	 */
	protected static void attachMode(GraphView view, InputMode mode) {
		if ((view != null) && (mode != null)) {
			// The mode gets its active view before the view receives the mode.
			mode.setActiveView(view);
			view.addInputMode(mode);
		}
	}

	/**
	 *  Removes a mode from the view.
	 */
	protected static void detachMode(GraphView view, InputMode mode) {
		if (view == null) {
			return;
		}
		view.removeInputMode(mode);
	}

	// MODE CHANGE LISTENERS

	public void addModeListener(PropertyChangeListener l) {
		changeSupport.addPropertyChangeListener(l);
	}

	public void removeModeListener(PropertyChangeListener l) {
		changeSupport.removePropertyChangeListener(l);
	}
}

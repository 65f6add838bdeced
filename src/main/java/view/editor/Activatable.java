package view.editor;

/**
 *  Something that can be activated and deactivated.
 */
public interface Activatable {
	boolean isActive();

	void activate();

	void deactivate();
}

package view.editor;

/**
 *  A view shown by an EditorCanvas.
 */
public interface ViewComponent {
}

package view.editor;

/**
 *  The toolbar that owns a CircleIcon.
 */
class ToolbarPanel {
}

package view.editor;

/**
 *  The value type of the ContextKey rendering hint.
 */
class GraphicsContext {
}

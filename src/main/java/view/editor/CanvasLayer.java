package view.editor;

/**
 *  A layer of a canvas.
 */
class CanvasLayer {
}

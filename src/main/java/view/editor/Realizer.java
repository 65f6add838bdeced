package view.editor;

/**
 *  An object that a NodePainter paints.
 */
interface Realizer {
}

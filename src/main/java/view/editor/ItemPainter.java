package view.editor;

/**
 *  Paints an item, such as an arrow head, and reports its bounds.
 */
interface ItemPainter extends Drawable {
}

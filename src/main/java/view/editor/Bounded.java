package view.editor;

/**
 *  An object with bounds that a BoundsConsumer updates.
 */
public interface Bounded {
}

package view.editor;

/**
 *  A target that an OverlayLayer attaches to.
 */
public interface Layerable {
}

/*
 * Concrete layer type that inherits all its behaviour from DefaultLayerBase unchanged.
 */
package view.editor;

public class DefaultLayer extends DefaultLayerBase { }

package view.editor;

/**
 *  A graph event delivered to Graph2DListeners.
 */
public class GraphEvent {
}

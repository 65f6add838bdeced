package view.editor;

import view.reflect.Undoable;

/**
 *  An undoable edit of a graph.
 */
abstract class GraphEdit implements Undoable {
}

package view.editor;

/**
 *  Path information handed to edge and path painters.
 */
public class PathInfo {
}

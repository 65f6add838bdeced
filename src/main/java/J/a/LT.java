package J.a;

/** Path painter of an edge setting. */
public interface LT extends view.editor.PathPainter {
}

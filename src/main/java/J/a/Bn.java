package J.a;

/** Edge painter of an edge setting. */
public interface Bn extends view.editor.EdgePainter {
}

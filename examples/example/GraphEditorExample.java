package example;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.reflect.Node;
import view.editor.EditorCanvas;
import view.editor.EditorView;
import view.editor.Label;
import view.editor.LayoutGraph;
import view.editor.ModeManager;
import view.editor.NavigationMode;
import view.editor.NodeRect;
import view.editor.PolyLineEdge;
import view.editor.TooltipMode;

/**
 *  The library's example: three labelled nodes and two labelled edges in a window.  A left drag
 *  pans the view, a right drag pans it by timer, and the tool tips show the labels.
 */
public class GraphEditorExample {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(GraphEditorExample::show);
	}

	static NodeRect node(double x, double y, String text) {
		NodeRect r = new NodeRect(x, y, 80, 40);
		r.addLabel(new Label(text));
		return r;
	}

	static void show() {
		LayoutGraph graph = new LayoutGraph();
		Node a = graph.createNode(node(-200, -100, "Start"));
		Node b = graph.createNode(node(100, -100, "Middle"));
		Node c = graph.createNode(node(-50, 100, "End"));
		PolyLineEdge ab = new PolyLineEdge();
		ab.addLabel(new Label("straight"));
		graph.createEdge(a, b, ab);
		PolyLineEdge bc = new PolyLineEdge();
		bc.addLabel(new Label("bent"));
		graph.createEdge(b, c, bc);
		bc.addPoint(140, 120);

		EditorView view = new EditorView(graph);
		EditorCanvas canvas = new EditorCanvas(view);
		ModeManager modes = new ModeManager(canvas);
		modes.setMode(new NavigationMode(canvas));
		TooltipMode tips = new TooltipMode();
		tips.setActiveView(view);
		view.addInputMode(tips);

		JFrame frame = new JFrame("Graph editor example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(canvas);
		frame.setSize(640, 480);
		frame.setVisible(true);
	}
}

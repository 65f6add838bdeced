/*
 * Builds the demo on the Swing event thread: main only queues show, which wires the graph, view,
 * canvas, input modes, drop target and toolbar into one frame. The node helper makes both the
 * startup nodes and each dragged copy. The Print button and the example.print switch both call
 * preview, which puts a PrintPanel for the view and the job from printerJob into a dialog.
 */
package example;

import java.awt.BorderLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import app.reflect.Node;
import view.editor.EditorCanvas;
import view.editor.EditorView;
import view.editor.DropTargetFactory;
import view.editor.Label;
import view.editor.LayoutGraph;
import view.editor.ModeManager;
import view.editor.NavigationMode;
import view.editor.NodeRect;
import view.editor.NodeTransferSupport;
import view.editor.PolyLineEdge;
import view.editor.PrintPanel;
import view.editor.PrinterJobWrapper;
import view.editor.TooltipMode;

/**
 *  The library's example: three labelled nodes and two labelled edges in a window.  A left drag
 *  pans the view, a right drag pans it by timer, and the tool tips show the labels.  The label
 *  "New node" can be dragged onto the view, and Print opens the print preview.  The printer is
 *  the class named by -Djava.awt.printerjob, else the platform's; -Dexample.print=true prints
 *  at once.
 */
public class GraphEditorExample {
	public static void main(String[] args) {
		// Swing components must be created on the event dispatch thread; invokeLater queues show
		// there and returns at once.
		SwingUtilities.invokeLater(GraphEditorExample::show);
	}

	static NodeRect node(double x, double y, String text) {
		// Every node made here is 80 by 40; only position and label text differ.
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

		DropTargetFactory drop = new DropTargetFactory();
		drop.snapDraggedNode = true;
		drop.install(view);
		JLabel source = new JLabel("New node");
		source.setTransferHandler(new TransferHandler() {
			// Only copying is offered, so a drag never removes anything from the label.
			public int getSourceActions(JComponent c) {
				return COPY;
			}

			protected Transferable createTransferable(JComponent c) {
				// Each drag builds a fresh node at (0, 0) labelled New, so two drops never share
				// one node object.
				return NodeTransferSupport.createTransferable(node(0, 0, "New"));
			}
		});
		source.addMouseMotionListener(new MouseAdapter() {
			public void mouseDragged(MouseEvent e) {
				source.getTransferHandler().exportAsDrag(source, e, TransferHandler.COPY);
			}
		});
		JFrame frame = new JFrame("Graph editor example");
		JButton print = new JButton("Print");
		// Each click builds a new PrintPanel and opens another dialog.
		print.addActionListener(e -> preview(frame, view));
		JToolBar bar = new JToolBar();
		bar.add(source);
		bar.addSeparator();
		bar.add(print);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(bar, BorderLayout.NORTH);
		// Added without a constraint, the canvas takes the BorderLayout centre below the toolbar.
		frame.getContentPane().add(canvas);
		frame.setSize(640, 480);
		frame.setVisible(true);
		// Boolean.getBoolean is true only when the property text is true, ignoring case; any other
		// value or no value just shows the window.
		if (Boolean.getBoolean("example.print")) {
			preview(frame, view).startPrint();
		}
	}

	static PrintPanel preview(JFrame frame, EditorView view) {
		PrintPanel panel = new PrintPanel(new PrinterJobWrapper(view, printerJob()));
		// This JDialog is modeless, so setVisible returns at once and the panel can be handed back
		// for startPrint.
		JDialog dialog = new JDialog(frame, "Print preview");
		dialog.getContentPane().add(panel);
		dialog.setSize(500, 600);
		dialog.setVisible(true);
		return panel;
	}

	static PrinterJob printerJob() {
		String name = System.getProperty("java.awt.printerjob");
		try {
			// With no property set, the platform job is used; a named class needs a public
			// no-argument constructor, and a class that is not a PrinterJob fails the cast with
			// ClassCastException.
			return (name == null) ? PrinterJob.getPrinterJob()
					: (PrinterJob) Class.forName(name).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// An unknown class, a missing constructor or a throwing constructor surfaces here,
			// while preview is building its panel.
			throw new IllegalStateException(e);
		}
	}
}

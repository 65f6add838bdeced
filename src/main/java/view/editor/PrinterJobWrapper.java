package view.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 *  A print preview around a PrinterJob that prints the graph of a view on one page, shrunk to
 *  fit the imageable area.  The preview shows the page at a zoom in tenths of a percent (1000 =
 *  the page at 72 dpi), picked in the zoom combo.
 */
public class PrinterJobWrapper implements Printable {
	/** Pixels of grey around the page in the preview. */
	static final int MARGIN = 10;
	private final GraphView view;
	private final PrinterJob job;
	private final PageFormat page;
	private final JComboBox zoomCombo = new JComboBox(new Object[] {"Fit page", "Fit width", "50%", "100%", "200%"});
	private final Preview preview = new Preview();
	final JScrollPane scroll = new JScrollPane(preview);

	public PrinterJobWrapper(GraphView view, PrinterJob job) {
		this.view = view;
		this.job = job;
		page = job.defaultPage();
		// Registers this as the job's Printable with the default page, so the job and the preview
		// use the same page format.
		job.setPrintable(this, page);
		zoomCombo.setEditable(true);
		// Index 3 is "100%", matching the preview's starting zoom of 1000.
		zoomCombo.setSelectedIndex(3);
		zoomCombo.addActionListener(new ZoomComboListener(this));
	}

	static PrinterJob getJob(PrinterJobWrapper wrapper) {
		return wrapper.job;
	}

	static JComboBox getZoomCombo(PrinterJobWrapper wrapper) {
		return wrapper.zoomCombo;
	}

	static Preview getPreview(PrinterJobWrapper wrapper) {
		return wrapper.preview;
	}

	/**
	 *  Zooms the preview so the whole page fits the viewport.
	 */
	public void fitPage() {
		Dimension d = scroll.getViewport().getExtentSize();
		preview.setZoom((int) Math.min(fit(d.width, page.getWidth()), fit(d.height, page.getHeight())));
	}

	/**
	 *  Zooms the preview so the page's width fits the viewport.
	 */
	public void fitWidth() {
		preview.setZoom((int) fit(scroll.getViewport().getExtentSize().width, page.getWidth()));
	}

	private static double fit(int room, double size) {
		// The zoom that fits the page into the room less both margins. With 600 px of room for a
		// 612-unit page it is (600 - 20) * 1000 / 612, which is 947 after the cast.
		return (room - 2 * MARGIN) * 1000 / size;
	}

	/**
	 *  Prints the view's edges, then its nodes, on page 0.
	 */
	public int print(Graphics g, PageFormat pf, int index) {
		// Only page 0 exists; any later index ends the job.
		if (index > 0) {
			return NO_SUCH_PAGE;
		}
		LayoutGraph graph = view.getGraph();
		Rectangle2D r = graph.getBounds2D();
		// With no bounds the page is still reported as printed, but blank.
		if (r == null) {
			return PAGE_EXISTS;
		}
		// one unit of room around the bounds for the outlines
		double s = Math.min(1.0, Math.min(pf.getImageableWidth() / (r.getWidth() + 2), pf.getImageableHeight() / (r.getHeight() + 2)));
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.scale(s, s);
		// Moves the graph's top-left to (1, 1) in graph units, leaving the one unit of room on the
		// top and left.
		g2.translate(1 - r.getX(), 1 - r.getY());
		graph.paint(g2);
		g2.dispose();
		return PAGE_EXISTS;
	}

	/**
	 *  The page as it prints, at a zoom in tenths of a percent.
	 */
	class Preview extends JComponent {
		private int zoom = 1000;

		int getZoom() {
			return zoom;
		}

		void setZoom(int zoom) {
			this.zoom = zoom;
			revalidate();
			repaint();
		}

		/**
		 * The page at the zoom, plus the margin on each side; 1000 gives the page in 72-dpi units.
		 */
		public Dimension getPreferredSize() {
			return new Dimension((int) (page.getWidth() * zoom / 1000) + 2 * MARGIN,
					(int) (page.getHeight() * zoom / 1000) + 2 * MARGIN);
		}

		protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setColor(Color.GRAY);
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.translate(MARGIN, MARGIN);
			g2.scale(zoom / 1000.0, zoom / 1000.0);
			Rectangle2D sheet = new Rectangle2D.Double(0, 0, page.getWidth(), page.getHeight());
			g2.setColor(Color.WHITE);
			g2.fill(sheet);
			// Clipped to the sheet so drawing past the page does not spill onto the grey margin.
			g2.clip(sheet);
			// The preview runs the same print code, so it shows what the job prints.
			PrinterJobWrapper.this.print(g2, page, 0);
			g2.dispose();
		}
	}
}

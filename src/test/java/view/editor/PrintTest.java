/*
 * Drives the print preview, the print task and the zoom combo against a printer job that the
 * printer.out and printer.dialog system properties steer. printer.out names the folder that
 * receives page images, and printer.dialog=false declines the dialog. The tests check that a print
 * task unlocks the preview's controls only after a confirmed, successful print. The properties are
 * cleared after each test so that they cannot reach another test.
 */
package view.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.reflect.Node;
import printer.StandInPrinterJob;

class PrintTest {
	@TempDir
	File dir;

	/**
	 * Node a sits at the origin, so its fill is what the page pixel check samples.
	 */
	static PrinterJobWrapper wrapperOfSmallGraph() {
		LayoutGraph g = new LayoutGraph();
		Node a = g.createNode(new NodeRect(0, 0, 60, 30));
		Node b = g.createNode(new NodeRect(200, 100, 60, 30));
		PolyLineEdge e = new PolyLineEdge();
		e.addPoint(230, 15);
		g.createEdge(a, b, e);
		return new PrinterJobWrapper(new GraphView(g), new StandInPrinterJob());
	}

	/** Runs a print task of a fresh preview whose controls are locked; true if they are unlocked. */
	static boolean print(PrinterJobWrapper w) throws Exception {
		PrintPanel p = new PrintPanel(w);
		p.printButton.setEnabled(false);
		new PrintTask(new PrintContext(w), p, w).run();
		// An empty invokeAndWait returns only after everything the task queued earlier on the
		// event thread has run, so the button state read next is final.
		SwingUtilities.invokeAndWait(() -> {});
		return p.printButton.isEnabled();
	}

	@AfterEach
	void clear() {
		System.clearProperty("printer.dialog");
		System.clearProperty("printer.out");
	}

	@Test
	void confirmedPrintWritesThePageThenFinishes() throws Exception {
		System.setProperty("printer.out", dir.getPath());
		assertTrue(print(wrapperOfSmallGraph()));
		assertArrayEquals(new String[] {"page0.png"}, dir.list());
		BufferedImage page = ImageIO.read(new File(dir, "page0.png"));
		// the first node's fill, one unit inside the imageable area's corner at (72, 72)
		assertEquals(0xffcc00, page.getRGB(80, 80) & 0xffffff);
	}

	@Test
	void declinedOrFailingPrintNeitherPrintsNorFinishes() throws Exception {
		System.setProperty("printer.out", dir.getPath());
		// A declined dialog writes nothing and leaves the controls locked.
		System.setProperty("printer.dialog", "false");
		assertFalse(print(wrapperOfSmallGraph()));
		assertEquals(0, dir.list().length);
		PrinterJobWrapper w = wrapperOfSmallGraph();
		PrintPanel p = new PrintPanel(w);
		// This starts from a fresh, unlocked panel; after a declined start and a drained event
		// queue, both the print button and the zoom combo must be enabled again.
		p.startPrint().join();
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(p.printButton.isEnabled() && PrinterJobWrapper.getZoomCombo(w).isEnabled());
		System.clearProperty("printer.dialog");
		// a file as the folder makes the printer throw a PrinterException, which is only logged
		File file = new File(dir, "file");
		assertTrue(file.createNewFile());
		System.setProperty("printer.out", file.getPath());
		assertFalse(print(wrapperOfSmallGraph()));
	}

	@Test
	void zoomComboFitsOrSetsTheZoom() {
		PrinterJobWrapper w = wrapperOfSmallGraph();
		// The fit choice at index 0 depends on the viewport size, giving zoom 500 for 632x416;
		// index 1 gives 1000.
		w.scroll.getViewport().setSize(632, 416);
		JComboBox combo = PrinterJobWrapper.getZoomCombo(w);
		PrinterJobWrapper.Preview preview = PrinterJobWrapper.getPreview(w);
		combo.setSelectedIndex(0);
		assertEquals(500, preview.getZoom());
		combo.setSelectedIndex(1);
		assertEquals(1000, preview.getZoom());
		// Zoom is stored as ten times the percentage: " 125.5% " gives 1255 once spaces and % are
		// dropped, and "80" gives 800.
		combo.setSelectedItem(" 125.5% ");
		assertEquals(1255, preview.getZoom());
		combo.setSelectedItem("80");
		assertEquals(800, preview.getZoom());
		// Text that does not parse is replaced by the last valid value, formatted as "80.0%", and
		// the zoom stays at 800.
		combo.setSelectedItem("big");
		assertEquals("80.0%", combo.getSelectedItem());
		assertEquals(800, preview.getZoom());
	}
}

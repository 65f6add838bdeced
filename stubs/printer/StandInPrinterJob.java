// Stands in for a printer: a PrinterJob whose print dialog answers by the system property
// printer.dialog ("false" declines, anything else confirms) and whose print() renders the
// pages of its Printable at 72 dpi into page0.png, page1.png ... in the folder named by the
// system property printer.out (default java.io.tmpdir).
package printer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class StandInPrinterJob extends PrinterJob {
	private Printable printable;
	private PageFormat format = new PageFormat();
	private String name = "";
	private int copies = 1;
	private boolean cancelled;

	public void setPrintable(Printable p) { printable = p; }
	public void setPrintable(Printable p, PageFormat f) { printable = p; format = f; }
	public void setPageable(Pageable d) { throw new UnsupportedOperationException("Printable only"); }
	public boolean printDialog() { return !"false".equals(System.getProperty("printer.dialog")); }
	public PageFormat pageDialog(PageFormat f) { return f; }
	public PageFormat defaultPage(PageFormat f) { return (PageFormat) f.clone(); }
	public PageFormat validatePage(PageFormat f) { return f; }

	public void print() throws PrinterException {
		File dir = new File(System.getProperty("printer.out", System.getProperty("java.io.tmpdir")));
		for (int i = 0; printable != null && !cancelled; i++) {
			BufferedImage img = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			int r = printable.print(g, format, i);
			g.dispose();
			if (r == Printable.NO_SUCH_PAGE) return;
			try {
				ImageIO.write(img, "png", new File(dir, "page" + i + ".png"));
			} catch (IOException e) {
				throw new PrinterException(e.toString());
			}
		}
	}

	/**
	 * The count is kept, but print() writes each page once, unlike a real PrinterJob, which prints
	 * that many copies.
	 */
	public void setCopies(int n) { copies = n; }
	public int getCopies() { return copies; }
	public String getUserName() { return System.getProperty("user.name"); }
	public void setJobName(String n) { name = n; }
	public String getJobName() { return name; }
	public void cancel() { cancelled = true; }
	public boolean isCancelled() { return cancelled; }
}

/*
 * Runnable that shows the print dialog and, if the user confirms, prints and then queues a
 * PrintFinishTask on the event dispatch thread.
 */
package view.editor;

import java.awt.print.PrinterException;

import javax.swing.SwingUtilities;

class PrintTask implements Runnable {
	private final PrintPanel panel;
	private final PrinterJobWrapper wrapper;
	private final PrintContext context;

	PrintTask(PrintContext context, PrintPanel panel, PrinterJobWrapper wrapper) {
		this.context = context;
		this.panel = panel;
		this.wrapper = wrapper;
	}

	public void run() {
		// A cancelled dialog ends the task. A PrinterException is only printed to standard error
		// and skips the finish task.
		if(PrinterJobWrapper.getJob(PrintContext.getPrinterJob(context)).printDialog()) {
			try {
				PrinterJobWrapper.getJob(PrintContext.getPrinterJob(context)).print();

				SwingUtilities.invokeLater(new PrintFinishTask(this));
			} catch(PrinterException e) {
				e.printStackTrace();
			}
		}
	}

	static PrintPanel getPanel(PrintTask task) {
		return task.panel;
	}

	static PrinterJobWrapper getWrapper(PrintTask task) {
		return task.wrapper;
	}
}

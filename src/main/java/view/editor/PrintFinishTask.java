package view.editor;

/**
 *  Work after printing, on the event thread: the print panel's controls, locked while its job
 *  printed, work again.
 */
class PrintFinishTask implements Runnable {
	private final PrintTask task;

	PrintFinishTask(PrintTask task) {
		this.task = task;
	}

	public void run() {
		// Touches Swing components, so it must run on the event thread.
		PrintTask.getPanel(task).printButton.setEnabled(true);
		PrinterJobWrapper.getZoomCombo(PrintTask.getWrapper(task)).setEnabled(true);
	}
}

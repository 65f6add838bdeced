package view.editor;

/**
 *  The setup of one print: the printer job wrapper it prints through.
 */
class PrintContext {
	private final PrinterJobWrapper wrapper;

	PrintContext(PrinterJobWrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * Returns the wrapper given at construction.
	 */
	static PrinterJobWrapper getPrinterJob(PrintContext context) {
		return context.wrapper;
	}
}

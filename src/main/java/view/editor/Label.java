package view.editor;

/**
 *  A text label of a node, an edge or a port.
 */
public class Label {
	private String text;

	public Label(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Null is allowed; NodeRect.paint skips a first label with null text.
	 */
	public void setText(String text) {
		this.text = text;
	}
}

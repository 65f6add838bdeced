/*
 * Key listener for a label text area that reports commit or cancel to its host. Escape cancels,
 * and which Enter combination commits depends on singleLineMode.
 */
package view.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

/**
 * Finishes or cancels label editing on Enter and Escape.
 * @see EditorHost
 */
class EditorKeyHandler extends KeyAdapter {
	private final boolean singleLineMode;
	private final JTextArea editor;
	private final EditorHost host;
	
	EditorKeyHandler(EditorHost host, boolean singleLineMode, JTextArea editor) {
		this.host = host;
		this.singleLineMode = singleLineMode;
		this.editor = editor;
	}

	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			if(singleLineMode || e.isControlDown() || e.isShiftDown()) {
				// In single-line mode, Ctrl or Shift with Enter adds a line break at the caret
				// instead of committing. In the other mode, plain Enter skips this block and is
				// left to the text area.
				if(singleLineMode && (e.isControlDown() || e.isShiftDown())) {
					editor.insert("\n", editor.getCaretPosition());
					return;
				}
				
				host.finishEdit(true);
				
				return;
			}
		}
		
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			host.finishEdit(false);
	}
}

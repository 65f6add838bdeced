package view.editor;

import javax.swing.JPopupMenu;

/**
 *  A context popup shown by an input mode on a right press.
 */
public class ContextPopup extends JPopupMenu {
}

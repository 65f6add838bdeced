package view.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *  The print preview's panel: the zoom combo and a Print button above the scrolling preview.
 */
public class PrintPanel extends JPanel {
	final JButton printButton = new JButton("Print");
	private final PrinterJobWrapper wrapper;

	public PrintPanel(PrinterJobWrapper wrapper) {
		super(new BorderLayout());
		this.wrapper = wrapper;
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bar.add(PrinterJobWrapper.getZoomCombo(wrapper));
		bar.add(printButton);
		add(bar, BorderLayout.NORTH);
		add(wrapper.scroll, BorderLayout.CENTER);
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startPrint();
			}
		});
	}

	/**
	 *  Locks the controls and prints on a new thread, which is returned; the finish task
	 *  unlocks them, and is run here when a declined or failed print queued none.
	 */
	public Thread startPrint() {
		// Locked before the thread starts, so another click cannot start a second print meanwhile.
		printButton.setEnabled(false);
		PrinterJobWrapper.getZoomCombo(wrapper).setEnabled(false);
		final PrintTask task = new PrintTask(new PrintContext(wrapper), this, wrapper);
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					task.run();
				} finally {
					// In finally, so the controls come back even when the print throws.
					// invokeLater moves the Swing calls onto the event thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// Unlocks only while the controls are still locked; once unlocked,
							// nothing is done again.
							if (!printButton.isEnabled()) {
								new PrintFinishTask(task).run();
							}
						}
					});
				}
			}
		}, "print");
		t.start();
		return t;
	}
}

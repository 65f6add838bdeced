package view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Runs when the mouse has rested for the hover delay: hands the tracker's last point to its
 *  owner.
 */
class HoverAction implements ActionListener {
	private final HoverTracker tracker;

	HoverAction(HoverTracker tracker) {
		this.tracker = tracker;
	}

	public void actionPerformed(ActionEvent e) {
		// The point is read when the action runs, so the latest tracked point is used.
		HoverTracker.getOwner(tracker).hoverAt(HoverTracker.getHoverPoint(tracker));
	}
}

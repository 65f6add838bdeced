/*
 * Sets the canvas tool tip from the item under the mouse. On each move it picks items with a
 * filter built from the enabled kinds and keeps only the first node, edge, label, group and port
 * style found. It then walks that short list in pick order and takes the first enabled item whose
 * text is non-empty. Node and edge tips come from the first label of the item's drawn form. By
 * default only node and edge tips are on.
 */
package view.editor;

import java.util.Collection;

import app.reflect.Edge;
import app.reflect.ItemCursor;
import app.reflect.Node;

public class TooltipMode extends InputMode {
	private boolean nodeTipsEnabled;
	private boolean labelTipsEnabled;
	private boolean edgeTipsEnabled;
	private boolean groupTipsEnabled;
	private boolean hyperTipsEnabled;

	public TooltipMode() {
		this.nodeTipsEnabled = true;
		this.labelTipsEnabled = false;
		this.edgeTipsEnabled = true;
		this.groupTipsEnabled = false;
		this.hyperTipsEnabled = false;
	}

	/**
	 *  Returns the first item of each enabled kind in the vicinity of (hitx, hity).
	 */
	protected HitList pickItems(double hitx, double hity) {
		// The filter from tipFlags limits the pick to the enabled kinds; the type checks below
		// sort the hits.
		HitList hits = view.pick(hitx, hity, tipFlags(), false);
		// Slots 2 to 6 mark whether a group, edge, node, label or port style has been kept.
		boolean[] found = new boolean[7];
		HitList result = new HitList();
		ItemCursor it = hits.cursor();
		for (; it.hasNext(); it.advance()) {
			Object current = it.next();
			// Each hit goes to the first branch that matches a kind not yet kept, so later hits of
			// a kind that is already kept are dropped.
			if ((!found[4] && ((current instanceof Node)))) {
				result.add((Node) current);
				found[4] = true;
				continue;
			}
			if ((!found[3] && ((current instanceof Edge)))) {
				result.add((Edge) current);
				found[3] = true;
				continue;
			}
			if ((!found[5] && ((current instanceof Label)))) {
				result.add((Label) current);
				found[5] = true;
				continue;
			}
			if ((!found[2] && ((current instanceof Group)))) {
				result.add((Group) current);
				found[2] = true;
				continue;
			}
			if ((!found[6] && ((current instanceof PortStyle)))) {
				result.add((PortStyle) current);
				found[6] = true;
			}
		}
		// The reduced list is handed to onItemsPicked before being returned.
		onItemsPicked(result);
		return result;
	}

	/**
	 *  Dynamically updates tool tips as the mouse moves.
	 */
	public void mouseMoved(double x, double y) {
		// Because pickItems keeps one item per kind, a first node without label text ends the node
		// search; no later node is tried.
		HitList hits = pickItems(x, y);
		String tip = null;
		for (ItemCursor it = hits.cursor(); it.hasNext(); it.advance()) {
			Object current = it.next();
			if ((isNodeTipsEnabled() && (current instanceof Node))) {
				tip = getNodeTip((Node) current);
			} else if ((isEdgeTipsEnabled() && (current instanceof Edge))) {
				tip = getEdgeTip((Edge) current);
			} else if ((isLabelTipsEnabled() && (current instanceof Label))) {
				tip = labelTip((Label) current);
			} else if ((isGroupTipsEnabled() && (current instanceof Group))) {
				tip = groupTip((Group) current);
			} else if ((isHyperTipsEnabled() && ((current instanceof PortStyle))))
				tip = hyperTip((PortStyle) current);
			if (tip != null)
				break;
		}
		// When no kept item yields text, null is passed on.
		view.setToolTipText(tip);
	}

	/**
	 *  Returns a tool tip for a node, or null.
	 */
	protected String getNodeTip(Node n) {
		String s = null;
		// Uses the first label of the node's draggable form; with no labels the tip is null.
		DraggableNode d = getGraphView().getDraggable(n);
		if (d.labelCount() > 0) {
			Label label = d.labelAt(0);
			s = label.getText();
			s = emptyToNull(s);
		}
		return s;
	}

	/**
	 *  Returns a tool tip for an edge, or null.
	 */
	protected String getEdgeTip(Edge e) {
		String s = null;
		PathBuilder path = getGraphView().getEdgePath(e);
		if (path.labelCount() > 0) {
			Label label = path.labelAt(0);
			s = label.getText();
			s = emptyToNull(s);
		}
		return s;
	}

	protected String labelTip(Label label) {
		String s = label.getText();
		s = emptyToNull(s);
		return s;
	}

	protected String groupTip(Group group) {
		String s = group.getText();
		s = emptyToNull(s);
		return s;
	}

	protected String hyperTip(PortStyle hyper) {
		// Only the first label of the port style is read, and a null entry gives no tip.
		Collection labels = PortLabels.labelsOf(hyper);
		if (labels.size() > 0) {
			Label label = (Label) labels.iterator().next();
			String s;
			if (label != null) {
				s = label.getText();
				return emptyToNull(s);
			}
		}
		return null;
	}

	/**
	 * Maps an empty string to null so that empty labels count as having no tip; null passes
	 * through unchanged.
	 */
	private static String emptyToNull(String text) {
		if ((text != null) && (text.length() < 1)) {
			text = null;
		}
		return text;
	}

	public boolean isGroupTipsEnabled() {
		return groupTipsEnabled;
	}

	public void setGroupTipsEnabled(boolean enabled) {
		this.groupTipsEnabled = enabled;
	}

	public boolean isEdgeTipsEnabled() {
		return edgeTipsEnabled;
	}

	public void setEdgeTipsEnabled(boolean enabled) {
		this.edgeTipsEnabled = enabled;
	}

	public boolean isLabelTipsEnabled() {
		return labelTipsEnabled;
	}

	public void setLabelTipsEnabled(boolean tipsEnabled) {
		this.labelTipsEnabled = tipsEnabled;
	}

	public boolean isNodeTipsEnabled() {
		return nodeTipsEnabled;
	}

	public void setNodeTipsEnabled(boolean enabled) {
		this.nodeTipsEnabled = enabled;
	}

	public boolean isHyperTipsEnabled() {
		return hyperTipsEnabled;
	}

	public void setHyperTipsEnabled(boolean enabled) {
		hyperTipsEnabled = enabled;
	}

	/**
	 *  Builds the pick filter bits for the enabled tip kinds.
	 */
	private int tipFlags() {
		// The bits per kind are node 1, edge 2, label 0x10, group 0x20 and port style 0x40. With
		// the default settings the filter is 1 | 2 = 3.
		int pickFilter = 0;
		if (isNodeTipsEnabled()) {
			pickFilter |= 1;
		}
		if (isLabelTipsEnabled()) {
			pickFilter |= 0x10;
		}
		if (isEdgeTipsEnabled()) {
			pickFilter |= 2;
		}
		if (isGroupTipsEnabled()) {
			pickFilter |= 0x20;
		}
		if (isHyperTipsEnabled()) {
			pickFilter |= 0x40;
		}
		return pickFilter;
	}
}

package view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Index 0 fits the page and index 1 fits the width. Any other entry is parsed as a percentage.
 */
class ZoomComboListener implements ActionListener
{
	private final PrinterJobWrapper wrapper;
	
	ZoomComboListener(PrinterJobWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		boolean b = NodeRect.altFlow;
		if (wrapper.getZoomCombo(wrapper).getSelectedIndex() == 0) {
			wrapper.fitPage();
			if (!b) {
				return;
			}
		}
		if (wrapper.getZoomCombo(wrapper).getSelectedIndex() == 1) {
			wrapper.fitWidth();
			if (!b) {
				return;
			}
		}
		String s = wrapper.getZoomCombo(wrapper).getSelectedItem().toString().trim();
		String s1 = s;
		if (s1.indexOf('%') > 0)
		{
			s1 = s1.substring(0, s1.indexOf('%')).trim();
		}
		try
		{
			double d = Double.parseDouble(s1);
			// Zoom is stored in tenths of a percent, so "125.5%" becomes 1255.
			wrapper.getPreview(wrapper).setZoom((int)(d * 10.0));
		}
		catch (Exception e)
		{
			b = NodeRect.altFlow;
			int i = wrapper.getPreview(wrapper).getZoom();
			// Text that won't parse is replaced by the current zoom; 1255 shows as "125.5%".
			s1 = i / 10 + "." + i % 10 + "%";
			wrapper.getZoomCombo(wrapper).setSelectedItem(s1);
			if (!b)
			{
				return;
			}
		}
	}
}

/*
 * Handles choices in a print-preview zoom box: index 0 fits the page, index 1 fits the width, and
 * any other entry is parsed as a percentage and set as the preview zoom in tenths of a percent.
 * Text that does not parse is replaced by the current zoom, shown as a percentage.
 */
package view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener
{
	private final PrinterJobWrapper wrapper;
	
	ZoomComboListener(PrinterJobWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		if (PrinterJobWrapper.getZoomCombo(wrapper).getSelectedIndex() == 0) {
			wrapper.fitPage();
			return;
		}
		if (PrinterJobWrapper.getZoomCombo(wrapper).getSelectedIndex() == 1) {
			wrapper.fitWidth();
			return;
		}
		String s1 = PrinterJobWrapper.getZoomCombo(wrapper).getSelectedItem().toString().trim();
		// A "%" only after the first character is cut off, so "125.5 %" becomes "125.5", while
		// "%50" keeps its sign and fails to parse.
		if (s1.indexOf('%') > 0)
		{
			s1 = s1.substring(0, s1.indexOf('%')).trim();
		}
		try
		{
			double d = Double.parseDouble(s1);
			// For example, 125.5 becomes a zoom of 1255; digits beyond one decimal place are cut
			// off by the int cast.
			PrinterJobWrapper.getPreview(wrapper).setZoom((int)(d * 10.0));
		}
		catch (Exception e)
		{
			int i = PrinterJobWrapper.getPreview(wrapper).getZoom();
			// Rebuilds the text from tenths, so a zoom of 1255 shows as "125.5%".
			s1 = i / 10 + "." + i % 10 + "%";
			PrinterJobWrapper.getZoomCombo(wrapper).setSelectedItem(s1);
		}
	}
}

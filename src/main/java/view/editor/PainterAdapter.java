/*
 * Wraps a NodePainter: both paint calls are forwarded with their arguments unchanged. The painted
 * info the wrapped painter reports goes through the inherited adjustInfo, together with the
 * realizer, before it is returned.
 */
package view.editor;

import java.awt.Graphics2D;
import J.geom.PaintInfo;

class PainterAdapter extends PainterBase
{
	private final NodePainter painter;
	
	PainterAdapter(NodePainter nodePainter)
	{
		painter = nodePainter;
	}
	
	public PaintInfo getPaintedInfo(Realizer realizer)
	{
		// The wrapped painter's answer is never returned as is; it always passes through
		// adjustInfo for the same realizer.
		return adjustInfo(realizer, painter.getPaintedInfo(realizer));
	}
	
	public PaintInfo getPaintedInfoAlt(Realizer realizer)
	{
		return adjustInfo(realizer, painter.getPaintedInfoAlt(realizer));
	}
	
	public void paint(Realizer realizer, Graphics2D g2, double d, double d1, double d2, double d3)
	{
		painter.paint(realizer, g2, d, d1, d2, d3);
	}
	
	public void paintAlt(Realizer realizer, Graphics2D g2, double d, double d1, double d2, double d3)
	{
		painter.paintAlt(realizer, g2, d, d1, d2, d3);
	}
}

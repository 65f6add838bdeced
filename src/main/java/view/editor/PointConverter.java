/*
 * Two-way mapping: a styled port to a point, and a point in a node rectangle to a port.
 */
package view.editor;

import J.geom.PointD;

public abstract interface PointConverter
{
  public abstract PointD toPoint(PortStyle portStyle, Port port);
  
  public abstract Port toPort(NodeRect nodeRect, PointD point);
}

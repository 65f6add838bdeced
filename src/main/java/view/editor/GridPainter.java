/*
 * Paints a small lattice of cross markers around the mouse position for every grid cell held by
 * the snap context, and reports a box that encloses all of them. Each cell turns the mouse point,
 * taken relative to the context's origin, into a location. Crosses are spaced half a cell plus a
 * fixed margin apart in each direction.
 */
package view.editor;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import J.geom.PointD;

class GridPainter
  implements Drawable
{
  private static final double MARGIN_X = 15.0D;
  private static final double MARGIN_Y = 15.0D;
  private int gridRadius;
  private int crossArm;
  private float strokeWidth;
  private final PointD mouseCoordinates;
  private final SnapContext owner;
  
  GridPainter(SnapContext parent, PointD mousePoint)
  {
    owner = parent;
    mouseCoordinates = mousePoint;
    
    gridRadius = 1;
    crossArm = 3;
    strokeWidth = 2.0F;
  }
  
  public void paint(Graphics2D g2)
  {
    // The caller's stroke is saved here and restored after the loop, so the thicker marker stroke
    // does not leak into later drawing.
    Stroke stroke = g2.getStroke();
    g2.setStroke(new BasicStroke(strokeWidth));
    for (int i = 0; i < SnapContext.getCells(owner).size(); i++)
    {
      GridCell cell = (GridCell)SnapContext.getCells(owner).get(i);
      
      PointD pt = cell.locate(mouseCoordinates.x - SnapContext.getOrigin(owner).x, mouseCoordinates.y - SnapContext.getOrigin(owner).y);
      
      double x = pt.getX();
      double y = pt.getY();
      


      double h = cell.getWidth() / 2.0D + MARGIN_X;
      double v = cell.getHeight() / 2.0D + MARGIN_Y;
      // Walks from -gridRadius to +gridRadius on both axes, so a radius of 1 gives 3x3 = 9
      // crosses. With a cell 40 wide, the step is 20 + 15 = 35, so crosses sit at x-35, x and
      // x+35.
      for (int nx = -gridRadius; nx <= gridRadius; nx++)
      {
        int px = (int)(x + nx * h);
        for (int ny = -gridRadius; ny <= gridRadius; ny++)
        {
          int py = (int)(y + ny * v);
          g2.drawLine(px, py - crossArm, px, py + crossArm);
          g2.drawLine(px - crossArm, py, px + crossArm, py);
        }
      }
    }
    g2.setStroke(stroke);
  }
  
  public Rectangle getBounds()
  {
    // A width of -1 marks "no box yet": the first cell's rectangle replaces it, and later ones are
    // unioned in. With no cells the result keeps this negative width.
    Rectangle bounds = new Rectangle(0, 0, -1, -1);
    for (int i = 0; i < SnapContext.getCells(owner).size(); i++)
    {
      GridCell cell = (GridCell)SnapContext.getCells(owner).get(i);
      
      PointD pt = cell.locate(mouseCoordinates.x - SnapContext.getOrigin(owner).x, mouseCoordinates.y - SnapContext.getOrigin(owner).y);
      
      int x = (int)(pt.getX() - cell.getWidth() * gridRadius / 2.0D - MARGIN_X);
      int y = (int)(pt.getY() - cell.getHeight() * gridRadius / 2.0D - MARGIN_Y);
      // For a 40-wide cell with radius 1, x = pt-35 and w = 70 + 6 = 76. Shifting by the arm gives
      // pt-38, and grow adds 3 on each side, giving pt-41 to pt+41, which covers the arms that
      // reach pt-38 to pt+38.
      int w = (int)((cell.getWidth() + 2 * MARGIN_X) * gridRadius + 2 * crossArm);
      int h = (int)((cell.getHeight() + 2 * MARGIN_Y) * gridRadius + 2 * crossArm);
      Rectangle rect = new Rectangle(x - crossArm, y - crossArm, w, h);
      
      rect.grow(crossArm, crossArm);
      bounds = bounds.getWidth() < 0.0D ? rect : bounds.union(rect);
    }
    return bounds;
  }
}

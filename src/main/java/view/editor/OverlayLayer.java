/*
 * A drawable layer that can be attached to a Layerable.
 */
package view.editor;

public abstract interface OverlayLayer
  extends Drawable
{
  public abstract void attach(Layerable layerable);
}

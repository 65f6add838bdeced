/*
 * Rendering-hint key that accepts only GraphicsContext values; RenderingHints.Key rejects a second
 * instance made with the same private key.
 */
package view.editor;

import java.awt.RenderingHints;

class ContextKey
  extends RenderingHints.Key
{
  ContextKey()
  {
    super(6002);
  }
  
  public boolean isCompatibleValue(Object obj)
  {
    return obj instanceof GraphicsContext;
  }
  
  public String toString()
  {
    return "Graphics context key";
  }
}

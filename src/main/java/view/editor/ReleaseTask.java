/*
 * Releases the holder's resource when one is present and active, then clears the holder's
 * reference. A resource that is inactive is left in place untouched.
 */
package view.editor;

class ReleaseTask
  implements Runnable
{
  private final ResourceHolder owner;
  
  ReleaseTask(ResourceHolder holder)
  {
    owner = holder;
  }
  
  public void run()
  {
    if ((ResourceHolder.getResource(owner) != null) && (ResourceHolder.getResource(owner).isActive()))
    {
      ResourceHolder.getResource(owner).release();
      ResourceHolder.setResource(owner, null);
    }
  }
}

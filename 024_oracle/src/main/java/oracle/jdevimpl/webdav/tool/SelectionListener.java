package oracle.jdevimpl.webdav.tool;

/**
 * Notification interface for components that select resources 
 */
public interface SelectionListener
{
  /**
   * Called when a resource is selected; noSelection is called when none is.
   */
  public void selectionMade();
  public void noSelection();
}

// Stand-in for the IDE host's view adapter: a view listener that ignores every event.
package oracle.ide.view;

public class ViewAdapter implements ViewListener
{
  public void viewActivated(ViewEvent e)
  {
  }

  public void viewDeactivated(ViewEvent e)
  {
  }

  public void viewClosed(ViewEvent e)
  {
  }
}

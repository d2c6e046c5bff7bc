// Stand-in for the data-view beans' controller listener adapter: empty methods for subclasses to override.
package oracle.dss.dataView;

public class ControllerListenerAdapter implements ControllerListener
{
  public void componentSelected(ControllerEvent e)
  {
  }

  public void componentSized(ControllerEvent e)
  {
  }
}

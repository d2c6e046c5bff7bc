// Stand-in for the data-view beans' data listener adapter: empty methods for subclasses to override.
package oracle.dss.dataView;

public class DataListenerAdapter implements DataListener
{
  public void viewPivotRequested(PivotEvent e)
  {
  }

  public void viewDrillRequested(DrillEvent e)
  {
  }

  public void viewPageRequested(PageEvent e)
  {
  }
}

// Stand-in for the data-view beans' PivotEvent: a request on a view, from the view.
package oracle.dss.dataView;

import java.util.EventObject;

public class PivotEvent extends EventObject
{
  public PivotEvent(Object source)
  {
    super(source);
  }
}

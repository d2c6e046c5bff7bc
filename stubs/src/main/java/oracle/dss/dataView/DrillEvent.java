// Stand-in for the data-view beans' DrillEvent: a request on a view, from the view.
package oracle.dss.dataView;

import java.util.EventObject;

public class DrillEvent extends EventObject
{
  public DrillEvent(Object source)
  {
    super(source);
  }
}

// Stand-in for the data-view beans' PageEvent: a request on a view, from the view.
package oracle.dss.dataView;

import java.util.EventObject;

public class PageEvent extends EventObject
{
  public PageEvent(Object source)
  {
    super(source);
  }
}

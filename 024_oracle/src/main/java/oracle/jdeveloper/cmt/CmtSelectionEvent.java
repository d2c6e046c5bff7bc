package oracle.jdeveloper.cmt;

import java.util.EventObject;

/**
 * A change of a component source's selection; its source is the selection model.
 */
public class CmtSelectionEvent extends EventObject
{
  public CmtSelectionEvent(CmtSelectionModel source)
  {
    super(source);
  }
}

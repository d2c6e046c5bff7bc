// Stand-in for the data-view beans' controller event: a component of a view was selected or resized.
package oracle.dss.dataView;

import java.util.EventObject;

public class ControllerEvent extends EventObject
{
  private final ComponentHandle handle;

  public ControllerEvent(Object source, ComponentHandle handle)
  {
    super(source);
    this.handle = handle;
  }

  /** The component concerned, or null when the selection was cleared. */
  public ComponentHandle getComponentHandle()
  {
    return handle;
  }
}

// Stand-in for the IDE host's tabbed window event: the tab that became active, by the data it was added with.
package oracle.ide.controls;

import java.util.EventObject;

public class TabbedWindowEvent extends EventObject
{
  private final Object data;

  public TabbedWindowEvent(Object source, Object data)
  {
    super(source);
    this.data = data;
  }

  /** The data the active tab was added with. */
  public Object getData()
  {
    return data;
  }
}

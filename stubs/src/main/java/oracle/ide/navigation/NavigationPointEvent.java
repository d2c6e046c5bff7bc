// Stand-in for the IDE host's navigation point event: tells the listeners of a navigation point (back/forward history) that it changed or expired.
package oracle.ide.navigation;

import java.util.EventObject;

public class NavigationPointEvent extends EventObject
{
  public NavigationPointEvent(Object source)
  {
    super(source);
  }
}

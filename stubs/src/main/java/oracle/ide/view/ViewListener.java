// Stand-in for the IDE host's view listener: told when a view is activated, deactivated or closed.
package oracle.ide.view;

import java.util.EventListener;

public interface ViewListener extends EventListener
{
  void viewActivated(ViewEvent e);

  void viewDeactivated(ViewEvent e);

  void viewClosed(ViewEvent e);
}

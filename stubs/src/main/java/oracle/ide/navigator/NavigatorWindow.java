// Stand-in for the IDE host's navigator window: a view listing workspaces, projects and files.
package oracle.ide.navigator;

import oracle.ide.docking.DockableWindow;

public abstract class NavigatorWindow extends DockableWindow
{
  public NavigatorWindow(String viewId)
  {
    super(viewId);
  }
}

// Stand-in for the IDE host's navigator window: a view showing a tree of the IDE's elements (workspaces, projects, files).
package oracle.ide.navigator;

import oracle.ide.docking.DockableWindow;

public abstract class NavigatorWindow extends DockableWindow
{
  public NavigatorWindow(String viewId)
  {
    super(viewId);
  }
}

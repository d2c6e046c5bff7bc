// Stand-in for the IDE host's navigator window: a dockable view showing a tree of the IDE's elements.
package oracle.ide.navigator;

import oracle.ide.docking.Dockable;
import oracle.ide.view.View;

public abstract class NavigatorWindow extends View implements Dockable
{
  public abstract oracle.ide.explorer.TreeExplorer getTreeExplorer();

  /** Whether the window shows. */
  public boolean isVisible()
  {
    return true;
  }
}

// Stand-in for the IDE host's navigator window: a view showing a tree of the IDE's elements.
package oracle.ide.navigator;

import oracle.ide.view.View;

public abstract class NavigatorWindow extends View
{

  public abstract oracle.ide.explorer.TreeExplorer getTreeExplorer();
}

// Stand-in for the IDE host's navigator window: a view showing a tree of the IDE's elements (workspaces, projects, files).
package oracle.ide.navigator;

import oracle.ide.docking.DockableWindow;

public abstract class NavigatorWindow extends DockableWindow
{
  public NavigatorWindow(String viewId)
  {
    super(viewId);
  }

  public abstract oracle.ide.explorer.TreeExplorer getTreeExplorer();

  private oracle.ide.model.Element[] selection = new oracle.ide.model.Element[0];

  /** The elements selected in this navigator. */
  public synchronized oracle.ide.model.Element[] getSelection()
  {
    return selection.clone();
  }

  public synchronized void setSelection(oracle.ide.model.Element[] selection)
  {
    this.selection = selection == null ? new oracle.ide.model.Element[0] : selection.clone();
  }

  /** The navigator manager showing this window: the stand-in has one, the workspace navigator's. */
  public NavigatorManager getManager()
  {
    return NavigatorManager.getWorkspaceNavigatorManager();
  }
}

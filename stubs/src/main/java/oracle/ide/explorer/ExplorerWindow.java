// Stand-in for the IDE's structure (explorer) window: the view showing the structure of the node being edited.
package oracle.ide.explorer;

public abstract class ExplorerWindow extends oracle.ide.view.View
{

  /** The explorer the window shows, or null when it shows none. */
  public oracle.ide.view.View getExplorer()
  {
    return null;
  }
}

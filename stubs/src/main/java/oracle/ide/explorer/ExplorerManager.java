// Stand-in for the IDE host's structure-explorer manager (no explorer in this stand-in).
package oracle.ide.explorer;

import oracle.ide.layout.ViewId;

public class ExplorerManager
{
  /** The explorer manager, or null when the IDE has none. */
  public static ExplorerManager getExplorerManager()
  {
    return null;
  }

  public ViewId getDefaultViewId()
  {
    return null;
  }
}

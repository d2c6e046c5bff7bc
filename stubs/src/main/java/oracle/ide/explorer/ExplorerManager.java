// Stand-in for the IDE host's structure-explorer manager (no explorer in this stand-in).
package oracle.ide.explorer;

import oracle.ide.layout.ViewId;

public class ExplorerManager
{
  /** The explorer manager (one per IDE). */
  public static ExplorerManager getExplorerManager()
  {
    return explorerManager;
  }

  public ViewId getDefaultViewId()
  {
    return null;
  }

  private static final ExplorerManager explorerManager = new ExplorerManager();
  private final oracle.ide.controller.ContextMenu contextMenu = new oracle.ide.controller.ContextMenu();
  private final java.util.Map<Class, Class> explorers = new java.util.LinkedHashMap<Class, Class>();

  /** The context menu of the structure explorer. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  /** Registers explorerClass as the structure explorer of nodes of nodeClass. */
  public synchronized void register(Class nodeClass, Class explorerClass, Object filter)
  {
    explorers.put(nodeClass, explorerClass);
  }

  /** The explorer class registered for nodes of nodeClass, or null. */
  public synchronized Class getExplorerClass(Class nodeClass)
  {
    return explorers.get(nodeClass);
  }

  /** Registers explorerClass as the structure explorer of nodes of nodeClass, with its label and icon. */
  public void register(Class nodeClass, Class explorerClass, Object filter, String label, javax.swing.Icon icon)
  {
    register(nodeClass, explorerClass, filter);
  }
  // S5-H5: a registration with its label, the bundle holding its icon and the icon's index there
  public void register(Class nodeClass, Class explorerClass, Object filter, String label, oracle.ide.util.ArrayResourceBundle bundle, int iconIndex)
  {
    register(nodeClass, explorerClass, filter);
  }
}

// Stand-in for the IDE host's structure-explorer manager: the explorer classes registered for node classes, and the structure's context menu.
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

  /**
   * Registers explorerClass as the structure explorer of nodes of nodeClass: while the editor of
   * class filter shows them, when filter is an editor class; else with any editor.
   */
  public synchronized void register(Class nodeClass, Class explorerClass, Object filter)
  {
    if (filter instanceof Class)
      editorExplorers.put(java.util.Arrays.asList(nodeClass, (Class) filter), explorerClass);
    else
      explorers.put(nodeClass, explorerClass);
  }

  private final java.util.Map<java.util.List<Class>, Class> editorExplorers = new java.util.HashMap<java.util.List<Class>, Class>();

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

  private final java.util.List<ExplorerInfo> dynamicExplorers = new java.util.ArrayList<ExplorerInfo>();

  /** Registers explorerClass for nodes of nodeClass, its caption and icon taken from a bundle. */
  public void register(Class nodeClass, Class explorerClass, Object filter, String caption,
                       oracle.ide.util.ArrayResourceBundle bundle, int iconKey)
  {
    register(nodeClass, explorerClass, filter);
  }

  /** Registers an explorer offered for the elements its info weighs. */
  public synchronized void registerDynamic(ExplorerInfo info)
  {
    dynamicExplorers.add(info);
  }

  /**
   * The explorer class that shows element's structure in an editor of editorClass (null: none): the
   * dynamic explorer that weighs it highest, else the one registered for its class or the nearest
   * superclass, for that editor or for any; null when none is.
   */
  public synchronized Class findExplorerClass(oracle.ide.model.Element element, Class editorClass)
  {
    ExplorerInfo best = null;
    for (ExplorerInfo info : dynamicExplorers)
    {
      float weight = info.getExplorerWeight(element);
      if (!Float.isNaN(weight) && (best == null || weight > best.getExplorerWeight(element)))
        best = info;
    }
    if (best != null)
      return best.getExplorerType();
    for (Class c = element.getClass(); c != null; c = c.getSuperclass())
    {
      Class forEditor = editorExplorers.get(java.util.Arrays.asList(c, editorClass));
      if (forEditor != null)
        return forEditor;
      if (explorers.containsKey(c))
        return explorers.get(c);
    }
    return null;
  }
}

// Part of the IDE host stand-in: the main menus it owns and menu items made from command ids.
package oracle.ideimpl;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.util.ArrayResourceBundle;

public final class IdeMenus
{
  private IdeMenus()
  {
  }

  /** The host's top-level menu id (File, Edit, View, Navigate, Run, Tools), made when missing. */
  public static JMenu findOrCreateJMenu(String id)
  {
    return MenuManager.getJMenu(id);
  }

  /** A menu item for the action of cmdID, made from the arguments the first time. */
  public static JMenuItem createMenuItem(int cmdID, String cmdStr, String label, String actionCategory,
                                         Integer labelMnemonic, ArrayResourceBundle bundle, int iconKey,
                                         Object data, boolean enabled, float weight)
  {
    IdeAction action = IdeAction.get(cmdID, cmdStr, label, actionCategory, labelMnemonic, bundle, iconKey,
                                     data, enabled);
    return Ide.getMenubar().createMenuItem(action, weight);
  }

  /** As above, with controller handling the action. */
  public static JMenuItem createMenuItem(Controller controller, int cmdID, String cmdStr, String label,
                                         String actionCategory, Integer labelMnemonic,
                                         ArrayResourceBundle bundle, int iconKey, Object data,
                                         boolean enabled, float weight)
  {
    JMenuItem item = createMenuItem(cmdID, cmdStr, label, actionCategory, labelMnemonic, bundle, iconKey,
                                    data, enabled, weight);
    ((IdeAction) item.getAction()).addController(controller);
    return item;
  }

  /** A menu-bar item for action, placed by weight. */
  public static JMenuItem createMenuItem(oracle.ide.controller.IdeAction action, float weight)
  {
    return Ide.getMenubar().createMenuItem(action, weight);
  }
}

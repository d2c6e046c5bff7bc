// Stand-in for the IDE host's Replace With menus: the main menu's and the context menu's Replace With submenus.
package oracle.ide.replace;

import javax.swing.JMenu;

public class ReplaceMenuManager
{
  private static final ReplaceMenuManager INSTANCE = new ReplaceMenuManager();

  private final JMenu mainReplaceMenu = new JMenu("Replace With");
  private final JMenu contextReplaceMenu = new JMenu("Replace With");

  public static ReplaceMenuManager getInstance()
  {
    return INSTANCE;
  }

  public JMenu getMainReplaceMenu()
  {
    return mainReplaceMenu;
  }

  public JMenu getContextReplaceMenu()
  {
    return contextReplaceMenu;
  }
}

// Stand-in for the IDE's menu helpers: shows a popup menu over a component.
package oracle.bali.ewt.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

public final class MenuUtils
{
  private MenuUtils()
  {
  }

  public static void showPopupMenu(JPopupMenu menu, Component invoker, int x, int y)
  {
    menu.show(invoker, x, y);
  }
}

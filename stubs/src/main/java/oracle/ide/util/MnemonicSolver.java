// Stand-in for the IDE host's mnemonic solver of a menu: the labels whose mnemonics it chooses.
package oracle.ide.util;

import javax.swing.JMenuItem;

public class MnemonicSolver
{
  /** The label of one menu item. */
  public static class MenuLabel
  {
    private final JMenuItem item;

    MenuLabel(JMenuItem item)
    {
      this.item = item;
    }

    public void setText(String text)
    {
      item.setText(text);
    }
  }

  /** The label of item. */
  public MenuLabel findMenuLabel(JMenuItem item)
  {
    return item == null ? null : new MenuLabel(item);
  }
}

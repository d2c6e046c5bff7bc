package oracle.jdevimpl.runner.debug;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * A debugger table whose columns the column menu (JDebugger.addColumnsMenu) shows and hides; the
 * index is the column's model index. The menu has one check box item per column, in column order,
 * and this listener hears their actions.
 */
interface ColumnMenuListener extends ActionListener
{
  void showColumn(int column);

  void hideColumn(int column);

  /** A column's item was clicked: its place in the menu is the column; its check shows or hides it. */
  default void actionPerformed(ActionEvent e)
  {
    if (!(e.getSource() instanceof AbstractButton))
      return;
    AbstractButton item = (AbstractButton) e.getSource();
    Container menu = item.getParent();
    int column = menu == null ? -1 : menu.getComponentZOrder(item);
    if (column < 0)
      return;
    if (item.isSelected())
      showColumn(column);
    else
      hideColumn(column);
  }
}

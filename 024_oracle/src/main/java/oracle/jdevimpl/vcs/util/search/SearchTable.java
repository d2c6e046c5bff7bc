package oracle.jdevimpl.vcs.util.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The table of a search's results. The header's popup menu shows or hides each column but the
 * first; selected rows are drawn in the inactive colour while the results window is not active.
 */
public abstract class SearchTable extends JTable
{
  private final ColumnHideDecorator _decorator;

  public SearchTable(ColumnHideDecorator decorator)
  {
    super(decorator);
    _decorator = decorator;
    getTableHeader().addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if (e.isPopupTrigger())
          columnMenu().show(e.getComponent(), e.getX(), e.getY());
      }

      public void mouseReleased(MouseEvent e)
      {
        mousePressed(e);
      }
    });
  }

  /** Whether the window showing the table is the active view. */
  protected abstract boolean isViewActive();

  /** A check box a hideable column of the model: choosing it shows or hides the column. */
  JPopupMenu columnMenu()
  {
    JPopupMenu menu = new JPopupMenu();
    for (int i = 1; i < _decorator.getModel().getColumnCount(); i++)
    {
      final int column = i;
      final JCheckBoxMenuItem item =
        new JCheckBoxMenuItem(_decorator.getModel().getColumnName(i), _decorator.isColumnVisible(i));
      item.addActionListener(e -> _decorator.setColumnVisible(column, item.isSelected()));
      menu.add(item);
    }
    return menu;
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
  {
    Component c = super.prepareRenderer(renderer, row, column);
    if (isRowSelected(row) && !isViewActive())
      c.setBackground(Color.LIGHT_GRAY);
    return c;
  }
}

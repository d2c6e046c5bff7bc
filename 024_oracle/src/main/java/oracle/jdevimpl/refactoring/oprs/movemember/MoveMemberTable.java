package oracle.jdevimpl.refactoring.oprs.movemember;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The member-move table: each cell takes its entry's tooltip and foreground, a cell the entry does
 * not show stays empty and one it does not enable is greyed.
 */
public class MoveMemberTable extends JTable
{
  public MoveMemberTable(MoveMemberTableModel model, TableColumnModel columnModel)
  {
    super(model, columnModel);
    setAutoCreateColumnsFromModel(false);
  }

  private MoveMemberEntry entryAt(int row)
  {
    return ((MoveMemberTableModel) getModel()).getEntry(row);
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
  {
    int modelColumn = convertColumnIndexToModel(column);
    MoveMemberEntry entry = entryAt(row);
    if (!entry.isVisible(modelColumn))
      return new JComponent() { };
    Component c = super.prepareRenderer(renderer, row, column);
    c.setEnabled(entry.isEnabled(modelColumn));
    if (!isRowSelected(row))
      c.setForeground(entry.getCellForeground(modelColumn) != null ? entry.getCellForeground(modelColumn) : getForeground());
    return c;
  }

  public String getToolTipText(MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    int column = columnAtPoint(e.getPoint());
    return row < 0 || column < 0 ? null : entryAt(row).getTooltipAt(convertColumnIndexToModel(column));
  }
}

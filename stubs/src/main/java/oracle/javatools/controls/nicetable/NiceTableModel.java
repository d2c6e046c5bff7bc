// Stand-in for the IDE's table-model extension: a table model that says which rows may be edited, and its per-column alignment and sort order.
package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

public interface NiceTableModel extends TableModel
{
  /** Whether row may be edited; every row, unless the model says otherwise. */
  default boolean isRowEditable(int row)
  {
    return true;
  }

  /** The alignment of column's cells (a SwingConstants value); leading unless the model says otherwise. */
  default int getColumnAlignment(int column)
  {
    return SwingConstants.LEADING;
  }

  /** The order column sorts by; null (not sortable) unless the model says otherwise. */
  default Comparator getColumnSortComparator(int column)
  {
    return null;
  }
}

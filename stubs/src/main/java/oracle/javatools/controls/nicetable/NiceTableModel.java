// Stand-in for the IDE's table model extension: per-column alignment and sort order.
package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.table.TableModel;

public interface NiceTableModel extends TableModel
{
  int getColumnAlignment(int column);

  Comparator getColumnSortComparator(int column);
}

// Stand-in for the IDE's table-model extension: a table model that says which rows may be edited.
package oracle.javatools.controls.nicetable;

import javax.swing.table.TableModel;

public interface NiceTableModel extends TableModel
{
  boolean isRowEditable(int row);
}

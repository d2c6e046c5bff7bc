/*
 * Read-only four-column Swing table model listing table columns as PK, name, type and allow-nulls.
 * Each row is itself a List indexed by column. The model starts empty and gets rows either from a
 * copied list in the constructor or from a shared list passed to setData. The headers are
 * localized when the model is built. Columns 0 and 3 report JLabel as their class, so the table
 * picks a renderer for them by that type.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public final class TableColumnTableModel extends AbstractTableModel
{
  protected List data;
  protected String[] columns;
  private static final int NUM_COLUMNS = 4;
  private static Class jLabelClass;
  private static Class objectClass;

  void initialize()
  {
    // English headers are set first; the no-argument constructor then replaces all four with
    // localized strings.
    this.data = null;
    this.columns = new String[] { "PK", "Name", 
      "Type", "Allow Nulls" };
  }

  public TableColumnTableModel() {
    initialize();
    this.columns[0] = ConnectionArb.getString(ConnectionArb.TABLE_PK);
    this.columns[1] = ConnectionArb.getString(ConnectionArb.TABLE_NAME);
    this.columns[2] = ConnectionArb.getString(ConnectionArb.TABLE_TYPE);
    this.columns[3] = ConnectionArb.getString(ConnectionArb.TABLE_NOT_NULL);
  }

  public TableColumnTableModel(List newData) {
    this();
    // Copies the given rows into a new list, so later changes to the caller's list are not seen.
    // setData does not copy.
    this.data = new ArrayList();
    this.data.addAll(newData);
    fireTableDataChanged();
  }

  public void setData(List newData)
  {
    // The list is kept by reference; null empties the model.
    this.data = newData;
    fireTableDataChanged();
  }

  public int getColumnCount()
  {
    return 4;
  }

  public String getColumnName(int column)
  {
    // Any index outside 0..3 yields an empty header instead of an array index error.
    if ((column > 3) || (column < 0)) {
      return "";
    }

    return this.columns[column];
  }

  public Object getValueAt(int row, int column)
  {
    // With no data getRowCount is 0, so this branch is reached only on a direct call.
    if (this.data == null) {
      return "";
    }
    return ((List)this.data.get(row)).get(column);
  }

  /**
   * Not the Swing setValueAt, so JTable never calls it. It fires no change event and returns false
   * on null data or on any failure, such as an out-of-range row or column or a read-only row list.
   */
  public boolean setValueAt(int row, int column, Object newValue)
  {
    try {
      if (this.data == null) {
        return false;
      }
      List curRow = (List)this.data.get(row);
      curRow.set(column, newValue);
      return true;
    } catch (Exception ex) {
    }
    return false;
  }

  public int getRowCount()
  {
    if (this.data == null) {
      return 0;
    }

    return this.data.size();
  }

  public boolean isCellEditable(int row, int col)
  {
    return false;
  }

  /**
   * For example, index 0 (PK) and index 3 (Allow Nulls) report JLabel; indexes 1 and 2 report
   * Object.
   */
  public Class getColumnClass(int columnIndex)
  {
    Class retVal = null;
    switch (columnIndex)
    {
    case 0:
    case 3:
      retVal = jLabelClass != null ? jLabelClass : (jLabelClass = loadClass("javax.swing.JLabel"));
      break;
    default:
      retVal = objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object"));
    }

    return retVal;
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

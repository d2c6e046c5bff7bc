package oracle.jdevimpl.refactoring.oprs.movemember;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the member-move tables (pull up, push down, extract superclass), one entry a row in
 * the order added: whether the member moves (column 0), its text (1), whether what it uses comes
 * along (2) and whether it is left abstract (3). A column an entry does not show reads as null.
 */
public class MoveMemberTableModel extends AbstractTableModel
{
  private static final String[] NAMES = { "", "Member", "Dependencies", "Abstract" };
  private static final int[] WIDTHS = { 20, 240, 80, 60 };

  private final ArrayList _entries = new ArrayList();

  public MoveMemberTableModel()
  {
  }

  /** The preferred width of a column. */
  public static int getColumnWidth(int column)
  {
    return WIDTHS[column];
  }

  public void addEntry(MoveMemberEntry entry)
  {
    _entries.add(entry);
    fireTableRowsInserted(_entries.size() - 1, _entries.size() - 1);
  }

  public ArrayList getEntries()
  {
    return _entries;
  }

  public int getRowCount()
  {
    return _entries.size();
  }

  public int getColumnCount()
  {
    return NAMES.length;
  }

  public String getColumnName(int column)
  {
    return NAMES[column];
  }

  public Class getColumnClass(int column)
  {
    return column == 1 ? String.class : Boolean.class;
  }

  MoveMemberEntry getEntry(int row)
  {
    return (MoveMemberEntry) _entries.get(row);
  }

  public Object getValueAt(int row, int column)
  {
    MoveMemberEntry entry = getEntry(row);
    if (!entry.isVisible(column))
      return null;
    switch (column)
    {
      case 0:
        return Boolean.valueOf(entry.isIncluded());
      case 1:
        return entry.getText();
      case 2:
        return Boolean.valueOf(entry.isIncludeDependencies());
      default:
        return Boolean.valueOf(entry.isAbstract());
    }
  }

  public boolean isCellEditable(int row, int column)
  {
    return getEntry(row).isCellEditable(column);
  }

  /** Checking a row's box changes the entry; the whole table is told, as one row can enable others. */
  public void setValueAt(Object value, int row, int column)
  {
    MoveMemberEntry entry = getEntry(row);
    boolean checked = Boolean.TRUE.equals(value);
    if (column == 0)
      entry.setIncluded(checked);
    else if (column == 2)
      entry.setIncludeDependencies(checked);
    else if (column == 3)
      entry.setAbstract(checked);
    fireTableDataChanged();
  }
}

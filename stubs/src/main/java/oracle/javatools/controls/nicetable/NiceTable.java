// Stand-in for the IDE's table: a Swing table over a base model with sorting, hideable columns and a column-selector menu.
package oracle.javatools.controls.nicetable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class NiceTable extends JTable
{
  private JScrollPane scrollPane;
  private boolean sorted;
  private int sortColumn = -1;
  private boolean sortAscending = true;
  private final Map<Integer, TableColumn> hidden = new HashMap<Integer, TableColumn>();

  // gives each column the width its header and cells prefer
  public void autoSizeColumnsToFit()
  {
    for (int c = 0; c < getColumnCount(); c++)
    {
      TableColumn column = getColumnModel().getColumn(c);
      javax.swing.table.TableCellRenderer header = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
        : getTableHeader() != null ? getTableHeader().getDefaultRenderer() : null;
      int width = header == null ? 0
        : header.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
      for (int r = 0; r < getRowCount(); r++)
        width = Math.max(width, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().width);
      column.setPreferredWidth(width + getIntercellSpacing().width + 4);
    }
  }

  public NiceTable()
  {
  }

  public NiceTable(TableModel model)
  {
    super(model);
  }

  /** The model the table shows (before sorting). */
  public TableModel getBaseModel()
  {
    return dataModel;
  }

  // the base model's rows in the order the table shows them, as a cell renderer reads them at the row it draws
  private final TableModel sortedModel = new javax.swing.table.AbstractTableModel()
  {
    public int getRowCount()
    {
      return dataModel.getRowCount();
    }

    public int getColumnCount()
    {
      return dataModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
      return dataModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
      return dataModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column)
    {
      return dataModel.getValueAt(convertRowIndexToModel(row), column);
    }

    public boolean isCellEditable(int row, int column)
    {
      return dataModel.isCellEditable(convertRowIndexToModel(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
      dataModel.setValueAt(value, convertRowIndexToModel(row), column);
    }
  };

  /** The rows as sorted (the base model while the table is not sorted). */
  public TableModel getModel()
  {
    return getRowSorter() == null || sortedModel == null ? dataModel : sortedModel;
  }

  // the table reads its cells from the base model, at the model row of the view row
  public Object getValueAt(int row, int column)
  {
    return dataModel.getValueAt(convertRowIndexToModel(row), convertColumnIndexToModel(column));
  }

  public void setValueAt(Object value, int row, int column)
  {
    dataModel.setValueAt(value, convertRowIndexToModel(row), convertColumnIndexToModel(column));
  }

  public boolean isCellEditable(int row, int column)
  {
    return dataModel.isCellEditable(convertRowIndexToModel(row), convertColumnIndexToModel(column));
  }

  // the view row showing a model row
  public int convertRowToViewIndex(int modelRow)
  {
    return convertRowIndexToView(modelRow);
  }

  public int convertRowToModelIndex(int viewRow)
  {
    return convertRowIndexToModel(viewRow);
  }

  public JScrollPane getScrollPaneForTable()
  {
    if (scrollPane == null)
      scrollPane = new JScrollPane(this);
    return scrollPane;
  }

  public void setShowToolTips(boolean show)
  {
    setToolTipText(show ? "" : null);
  }

  public void setSorted(boolean sorted)
  {
    this.sorted = sorted;
    setRowSorter(sorted ? new TableRowSorter<TableModel>(dataModel) : null);
    applySort();
  }

  public int getSortColumn()
  {
    return sortColumn;
  }

  public boolean isSortAscending()
  {
    return sortAscending;
  }

  /** Sorts the rows by the model column, when the table is sorted. */
  public void setSortColumn(int column, boolean ascending)
  {
    sortColumn = column;
    sortAscending = ascending;
    applySort();
  }

  private void applySort()
  {
    RowSorter<? extends TableModel> sorter = getRowSorter();
    if (!sorted || sorter == null || sortColumn < 0 || sortColumn >= dataModel.getColumnCount())
      return;
    sorter.setSortKeys(Collections.singletonList(
      new RowSorter.SortKey(sortColumn, sortAscending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
  }

  /** A sort the user picks (a click on a column's header) is the table's sort from then on. */
  public void sorterChanged(javax.swing.event.RowSorterEvent e)
  {
    if (e.getType() == javax.swing.event.RowSorterEvent.Type.SORT_ORDER_CHANGED && !e.getSource().getSortKeys().isEmpty())
    {
      sortColumn = e.getSource().getSortKeys().get(0).getColumn();
      sortAscending = e.getSource().getSortKeys().get(0).getSortOrder() != SortOrder.DESCENDING;
    }
    super.sorterChanged(e);
  }

  /** An event of another model (a filtering model passes on its base model's, whose rows are not the table's) is a change of all rows. */
  public void tableChanged(TableModelEvent e)
  {
    super.tableChanged(e != null && e.getSource() != dataModel && e.getFirstRow() != TableModelEvent.HEADER_ROW
                       ? new TableModelEvent(dataModel) : e);
  }

  public void setModel(TableModel model)
  {
    super.setModel(model);
    if (sorted)
      setSorted(true);
  }

  /** Hides the model columns given (and shows the others again). */
  public void setHiddenColumns(int[] columns)
  {
    for (TableColumn c : new ArrayList<TableColumn>(hidden.values()))
      addColumn(c);
    hidden.clear();
    for (int model : columns)
    {
      for (int i = 0; i < getColumnModel().getColumnCount(); i++)
      {
        TableColumn c = getColumnModel().getColumn(i);
        if (c.getModelIndex() == model)
        {
          hidden.put(model, c);
          removeColumn(c);
          break;
        }
      }
    }
  }

  public int[] getHiddenColumns()
  {
    int[] result = new int[hidden.size()];
    int i = 0;
    for (Integer c : hidden.keySet())
      result[i++] = c;
    return result;
  }

  public NiceTablePersistentSettings getPersistentSettings()
  {
    NiceTablePersistentSettings s = new NiceTablePersistentSettings();
    s.setHiddenColumns(getHiddenColumns());
    s.setSortColumn(sortColumn);
    s.setSortAscending(sortAscending);
    return s;
  }

  public void setPersistentSettings(NiceTablePersistentSettings s)
  {
    setHiddenColumns(s.getHiddenColumns());
    setSortColumn(s.getSortColumn(), s.isSortAscending());
  }

  /** A right-click on a row outside the selection selects that row (the context menu it opens acts on it). */
  protected void processMouseEvent(java.awt.event.MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    if (e.getID() == java.awt.event.MouseEvent.MOUSE_PRESSED && javax.swing.SwingUtilities.isRightMouseButton(e) && row >= 0 && !isRowSelected(row))
      setRowSelectionInterval(row, row);
    super.processMouseEvent(e);
  }

  /** A menu with one check item per model column; unchecking one hides it. */
  public JPopupMenu createSelectorMenu()
  {
    JPopupMenu menu = new JPopupMenu();
    final TableModel model = dataModel;
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      final int column = i;
      final JCheckBoxMenuItem item = new JCheckBoxMenuItem(model.getColumnName(i), !hidden.containsKey(i));
      item.addActionListener(e -> {
        List<Integer> h = new ArrayList<Integer>(hidden.keySet());
        if (item.isSelected())
          h.remove(Integer.valueOf(column));
        else
          h.add(column);
        int[] a = new int[h.size()];
        for (int k = 0; k < a.length; k++)
          a[k] = h.get(k);
        setHiddenColumns(a);
      });
      menu.add(item);
    }
    return menu;
  }
}

package oracle.jdevimpl.vcs.util.search;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the columns of a table model that are visible; which are is asked of the subclass
 * (isColumnVisible), and setColumnVisible shows or hides one (by its column in the model).
 */
public abstract class ColumnHideDecorator extends AbstractTableModel
{
  private final TableModel _model;

  public ColumnHideDecorator(TableModel model)
  {
    _model = model;
    _model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        if (e.getColumn() == TableModelEvent.ALL_COLUMNS && e.getFirstRow() != TableModelEvent.HEADER_ROW)
          fireTableChanged(new TableModelEvent(ColumnHideDecorator.this, e.getFirstRow(), e.getLastRow(),
                                               TableModelEvent.ALL_COLUMNS, e.getType()));
        else
          fireTableStructureChanged();
      }
    });
  }

  protected abstract boolean isColumnVisible(int column);

  /** Shows or hides the model's column. */
  protected void setColumnVisible(int column, boolean visible)
  {
    fireTableStructureChanged();
  }

  /** The decorated model. */
  public TableModel getModel()
  {
    return _model;
  }

  /** The model's column shown as column (in the visible columns). */
  public int toModelColumn(int column)
  {
    return visibleColumns().get(column).intValue();
  }

  private List<Integer> visibleColumns()
  {
    List<Integer> visible = new ArrayList<Integer>();
    for (int i = 0; i < _model.getColumnCount(); i++)
      if (isColumnVisible(i))
        visible.add(Integer.valueOf(i));
    return visible;
  }

  public int getRowCount()
  {
    return _model.getRowCount();
  }

  public int getColumnCount()
  {
    return visibleColumns().size();
  }

  public String getColumnName(int column)
  {
    return _model.getColumnName(toModelColumn(column));
  }

  public Object getValueAt(int row, int column)
  {
    return _model.getValueAt(row, toModelColumn(column));
  }
}

package oracle.jdevimpl.cm.dt.controls;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.javatools.db.Database;

/**
 * The grid of a query's rows (the worksheet's results, a table's data editor). Its first column
 * is the row number. A grid set up with the query's database is editable: rows can be changed,
 * added and marked deleted, then saved to the table or rolled back.
 */
public class ResultSetTable extends JTable
{
  private ResultSetTableModel _model;

  public ResultSetTable()
  {
    super();
  }

  /** Shows the rows of rs (the result of sql on conn), read only. */
  public void setQuery(Connection conn, ResultSet rs, String sql)
  {
    closeModel();
    _model = new ResultSetTableModel(conn, rs, sql);
    setModel(_model);
  }

  /**
   * Shows the rows of rs for editing; sql must be "SELECT * FROM " and the table's name, the
   * table the changes are saved to.
   */
  public void setQuery(Connection conn, ResultSet rs, String sql, Database db)
  {
    closeModel();
    _model = new EditableResultSetTableModel(conn, rs, sql, db);
    setModel(_model);
  }

  /** Closes the rows' result set and shows none. */
  public void closeModel()
  {
    if (_model != null)
    {
      _model.close();
      _model = null;
      setModel(new DefaultTableModel());
    }
  }

  private EditableResultSetTableModel _editable()
  {
    return _model instanceof EditableResultSetTableModel ? (EditableResultSetTableModel) _model : null;
  }

  /** Whether the grid shows rows that can be edited. */
  public boolean isValid()
  {
    return _editable() != null && _editable().isValid();
  }

  /** Whether there are changes not yet saved. */
  public boolean getChanged()
  {
    return _editable() != null && _editable().getChanged();
  }

  /** Adds an empty row at row. */
  public boolean insertRow(int row)
  {
    if (_editable() == null || !_editable().addRow(row))
      return false;
    _editable().setChanged(true);
    return true;
  }

  /** Marks the rows deleted; they go when the changes are saved. */
  public void deleteRows(int[] rows)
  {
    for (int i = 0; i < rows.length; i++)
      _editable().markRowDeleted(rows[i], true);
  }

  /** Saves the changes to the table: the number of rows that failed (then nothing is saved). */
  public int save()
  {
    if (isEditing())
      getCellEditor().stopCellEditing();
    return _editable().save();
  }

  /** Drops the changes not yet saved: 0 when done. */
  public int rollback()
  {
    if (isEditing())
      getCellEditor().cancelCellEditing();
    return _editable().rollback();
  }

  /** The table the changes are saved to. */
  public String getTableName()
  {
    return _editable().getTableName();
  }

  /** The statements the saves ran, oldest first. */
  public List getLog()
  {
    return _editable().getLog();
  }

  public boolean isRowError(int row)
  {
    return _editable().isRowError(row);
  }

  public String getErrorMessage(int row)
  {
    return _editable().getErrorMessage(row);
  }
}

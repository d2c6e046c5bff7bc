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

  /** Runs the grid's query again and shows its rows as they are now. */
  public void refresh()
  {
    if (_model == null)
      return;
    Connection conn = _model._conn;
    String sql = _model._sql;
    EditableResultSetTableModel editable = _editable();
    Database db = (editable != null) ? editable.getDatabase() : null;
    java.sql.Statement stmt = null;
    try
    {
      stmt = conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      if (db != null)
        setQuery(conn, rs, sql, db);
      else
        setQuery(conn, rs, sql);
    }
    catch (java.sql.SQLException e)
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (java.sql.SQLException ignored)
        {
        }
      }
      closeModel();
    }
  }

  private JTable _rowHeader;

  /**
   * A one-column table numbering the grid's rows, to show beside it (a scroll pane's row
   * header); it follows the grid's rows and row height.
   */
  public JTable getRowHeader()
  {
    if (_rowHeader == null)
    {
      final javax.swing.table.AbstractTableModel numbers = new javax.swing.table.AbstractTableModel()
      {
        public int getRowCount()
        {
          return ResultSetTable.this.getRowCount();
        }

        public int getColumnCount()
        {
          return 1;
        }

        public Object getValueAt(int row, int column)
        {
          return Integer.valueOf(row + 1);
        }
      };
      _rowHeader = new JTable(numbers);
      _rowHeader.setRowHeight(getRowHeight());
      _rowHeader.setEnabled(false);
      _rowHeader.setPreferredScrollableViewportSize(new java.awt.Dimension(40, 0));
      final javax.swing.event.TableModelListener follow = new javax.swing.event.TableModelListener()
      {
        public void tableChanged(javax.swing.event.TableModelEvent te)
        {
          numbers.fireTableDataChanged();
        }
      };
      getModel().addTableModelListener(follow);
      addPropertyChangeListener("model", new java.beans.PropertyChangeListener()
      {
        public void propertyChange(java.beans.PropertyChangeEvent e)
        {
          numbers.fireTableDataChanged();
          getModel().addTableModelListener(follow);
        }
      });
    }
    return _rowHeader;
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

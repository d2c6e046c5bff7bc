package oracle.jdevimpl.cm.dt.controls;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a query's result set for the results grid. Column 0 is the row number; column c
 * is the result's column c. Rows are read from the result set as they are needed: the model
 * reports one row more than it holds while the result set has more, so a table showing the
 * last row asks for the next ones. Each row is an ArrayList of the column values.
 */
public class ResultSetTableModel extends AbstractTableModel
{
  /** Rows read at once when the model is made. */
  protected static final int FETCH_SIZE = 50;

  protected final Object LOCK = new Object();
  protected Connection _conn;
  protected ResultSet _rs;
  protected String _sql;
  protected ArrayList _rows;
  /** A background reader of rows; none runs while it is null. */
  protected Thread _worker;

  private String[] _columnNames;
  private boolean _more;

  public ResultSetTableModel(Connection conn, ResultSet rs, String sql)
  {
    _conn = conn;
    _rs = rs;
    _sql = sql;
    _rows = new ArrayList();
    _columnNames = new String[0];
    _more = rs != null;
    if (rs != null)
    {
      try
      {
        ResultSetMetaData md = rs.getMetaData();
        _columnNames = new String[md.getColumnCount()];
        for (int i = 0; i < _columnNames.length; i++)
          _columnNames[i] = md.getColumnName(i + 1);
      }
      catch (SQLException ex)
      {
        _more = false;
      }
      _fetchNext(FETCH_SIZE - 1);
    }
  }

  /**
   * Reads up to n + 1 further rows; stops at the end of the result set.
   */
  protected void _fetchNext(int n)
  {
    if (!_more)
      return;
    int before = _rows.size();
    try
    {
      for (int i = 0; i <= n; i++)
      {
        if (!_rs.next())
        {
          _more = false;
          break;
        }
        ArrayList row = new ArrayList(_columnNames.length);
        for (int c = 1; c <= _columnNames.length; c++)
          row.add(_rs.getObject(c));
        _rows.add(row);
      }
    }
    catch (SQLException ex)
    {
      _more = false;
    }
    if (_rows.size() > before)
      fireTableRowsInserted(before, _rows.size() - 1);
  }

  public int getRowCount()
  {
    return _rows.size() + (_more ? 1 : 0);
  }

  public int getColumnCount()
  {
    return _columnNames.length + 1;
  }

  public String getColumnName(int column)
  {
    return column == 0 ? "#" : _columnNames[column - 1];
  }

  public Object getValueAt(int row, int column)
  {
    if (row >= _rows.size())
      synchronized (LOCK)
      {
        if (_worker == null)
          _fetchNext(row - _rows.size());
      }
    if (row >= _rows.size())
      return null;
    if (column == 0)
      return new Integer(row + 1);
    return ((ArrayList) _rows.get(row)).get(column - 1);
  }

  /**
   * Closes the result set and its statement.
   */
  public void close()
  {
    _more = false;
    try
    {
      if (_rs != null)
      {
        java.sql.Statement stmt = _rs.getStatement();
        _rs.close();
        if (stmt != null)
          stmt.close();
      }
    }
    catch (SQLException ex)
    {
    }
  }
}

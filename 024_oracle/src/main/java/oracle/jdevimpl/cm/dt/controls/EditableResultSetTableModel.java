/*
 * Keeps an editable in-memory copy of a single-table query result and writes the user's edits back
 * as SQL. Fetched rows stay plain lists until they are touched; then they are wrapped in a
 * ResultSetTableModelBuffer that holds the original values, the edited values and flags for new,
 * changed, deleted, error and committed. save() sends DELETE, UPDATE and INSERT statements in that
 * order inside one transaction. Each statement matches or sets values through bind placeholders,
 * and a readable copy of it with the values inlined goes into the log. rollback() and
 * clearChanges() reset the buffers locally without touching the database.
 */
package oracle.jdevimpl.cm.dt.controls;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Each entry of _rows is either null, a plain ArrayList of a row's values as fetched, or a
 * ResultSetTableModelBuffer once the row has been edited, deleted or added. Every status query
 * treats a plain list as an untouched row.
 */
final class EditableResultSetTableModel extends ResultSetTableModel
{
  /**
   * Table name with all double quotes removed, returned by getTableName for display.
   */
  private String _tablename;
  /**
   * Table name exactly as it appears in the query, quotes kept, used in every generated INSERT,
   * UPDATE and DELETE.
   */
  private String _sqlTablename;
  /**
   * Statement created at the start of save and closed at its end.
   */
  private Statement _stmt;
  /**
   * Result set metadata, read for column type names and JDBC type codes; null when it could not be
   * read, in which case _valid is false.
   */
  private ResultSetMetaData _rsmd;
  /**
   * SQL text of each statement attempted in the last save, with values inlined; cleared by save
   * and by rollback.
   */
  private ArrayList<String> _log;
  /**
   * When set, only new rows can be edited or saved, and deletes are refused.
   */
  private boolean _insertOnly;
  private Database _db;
  /**
   * True while there are unsaved edits; cleared by a successful save or by rollback.
   */
  private boolean _changed;
  /**
   * False when metadata could not be read; every editing method then does nothing and reports
   * failure.
   */
  private boolean _valid;
  
  /** The database the rows are saved to. */
  Database getDatabase() {
    return _db;
  }

  /**
   * Resets the name and marks the model valid; the constructor calls it before filling in the
   * other fields.
   */
  void initFields() {
    _tablename = null;
    _valid = true;
  }

  /**
   * The query must be of the exact form "SELECT * FROM <name>", because the table name is cut from
   * it by position.
   */
  public EditableResultSetTableModel(Connection conn, ResultSet rs, String sql, Database db)
  {
    super(conn, rs, sql);

    initFields();

    _db = db;

    // Takes everything after the 14-character prefix: for SELECT * FROM "HR"."EMP" this yields
    // "HR"."EMP" for _sqlTablename.
    _tablename = sql.substring("SELECT * FROM ".length(), sql.length());
    _sqlTablename = _tablename;

    // delete all quotes from the fully-qualified object name
    StringBuffer sb = new StringBuffer(_tablename);
    // Removes each double-quote character one at a time until none is left, so "HR"."EMP" becomes
    // HR.EMP.
    while (sb.toString().indexOf(34) != -1)
      sb.deleteCharAt(sb.toString().indexOf(34));
    _tablename = sb.toString();

    try
    {
      // Metadata is needed later to choose how each value is bound, so without it the model stays
      // read-only.
      _rsmd = _rs.getMetaData();
    }
    catch (Exception ex)
    {
      // if it doesn't return metadata here, we can't edit it
      _valid = false;
      _rsmd = null;
    }

    _stmt = null;
    _log = new ArrayList();
    _insertOnly = false;
    _changed = false;
  }

  /**
   * Column 0 is a synthetic row number, and columns 1..n map to list indexes 0..n-1 of the row
   * values.
   */
  public Object getValueAt(int row, int column)
  {
    if (_rows != null)
    {
      // Asks for more rows when the requested row is past those fetched, passing the count still
      // missing (row 120 with 100 fetched passes 20), but only when no _worker is set.
      if (row >= _rows.size())
        synchronized (LOCK)
        {
          if (_worker == null)
            _fetchNext(row - _rows.size());
        }

      // Checked again because the fetch may not have reached the requested row.
      if (row < _rows.size())
      {
        Object rowObj = _rows.get(row);

        if (rowObj != null)
        {
          ArrayList rowList = null;

          if (rowObj instanceof ResultSetTableModelBuffer)
          {
            ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
            // A changed row shows its number with a leading star, so row index 4 shows "*5".
            if ((column == 0) && rowBuffer.getChanged())
              return new String(new StringBuffer().append("*").append(row + 1).toString());
            // New and changed rows show the edited values; other wrapped rows, for example ones
            // only marked deleted, show the original values.
            if ((rowBuffer.getChanged()) || (rowBuffer.getNew()))
              rowList = rowBuffer.getChangedRow();
            else
              rowList = rowBuffer.getOriginalRow();
          }
          else
            rowList = (ArrayList)rowObj;

          if (column == 0)
            return new Integer(row + 1);
          if (rowList != null)
            return rowList.get(column - 1);
        }
      }
    }

    return null;
  }

  /**
   * Row 0-based index row is checked through isRowNew, which is false for rows beyond those
   * fetched.
   */
  public boolean isCellEditable(int row, int col)
  {
    // cannot edit row number column
    if (col == 0)
      return false;
    // can edit any row if this is a table ready for editing
    else if (_insertOnly == false)
      return true;
    // this is an insert-only table, so only new rows can be edited
    else if (isRowNew(row))
      return true;

    // all other rows may not be edited in this case of an insert-only table
    return false;
  }

  /**
   * Records an edit only in the row buffer; nothing reaches the database until save.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // if this is not a valid table, we can't manipulate the rows
    if(_valid == false) {
      return;
    }

    // Trigger fetch to the row if needed.
    if (_rows != null && rowIndex >= _rows.size())
      synchronized (LOCK)
      {
        if (_worker == null)
          _fetchNext(rowIndex - _rows.size());
      }

    // we can't edit row numbers
    if (columnIndex == 0)
      return;

    // Don't set the value if the row doesn't exist.
    if (rowIndex < _rows.size())
    {
      // changedRow stays null for a null row entry, in which case the value is dropped.
      ArrayList changedRow = null;
      Object rowObj = _rows.get(rowIndex);
      ResultSetTableModelBuffer rowBuffer = null;

      if (rowObj != null)
      {
        ArrayList rowList = null;

        if (rowObj instanceof ResultSetTableModelBuffer)
        {
          rowBuffer = (ResultSetTableModelBuffer)rowObj;

          // The first edit of a wrapped row works on a copy so the original values stay intact for
          // the WHERE clause of the later UPDATE.
          if ((rowBuffer.getChanged()) || (rowBuffer.getNew()))
            changedRow = rowBuffer.getChangedRow();
          else
            changedRow = (ArrayList)rowBuffer.getOriginalRow().clone();
        }
        else
        {
          // An untouched plain row is copied for editing and wrapped in a buffer whose original
          // values are this list.
          ArrayList r = (ArrayList)rowObj;
          changedRow = (ArrayList)r.clone();
          rowBuffer = new ResultSetTableModelBuffer((ArrayList)rowObj);
        }
      }

      // Only a real change marks the row: setting a cell to its current value leaves the flags
      // alone, while a cell that was null always counts as changed.
      if (changedRow != null)
        if ((changedRow.get(columnIndex - 1) == null) || (!changedRow.get(columnIndex - 1).equals(aValue)))
        {
          changedRow.set(columnIndex - 1, aValue);

          rowBuffer.setChangedRow(changedRow);
          rowBuffer.setChanged(true);
          // Editing a row clears any error left by a failed save.
          rowBuffer.setError(false);

          // Puts the buffer in the list in place of a plain row; for an already wrapped row it is
          // the same object.
          _rows.set(rowIndex, rowBuffer);

          _changed = true;
        }
    }
  }

  // if any row fails, everything is rolled back, and the table is left in
  // the edit state the user last saw.  All status information is still
  // maintained, so re-edited rows will have status info reset.
  public int save()
  {
    // An invalid model reports one error without sending anything.
    if(_valid == false) {
        return 1;
    }
    int numberOfErrors = 0;
    _log.clear();
    // Holds the connection's lock so no other user of the same connection can interleave
    // statements with this transaction.
    synchronized (_conn)
    {
      // Remembers the caller's auto-commit setting so it can be put back at the end; if reading it
      // fails, true is restored.
      boolean autoCommit = true;
      try
      {
        autoCommit = _conn.getAutoCommit();
        // Turning auto-commit off groups all statements into one transaction, so a single failing
        // row undoes the whole save.
        _conn.setAutoCommit(false);
        _stmt = _conn.createStatement();
      }
      catch (Exception ex)
      {
      }

      int i;

      // An insert-only model never sends deletes or updates.
      if (_insertOnly == false)
      {
        // Deletes go first, and rows that are both new and deleted are skipped since they were
        // never in the database.
        for (i = 0; i < _rows.size(); i++)
        {
          Object rowObj = _rows.get(i);
          if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
          {
            ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
            if ((rowBuffer.getDeleted()) && (!rowBuffer.getNew()) && (!deleteRow(rowBuffer)))
              numberOfErrors++;
          }
        }

        // Updates cover changed rows that are neither new nor deleted.
        for (i = 0; i < _rows.size(); i++)
        {
          Object rowObj = _rows.get(i);
          if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
          {
            ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
            if ((rowBuffer.getChanged()) && (!rowBuffer.getNew()) && (!rowBuffer.getDeleted()) && (!updateRow(rowBuffer)))
              numberOfErrors++;
          }
        }
      }

      // Inserts cover new rows that have been edited and not deleted; an added row left untouched
      // is never inserted.
      for (i = 0; i < _rows.size(); i++)
      {
        Object rowObj = _rows.get(i);
        if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
        {
          ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
          if ((rowBuffer.getNew()) && (rowBuffer.getChanged()) && (!rowBuffer.getDeleted()) && (!insertRow(rowBuffer)))
            numberOfErrors++;
        }
      }

      boolean saveSuccess = true;
      // Any failed row undoes all statements of this save, and the buffers keep their edits and
      // error messages so the user can correct them.
      if (numberOfErrors > 0)
      {
        saveSuccess = false;
        try
        {
          _conn.rollback();
        }
        catch (SQLException ex)
        {
          ex.printStackTrace();
        }
      }
      else
      {
        try
        {
          // Commits only when auto-commit is still off; a failed commit is reported as one error.
          if (!_conn.getAutoCommit())
            _conn.commit();
        }
        catch (SQLException e)
        {
          saveSuccess = false;
          numberOfErrors = 1;
        }
      }

      if (saveSuccess)
      {
        // Only after a successful save are deleted rows dropped and edited rows reset to their new
        // values.
        clearChanges();
        _changed = false;
      }

      fireTableDataChanged();
      close(_stmt);
      try
      {
        // Restores the caller's auto-commit setting; a failure here is ignored.
        _conn.setAutoCommit(autoCommit);
      }
      catch (Exception ex)
      {
      }
    }

    // Zero means everything was saved; otherwise the count of failed rows, or 1 for a failed
    // commit.
    return numberOfErrors;
  }

  /**
   * Discards all unsaved edits locally without touching the database; it returns 1 for an invalid
   * model and 0 otherwise.
   */
  public int rollback()
  {
    if(_valid == false) {
        return 1;
    }
    int numberOfErrors = 0;
    _log.clear();

    // Walks backwards so removing a new row does not shift the indexes still to be visited.
    for (int i = _rows.size() - 1; i >= 0; i--)
    {
      Object rowObj = _rows.get(i);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        if (rowBuffer.getNew())
          _rows.remove(i);
        else
        {
          // Dropping the changed row makes getValueAt show the original values again.
          rowBuffer.setChangedRow(null);
          rowBuffer.setChanged(false);
          rowBuffer.setError(false);
          rowBuffer.setDeleted(false);
          rowBuffer.setNew(false);
        }
      }
    }

    fireTableDataChanged();
    _changed = false;
    return numberOfErrors;
  }

  /**
   * Row status queries return false for plain rows, null entries and indexes past the fetched
   * rows.
   */
  public boolean isRowDeleted(int row)
  {
    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        if (rowBuffer.getDeleted())
          return true;
      }
    }

    return false;
  }

  public boolean isRowChanged(int row)
  {
    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        if (rowBuffer.getChanged())
          return true;
      }
    }

    return false;
  }

  public boolean isRowNew(int row)
  {
    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        if (rowBuffer.getNew())
          return true;
      }
    }

    return false;
  }

  public boolean isRowError(int row)
  {
    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        if (rowBuffer.getError())
          return true;
      }
    }

    return false;
  }

  /**
   * Returns null for rows that were never wrapped in a buffer.
   */
  public String getErrorMessage(int row)
  {
    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        return rowBuffer.getErrorMessage();
      }
    }

    return null;
  }

  /**
   * Marking is undone by passing false. The row stays in the list until a successful save removes
   * it. Returns false only for an invalid or insert-only model.
   */
  public boolean markRowDeleted(int row, boolean deleted)
  {
    if(_valid == false) {
      return false;
    }
    
    // if it's an insert-only table, deletes are not valid
    if (_insertOnly == true)
      return false;

    if (row < _rows.size())
    {
      Object rowObj = _rows.get(row);
      if (rowObj != null)
        if ((rowObj instanceof ResultSetTableModelBuffer))
        {
          // Clears an error from an earlier failed save so the row is judged again on the next
          // save.
          ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
          rowBuffer.setDeleted(deleted);
          rowBuffer.setError(false);
        }
        else
        {
          // A plain row is wrapped so the deleted flag can be stored; its original values feed the
          // DELETE's WHERE clause.
          ResultSetTableModelBuffer rowBuffer = new ResultSetTableModelBuffer((ArrayList)rowObj);
          rowBuffer.setDeleted(deleted);
          _rows.set(row, rowBuffer);
        }

      fireTableDataChanged();
    }

    // Set even when the index was past the fetched rows and nothing was marked.
    _changed = true;
    return true;
  }

  /**
   * Inserts an empty new row at the given index, shifting later rows down; it is not saved until
   * at least one cell is edited.
   */
  public boolean addRow(int row)
  {
    if(_valid == false) {
      return false;
    }
    ArrayList newRow = null;
    ResultSetTableModelBuffer newBuffer = null;

    newRow = new ArrayList();
    // One empty string per data column, skipping the row number column 0.
    for (int i = 1; i < getColumnCount(); i++)
      newRow.add("");

    newBuffer = new ResultSetTableModelBuffer();
    newBuffer.setChangedRow(newRow);
    newBuffer.setNew(true);
    // Left unchanged so an untouched new row is skipped by save and removed by clearChanges.
    newBuffer.setChanged(false);

    _rows.add(row, newBuffer);

    fireTableDataChanged();

    return true;
  }

  public boolean isValid() {
     return _valid;
  }
  
  public String getTableName()
  {
    return _tablename;
  }

  public ArrayList getLog()
  {
    return _log;
  }

  /**
   * There is no way to turn this mode off again.
   */
  public void setInsertOnly()
  {
    _insertOnly = true;
  }

  public boolean getChanged()
  {
    return _changed;
  }

  public void setChanged(boolean changed)
  {
    _changed = changed;
  }

  /**
   * Builds and runs one INSERT for a new row. Returns true when the database reports at least one
   * inserted row, and false otherwise.
   */
  private boolean insertRow(ResultSetTableModelBuffer rowBuffer)
  {
    StringBuffer sqlText = new StringBuffer("INSERT INTO ");
    sqlText.append(new StringBuffer().append(_sqlTablename).append(" (").toString());
    boolean first = true;
    int i;
    for (i = 1; i < getColumnCount(); i++)
    {
      if (first == false)
        sqlText.append(", ");
      else
        first = false;
      // Names every data column, so the values list below must have one entry per column in the
      // same order.
      sqlText.append(getColumnName(i));
    }

    sqlText.append(") VALUES (");
    ArrayList rowList = rowBuffer.getChangedRow();

    // The log copy starts with the same column list but gets readable inlined values in place of
    // placeholders.
    StringBuffer logText = new StringBuffer(sqlText.toString());
    first = true;
    for (i = 0; i < rowList.size(); i++)
    {
      Object o = rowList.get(i);

      if (first == false)
      {
        sqlText.append(", ");
        logText.append(", ");
      }
      else
        first = false;

      // Null and empty values become a literal NULL with no placeholder.
      if ((o != null) && (o.toString().length() > 0))
      {
        String type = "unknown";
        try
        {
          // List index i belongs to result column i + 1; if the type cannot be read it stays
          // "unknown" and the value is bound as plain text.
          type = _rsmd.getColumnTypeName(i + 1);
        }
        catch (Exception ex)
        {
        }

        // On Oracle, DATE and TIMESTAMP values are converted by TO_DATE from text, so the bound
        // string must match that pattern.
        if((_db.getDatabaseType()=="Oracle Database") && (type.equals("DATE")||(type.equals("TIMESTAMP")))) {
          sqlText.append("TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')");
          try {
            // The log shows the first 19 characters of the value, the length of the TO_DATE
            // pattern's output, passed through quoteIdentifier.
            logText.append(new StringBuffer().append("TO_DATE(").append(_db.quoteIdentifier(o.toString().substring(0, Math.min(19, o.toString().length())), true)).append(", 'YYYY-MM-DD HH24:MI:SS')").toString());
          } catch (DBException ex) {} // unlikely exception
        }
        else {
          // Standard JDBC does all quoting for us
          sqlText.append("?");
          logText.append(formatValue(o));
        }
      }
      else
      {
        // Null and empty values become a literal NULL with no placeholder, as deleteRow reads them.
        sqlText.append("NULL");
        logText.append("NULL");
      }
    }

    sqlText.append(")");
    logText.append(")");
    // The statement is logged before it runs, so the log also lists statements that failed.
    _log.add(logText.toString());
    PreparedStatement prep = null;
    try
    {
      int numInserts = 0;

      prep = _conn.prepareStatement(sqlText.toString());
      // The bind index advances only for non-empty values, because null columns were written as a
      // literal NULL with no placeholder. This keeps the binds in step with the question marks.
      int bindCount = 1;
      for (i = 0; i < rowList.size(); i++)
      {
        Object o = rowList.get(i);

        if ((o != null) && (o.toString().length() > 0))
        {
          String type = "unknown";
          try
          {
            type = _rsmd.getColumnTypeName(i + 1);
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }

          // Date and timestamp columns get special binding so the text value can reach the
          // database in a form it accepts.
          if ((type.equals("DATE")==true)||(type.equals("TIMESTAMP")==true))
          {
            if (_db.getDatabaseType() == "Oracle Database")
              prep.setString(bindCount, o.toString().substring(0, Math.min(19, o.toString().length())));
            else
            {
              // Elsewhere only the first 10 characters are kept and parsed by Date.valueOf, which
              // needs a yyyy-mm-dd form and otherwise throws IllegalArgumentException, reported
              // below as a format error.
              Date dt = Date.valueOf(o.toString().substring(0, Math.min(10, o.toString().length())));
              prep.setDate(bindCount, dt);
            }
          }
          else
          {
            // Other values are bound as text with the column's JDBC type, leaving the conversion
            // to the driver.
            prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));
          }

          bindCount++;
        }
      }
      // A count of one marks the row committed so clearChanges can reset it after the transaction
      // commits.
      numInserts = prep.executeUpdate();
      if (numInserts == 1)
      {
        rowBuffer.setCommitted();
        return true;
      }
      else if (numInserts == 0)
      {
        // No row inserted counts as a failure but leaves no error message on the row.
        return false;
      }
      else
      {
        // More than one inserted row is accepted but does not mark the row committed.
        return true;
      }
    }
    catch (NumberFormatException ex)
    {
      // i still holds the index of the value being bound when parsing failed, so column i + 1 is
      // the one named in the message.
      rowBuffer.setError(MessageFormat.format(ConnectionArb.getString(ConnectionArb.EDITRSM_FORMAT_ERR),
          getColumnName(i + 1)));
      return false;
    }
    catch (IllegalArgumentException ex)
    {
      rowBuffer.setError(MessageFormat.format(ConnectionArb.getString(ConnectionArb.EDITRSM_FORMAT_ERR),
          getColumnName(i + 1)));
      return false;
    }
    catch (SQLException ex)
    {
      rowBuffer.setError(ex.getLocalizedMessage());
      return false;
    }
    catch (Exception e)
    {
      // Any other failure is counted without setting an error message.
      return false;
    }
    finally
    {
      close(prep);
    }
  }

  /**
   * Builds one UPDATE that sets the edited values and finds the row by matching every original
   * column value, so it needs no key. Returns false when no row matches or a bind or SQL error
   * occurs.
   */
  private boolean updateRow(ResultSetTableModelBuffer rowBuffer)
  {
    StringBuffer sqlText = new StringBuffer("UPDATE ");
    ArrayList rowList = rowBuffer.getChangedRow();

    sqlText.append(new StringBuffer().append(_sqlTablename).append(" SET ").toString());

    StringBuffer logText = new StringBuffer(sqlText.toString());
    boolean first = true;
    int i;
    // Null entries get no SET clause at all and leave that column unchanged, while empty strings
    // become = NULL.
    for (i = 0; i < rowList.size(); i++)
    {
      Object o = rowList.get(i);
      if (o != null)
      {
        if (first == false)
        {
          sqlText.append(", ");
          logText.append(", ");
        }
        else
          first = false;

        String type = "unknown";
        try
        {
          type = _rsmd.getColumnTypeName(i + 1);
        }
        catch (Exception ex)
        {
        }

        if (o.toString().length() == 0) {
          // An empty value is stored as NULL, as the WHERE clause reads an empty value
          sqlText.append(getColumnName(i + 1)).append(" = NULL");
          logText.append(getColumnName(i + 1)).append(" = NULL");
        }
        else if((_db.getDatabaseType()=="Oracle Database") && (type.equals("DATE")||(type.equals("TIMESTAMP")))) {
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')").toString());
          try {
           logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(").append(_db.quoteIdentifier(o.toString().substring(0, Math.min(19, o.toString().length())), true)).append(", 'YYYY-MM-DD HH24:MI:SS')").toString());
          } catch (DBException ex) {} // unlikely exception
        }
        else {
          // Standard JDBC does all quoting for us
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ?").toString());
          logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ").append(formatValue(o)).toString());
        }
      }
    }

    // The WHERE clause covers every column of the original row, using IS NULL for null or empty
    // originals because = NULL would match nothing.
    sqlText.append(" WHERE ");
    logText.append(" WHERE ");

    ArrayList origRowList = rowBuffer.getOriginalRow();

    first = true;
    for (i = 0; i < origRowList.size(); i++)
    {
      if (first == false)
      {
        sqlText.append(" AND ");
        logText.append(" AND ");
      }
      else
        first = false;

      Object o = origRowList.get(i);
      if ((o != null) && (o.toString().length() > 0))
      {
        String type = null;
        try
        {
          type = _rsmd.getColumnTypeName(i + 1);
        }
        catch (Exception ex)
        {
        }

        if((_db.getDatabaseType()=="Oracle Database") && (type.equals("DATE")||(type.equals("TIMESTAMP")))) {
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')").toString());
          try {
            logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(").append(_db.quoteIdentifier(o.toString().substring(0, Math.min(19, o.toString().length())), true)).append(", 'YYYY-MM-DD HH24:MI:SS')").toString());
          } catch (DBException ex) {} // unlikely exception
       }
        else {
          // Standard JDBC does all quoting for us
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ?").toString());
          logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ").append(formatValue(o)).toString());
        }
      }
      else
      {
        sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" IS NULL ").toString());
        logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" IS NULL ").toString());
      }
    }

    // Logged before execution, so failed updates also appear in the log.
    _log.add(logText.toString());
    PreparedStatement prep = null;
    try
    {
      prep = _conn.prepareStatement(sqlText.toString());
      int bindCount = 1;
      // Binds in placeholder order: first the SET values, then the WHERE values, skipping null and
      // empty entries in both because they have no placeholder.
      for (i = 0; i < rowList.size(); i++)
      {
        Object o = rowList.get(i);

        if ((o != null) && (o.toString().length() > 0))
        {
          String type = "unknown";
          try
          {
            type = _rsmd.getColumnTypeName(i + 1);
          }
          catch (Exception ex)
          {
          }

          // Unlike insertRow and deleteRow, non-Oracle date values here are bound as text with the
          // column's JDBC type.
          if ((type.equals("DATE")==true)||(type.equals("TIMESTAMP")==true))
          {
            if (_db.getDatabaseType() == "Oracle Database")
              prep.setString(bindCount, o.toString().substring(0, Math.min(19, o.toString().length())));
            else
              prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));
          }
          else
            prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));

          bindCount++;
        }
      }

      for (i = 0; i < origRowList.size(); i++)
      {
        Object o = origRowList.get(i);
        if ((o != null) && (o.toString().length() > 0))
        {
          String type = null;
          try
          {
            type = _rsmd.getColumnTypeName(i + 1);
          }
          catch (Exception ex)
          {
          }

          if ((type.equals("DATE")==true)||(type.equals("TIMESTAMP")==true))
          {
            if (_db.getDatabaseType() == "Oracle Database")
              prep.setString(bindCount, o.toString().substring(0, Math.min(19, o.toString().length())));
            else
              prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));
          }
          else
            prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));

          bindCount++;
        }
      }

      // One matched row is the normal case and marks the row committed.
      int numUpdates = prep.executeUpdate();
      if (numUpdates == 1)
      {
        rowBuffer.setCommitted();
        return true;
      }
      else if (numUpdates == 0)
      {
        // No matching row means the original values no longer match any row in the table, and the
        // row gets the update error message.
        rowBuffer.setError(new StringBuffer().append(ConnectionArb.getString(ConnectionArb.EDITRSM_UPDATE_ERR)).append(System.getProperty("line.separator")).toString());
        return false;
      }
      else
      {
        // numUpdates > 1, which is irrelevant to us
        return true;
      }
    }
    catch (NumberFormatException ex)
    {
      rowBuffer.setError(MessageFormat.format(ConnectionArb.getString(ConnectionArb.EDITRSM_FORMAT_ERR),
          getColumnName(i + 1)));
      return false;
    }
    catch (IllegalArgumentException ex)
    {
      rowBuffer.setError(MessageFormat.format(ConnectionArb.getString(ConnectionArb.EDITRSM_FORMAT_ERR),
          getColumnName(i + 1)));
      return false;
    }
    catch (SQLException ex)
    {
      rowBuffer.setError(ex.getLocalizedMessage());
      return false;
    }
    catch (Exception ex)
    {
      // An unexpected failure keeps its text as the row error and falls through to return false.
      rowBuffer.setError(ex.toString());
    }
    finally
    {
      close(prep);
    }

    return false;
  }

  /**
   * Builds one DELETE matching every original column value, with the same per-column rules as the
   * WHERE clause in updateRow. Returns true when at least one row was removed.
   */
  private boolean deleteRow(ResultSetTableModelBuffer rowBuffer)
  {
    StringBuffer sqlText = new StringBuffer("DELETE FROM ");
    sqlText.append(new StringBuffer().append(_sqlTablename).append(" WHERE ").toString());

    StringBuffer logText = new StringBuffer(sqlText.toString());
    ArrayList origRowList = rowBuffer.getOriginalRow();

    boolean first = true;
    int i;
    for (i = 0; i < origRowList.size(); i++)
    {
      if (first == false)
      {
        sqlText.append(" AND ");
        logText.append(" AND ");
      }
      else
        first = false;

      Object o = origRowList.get(i);
      if ((o != null) && (o.toString().length() > 0))
      {
        String type = null;
        try
        {
          type = _rsmd.getColumnTypeName(i + 1);
        }
        catch (Exception ex)
        {
        }

        if((_db.getDatabaseType()=="Oracle Database") && (type.equals("DATE")||(type.equals("TIMESTAMP")))) {
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')").toString());
          try {
            logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = TO_DATE(").append(_db.quoteIdentifier(o.toString().substring(0, Math.min(19, o.toString().length())), true)).append(", 'YYYY-MM-DD HH24:MI:SS')").toString());
          } catch (DBException ex) {} // unlikely exception
        }
        else {
          // Standard JDBC does all quoting for us
          sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ?").toString());
          logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" = ").append(formatValue(o)).toString());
        }
      }
      else
      {
        sqlText.append(new StringBuffer().append(getColumnName(i + 1)).append(" IS NULL ").toString());
        logText.append(new StringBuffer().append(getColumnName(i + 1)).append(" IS NULL ").toString());
      }
    }

    _log.add(logText.toString());
    PreparedStatement prep = null;
    try
    {
      prep = _conn.prepareStatement(sqlText.toString());
      int bindCount = 1;
      // Binds only non-empty originals, matching the placeholders above; null and empty ones were
      // written as IS NULL.
      for (i = 0; i < origRowList.size(); i++)
      {
        Object o = origRowList.get(i);
        if ((o != null) && (o.toString().length() > 0))
        {
          String type = null;
          try
          {
            type = _rsmd.getColumnTypeName(i + 1);
          }
          catch (Exception ex)
          {
          }

          if ((type.equals("DATE")==true)||(type.equals("TIMESTAMP")==true))
          {
            if (_db.getDatabaseType() == "Oracle Database")
              prep.setString(bindCount, o.toString().substring(0, Math.min(19, o.toString().length())));
            else
            {
              Date dt = Date.valueOf(o.toString().substring(0, Math.min(10, o.toString().length())));
              prep.setDate(bindCount, dt);
            }
          }
          else
          {
            prep.setObject(bindCount, o.toString(), _rsmd.getColumnType(i + 1));
          }

          bindCount++;
        }
      }

      int numDeletes = prep.executeUpdate();
      // A count of one marks the row committed, so clearChanges drops it after a successful save.
      if (numDeletes == 1)
      {
        rowBuffer.setCommitted();
        return true;
      }
      else if (numDeletes == 0)
      {
        // No row removed means no row matched the original values; the row gets the delete error
        // message.
        rowBuffer.setError(new StringBuffer().append(ConnectionArb.getString(ConnectionArb.EDITRSM_DELETE_ERR)).append(System.getProperty("line.separator")).toString());
        return false;
      }
      else
      {
        // numDeletes > 1, which is irrelevant to us
        return true;
      }
    }
    catch (Exception ex)
    {
      // Every exception type, including date parse failures, is reported here through its
      // localized message.
      rowBuffer.setError(ex.getLocalizedMessage());
    }
    finally
    {
      close(prep);
    }

    return false;
  }

  /**
   * Run after a successful commit to make the buffers match the database, and public so callers
   * can reset state themselves.
   */
  public void clearChanges()
  {
    // Iterates backwards so removals do not skip rows.
    for (int i = _rows.size() - 1; i >= 0; i--)
    {
      Object rowObj = _rows.get(i);
      if ((rowObj != null) && (rowObj instanceof ResultSetTableModelBuffer))
      {
        ResultSetTableModelBuffer rowBuffer = (ResultSetTableModelBuffer)rowObj;
        // Removes rows whose deletion was committed, new rows marked deleted, and new rows never
        // edited; other edited or new rows are reset by the buffer's own clearChanges.
        if (((rowBuffer.getDeleted()) && (rowBuffer.getCommitted() || rowBuffer.getNew())) || ((rowBuffer.getNew()) && (!rowBuffer.getChanged())))
          _rows.remove(i);
        else if ((rowBuffer.getChanged()) || (rowBuffer.getNew()))
          rowBuffer.clearChanges();
      }
    }
  }

  /**
   * Accepts null and ignores close errors, so it can run from finally blocks and after a failed
   * setup.
   */
  private static void close(Statement stmt)
  {
    if (stmt != null)
      try
      {
        stmt.close();
      }
      catch (SQLException ex)
      {
      }
  }

  /**
   * Produces the inlined value for log text only; the executed statements use placeholders
   * instead.
   */
  private String formatValue(Object value) {
    try {
      // let the database quote the value for the log text
      return _db.quoteIdentifier(value.toString(), true);
    } catch (Exception ignored) {
      // fall back to plain SQL string quoting
      return quote(value.toString());
    }
  }

  /**
   * Wraps a value in single quotes and doubles any quote inside, so O'Brien becomes 'O''Brien'.
   */
  private String quote(String value) {
    String ret;
    /*
    Replace any single quote with two single quotes per SQL standard reqs
    */
    ret=value.replaceAll("\'","\'\'");
    return new StringBuffer().append("\'").append(ret).append("\'").toString(); 
  }  
}

package oracle.jdevimpl.cm.dt.controls;

import java.util.ArrayList;

/**
 * The edit state of one row of an editable results grid: the values read from the database
 * (the original row, used to find the row again), the edited values (the changed row) and
 * the flags new / changed / deleted / committed / error.
 */
public class ResultSetTableModelBuffer
{
  private ArrayList _originalRow;
  private ArrayList _changedRow;
  private boolean _changed;
  private boolean _new;
  private boolean _deleted;
  private boolean _committed;
  private boolean _error;
  private String _errorMessage;

  public ResultSetTableModelBuffer()
  {
  }

  public ResultSetTableModelBuffer(ArrayList originalRow)
  {
    _originalRow = originalRow;
  }

  public ArrayList getOriginalRow()
  {
    return _originalRow;
  }

  public ArrayList getChangedRow()
  {
    return _changedRow;
  }

  public void setChangedRow(ArrayList row)
  {
    _changedRow = row;
  }

  public boolean getChanged()
  {
    return _changed;
  }

  public void setChanged(boolean changed)
  {
    _changed = changed;
  }

  public boolean getNew()
  {
    return _new;
  }

  public void setNew(boolean isNew)
  {
    _new = isNew;
  }

  public boolean getDeleted()
  {
    return _deleted;
  }

  public void setDeleted(boolean deleted)
  {
    _deleted = deleted;
  }

  public boolean getCommitted()
  {
    return _committed;
  }

  /** The row's statement ran (it becomes permanent with the transaction's commit). */
  public void setCommitted()
  {
    _committed = true;
  }

  public boolean getError()
  {
    return _error;
  }

  public void setError(boolean error)
  {
    _error = error;
    if (!error)
      _errorMessage = null;
  }

  /** Marks the row failed with the message to show for it. */
  public void setError(String message)
  {
    _error = true;
    _errorMessage = message;
  }

  public String getErrorMessage()
  {
    return _errorMessage;
  }

  /**
   * After a successful save: the edited values become the row's original values and the row is
   * a plain, unchanged row again.
   */
  public void clearChanges()
  {
    if (_changedRow != null)
      _originalRow = _changedRow;
    _changedRow = null;
    _changed = false;
    _new = false;
    _committed = false;
    setError(false);
  }
}

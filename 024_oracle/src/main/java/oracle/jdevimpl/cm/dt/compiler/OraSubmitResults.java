package oracle.jdevimpl.cm.dt.compiler;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of submitting PL/SQL to a database (OraPls.PlsSubmit): the errors the database
 * reported, each a PlSqlErrorInfo.
 */
public final class OraSubmitResults
{
  private final List _errors = new ArrayList();

  public void addError(PlSqlErrorInfo error)
  {
    _errors.add(error);
  }

  public int getErrorCount()
  {
    return _errors.size();
  }

  /** The errors in the order reported. */
  public List getErrorList()
  {
    return _errors;
  }
}

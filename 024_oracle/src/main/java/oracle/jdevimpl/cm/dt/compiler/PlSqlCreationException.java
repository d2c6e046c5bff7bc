package oracle.jdevimpl.cm.dt.compiler;

/**
 * A PL/SQL object could not be created in the database: the database refused its source or could
 * not be reached.
 */
public class PlSqlCreationException extends Exception
{
  public PlSqlCreationException(String message)
  {
    super(message);
  }

  public PlSqlCreationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

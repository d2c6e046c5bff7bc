package oracle.aurora.namespace.rdbms;

import javax.naming.NamingException;

/**
 * A failure of the database that stores the namespace.
 */
public class PersistentStoreException extends NamingException
{
  public PersistentStoreException(String message)
  {
    super(message);
  }

  public PersistentStoreException(String message, Throwable cause)
  {
    super(message);
    setRootCause(cause);
  }
}

package oracle.jdeveloper.offlinedb.handler;

/**
 * A transfer between a database and the offline database did not take place (it was refused,
 * cancelled or failed); the user has been told why already. It is unchecked: handlers throw it
 * from steps that declare nothing.
 */
public class HandlerFailedException extends RuntimeException
{
  public HandlerFailedException()
  {
    super();
  }

  public HandlerFailedException(String message)
  {
    super(message);
  }
}

package oracle.jdevimpl.webapp.view;

/**
 * Thrown by a navigation policy when the caret may not stand at the position it is asked about.
 */
public class IllegalPositionException extends Exception
{
  public IllegalPositionException()
  {
  }

  public IllegalPositionException(String message)
  {
    super(message);
  }
}

package oracle.jdevimpl.vcs.util.search;

/**
 * A search that could not be done; its message becomes the results window's status.
 */
public class SearchException extends Exception
{
  public SearchException(String message)
  {
    super(message);
  }

  public SearchException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

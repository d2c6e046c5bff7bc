package oracle.jdevimpl.webapp.model.range;

/**
 * Thrown when a position or range is asked for a node or offset it cannot address.
 */
public class RangeException extends Exception
{
  public RangeException(String message)
  {
    super(message);
  }
}

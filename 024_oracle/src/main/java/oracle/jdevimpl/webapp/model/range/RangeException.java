package oracle.jdevimpl.webapp.model.range;

/**
 * Thrown when a position or range is asked for a node or offset it cannot address (unchecked:
 * the page code creates positions without catching it).
 */
public class RangeException extends RuntimeException
{
  public RangeException(String message)
  {
    super(message);
  }
}

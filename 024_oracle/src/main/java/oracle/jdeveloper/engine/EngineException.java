package oracle.jdeveloper.engine;

/**
 * A change an engine (an EJB's bean, home, fields, methods ...) was asked to make that can't be
 * made: its message says why, or it carries the failure it came from.
 */
public class EngineException extends Exception
{
  public EngineException(String message)
  {
    super(message);
  }

  public EngineException(Throwable cause)
  {
    super(cause != null ? cause.getMessage() : null, cause);
  }
}

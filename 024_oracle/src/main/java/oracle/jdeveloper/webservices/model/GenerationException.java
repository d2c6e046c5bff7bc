package oracle.jdeveloper.webservices.model;

/**
 * Thrown when the artifacts of a web service or proxy can't be generated.
 */
public class GenerationException extends Exception
{
  public GenerationException(String message)
  {
    super(message);
  }

  public GenerationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

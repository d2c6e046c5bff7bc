package oracle.jdeveloper.el;

/**
 * Thrown by {@link ELManager#parseText} when a text holds an EL expression that cannot be read,
 * such as one whose closing "}" is missing.
 */
public class ELParsingException extends Exception
{
  public ELParsingException(String message)
  {
    super(message);
  }
}

package oracle.jdeveloper.cmt;

/**
 * The component model can't read an expression of an init method (or a field's initializer)
 * into a value.
 */
public class CmtParseException extends Exception
{
  public CmtParseException(String message)
  {
    super(message);
  }
}

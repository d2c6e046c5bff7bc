package oracle.jdeveloper.cmt;

/**
 * A statement of a component source that the component model cannot follow.
 */
public class CmtException extends Exception
{
  public CmtException(String message)
  {
    super(message);
  }
}

// Stand-in for the IDE's XML validator: the validation error of a value that must be unique and is not.
package oracle.bali.xml.validator;

public class UniqueException
  extends ValidationException
{
  public UniqueException(int code, String message, Object node)
  {
    super(code, message, node);
  }
}

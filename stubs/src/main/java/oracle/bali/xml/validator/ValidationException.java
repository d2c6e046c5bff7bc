// Stand-in for the IDE's XML validator: a validation error of a node (a code, a message and the object it is about).
package oracle.bali.xml.validator;

public class ValidationException
  extends org.xml.sax.SAXParseException
{
  private final int _code;
  private Object _relatedObject;

  public ValidationException(int code, String message, Object node)
  {
    super(message, null);
    _code = code;
    _relatedObject = node;
  }

  public int getCode()
  {
    return _code;
  }

  public void setRelatedObject(Object object)
  {
    _relatedObject = object;
  }

  public Object getRelatedObject()
  {
    return _relatedObject;
  }
}

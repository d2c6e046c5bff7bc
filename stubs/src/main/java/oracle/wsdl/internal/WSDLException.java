// Stand-in for the vendor WSDL parser's exception: a WSDL document that cannot be read or does not hold together.
package oracle.wsdl.internal;

public class WSDLException extends Exception
{
  public WSDLException(String message)
  {
    super(message);
  }

  public WSDLException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

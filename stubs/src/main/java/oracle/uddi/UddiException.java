// Stand-in for the vendor UDDI client's base exception: a UDDI call or message failed.
package oracle.uddi;

public class UddiException extends Exception
{
  public UddiException(String message)
  {
    super(message);
  }

  public UddiException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

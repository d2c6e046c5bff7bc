// Stand-in for the vendor web-service stack's model serialization exception (oracle.webservices.model.SerializationException).
package oracle.webservices.model;

public class SerializationException extends Exception
{
  public SerializationException(String msg)
  {
    super(msg);
  }

  public SerializationException(Throwable cause)
  {
    super(cause);
  }
}

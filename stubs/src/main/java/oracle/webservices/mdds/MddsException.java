// Stand-in for the vendor web-service stack's model-building exception (oracle.webservices.mdds.MddsException).
package oracle.webservices.mdds;

public class MddsException extends Exception
{
  public MddsException(String msg)
  {
    super(msg);
  }
}

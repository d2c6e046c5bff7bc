// Stand-in for the vendor web-service stack's unique id (oracle.j2ee.ws.common.util.xml.UUID), over java.util.UUID.
package oracle.j2ee.ws.common.util.xml;

public class UUID
{
  private final String mValue = java.util.UUID.randomUUID().toString();

  public String toString()
  {
    return mValue;
  }
}

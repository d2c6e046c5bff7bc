// Stand-in for the vendor web-service stack's management config exception (oracle.j2ee.ws.common.mgmt.ConfigException).
package oracle.j2ee.ws.common.mgmt;

public class ConfigException extends Exception
{
  public ConfigException(String msg)
  {
    super(msg);
  }
}

// Stand-in for the vendor UDDI client helper: holds the client of one registry's inquiry endpoint.
package oracle.uddi.j2eews;

import java.net.URL;

import oracle.uddi.client.UddiClient;

public class OracleUddiClientHelper
{
  private final UddiClient client;

  public OracleUddiClientHelper(URL inquiryURL)
  {
    client = new UddiClient(inquiryURL);
  }

  public UddiClient getUddiClient()
  {
    return client;
  }
}

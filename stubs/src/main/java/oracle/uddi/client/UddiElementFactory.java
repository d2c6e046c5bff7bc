// Stand-in for the vendor UDDI client's element factory: makes the elements a caller fills in for a find.
package oracle.uddi.client;

import oracle.uddi.message.util.TModelBag;

public class UddiElementFactory
{
  public Object createTModelBag()
  {
    return new TModelBag();
  }
}

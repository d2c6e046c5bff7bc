// Stand-in for the vendor UDDI client's businessServices list.
package oracle.uddi.message.datatype.service;

import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class BusinessServices extends UddiElementList
{
  public BusinessServices(Element element)
  {
    super(element, "businessService", BusinessService::new);
  }
}

// Stand-in for the vendor UDDI client's businessList response: the businesses a find_business matched, as businessInfos.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class BusinessList extends UddiElement
{
  public BusinessList(Element element)
  {
    super(element);
  }

  public UddiElementList getBusinessInfos()
  {
    Element infos = child("businessInfos");
    return new UddiElementList(infos != null ? infos : element, "businessInfo", BusinessInfo::new) { };
  }
}

// Stand-in for the vendor UDDI client's serviceList response: the services a find_service matched, as serviceInfos.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class ServiceList extends UddiElement
{
  public ServiceList(Element element)
  {
    super(element);
  }

  public UddiElementList getServiceInfos()
  {
    Element infos = child("serviceInfos");
    return new UddiElementList(infos != null ? infos : element, "serviceInfo", ServiceInfo::new) { };
  }
}

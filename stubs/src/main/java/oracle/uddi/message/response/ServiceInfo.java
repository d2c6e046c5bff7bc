// Stand-in for the vendor UDDI client's serviceInfo: the keys and names of a service a find matched.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class ServiceInfo extends UddiElement
{
  public ServiceInfo(Element element)
  {
    super(element);
  }

  public String getServiceKey()
  {
    return attr("serviceKey");
  }

  public String getBusinessKey()
  {
    return attr("businessKey");
  }
}

// Stand-in for the vendor UDDI client's bindingTemplate: where and how a service is reached (an access point, or a redirection to another binding).
package oracle.uddi.message.datatype.binding;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class BindingTemplate extends UddiElement
{
  public BindingTemplate(Element element)
  {
    super(element);
  }

  public String getBindingKey()
  {
    return attr("bindingKey");
  }

  public String getServiceKey()
  {
    return attr("serviceKey");
  }

  /** The access point, or null when the binding redirects. */
  public AccessPoint getAccessPoint()
  {
    Element a = child("accessPoint");
    return a == null ? null : new AccessPoint(a);
  }

  /** The binding key of the hostingRedirector, or null. */
  public String getHostingRedirectorBindingKey()
  {
    Element h = child("hostingRedirector");
    return h == null ? null : h.getAttribute("bindingKey");
  }

  public TModelInstanceDetails getTModelInstanceDetails()
  {
    Element d = child("tModelInstanceDetails");
    return new TModelInstanceDetails(d != null ? d : element.getOwnerDocument().createElementNS(UDDI_NS, "tModelInstanceDetails"));
  }
}

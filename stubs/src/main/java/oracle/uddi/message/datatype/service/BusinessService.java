// Stand-in for the vendor UDDI client's businessService: a service of a business with its binding templates.
package oracle.uddi.message.datatype.service;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.datatype.binding.BindingTemplates;

import org.w3c.dom.Element;

public class BusinessService extends UddiElement
{
  public BusinessService(Element element)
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

  /** The binding templates, or null when there are none. */
  public BindingTemplates getBindingTemplates()
  {
    Element b = child("bindingTemplates");
    return b == null ? null : new BindingTemplates(b);
  }
}

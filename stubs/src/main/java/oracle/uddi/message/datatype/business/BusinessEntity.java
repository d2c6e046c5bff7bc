// Stand-in for the vendor UDDI client's businessEntity: a business with its contacts and services.
package oracle.uddi.message.datatype.business;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.UddiElementList;
import oracle.uddi.message.datatype.service.BusinessServices;

import org.w3c.dom.Element;

public class BusinessEntity extends UddiElement
{
  public BusinessEntity(Element element)
  {
    super(element);
  }

  public String getBusinessKey()
  {
    return attr("businessKey");
  }

  /** The contacts, or null when there are none. */
  public UddiElementList getContacts()
  {
    Element c = child("contacts");
    return c == null ? null : new UddiElementList(c, "contact", Contact::new) { };
  }

  /** The services, or null when there are none. */
  public BusinessServices getBusinessServices()
  {
    Element s = child("businessServices");
    return s == null ? null : new BusinessServices(s);
  }
}

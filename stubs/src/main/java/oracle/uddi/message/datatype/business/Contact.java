// Stand-in for the vendor UDDI client's contact: a person of a business, with use type, phones, e-mail addresses and addresses.
package oracle.uddi.message.datatype.business;

import java.util.ArrayList;
import java.util.List;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class Contact extends UddiElement
{
  public Contact(Element element)
  {
    super(element);
  }

  public String getPersonNameString()
  {
    return childText("personName");
  }

  public String getUseType()
  {
    return attr("useType");
  }

  /** The texts of the child elements named localName (phone, email, addressLine ...). */
  public List getTexts(String localName)
  {
    List list = new ArrayList();
    for (Element e : children(element, localName))
      list.add(e.getTextContent().trim());
    return list;
  }
}

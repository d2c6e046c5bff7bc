// Stand-in for the vendor UDDI client's businessInfo: the key and names of a business a find matched.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class BusinessInfo extends UddiElement
{
  public BusinessInfo(Element element)
  {
    super(element);
  }

  public String getBusinessKey()
  {
    return attr("businessKey");
  }
}

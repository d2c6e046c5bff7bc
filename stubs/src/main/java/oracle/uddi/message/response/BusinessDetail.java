// Stand-in for the vendor UDDI client's businessDetail response: the business entities asked for.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElementList;
import oracle.uddi.message.datatype.business.BusinessEntity;

import org.w3c.dom.Element;

public class BusinessDetail extends UddiElementList
{
  public BusinessDetail(Element element)
  {
    super(element, "businessEntity", BusinessEntity::new);
  }
}

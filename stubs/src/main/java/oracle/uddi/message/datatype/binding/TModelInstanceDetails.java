// Stand-in for the vendor UDDI client's tModelInstanceDetails list.
package oracle.uddi.message.datatype.binding;

import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class TModelInstanceDetails extends UddiElementList
{
  public TModelInstanceDetails(Element element)
  {
    super(element, "tModelInstanceInfo", TModelInstanceInfo::new);
  }
}

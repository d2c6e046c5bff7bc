// Stand-in for the vendor UDDI client's tModelList response: the tModels a find_tModel matched, as tModelInfos.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class TModelList extends UddiElement
{
  public TModelList(Element element)
  {
    super(element);
  }

  public UddiElementList getTModelInfos()
  {
    Element infos = child("tModelInfos");
    return new UddiElementList(infos != null ? infos : element, "tModelInfo", TModelInfo::new) { };
  }
}

// Stand-in for the vendor UDDI client's tModelInfo: the key and name of a tModel a find matched.
package oracle.uddi.message.response;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class TModelInfo extends UddiElement
{
  public TModelInfo(Element element)
  {
    super(element);
  }

  public String getTModelKey()
  {
    return attr("tModelKey");
  }

  public String getName()
  {
    return childText("name");
  }
}

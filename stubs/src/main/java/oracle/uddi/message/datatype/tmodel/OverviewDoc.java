// Stand-in for the vendor UDDI client's overviewDoc: the URL and descriptions of a tModel's documentation.
package oracle.uddi.message.datatype.tmodel;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class OverviewDoc extends UddiElement
{
  public OverviewDoc(Element element)
  {
    super(element);
  }

  public String getOverviewURL()
  {
    return childText("overviewURL");
  }
}

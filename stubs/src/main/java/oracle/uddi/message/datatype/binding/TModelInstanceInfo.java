// Stand-in for the vendor UDDI client's tModelInstanceInfo: a tModel a binding is built on, with its instance details.
package oracle.uddi.message.datatype.binding;

import java.util.ArrayList;
import java.util.List;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.util.Description;

import org.w3c.dom.Element;

public class TModelInstanceInfo extends UddiElement
{
  public TModelInstanceInfo(Element element)
  {
    super(element);
  }

  public String getTModelKey()
  {
    return attr("tModelKey");
  }

  private Element instanceDetails()
  {
    return child("instanceDetails");
  }

  /** The descriptions of the instance details. */
  public List getInstanceDetailsDescriptionList()
  {
    List list = new ArrayList();
    for (Element e : children(instanceDetails(), "description"))
      list.add(new Description(e));
    return list;
  }

  public String getInstanceParms()
  {
    List<Element> p = children(instanceDetails(), "instanceParms");
    return p.isEmpty() ? null : p.get(0).getTextContent().trim();
  }

  /** The overviewDoc of the instance details: its overviewURL, or null. */
  public String getOverviewURL()
  {
    for (Element doc : children(instanceDetails(), "overviewDoc"))
      for (Element u : children(doc, "overviewURL"))
        return u.getTextContent().trim();
    return null;
  }

  /** The descriptions of the overviewDoc of the instance details. */
  public List getOverviewDescriptionList()
  {
    List list = new ArrayList();
    for (Element doc : children(instanceDetails(), "overviewDoc"))
      for (Element e : children(doc, "description"))
        list.add(new Description(e));
    return list;
  }
}

// Stand-in for the vendor UDDI client's message element base: one element of a UDDI version 2 message, read from its DOM.
package oracle.uddi.message;

import java.util.ArrayList;
import java.util.List;

import oracle.uddi.message.util.Description;
import oracle.uddi.message.util.Name;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UddiElement
{
  public static final String UDDI_NS = "urn:uddi-org:api_v2";

  protected final Element element;

  protected UddiElement(Element element)
  {
    this.element = element;
  }

  protected String attr(String name)
  {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  /** The UDDI child elements of e named localName, in order. */
  public static List<Element> children(Element e, String localName)
  {
    List<Element> list = new ArrayList<Element>();
    if (e == null)
      return list;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && localName.equals(n.getLocalName()))
        list.add((Element) n);
    return list;
  }

  protected Element child(String localName)
  {
    List<Element> list = children(element, localName);
    return list.isEmpty() ? null : list.get(0);
  }

  protected String childText(String localName)
  {
    Element c = child(localName);
    return c == null ? null : c.getTextContent().trim();
  }

  /** The name elements, as Names. */
  public List getNameList()
  {
    List list = new ArrayList();
    for (Element e : children(element, "name"))
      list.add(new Name(e));
    return list;
  }

  /** The description elements, as Descriptions. */
  public List getDescriptionList()
  {
    List list = new ArrayList();
    for (Element e : children(element, "description"))
      list.add(new Description(e));
    return list;
  }

  public Element getElement()
  {
    return element;
  }
}

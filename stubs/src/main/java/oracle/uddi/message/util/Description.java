// Stand-in for the vendor UDDI client's description element: a description in a language.
package oracle.uddi.message.util;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class Description extends UddiElement
{
  public Description(Element element)
  {
    super(element);
  }

  public String getValue()
  {
    return element.getTextContent().trim();
  }

  /** The language (xml:lang), or null. */
  public String getLang()
  {
    String lang = element.getAttributeNS("http://www.w3.org/XML/1998/namespace", "lang");
    return lang.length() > 0 ? lang : attr("xml:lang");
  }
}

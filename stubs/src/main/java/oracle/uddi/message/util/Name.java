// Stand-in for the vendor UDDI client's name element: a name in a language.
package oracle.uddi.message.util;

import java.util.List;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class Name extends UddiElement
{
  public Name(Element element)
  {
    super(element);
  }

  public String getValue()
  {
    return element.getTextContent().trim();
  }

  public String getLang()
  {
    return attr("xml:lang");
  }

  /** The first name of names as text, or "" when there is none. */
  public static String getFirstNameAsString(List names)
  {
    return names == null || names.isEmpty() ? "" : ((Name) names.get(0)).getValue();
  }
}

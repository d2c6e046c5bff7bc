// Stand-in for the IDE's XML binding library: DOM helpers of the binding (over the JDK's DOM).
package oracle.javatools.xml.bind;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class BindingUtil
{
  private BindingUtil() {}

  /** True when elem has a child element named localName whose trimmed text equals value. */
  public static boolean hasChildElementValue(Element elem, String localName, String value)
  {
    for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && localName.equals(XMLBinding.localName(n)))
      {
        String text = n.getTextContent();
        text = text == null ? null : text.trim();
        if (value == null ? text == null : value.equals(text))
          return true;
      }
    }
    return false;
  }

  /** The DOM element behind a bound proxy, or null for another object. */
  public static Element getElement(Object proxy)
  {
    return XMLBinding.elementOf(proxy);
  }
}

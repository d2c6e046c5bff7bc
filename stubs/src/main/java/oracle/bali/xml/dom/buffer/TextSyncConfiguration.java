// Stand-in for the IDE's XML library: how DOM nodes are written into a text buffer (tag pieces, entities), XML rules.
package oracle.bali.xml.dom.buffer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextSyncConfiguration
{
  /** The entity written for ch in node's text, or null to write ch itself. */
  public String getEntityToOutput(Node node, char ch)
  {
    return getXmlEntityToOutput(node, ch);
  }

  /** XML's escapes: markup characters in text, and the quote too in attribute values. */
  public String getXmlEntityToOutput(Node node, char ch)
  {
    switch (ch)
    {
      case '<':
        return "&lt;";
      case '>':
        return "&gt;";
      case '&':
        return "&amp;";
      case '"':
        return node.getNodeType() == Node.ATTRIBUTE_NODE ? "&quot;" : null;
      default:
        return null;
    }
  }

  public String getStartTagBeginning(Element element)
  {
    return "<";
  }

  public String getStartTagName(Element element)
  {
    return element.getTagName();
  }

  public String getStartTagEnd(Element element)
  {
    return ">";
  }

  public String getEndTag(Element element)
  {
    return "</" + element.getTagName() + ">";
  }

  public boolean allowsAttributes(Element element)
  {
    return true;
  }

  /** Whether an element with no children may be written as one tag ending in "/>". */
  public boolean allowsMinimizedForm(Element element)
  {
    return true;
  }
}

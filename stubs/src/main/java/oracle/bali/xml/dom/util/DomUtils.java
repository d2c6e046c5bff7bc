// Stand-in for the IDE's XML library DOM helpers (over the JDK's DOM).
package oracle.bali.xml.dom.util;

import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils() {}

  /** The text of node's plain text children (CDATA sections left out), or null when it has none. */
  public static String getTextNodeValue(Node node)
  {
    StringBuilder sb = null;
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.TEXT_NODE)
      {
        if (sb == null) sb = new StringBuilder();
        sb.append(n.getNodeValue());
      }
    }
    return (sb == null || sb.toString().trim().length() == 0) ? null : sb.toString();
  }
}

// Stand-in for the IDE's XML library namespace helpers: the namespace prefixes declared on a DOM node and its ancestors.
package oracle.bali.xml.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class NamespaceUtils
{
  private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

  private NamespaceUtils()
  {
  }

  /**
   * The prefixes in scope at node (prefix to namespace URI; "" for the default namespace): the
   * xmlns declarations of node and its ancestors, the nearest declaration of a prefix winning.
   */
  public static Map getPrefixesInScope(Node node)
  {
    Map prefixes = new HashMap();
    for (Node n = node; n != null; n = n.getParentNode())
    {
      NamedNodeMap attributes = n.getAttributes();
      for (int i = 0; attributes != null && i < attributes.getLength(); i++)
      {
        Attr attr = (Attr) attributes.item(i);
        String name = attr.getName();
        String prefix;
        if (XMLNS_NS.equals(attr.getNamespaceURI()) || name.equals("xmlns") || name.startsWith("xmlns:"))
          prefix = name.equals("xmlns") ? "" : name.substring(name.indexOf(':') + 1);
        else
          continue;
        if (!prefixes.containsKey(prefix))
          prefixes.put(prefix, attr.getValue());
      }
    }
    return prefixes;
  }
}

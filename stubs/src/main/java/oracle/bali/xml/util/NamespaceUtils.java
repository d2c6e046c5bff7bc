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

  // prefixes of moved or new elements
  /**
   * Gives each element and attribute of subtree in a namespace the prefix that namespace has in
   * scope at parent (or in subtree); a namespace without one gets the lookup's default prefix,
   * declared on the subtree's root.
   */
  public static void fixPrefixes(Node parent, Node subtree, DefaultPrefixLookup lookup)
  {
    if (subtree == null || subtree.getNodeType() != Node.ELEMENT_NODE)
      return;
    org.w3c.dom.Element root = (org.w3c.dom.Element) subtree;
    fix(parent, root, root, lookup);
  }

  private static void fix(Node parent, org.w3c.dom.Element root, org.w3c.dom.Element e, DefaultPrefixLookup lookup)
  {
    String ns = e.getNamespaceURI();
    if (ns != null && ns.length() > 0)
    {
      String prefix = e.lookupPrefix(ns);
      if (prefix == null && ns.equals(e.lookupNamespaceURI(null)))
        prefix = "";
      if (prefix == null && parent != null)
      {
        prefix = parent.lookupPrefix(ns);
        if (prefix == null && ns.equals(parent.lookupNamespaceURI(null)))
          prefix = "";
      }
      if (prefix == null && lookup != null)
      {
        prefix = lookup.getDefaultPrefix(ns);
        if (prefix != null)
          root.setAttributeNS(XMLNS_NS, prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, ns);
      }
      if (prefix != null)
        e.setPrefix(prefix.length() == 0 ? null : prefix);
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE)
        fix(parent, root, (org.w3c.dom.Element) c, lookup);
  }
}

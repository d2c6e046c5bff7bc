// Stand-in for the schema editor's diagram utilities: a node's child element by local name, and markup references in a text turned into their characters.
package oracle.jdevimpl.xml.schema.diagram;

import org.w3c.dom.Node;

public final class ModelUtils
{
  private ModelUtils()
  {
  }

  /** The first child element of parent whose local name is localName, or null. */
  public static Node getChild(Node parent, String localName)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        if (name.equals(localName))
          return n;
      }
    return null;
  }

  /** The text with the predefined entity references and character references in it replaced by their characters. */
  public static String translateXmlMarkup(String text)
  {
    StringBuilder out = new StringBuilder(text.length());
    int i = 0;
    while (i < text.length())
    {
      char c = text.charAt(i);
      int end = c == '&' ? text.indexOf(';', i) : -1;
      String ref = end > i ? text.substring(i + 1, end) : null;
      String replacement = ref == null ? null : resolve(ref);
      if (replacement == null)
      {
        out.append(c);
        i++;
      }
      else
      {
        out.append(replacement);
        i = end + 1;
      }
    }
    return out.toString();
  }

  private static String resolve(String ref)
  {
    if (ref.equals("lt")) return "<";
    if (ref.equals("gt")) return ">";
    if (ref.equals("amp")) return "&";
    if (ref.equals("quot")) return "\"";
    if (ref.equals("apos")) return "'";
    try
    {
      if (ref.startsWith("#x") || ref.startsWith("#X"))
        return new String(Character.toChars(Integer.parseInt(ref.substring(2), 16)));
      if (ref.startsWith("#"))
        return new String(Character.toChars(Integer.parseInt(ref.substring(1))));
    }
    catch (IllegalArgumentException e)
    {
      // not a character reference: left as it is
    }
    return null;
  }
}

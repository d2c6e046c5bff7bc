// Stand-in for the IDE's XML whitespace utilities: removes the whitespace text nodes a handler calls ignorable.
package oracle.bali.xml.dom.whitespace;

import org.w3c.dom.Node;

public final class WhitespaceUtils
{
  private WhitespaceUtils()
  {
  }

  /** Removes, below root, the whitespace-only text nodes handler calls ignorable (none without a handler). */
  public static void applyWhitespaceRulesToSubtree(WhitespaceHandler handler, Object context, Node root)
  {
    if (handler == null || root == null)
      return;
    Node child = root.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0
          && handler.isIgnorable(child))
        root.removeChild(child);
      else
        applyWhitespaceRulesToSubtree(handler, context, child);
      child = next;
    }
  }
}

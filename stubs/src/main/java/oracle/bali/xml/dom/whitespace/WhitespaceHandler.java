// Stand-in for the IDE's XML whitespace handler: tells which text nodes of a document are ignorable whitespace.
package oracle.bali.xml.dom.whitespace;

import org.w3c.dom.Node;

public abstract class WhitespaceHandler
{
  /** Whether the whitespace text node is ignorable where it stands: where its element's content mode does not keep it. */
  public boolean isIgnorable(Node whitespaceNode)
  {
    Node parent = whitespaceNode.getParentNode();
    if (!(parent instanceof org.w3c.dom.Element))
      return true;
    return getElementContentWhitespaceMode(oracle.bali.xml.dom.traversal.DocumentTreeTraversal.INSTANCE,
                                           (org.w3c.dom.Element) parent) != WhitespaceMode.MODE_PRESERVE;
  }

  // the whitespace mode of an element's content (HTML and JSP pages name theirs)
  protected WhitespaceHandler()
  {
  }

  public WhitespaceMode getElementContentWhitespaceMode(oracle.bali.xml.dom.traversal.TreeTraversal traversal,
                                                        org.w3c.dom.Element element)
  {
    return getElementContentWhitespaceModeImpl(traversal, element, null);
  }

  /** The mode of element's content; specifiedMode (or null) is the one its document sets. */
  protected WhitespaceMode getElementContentWhitespaceModeImpl(oracle.bali.xml.dom.traversal.TreeTraversal traversal,
                                                               org.w3c.dom.Element element,
                                                               WhitespaceMode specifiedMode)
  {
    return specifiedMode != null ? specifiedMode : WhitespaceMode.MODE_PRESERVE;
  }
}

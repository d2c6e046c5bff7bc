// Stand-in for the IDE's XML whitespace handler: tells which text nodes of a document are ignorable whitespace.
package oracle.bali.xml.dom.whitespace;

import org.w3c.dom.Node;

public interface WhitespaceHandler
{
  /** Whether the whitespace text node is ignorable where it stands. */
  boolean isIgnorable(Node whitespaceNode);
}

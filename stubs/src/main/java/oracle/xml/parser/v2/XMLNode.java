// Stand-in for the vendor XML parser's DOM node (oracle.xml.parser.v2.XMLNode): every node of an XMLDocument is one.
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

public interface XMLNode extends Node
{
  /**
   * The text this node holds: its own value, or for an element the text of its content.
   */
  String getText();
}

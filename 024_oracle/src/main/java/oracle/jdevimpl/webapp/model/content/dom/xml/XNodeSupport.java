/*
 * Node wrapper contract: child access plus reading or replacing the wrapped DOM node.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.util.Iterator;

import org.w3c.dom.Node;

public interface XNodeSupport
{
  boolean mayHaveChildren();
  Iterator getChildren();
  Node getDomNode();
  void setDomNode( Node node );
}

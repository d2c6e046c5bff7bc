/*
 * Moves a drop of link and style elements into the page's component-library head. Every dropped
 * node must be an element named link or style, compared without regard to case. The head is the
 * first element with the library's head name, and a drop already inside that head gets null. All
 * reads happen under the model's read lock, which is released in finally.
 */
package oracle.adfdtinternal.view.faces.addin;

import oracle.adfdtinternal.view.faces.XMLUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.ImportDataCallback;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Head content (link and style elements) dropped on a page whose head is the component library's
 * goes into that head.
 */
public class ADFFacesHeadContentCallback extends ImportDataCallback
{
  private static final QualifiedName ADF_HEAD =
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces", "head");

  public DomPosition updateInsertionPosition(XmlModel model, NodeList nodeList, DomPosition insertPos)
  {
    model.acquireReadLock();
    try
    {
      for (int i = 0; i < nodeList.getLength(); i++)
      {
        Node node = nodeList.item(i);
        // Takes the local name when there is one, otherwise the node name; a non-element such as
        // text gives null, which rejects the whole drop.
        String name = node instanceof Element ? (node.getLocalName() != null ? node.getLocalName() : node.getNodeName()) : null;
        if (!"link".equalsIgnoreCase(name) && !"style".equalsIgnoreCase(name))
          return null;
      }
      Element head = XMLUtils.findFirstElement(model.getTreeTraversal(), model.getDocument(), ADF_HEAD);
      if (head == null)
        return null;
      // a drop inside the head already stays where it is
      for (Node n = insertPos == null ? null : insertPos.getContainerNode(); n != null; n = n.getParentNode())
        if (n == head)
          return null;
      // Any other drop position with such content becomes a position inside the head.
      return DomPositionFactory.inside(head);
    }
    finally
    {
      model.releaseReadLock();
    }
  }
}

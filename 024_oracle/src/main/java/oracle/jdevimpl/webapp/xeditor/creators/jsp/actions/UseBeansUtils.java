/*
 * Collects the beans that JSP-core useBean elements declare before a given point in a document, as
 * a map from id to type. The public method takes the model's read lock and picks the stop node. It
 * then starts a depth-first walk in document order at the root element. The walk records each
 * qualifying element and stops as soon as it reaches the stop node. If the stop node is never
 * reached, the whole document is scanned.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class UseBeansUtils {
  private UseBeansUtils() {}

  // bean name to bean type map
  public static Map gatherBeans(
    XmlModel model,
    Node     currentNode,
    DomPosition domPosition) {
    // The read lock is held for the whole walk and released in finally, even if the walk throws.
    model.acquireReadLock();
    try {
      Node stopNode;
      if (domPosition == null) {
        // With no DOM position, the walk stops at the current node itself.
        stopNode = currentNode;
      } else {
        stopNode = XmlDomUtils.getStopNode(model, domPosition);
      }

      Document document = currentNode.getOwnerDocument();
      HashMap beanNameToTypeMap = new HashMap();

      gatherBeans(document.getDocumentElement(), stopNode, beanNameToTypeMap);

      return beanNameToTypeMap;
    }
    finally {
      model.releaseReadLock();
    }
  }


  /**
   * The method returns true once the stop node has been reached, which ends the loop at every
   * level of the recursion.
   */
  private static boolean gatherBeans(
    Node startNode,
    Node stopNode,
    HashMap beanNameToTypeMap
  ) {
    for (Node child = startNode; child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        String localName = child.getLocalName();
        String namespace = child.getNamespaceURI();

        if (localName != null && localName.equals("useBean")) {
          if (NamespaceManager.getInstance().isJspCoreSyntax(namespace)) {
            Element element    = (Element)child;
            String  id         = element.getAttributeNS(null, "id");

            // Elements without a non-empty id are skipped. A later useBean with the same id
            // replaces the earlier entry.
            if (id != null && id.length() != 0) {
              String type       = element.getAttributeNS(null, "type");

              // The type attribute wins when it is set. Otherwise the class attribute is used, so
              // id="cart" with class="x.Cart" maps cart to x.Cart.
              if (type == null || type.length() == 0) {
                type = element.getAttributeNS(null, "class");
              }

              beanNameToTypeMap.put(id, type);
            }
          }
        }
      }

      // The stop node is checked only after it has been examined, so a useBean that is itself the
      // stop node is included. Its children are not visited.
      if (child == stopNode) {
        return true;
      }

      if (gatherBeans(child.getFirstChild(), stopNode, beanNameToTypeMap)) {
        return true;
      }
    }

    return false;
  }
}

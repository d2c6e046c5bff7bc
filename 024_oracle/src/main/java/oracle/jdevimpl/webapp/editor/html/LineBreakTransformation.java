/*
 * Inserts an HTML line-break element at the editor's cursor. canTransform checks that the cursor
 * is not on an attribute and that the metadata resolver accepts a br element at that position.
 * doTransform first moves the cursor position out across the edges of containers that a
 * WebAppMetadataResolver lets it pass. It then asks the resolver's creation wizard for a br node
 * and imports that node inside a transaction. Finally it places the cursor just after the new
 * node, using the traversal chosen by getTraversal.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.util.Collections;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.XmlGuiEditor;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class LineBreakTransformation implements Transformation {

  public boolean canTransform(XmlView xmlView, DomRange range) {
    DomPosition pos = xmlView.getSelection().getCursorLocation();
    if (pos != null && !pos.hasAttributeQName()) {
      Node node = pos.getContainerNode();
      // A position with a text offset sits inside a text node, so the namespace is looked up on
      // the element that holds that text.
      if (pos.hasTextOffset()) {
        node = node.getParentNode();
      }
      String nsURI = XmlDomUtils.getHtmlNamespace(node, xmlView.getContext());
      XmlKey brKey =
              MetadataUtils.getElementXmlKey(nsURI, HtmlMetadataKeys.BR_EL_NAME.toLowerCase());
      // A null key means no br element is known for that namespace, and the method falls through
      // to return false.
      if (brKey != null)
        return (xmlView.getXmlMetadataResolver()
                       .isValidInsertion(pos, Collections.singletonList(brKey)));
    }
    return (false);
  }

  public DomRange doTransform(final XmlView xmlView, Document doc, DomRange range) {

    DomPosition pos = xmlView.getSelection().getCursorLocation();
    if (pos == null)
      return (null);
    final TreeTraversal traversal = getTraversal(xmlView);

    DomPosition tmpPos = pos;

    // Only a WebAppMetadataResolver can say whether an edge may be passed; with any other resolver
    // the cursor position is used unchanged.
    if (xmlView.getXmlMetadataResolver() instanceof WebAppMetadataResolver) {
      WebAppMetadataResolver metadataResolver =
        (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();
      Node containerNode = tmpPos.getContainerNode(traversal);
      // The code pairs edge value -1 with relation 1 and edge value 1 with relation 2 on the
      // container. For example, a cursor at a leading edge (-1) of a passable container becomes
      // relation 1 on that container, one level up. The loop repeats until the edge value is 0,
      // the container can't be passed, or another value ends it.
      short atEdge = XmlDomUtils.testPositionAtEdge(traversal, tmpPos);
      edgeLoop:
      while (atEdge != 0 && metadataResolver.canIgnoreDeleteAtEdge(containerNode)) {
        switch (atEdge) {
          case -1:
            tmpPos = DomPositionFactory.createDomPosition(containerNode, 1);
            break;
          case 1:
            tmpPos = DomPositionFactory.createDomPosition(containerNode, 2);
            break;
          default:
            // don't go any further up the dom tree
            break edgeLoop;
        }
        // The container and edge test are recomputed on each pass so that the next check applies
        // to the new position.
        containerNode = tmpPos.getContainerNode(traversal);
        // call testPositionAtEdge on the last container node
        atEdge = XmlDomUtils.testPositionAtEdge(traversal, tmpPos);
      }
    }
    // tmpPos is position to use for inserted node
    pos = tmpPos;

    Node newNode = null;
    // The namespace is taken from the possibly moved position, since lifting it can change the
    // enclosing element.
    String nsURI =
            XmlDomUtils.getHtmlNamespace(pos.getTargetNode(), xmlView.getContext());
    XmlKey brKey =
            MetadataUtils.getElementXmlKey(nsURI, HtmlMetadataKeys.BR_EL_NAME.toLowerCase());
    NodeCreator creationWizard = xmlView.getXmlMetadataResolver().getCreationWizard(brKey);
    // If there is no wizard, or it creates no node, null is returned before any transaction
    // starts, so the document is left untouched.
    if (creationWizard != null) {
      newNode = creationWizard.createNode(xmlView.getContext(), brKey, pos, null);
    }

    if (newNode == null)
      return (null);

    // The import and the cursor change share one transaction, so a throwable from either rolls
    // both back.
    xmlView.startTransaction("Insert Line Break");
    try {
      newNode = ModelDomUtil.importNode(xmlView, newNode, pos);
      // The cursor moves only when the imported node is reachable through the traversal; otherwise
      // the transaction is still committed and the cursor is left where it was.
      if (newNode != null && DomUtils.isInDocumentHierarchy(traversal, newNode)) {
        // The cursor defaults to relation 2 on the new node. It becomes relation 1 on the next
        // sibling when there is one, or else relation 0 on the parent; if there is no parent, the
        // default is kept.
        DomPosition newPos = DomPositionFactory.createDomPosition(newNode, 2);
        Node node = traversal.getNextSibling(newNode);
        if (node != null) {
          newPos = DomPositionFactory.createDomPosition(node, 1);
        } else {
          node = traversal.getParentNode(newNode);
          if (node != null)
            newPos = DomPositionFactory.createDomPosition(node, 0);
        }

        // reset selection

        xmlView.getSelection().clear();
        xmlView.getSelection().setCursorLocation(newPos);
      }
      xmlView.commitTransaction();
    } catch (Throwable t) {
      xmlView.rollbackTransaction();
      t.printStackTrace();
    }
    return null;
  }
  
  /**
   * doTransform uses this traversal for edge tests, container lookup and sibling lookup, so
   * positions follow what the visual editor shows.
   */
  private TreeTraversal getTraversal(XmlView xmlView) {

    // use the active editor's visible traversal if it provides one

    TreeTraversal traversal = xmlView.getTreeTraversal();
    if (xmlView.getContext() instanceof GuiXmlContext) {
      if (((GuiXmlContext)xmlView.getContext()).getActiveGui() instanceof XmlGuiEditor) {
        traversal =
          ((XmlGuiEditor)((GuiXmlContext)xmlView.getContext()).getActiveGui()).getVisibleTreeTraversal();
      }
    }
    return (traversal);
  }
}

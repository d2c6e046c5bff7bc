/*
 * A navigation policy registers itself with the editor's position manager and rewrites proposed
 * positions that lie directly before or after a JSF core facet element. Action codes 1 and 2 yield
 * null. Code 7 yields a position on the facet's parent. Code 8 moves to the nearest non-facet
 * sibling, first in the direction of the position and then the other way, and falls back to the
 * parent when every sibling is a facet. Any other position or action yields null. New positions
 * are built through the node's document and wrapped by the stored position manager, so
 * initExtension must run before the policy is queried.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.IllegalPositionException;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

import org.w3c.dom.Node;

/**
 * Navigation policy that moves positions before or after a facet
 * element to a non-facet sibling or to the facet's parent.
 */
public class FacetNavigationPolicy extends PositionNavigationPolicy
    implements EditorExtension {
    public FacetNavigationPolicy() {
    }
    
    
    public void initExtension(Editor editor) {
        // The manager is kept both for removal in releaseExtension and for building every returned
        // PositionInfo.
        m_PositionManager = editor.getViewManager().getPositionManager();
        m_PositionManager.addPolicy(this);
    }
    
    public void releaseExtension(Editor editor) {
        m_PositionManager.removePolicy(this);
    }
    
    public PositionInfo getPrefferablePosition(PositionInfo prevPosition,
                                               PositionInfo newPosition,
                                               int action) throws IllegalPositionException {
        // Only positions that are before or after a facet are considered; everything else returns
        // null.
        if (isBeforeAfterFacet(newPosition)) {
            if (action == 2 ||
                action == 1) {
                return null;
            } else if (action == 7) {
                //enter to parent
                ONode facetNode = getFacetNode(newPosition.getDocumentPosition());
                // For example, a position just before a facet inside h:dataTable becomes a
                // position on the dataTable element.
                return getPositionOn(facetNode.getParent());

            } else if (action == 8) {
                //skip facets
                boolean after =
                    newPosition.getDomPosition().isAfter();
                ONode facetNode = getFacetNode(newPosition.getDocumentPosition());

                if (after) {
                    ONode nonFacetSibling;
                    // The empty-bodied loop walks forward past facets; with siblings [facetA,
                    // facetB, outputText], starting at facetA, it stops at outputText and the
                    // result is the position before it.
                    for (nonFacetSibling = facetNode.next();
                         nonFacetSibling != null && isFacet(nonFacetSibling);
                         nonFacetSibling = nonFacetSibling.next()) {
                    }
                    if (nonFacetSibling != null) {
                        return getPositionBefore(nonFacetSibling);
                    }
                    //otherwise try to skip backward
                    for (nonFacetSibling = facetNode.previous();
                         nonFacetSibling != null && isFacet(nonFacetSibling);
                         nonFacetSibling = nonFacetSibling.previous()) {
                    }
                    if (nonFacetSibling != null) {
                        return getPositionAfter(nonFacetSibling);
                    }
                    // A facet with no siblings at all gives null. If it has siblings but they are
                    // all facets, control falls through to the parent position.
                    if (facetNode.next() == null &&
                        facetNode.previous() == null) {
                        //there is no other siblings
                        return null;
                    }
                } else {
                    ONode nonFacetSibling;
                    //skip to the previous
                    for (nonFacetSibling = facetNode.previous();
                         nonFacetSibling != null && isFacet(nonFacetSibling);
                         nonFacetSibling = nonFacetSibling.previous()) {
                    }
                if (nonFacetSibling != null) {
                        return getPositionAfter(nonFacetSibling);
                    }
                    //try to skip forward

                    for (nonFacetSibling = facetNode.next();
                         nonFacetSibling != null && isFacet(nonFacetSibling);
                         nonFacetSibling = nonFacetSibling.next()) {
                    }
                    if (nonFacetSibling != null) {
                        return getPositionBefore(nonFacetSibling);
                    }
                    if (facetNode.next() == null &&
                        facetNode.previous() == null) {
                        //there is no other siblings
                        return null;
                    }
                }
                // Reached with action 8 when there are siblings but every one of them is a facet.
                return getPositionOn(facetNode.getParent());
            }
        }
        return null;
    }

    private boolean isBeforeAfterFacet(PositionInfo newPosition) {
        if (newPosition != null) {
            DomPosition domPosition = newPosition.getDomPosition();
            // Only before and after positions qualify; a position on or inside a facet is not
            // treated as before or after it.
            if (domPosition.isBefore() || domPosition.isAfter()) {
                Node targetNode = domPosition.getTargetNode();
                return isFacet(targetNode);
            }
        }
        return false;
    }

    /**
     * Returns facet node before or after suggested position
     */
    private ONode getFacetNode(EditPosition beforeAfterFacet) {
        // Picks the child next to the offset: an after position, or an offset equal to the child
        // count, steps back one. For example, an after position at offset 3 gives child 2, and a
        // before position at offset 2 of 5 children gives child 2. Offset 0 is never decremented.
        ONode suggestedContainer = beforeAfterFacet.getNode();
        int index = beforeAfterFacet.getOffset();
        if (index > 0 &&
            (beforeAfterFacet.isAfter() ||
             index == suggestedContainer.getChildCount())) {
            index--;
        }
        return suggestedContainer.getChildAt(index);
    }

    private PositionInfo getPositionAtEnd(ONode targetNode) {
        EditPosition docPosition =
            targetNode.getDocument().createPosition(targetNode.getLastOffset(),
                                                    targetNode);
        return m_PositionManager.createDocumentPositionInfo(docPosition);
    }

    private PositionInfo getPositionAtStart(ONode targetNode) {
        EditPosition docPosition =
            targetNode.getDocument().createPosition(0, targetNode);
        return m_PositionManager.createDocumentPositionInfo(docPosition);
    }

    private PositionInfo getPositionBefore(ONode targetNode) {
        ONode container = targetNode.getParent();
        // Builds a position at the target's index in its parent; getPositionAfter uses the same
        // index with the flag 8 instead of 4.
        EditPosition docPosition =
            targetNode.getDocument().createPosition(container.indexOf(targetNode),
                                                    container,
                                                    4);
        return m_PositionManager.createDocumentPositionInfo(docPosition);
    }

    private PositionInfo getPositionAfter(ONode targetNode) {
        ONode container = targetNode.getParent();
        EditPosition docPosition =
            targetNode.getDocument().createPosition(container.indexOf(targetNode),
                                                    container,
                                                    8);
        return m_PositionManager.createDocumentPositionInfo(docPosition);
    }

    private PositionInfo getPositionOn(ONode targetNode) {
        EditPosition docPosition =
            targetNode.getDocument().createPosition(targetNode);
        return m_PositionManager.createDocumentPositionInfo(docPosition);
    }

    /**
     * Returns true if Node represents <f:facet> element
     */

    private boolean isFacet(Node node) {
        // DOM test: an element node with local name "facet" in the JSF core namespace.
        return node.getNodeType() == Node.ELEMENT_NODE &&
               "facet".equals(node.getLocalName()) &&
               "http://java.sun.com/jsf/core".equals(node.getNamespaceURI());
    }

    private boolean isFacet(ONode node) {
        // Same test on an ONode, using its content type code, its name and its content info
        // namespace.
        return node.getOContentType() == 1 &&
               "facet".equals(node.getName()) &&
               "http://java.sun.com/jsf/core".equals(node.getContentInfo().getNamespaceUri());

    }


    /**
     * Set in initExtension and never cleared, so releaseExtension relies on it being set.
     */
    private PositionManager m_PositionManager;

}

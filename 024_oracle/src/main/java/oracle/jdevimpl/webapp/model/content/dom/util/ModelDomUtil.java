package oracle.jdevimpl.webapp.model.content.dom.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ModelDomUtil {

    /**
     * Returns the cursor only when it agrees with the selection. That means no selection, a
     * collapsed range at the cursor, or a single selected node the cursor is inside or beside. In
     * the other cases it returns null. The read lock is held for the whole check and released on
     * every return path.
     */
    public static DomPosition getCursorLocation(Selection selectionModel) {
        selectionModel.acquireModelReadLock();
        try {

            DomPosition cursor = selectionModel.getCursorLocation();
            if (cursor != null) {
                // An empty selection leaves the cursor as it is.
                if (selectionModel.isEmpty()) {
                    return cursor;
                } else if (selectionModel.hasRangeSelection()) {
                    DomRange range = selectionModel.getRangeSelection();
                    // only a collapsed range lying at the cursor gives a cursor location
                    if (range.getStart().compare(selectionModel.getModel().getTreeTraversal(),
                        range.getEnd()) ==
                        0 &&
                        range.getStart().compare(selectionModel.getModel().getTreeTraversal(),
                                                 cursor) ==
                        0)
                        return cursor;
                    else
                        return null;
                } else if (selectionModel.getSelectedNodesCount() > 1) {
                    // With several nodes selected there is no single cursor location.
                    return null;
                } else {
                    Node selected = selectionModel.getFirstSelectedNode();
                    selected.getNodeName();
                    if (cursor.isInside()) {
                        // an inside position is only kept when it is inside the selected node
                        Node node = cursor.getContainerNode();
                        node.getNodeName();
                        if (node == selected) {
                            if (cursor.hasTextOffset())
                                return cursor;
                            // if it has no children 
                            else if (node.getChildNodes().getLength() == 0)
                                return cursor;
                            else
                                return null;
                        } else {
                            return null;
                        }
                    } else {
                        Node targNode = cursor.getTargetNode();
                        Node parent = cursor.getContainerNode();
                        parent.getNodeName();
                        targNode.getNodeName();
                        // A position right before or after the selected node itself gives null.
                        // Any other outside position keeps the cursor; the final return covers
                        // containers that are not the selected node either.
                        if (targNode == selected)
                            return null;
                        if (parent == selected)
                            return cursor;
                    }
                }
            }
            return cursor;
        }
        finally {
            selectionModel.releaseModelReadLock();
        }
    }

    /**
     * Returns the context's active view when there is one, else the model passed in.
     */
    public static AbstractModel getModelOrActiveView(AbstractModel model) {

        if (model.getContext() != null) {
            if (model.getContext().getActiveView() != null)
                model = model.getContext().getActiveView();
        }
        return model;
    }

    /**
     * Unwraps containerElement: its children move in front of it, in order, and then it is
     * removed. It must have a parent.
     */
    public static void removeContainerElement(Node containerElement) {

        Node parent = containerElement.getParentNode();

        if (XmlDomUtils.getChildCount(containerElement) > 0) {
            NodeList childNodes = containerElement.getChildNodes();
            // childNodes is live, so each insertBefore takes item 0 out of the container. item(0)
            // is therefore always the next child, and the loop ends once the container is empty.
            while (childNodes.getLength() > 0) {
                Node child = childNodes.item(0);
                parent.insertBefore(child, containerElement);
            }
        }

        parent.removeChild(containerElement);

    }

    /**
     * Returns the removed child, or null when there is no child at index; in that case nothing
     * changes.
     */
    public static Node removeChildAt(Node parent, int index) {

        Node child = DomUtils.getChildAtIndex(parent, index);
        if (child != null)
            parent.removeChild(child);
        return child;

    }

    /**
     * The new node comes first in the arguments. oldNode must have a parent.
     */
    public static void replaceNode(Node newNode, Node oldNode) {
        Node parent = oldNode.getParentNode();
        parent.replaceChild(newNode, oldNode);
    }

    public static int removeContainer(Node node) {
        return removeContainer(node, false);
    }

    /**
     * Unwraps node into its parent at its own slot and returns how many children were moved. With
     * ignoreEmptyText, empty text children are dropped instead of moved and are not counted.
     */
    public static int removeContainer(Node node, boolean ignoreEmptyText) {
        int movedChildCount = 0;
        Node parentNode = node.getParentNode();
        if (XmlDomUtils.getChildCount(node) > 0) {
            int index = DomUtils.getChildIndex(node);
            Node child = node.getFirstChild();
            Node nextChild = null;
            while (child != null) {
                // The next sibling is read before removal, because a detached child no longer
                // links to its former siblings.
                nextChild = child.getNextSibling();
                node.removeChild(child);
                boolean move = true;
                if (ignoreEmptyText && XmlDomUtils.isEmptyTextNode(child))
                    move = false;
                
                if (move) {
                    // Each child goes in at the container's former index, which pushes the
                    // container one place right, so the children keep their order ahead of it.
                    // Example: a container at 2 with children a and b ends with a at 2, b at 3 and
                    // the container at 4 until it is removed.
                    DomUtils.insertChildAtIndex(child, parentNode, index++);
                    movedChildCount++;
                }
                    
                child = nextChild;
            }
        }

        parentNode.removeChild(node);
        
        return movedChildCount;
    }

    /**
     * The insert goes through the model's insertNode, not straight into the DOM.
     */
    public static void insertChildAtIndex(XmlModel model, Node newChild,
                                          Node parent, int index) throws XmlCommitException {
        DomPosition position = XmlDomUtils.createDomPosition(parent, index);
        model.insertNode(newChild, position, false);
    }

    /**
     * adds the children of a node to the beginning of the list of nodes on another node
     * @return the starting insertion point for the left-over children of newParent
     */
    private static DomPosition prependChildren(WebAppMetadataResolver resolver,
                                               Node oldParent, Node newParent) {
        // The range end is where newParent's own children resume after the insert.
        NodeList childrenToBeMoved = oldParent.getChildNodes();
        DomRange range =
            _insertNodes(resolver, newParent, 0, childrenToBeMoved, true);
        return range.getEnd();
    }
    
	/**
     * adds the children of a node to the end of the list of nodes on another node
     * @return the ending insertion point for the left-over children of newParent
     */
    public static DomPosition appendChildren(WebAppMetadataResolver resolver,
                                               Node oldParent, Node newParent) {
        NodeList childrenToBeMoved = oldParent.getChildNodes();
        // Inserting at the child count appends. The range start is where the moved children begin.
        int index = XmlDomUtils.getChildCount(newParent);
        DomRange range =
            _insertNodes(resolver, newParent, index, childrenToBeMoved, true);
        return range.getStart();
    }
	

    /** 
     * Performs similar operations as in prependChildren, excpet that children of parent 
     * are move to grandparents before, which means that parent first child is now
     * way before parent. If moveBeforeparent, move to target before specified
     * parent position vs after (the parent's next sibling)
     * Returns the start of the moved range when moving before the parent, otherwise its end.
     */
    private static DomPosition promoteChildren(WebAppMetadataResolver resolver,
                                               Node parent, boolean moveBeforeParent) {
        return promoteChildren(resolver, parent, parent.getParentNode(), moveBeforeParent);
    }
    
    private static DomPosition promoteChildren(WebAppMetadataResolver resolver,
                                               Node parent, Node ancestor, boolean moveBeforeParent) {
        String nn = parent.getNodeName();
        nn = ancestor.getNodeName();
        // This is the slot of the branch holding parent inside ancestor; adding 1 puts the
        // children after that branch instead of before it.
        int underIndex = XmlDomUtils.underIndex(ancestor, parent);
        int offset = moveBeforeParent ? 0 : 1;
        underIndex += offset;
        DomRange range =
            _insertNodes(resolver, ancestor, underIndex, parent.getChildNodes(), true);
        return moveBeforeParent ? range.getStart() : range.getEnd();
    }

    /** @todo this function should check on the node to be inserted whether we should merge it or not 
       Normalize should be false for non user intervened chages, as is the case in promote and prepend 
       source children */
    private static DomRange _insertNodes(WebAppMetadataResolver resolver, Node parent, int index,
                                         NodeList newChildren, boolean normalize) {

        // With an empty list nothing moves, and a collapsed range at (parent, index) is returned.
        int insertCount = newChildren.getLength();
        if (insertCount == 0) {
            DomPosition mergePosition = XmlDomUtils.createDomPosition(parent, index);
            return
                DomRange.create(mergePosition, mergePosition, resolver.getModel().getTreeTraversal());
        }

        int parentChildCount = XmlDomUtils.getChildCount(parent);

        if (parentChildCount == 0) {
            // A childless text parent takes exactly one text node, with index used as a character
            // offset. Example: "abc" with "XY" at 1 becomes "aXYbc", and the range runs from 1 to
            // 3.
            if (parent.getNodeType() == Node.TEXT_NODE) {
                if (insertCount == 1 && newChildren.item(0).getNodeType() == Node.TEXT_NODE) {
                    String newText = ((Text)newChildren.item(0)).getData();
                    _insertText((Text)parent, index, newText, resolver.getModel());
                    DomPosition startEdge =
                        DomPositionFactory.createTextPosition((Text)parent, index);
                    DomPosition endEdge =
                        DomPositionFactory.createTextPosition((Text)parent, index + newText.length());
                    return
                        DomRange.create(startEdge, endEdge, resolver.getModel().getTreeTraversal());
                } else
                    throw new IllegalArgumentException("Only text nodes can be inserted in the text node.");
            } else {
                // use insertBefore with null ref, appendChild tries to be smart.
                Node refChild = null;
                // The list is walked from its end. When it is the live child list of another node,
                // each insert takes the last item out of it, so the lower indexes still to be
                // visited stay valid. Inserting each node before the one placed last keeps the
                // list order.
                for (int length = newChildren.getLength() - 1; length >= 0; length--) {
                    Node nt = newChildren.item(length);
                    parent.insertBefore(nt, refChild);
                    refChild = nt;
                }

                Node stNode = parent.getFirstChild();
                Node edNode = parent.getLastChild();
                DomPosition startEdge = DomPositionFactory.createDomPosition(stNode, 1);
                DomPosition endEdge = DomPositionFactory.createDomPosition(edNode, 2);
                return
                    DomRange.create(startEdge, endEdge, resolver.getModel().getTreeTraversal());
            }
        }
        // Single node: with normalize, new text merges into an adjacent text child instead of
        // becoming a node of its own.
        if (insertCount == 1) {
            Node nodeToInsert = newChildren.item(0);
            DomPosition startEdge = null;
            DomPosition endEdge = null;
            boolean ignoreInsert = false;

            if (normalize && XmlDomUtils.isTextNode(nodeToInsert)) {
                Node prevNode = null;
                if (index > 0)
                    prevNode = DomUtils.getChildAtIndex(parent, index - 1);
                Node nextNode = null;
                if (index < parentChildCount)
                    nextNode = DomUtils.getChildAtIndex(parent, index);

                if (prevNode != null && prevNode.getNodeType() == Node.TEXT_NODE) {
                    if (XmlDomUtils.isEmptyTextNode(prevNode)) {
                        // first remove it..append is smart!
                        parent.removeChild(prevNode);
                    } else if (XmlDomUtils.isEmptyTextNode(nodeToInsert)) {
                        // Empty text next to text is not inserted; the range collapses beside the
                        // previous text.
                        ignoreInsert = true;
                        startEdge = endEdge = DomPositionFactory.createDomPosition(prevNode, 2);
                    } else if (normalize) {
                        ignoreInsert = true;
                        // move text node to the end of the previous node and 
                        // release the moved one.
                        String newText = ((Text)nodeToInsert).getData();
                        Text prevTextNode = (Text)prevNode;
                        // The offset is taken before appending so that the range covers just the
                        // new text. Example: "ab" plus "cd" gives "abcd" and a range from 2 to 4.
                        int startOffset = prevTextNode.getLength();
                        _appendText(prevTextNode, newText, resolver.getModel());
                        startEdge = DomPositionFactory.createTextPosition(prevTextNode, startOffset);
                        endEdge =
                                DomPositionFactory.createTextPosition(prevTextNode, prevTextNode.getLength());
                    }

                    // now if next is also a text node we want to merge them 
                    // if they are close enough, as if inserting in a text node
                    if (normalize && nextNode != null && nextNode.getNodeType() == Node.TEXT_NODE) {
                        String afterNewText = ((Text)nextNode).getData();
                        boolean wasEmpty = XmlDomUtils.isEmptyTextNode(nextNode);
                        // The following text joins only when the new text went into the previous
                        // node. It lands after the range end, so the range still covers just the
                        // new text.
                        if (!wasEmpty && endEdge != null && endEdge.hasTextOffset()) {
                            parent.removeChild(nextNode);
                            _appendText((Text)endEdge.getTargetNode(), afterNewText, resolver.getModel());
                        }
                        // for empty case do nothing

                    }
                } else if (nextNode != null && nextNode.getNodeType() == Node.TEXT_NODE) {
                    // remove it, just like above. New text should be appended.
                    if (XmlDomUtils.isEmptyTextNode(nextNode))
                        parent.removeChild(nextNode);
                    else if (XmlDomUtils.isEmptyTextNode(nodeToInsert)) {
                        ignoreInsert = true;
                        startEdge = endEdge = DomPositionFactory.createDomPosition(nextNode, 1);
                    } else if (normalize) {
                        ignoreInsert = true;
                        // move text to the start of the next node and 
                        // release the moved one.
                        String newText = ((Text)nodeToInsert).getData();
                        Text nextTextNode = (Text)nextNode;
                        // Example: "XY" put in front of "abc" gives "XYabc" and a range from 0 to
                        // 2.
                        int endOffset = newText.length();
                        _insertText(nextTextNode, 0, newText, resolver.getModel());
                        startEdge = DomPositionFactory.createTextPosition(nextTextNode, 0);
                        endEdge = DomPositionFactory.createTextPosition(nextTextNode, endOffset);
                    }
                }
            } else {
                // may be we should check here if this one is also a text node...
                // and it's empty may be in some reason
                // not sure when this could happen but it is possible
                if (parentChildCount == 1) {
                    // A lone empty text child is replaced by the new node, which then goes in at
                    // index 0.
                    Node parentsChild = DomUtils.getChildAtIndex(parent, 0);
                    if (XmlDomUtils.isEmptyTextNode(parentsChild)) {
                        parent.removeChild(parentsChild);
                        index = 0;
                    }

                }
            }
            // Unless the text was merged, the node goes in at index and the range spans that node.
            if (!ignoreInsert)
                DomUtils.insertChildAtIndex(nodeToInsert, parent, index);
            if (startEdge == null)
                startEdge = DomPositionFactory.createDomPosition(nodeToInsert, 1);
            if (endEdge == null)
                endEdge = DomPositionFactory.createDomPosition(nodeToInsert, 2);

            return
                DomRange.create(startEdge, endEdge, resolver.getModel().getTreeTraversal());
        }
        // if this is a text node...
        DomPosition startEdge = null;
        DomPosition endEdge = null;

        boolean skipFirst = false;
        Node firstNode = newChildren.item(0);
        // Several nodes: leading text may merge into the text before index and trailing text into
        // the text at index. The nodes in between are moved as they are.
        if (firstNode.getNodeType() == Node.TEXT_NODE) {
            Node nodeBefore = null;
            if (index > 0)
                nodeBefore = DomUtils.getChildAtIndex(parent, index - 1);
            if (nodeBefore != null && nodeBefore.getNodeType() == Node.TEXT_NODE) {
                if (XmlDomUtils.isEmptyTextNode(nodeBefore)) {
                    // remove it...new text (after deleting this one) should be appended.
                    parent.removeChild(nodeBefore);
                } else if (XmlDomUtils.isEmptyTextNode(firstNode)) {
                    skipFirst = true;
                    startEdge = DomPositionFactory.createDomPosition(nodeBefore, 2);
                } else {
                    skipFirst = true;
                    // move text node to the end of the previous node and 
                    // release the moved one.

                    String newText = ((Text)firstNode).getData();

                    Text prevTextNode = (Text)nodeBefore;
                    int startOffset = prevTextNode.getLength();
                    _appendText(prevTextNode, newText, resolver.getModel());
                    startEdge = DomPositionFactory.createTextPosition(prevTextNode, startOffset);

                }
            }
        }

        boolean skipLast = false;
        Node lastNode = newChildren.item(insertCount - 1);
        if (lastNode.getNodeType() == Node.TEXT_NODE) {
            Node nodeAfter = null;
            if (index < parentChildCount)
                nodeAfter = DomUtils.getChildAtIndex(parent, index);
            if (nodeAfter != null && nodeAfter.getNodeType() == Node.TEXT_NODE) {
                if (XmlDomUtils.isEmptyTextNode(nodeAfter)) {
                    // remove it
                    parent.removeChild(nodeAfter);
                } else if (XmlDomUtils.isEmptyTextNode(lastNode)) {
                    skipLast = true;
                    endEdge = DomPositionFactory.createDomPosition(nodeAfter, 1);
                    // don't have to append/insert anything, getting the start here
                    // should be enough. Text node will still be there...
                } else {
                    skipLast = true;
                    String newText = ((Text)lastNode).getData();

                    Text nextTextNode = (Text)nodeAfter;
                    int endOffset = newText.length();
                    // Prepending keeps the new text's offsets starting at 0. Example: "XY" before
                    // "abc" makes the range end at 2.
                    _insertText(nextTextNode, 0, newText, resolver.getModel());
                    endEdge = DomPositionFactory.createTextPosition(nextTextNode, endOffset);
                }
            }
        }

        // skipFirst and skipLast leave the merged end nodes out of the moves.
        int startChildrenIndex = skipFirst ? 1 : 0;
        int stopChildrenIndex = skipLast ? insertCount - 1 : insertCount;

        Node refChild = null;
        if (index < parentChildCount)
            refChild = DomUtils.getChildAtIndex(parent, index);

        // This is the same backward walk as above, so a live source list keeps its remaining
        // indexes valid while nodes move out. refChild is the node that was at index, or null to
        // append at the end.
        for (int i = stopChildrenIndex - 1; i >= startChildrenIndex; i--) {
            Node nodeToInsert = newChildren.item(i);
            parent.insertBefore(nodeToInsert, refChild);
            refChild = nodeToInsert;
        }
        if (startEdge == null)
            startEdge = DomPositionFactory.createDomPosition(firstNode, 1);
        if (endEdge == null)
            endEdge = DomPositionFactory.createDomPosition(lastNode, 2);

        return
            DomRange.create(startEdge, endEdge, resolver.getModel().getTreeTraversal());
    }

    /**
     * Split by creating another node in the parent's hierarchy as specified by splitAncestor
     */
    public static DomPosition splitDeep(Node splitNode, int splitOffset, Node splitAncestor) {
        // A null context makes the text edits apply directly to the nodes, not through a model.
        return splitDeep(null, DocumentTreeTraversal.INSTANCE, splitNode, splitOffset, splitAncestor);
    }

    /**
     * Split by returning part of the nodes in the parent's hierarchy as specified by splitAncestor.
     * If returning the right side, this method modifies the splitNode and its ancestors.
     * If returning the left side, this method modifies the clone of the splitNode and its ancestors.
     */
    public static Node splitDeep(Node splitNode, int splitOffset, Node splitAncestor,
                                 boolean returnRightPart, boolean detach) {
        return splitDeep(null, DocumentTreeTraversal.INSTANCE, splitNode, splitOffset, splitAncestor,
                         returnRightPart, detach);
    }

    /**
     * Merges adjacent text children of the element, recursively, through the model.
     * @param context
     */
    public static void normalize(AbstractModel context, Node el) {
        if (el.getNodeType() != Node.ELEMENT_NODE)
            return;
        Node currentChild = el.getFirstChild();
        Node nextChild;
        Text currentTextNode;
        while (currentChild != null) {
            // If the currentChild is a TextNode, merge all other textNodes into it
            if (currentChild.getNodeType() == Node.TEXT_NODE) {
                currentTextNode = (Text)currentChild;
                // merge any next text nodes.
                nextChild = currentChild.getNextSibling();
                while (nextChild != null && nextChild.getNodeType() == Node.TEXT_NODE) {
                    context.mergeTextNodes(currentTextNode, (Text)nextChild);
                    // The loop re-reads the sibling of the surviving node, so it only advances
                    // when mergeTextNodes takes the second node out of the tree. Non-text children
                    // are normalized recursively, and non-elements return at once.
                    nextChild = currentChild.getNextSibling();
                }
            } else
                ModelDomUtil.normalize(context, currentChild);
            currentChild = currentChild.getNextSibling();
        }
    }

    /**
     * Removes parent if null output producing.
     * Parent can be non-deletable container when it has actual attributes or 
     * something else and it is not contract with respect to sibling nodes.
     * It represent some meaningful artifact by browser (e.g. li, whitespace strings, comment
     * between layout elements)
     */
    public static DomPosition cleanupContainer(WebAppMetadataResolver resolver, Node container) {
        return cleanupContainer(DocumentTreeTraversal.INSTANCE, resolver, container);
    }

    /**
     * Removes parent if null output producing.
     * Parent can be non-deletable container when it has actual attributes or 
     * something else and it is not contract with respect to sibling nodes.
     * It represent some meaningful artifact by browser (e.g. li, whitespace strings, comment
     * between layout elements)
     */
    public static DomPosition cleanupContainer(TreeTraversal traversal, WebAppMetadataResolver resolver,
                                               Node container) {
        // This only acts on a container that is not non-empty and is still attached to a document.
        // It returns null when nothing was deleted, including the case where only a non-breaking
        // space was added.
        if (!XmlDomUtils.isNonEmptyContainer(traversal, container) &&
            DomUtils.getOwnerDocument(container) != null) {
            if (resolver.isDeletableContainer(container)) {
                return deleteAndCleanupContainer(traversal, resolver, container);
            }
            checkDeletedParent(traversal, resolver, container);
        }
        return null;
    }

    /**
     * Removes node, tidies the nodes around it and returns a cursor position.
     */
    public static DomPosition deleteAndCleanupContainer(TreeTraversal traversal,
                                                        WebAppMetadataResolver resolver,
                                                        Node node) {

        int index = DomUtils.getChildIndex(node);
        Node parentNode = node.getParentNode();
        Node prevSibling = node.getPreviousSibling();
        Node nextSibling = node.getNextSibling();
        parentNode.removeChild(node);
        DomPosition rv = null;
        // When node was the first or last child, the parent may now be empty, so the cleanup moves
        // up to the parent.
        if (nextSibling == null || prevSibling == null) {
            rv = cleanupContainer(traversal, resolver, parentNode);
        } else {
            // Both neighbours are text and now sit next to each other. An empty one is removed;
            // otherwise they merge through the model and the cursor sits at the join. Example:
            // "ab" and "cd" give "abcd" with the cursor at offset 2.
            if (prevSibling.getNodeType() == Node.TEXT_NODE &&
                nextSibling.getNodeType() == Node.TEXT_NODE) {
                if (XmlDomUtils.isEmptyTextNode(prevSibling))
                    parentNode.removeChild(prevSibling);
                else if (XmlDomUtils.isEmptyTextNode(nextSibling))
                    parentNode.removeChild(nextSibling);
                else {
                    AbstractModel model = resolver.getModel();
                    int leftSideSize = ((Text)prevSibling).getLength();
                    model.mergeTextNodes((Text)prevSibling, (Text)nextSibling);
                    rv = DomPositionFactory.createTextPosition((Text)prevSibling, leftSideSize);
                }

            }
        }
        checkDeletedParent(traversal, resolver, parentNode);
        // The default cursor is the slot node held in its parent.
        if (rv == null)
            rv = XmlDomUtils.createDomPosition(parentNode, index);
        return rv;
    }

   /**
    * removes all child nodes of an element or documentFragment 
    */
    public static void emptyNode(TreeTraversal traversal, WebAppMetadataResolver resolver, Node node){
      // An already empty node returns before the nbsp check.
      if(!XmlDomUtils.isNonEmptyContainer(traversal, node)){
          return;
      }
      else{
        while(node.getFirstChild() != null){
          node.removeChild(node.getFirstChild());    
        }
      }
      
      checkDeletedParent(traversal,resolver,node);   
    }
    
    private static void checkDeletedParent(TreeTraversal traversal, 
                                    WebAppMetadataResolver resolver, Node parent) {

        // A non-breaking space is added only to an empty container that is still in a document and
        // that the resolver says needs one.
        if (XmlDomUtils.isEmptyContainer(traversal, parent) && DomUtils.getOwnerDocument(parent) != null) {
            if (resolver.containerNeedsNbsp(parent)) {
                Node nbsp = XmlDomUtils.createNbspTextNode(DomUtils.getOwnerDocument(parent));
                parent.appendChild(nbsp);
            }
        }
    }

    /**
     * Delete a character at specified location. Return location after deleting.
     *
     */

    public static DomPosition deleteAtCursorLocation(WebAppMetadataResolver resolver, DomPosition location,
                                                     boolean deleteAfterIndex) throws XmlCommitException {
        return deleteAtCursorLocation(resolver, resolver.getModel().getTreeTraversal(), location,
                                      deleteAfterIndex);
    }
    
    public static DomPosition deleteAtCursorLocation(WebAppMetadataResolver resolver, 
                                                     TreeTraversal traversal,
                                                     DomPosition location, 
                                                     boolean deleteAfterIndex) throws XmlCommitException {

        // Positions inside an attribute value edit that value instead of the tree.
        if (location.hasAttributeQName()) {
            return deleteAttributeValue(resolver, location.getTargetNode(),
                                        location.getAttributeQName(), location.getTextOffset(), deleteAfterIndex);
        }
        // All other positions become a (node, index) pair before deleting.
        XmlDomUtils.Position pos = XmlDomUtils.flatten(traversal, location);
        DomPosition newCursorLocation = _deleteAtCursorLocation(resolver, traversal, pos.node, pos.index,
                deleteAfterIndex);
        String nn = newCursorLocation.getTargetNode().getNodeName();
        switch (newCursorLocation.getRelativePosition()) {
            case 0:
                if (newCursorLocation.hasTextOffset()) {
                    int textofset = newCursorLocation.getTextOffset();
                }
                break;
            default:
        }

        return newCursorLocation;
    }

    public static DomPosition deleteAttributeValue(WebAppMetadataResolver resolver, 
                                                   Node node, QualifiedName attrName,
                                                   int begin, int end) throws XmlCommitException {
        if (!DomPosition.isContainerNode(node))
            throw new InvalidArgumentXmlException(resolver.getModel().getBaseModel(),
                                                  "Node " + resolver.getShortDisplayName(node) +
                                                  " has no attributes.");
        Element element = (Element)node;
        Attr attr = DomUtils.getAttribute(element, attrName);
        if (attr == null)
            throw new InvalidArgumentXmlException(resolver.getModel().getBaseModel(),
                                                  "Attribute " + attrName + " does not exist in " +
                                                  resolver.getShortDisplayName(node) + "node");
        String attrValue = attr.getValue();
        if (attrValue.length() == 0) { //no value: delete the node and clean up its container.
            return deleteAndCleanupContainer(resolver.getModel().getTreeTraversal(), resolver, node);
        }
        // Removes the characters from begin up to end-1. Example: "abcd" with begin 1 and end 2
        // gives "acd". A range before the value's start or past its end deletes nothing: null.
        if (begin < 0 || end > attrValue.length())
            return null;
        attrValue = attrValue.substring(0, begin) + attrValue.substring(end);

        // here we should check that this change will not make the attribute invalid by 
        // grammar
        attr.setValue(attrValue);
        // The cursor stays at begin inside the attribute value.
        return DomPositionFactory.createDomPosition(element, attrName, begin);
    }

    public static DomPosition deleteAttributeValue(WebAppMetadataResolver resolver, 
                                                   Node node, 
                                                   QualifiedName attrName, 
                                                   int offset, boolean deleteAfterIndex) throws XmlCommitException {
        // A forward delete removes the character at offset, a backward one the character before
        // it. Example: offset 3 gives [3,4) forward and [2,3) backward. A backward delete at
        // offset 0 or a forward one at the end deletes nothing.
        int begin = deleteAfterIndex ? offset : offset - 1;
        int end = deleteAfterIndex ? offset + 1 : offset;

        return deleteAttributeValue(resolver, node, attrName, begin, end);
    }

    private static DomPosition _deleteAtCursorLocation(WebAppMetadataResolver resolver, 
                                                       TreeTraversal traversal,
                                                       Node node, int index, 
                                                       boolean deleteAfterIndex) throws XmlCommitException {

        int contentLength = XmlDomUtils.getLastOffset(traversal, node);
        // This is the edge case. Either the node has no content, or the cursor is at its end for a
        // forward delete or at its start for a backward one. The && terms bind before the ||.
        if (contentLength == 0 || deleteAfterIndex && contentLength <= index ||
            !deleteAfterIndex && 0 >= index) {
            // next leaf..or parent
            if (resolver.canIgnoreDeleteAtEdge(node)) {
                // Climbs one level. The cursor becomes the node's slot in its parent, one past it
                // for a forward delete, so the next pass looks at the neighbouring content.
                index = DomUtils.getChildIndex(traversal, node);
                if (deleteAfterIndex)
                    index += 1;
                node = traversal.getParentNode(node);
                return _deleteAtCursorLocation(resolver, traversal, node, index, deleteAfterIndex);
            } else if (resolver.isRemoveableContainer(node)) {
                // check if this node is now empty and able to delete it...then recompute the move
                // based on the returned position.
                // if it is not empty should we move the next node?
                if (XmlDomUtils.isEmptyContainer(resolver, node)) {
                    // The container is removed and its parent cleaned up. A before or after result
                    // is then turned into a position in the nearest leaf in the delete direction:
                    // that leaf's start going forward, its end going backward.
                    DomPosition rv = deleteAndCleanupContainer(traversal, resolver, node);
                    // deleting and cleaning-up container may return before or after as rv 
                    // but then we need to compute relative from that...
                    if (rv != null && (rv.isBefore() || rv.isAfter())) {
                        if (deleteAfterIndex) {
                            Node siblingNode = rv.getTargetNode();
                            if (rv.isAfter())
                                siblingNode = traversal.getNextSibling(siblingNode);
                            if (siblingNode != null) {
                                Node nodeForCursor =
                                    XmlDomUtils.findLeafForCursor(resolver, traversal, siblingNode, true);
                                if (nodeForCursor != null)
                                    rv = XmlDomUtils.createDomPosition(nodeForCursor, 0, true);
                            }

                        } else {
                            Node siblingNode = rv.getTargetNode();
                            if (rv.isBefore())
                                siblingNode = traversal.getPreviousSibling(siblingNode);
                            if (siblingNode != null) {
                                Node nodeForCursor =
                                    XmlDomUtils.findLeafForCursor(resolver, traversal, siblingNode, false);
                                if (nodeForCursor != null)
                                    rv = XmlDomUtils.createDomPosition(nodeForCursor,
                                                                       XmlDomUtils.getChildCount(nodeForCursor));
                            }

                        }
                    }
                    return rv;
                } else {
                    // should we always get the sibling node in this cases and move it?
                    // or only if canMoveContents is true 
                    Node sibling =
                        deleteAfterIndex ? traversal.getNextSibling(node) : traversal.getPreviousSibling(node);
                    // A non-empty container is merged into the nearest leaf of its sibling in the
                    // delete direction: prepended going forward, appended going backward. Only
                    // after that is the emptied container deleted.
                    if (sibling != null) {
                        Node cousinToMove =
                            XmlDomUtils.findLeafForContentMove(resolver, traversal, sibling,
                                                               deleteAfterIndex, node);
                        if (cousinToMove != null) {
                            DomPosition rv =
                                deleteAfterIndex ? prependChildren(resolver, node, cousinToMove) :
                                appendChildren(resolver, node, cousinToMove);
                            // The container is deleted after the move so its children are not
                            // removed with it.
                            deleteAndCleanupContainer(traversal, resolver, node);
                            return rv;
                        } else {
                            // With no leaf to receive the children, they are lifted into the
                            // parent instead. They go after the node when deleting forward and
                            // before it when deleting backward.
                            if (resolver.canMoveContent(node, node.getParentNode())) {
                                DomPosition rv =
                                    promoteChildren(resolver, node, !deleteAfterIndex);
                                deleteAndCleanupContainer(traversal, resolver, node);
                                return rv;
                            } else {
                                return null;
                            }
                        }
                    }
                    else {

                        // With no sibling, look for the next node in document order past the
                        // node's subtree going forward, or the previous node going backward.
                        Node nextPrev = null;

                        if (deleteAfterIndex) {
                            Node lastDescendant = DomUtils.getLastDescendant(node);
                            if (lastDescendant == null)
                                lastDescendant = node;

                            nextPrev = traversal.getNextNode(lastDescendant);
                        } else {

                            nextPrev = traversal.getPreviousNode(node);
                            // what is that? if it is a descendant we should loop again
                            // this may happen in complex case where previous node is the
                            // last child of an inline node at the beginning (like after a upper list that is empty?)
                            while (nextPrev != null && DomUtils.isDescendant(node, nextPrev)) {
                                nextPrev = traversal.getPreviousNode(nextPrev);
                                // the last leaf
                                if (nextPrev == DomUtils.getOwnerDocument(node))
                                    nextPrev = null;
                            }
                        }

                        // Nothing lies beyond the node in that direction, so its children can only
                        // be lifted to a parent the resolver accepts.
                        if (nextPrev == null) {
                            NodeList children = node.getChildNodes();

                            Node potentialParent = resolver.getValidParent(node.getParentNode(), children);

                            if (potentialParent != null && resolver.canMoveContent(node, potentialParent)) {
                                DomPosition rv =
                                    promoteChildren(resolver, node, potentialParent, !deleteAfterIndex);
                                deleteAndCleanupContainer(traversal, resolver, node);
                                return rv;
                            } else {
                                return null;
                            }
                        } else {
                            // found the next/prev node, it should have as parent an ancestor of this node
                            // and after/before a parent of the node to delete
                            Node commonAncestor = DomUtils.lowestCommonAncestor(traversal, node, nextPrev);
                            // ancestorSibling is the child of the common ancestor that holds
                            // nextPrev. The children merge into it when the resolver allows.
                            int ancestorIndex = XmlDomUtils.underIndex(commonAncestor, nextPrev);
                            Node ancestorSibling = DomUtils.getChildAtIndex(commonAncestor, ancestorIndex);
                            if (ancestorSibling != null && resolver.canMoveContent(node, ancestorSibling)) {
                                DomPosition rv =
                                    deleteAfterIndex ? prependChildren(resolver, node, ancestorSibling) :
                                    appendChildren(resolver, node, ancestorSibling);
                                deleteAndCleanupContainer(traversal, resolver, node);
                                return rv;
                            } else {
                                Node potentialParent =
                                    resolver.getValidParent(commonAncestor, node.getChildNodes());
                                if (potentialParent != null &&
                                    resolver.canMoveContent(node, potentialParent)) {
                                    DomPosition rv =
                                        promoteChildren(resolver, node, potentialParent, !deleteAfterIndex);
                                    deleteAndCleanupContainer(traversal, resolver, node);
                                    return rv;
                                } else {
                                    return null;
                                }
                            }
                        }
                    }
                }
            } else
                return null;
        } else if (XmlDomUtils.isNonEmptyContainer(traversal, node)) {

            // Here index counts children. Example: index 2 deletes child 2 going forward and child
            // 1 going backward.
            int childIndex = deleteAfterIndex ? index : index - 1;
            Node targetNode = DomUtils.getChildAtIndex(traversal, node, childIndex);
            //check deletable
            if (resolver.canDeleteNodeAtCursor(traversal, targetNode)) {
                Node container = targetNode.getParentNode();
                container.removeChild(targetNode);
                // cleanupContainer returns null when the container stays. In that case the cursor
                // goes to the deleted child's slot.
                DomPosition lastDeletePosition = cleanupContainer(resolver, container);
                if (lastDeletePosition == null) {
                    lastDeletePosition = XmlDomUtils.createDomPosition(node, childIndex, true);
                } else {/* leave the cleanup adjustment of cursor to where it is suggested*/
                }

                return lastDeletePosition;
            } else if (resolver.canIgnoreDeleteAtOuterEdge(targetNode)) {
                // A child whose outer edge can be ignored is entered instead. A forward delete
                // starts at its first offset, a backward one at its last.
                int innerIndex =
                    deleteAfterIndex ? 0 : XmlDomUtils.getLastOffset(traversal, targetNode);
                return _deleteAtCursorLocation(resolver, traversal, targetNode, innerIndex, deleteAfterIndex);
            }

            return null;
        } else {
            assert (node instanceof CharacterData);
            CharacterData tnode = (CharacterData)node;
            // A one-character text node is removed outright instead of being emptied. This also
            // keeps _deleteText below from getting a whole-text deletion, which it would skip.
            if (tnode.getLength() == 1) {
                int textIndex = DomUtils.getChildIndex(traversal, tnode);
                Node textParent = traversal.getParentNode(tnode);
                Node container = tnode.getParentNode();
                container.removeChild(tnode);
                // do we really need to move the sibling node if needed?
                // seems to be done in concatenation in context of text..
                DomPosition lastDeletePosition = cleanupContainer(resolver, container);
                if (lastDeletePosition == null)
                    lastDeletePosition = XmlDomUtils.createDomPosition(textParent, textIndex, true);
                return lastDeletePosition;
            }
            // A forward delete removes the character at index, a backward one the character before
            // it, and the cursor lands where that character was. Example: "abcd" at index 2 gives
            // "abd" with the cursor at 2 going forward, and "acd" with the cursor at 1 going
            // backward.
            int charOffset = deleteAfterIndex ? index : index - 1;

            _deleteText(tnode, charOffset, 1, resolver.getModel());
            return DomPositionFactory.createTextPosition(tnode, charOffset);

        }
    }

    /**
     * Insert text at a location, checking to see what other nodes we may need to change when
     * adding text, and if we can add text because of metadata
     *
     */

    public static DomPosition insertString(WebAppMetadataResolver resolver, 
                                           DomPosition insertionPoint,
                                           String text) throws XmlCommitException {

        // In a text node the offset is the text offset when the position is inside, the length
        // when after, and 0 when before.
        Node node = insertionPoint.getTargetNode();
        if (node.getNodeType() == Node.TEXT_NODE) {
            int offset = 0;
            if (insertionPoint.isInside())
                offset = insertionPoint.getTextOffset();
            else if (insertionPoint.isAfter())
                offset = ((Text)node).getLength();
            return _insertString(resolver, node, offset, text);
        } else {
            XmlDomUtils.Position pos = XmlDomUtils.flatten(insertionPoint);
            Node target = pos.node;
            int offset = pos.index;
            return _insertString(resolver, target, offset, text);
        }
    }

    private static DomPosition _insertString(WebAppMetadataResolver resolver, Node node, 
                                             int offset, String text) throws XmlCommitException {

        if (node.getNodeType() == Node.TEXT_NODE) {

            Text content = (Text)node;
            // Preformatted text keeps its whitespace. Elsewhere the characters on either side of
            // offset decide which ends of the new text become non-breaking spaces.
            boolean inPre = resolver.isPreformated(content);
            boolean wsBefore = false;
            if (offset > 0)
                wsBefore = isWS(content.getData().charAt(offset - 1));
            boolean wsAfter = false;
            if (offset < content.getLength())
                wsAfter = isWS(content.getData().charAt(offset));

            text = normalizeText(text, wsBefore, wsAfter, inPre);

            // An empty text node is overwritten instead of inserted into, and the offset is reset
            // to 0 so the cursor ends after the new text. Whitespace-only text is inserted
            // instead.
            if (XmlDomUtils.isEmptyTextNode(content) && !isWS(text)) {
                _setText(content, text, resolver.getModel());
                offset = 0;
            } else
                _insertText(content, offset, text, resolver.getModel());

            // The cursor goes after the inserted text. Example: "ab" with "X" at 1 gives "aXb" and
            // offset 2.
            return XmlDomUtils.createDomPosition(content, offset + text.length());
        } else {
            // if this node is not a text node we need to create a new text node at the offset.
            if (node.getChildNodes() != null) {
                int childCount = XmlDomUtils.getChildCount(node);
                Node prevChild = null;
                // New text joins an adjacent text child when there is one. The child before offset
                // is preferred (text appended at its end) over the child at offset (text
                // prepended), so no new text node appears next to existing text.
                if (childCount > offset - 1 && offset - 1 >= 0)
                    prevChild = DomUtils.getChildAtIndex(node, offset - 1);

                if (prevChild != null && prevChild.getNodeType() == Node.TEXT_NODE)
                    return _insertString(resolver, prevChild,
                                         XmlDomUtils.getLastOffset(resolver.getModel().getTreeTraversal(),
                                                                   prevChild), text);

                Node nextChild = null;
                if (childCount > offset && offset >= 0)
                    nextChild = DomUtils.getChildAtIndex(node, offset);
                if (nextChild != null && nextChild.getNodeType() == Node.TEXT_NODE)
                    return _insertString(resolver, nextChild, 0, text);

                boolean inPre = resolver.isPreformated(node);
                // With no whitespace neighbours, normalizeText returns the text unchanged unless
                // the node is preformatted.
                text = normalizeText(text, false, false, inPre);
                Text textContent = DomUtils.getOwnerDocument(node).createTextNode(text);

                NodeList textNodes = new ArrayNodeList(new Node[] { textContent });
                // normalize is false, so _insertNodes does not merge the new text node into
                // neighbouring text.
                InsertionResult res =
                    _doInsertNodes(resolver, textNodes, node, offset, false, true);

                DomPosition domPosition = null;
                // A null range means the inserted node is the whole range, so the cursor goes to
                // the end of the new text. Otherwise it goes to the start of the reported range.
                if (res.insertedRange == null)
                    domPosition =
                            XmlDomUtils.createDomPosition(textContent, textContent.getLength());
                else
                    domPosition = res.insertedRange.getStart();

                return domPosition;
            } else
                throw new IllegalStateException();
        }
    }


    /**
     * Replaces leading and trailing whitespace of the text with non-breaking spaces when
     * the text is next to whitespace. Preformatted text is returned unchanged.
     *
     */
    private static String normalizeText(String text, boolean wsBefore, boolean wsAfter, boolean inPre) {

        //@todo - handle tabs/newlines (when inPre is false) and handle collaption of white space
        if (inPre)
            return text;

        // Only the whitespace runs at either end that touch neighbouring whitespace are replaced.
        // Example: "  a " with whitespace on both sides gets two non-breaking spaces before a and
        // one after; text made only of whitespace is converted completely.
        if (text.length() > 1) {
            if (wsBefore) {
                StringBuffer textBuffer = new StringBuffer(text);
                for (int i = 0; i < textBuffer.length(); i++) {
                    if (isWS(textBuffer.charAt(i))) {                       
                        textBuffer.setCharAt(i, '\u00A0'); //non-breaking space
                    } else
                        break;
                }
                text = textBuffer.toString();
            }
            if (wsAfter) {
                StringBuffer textBuffer = new StringBuffer(text);
                for (int i = textBuffer.length() - 1; i >= 0; i--) {
                    if (isWS(textBuffer.charAt(i))) {                      
                        textBuffer.setCharAt(i, '\u00A0');
                    } else
                        break;
                }
                text = textBuffer.toString();
            }
        } else if (text.length() == 1) {
            // A single character changes only if it is a plain space. A lone tab or newline is
            // left as it is.
            if ((wsBefore || wsAfter) && text.equals(" ")) {
                text =
                        "\u00A0"; //convert regular whitespace to non-breaking space so there is a start and an end
            }
        }
        return text;
    }


    private static boolean isWS(String s) {
        int size = s.length();
        for (int i = 0; i < size; i++) {
            if (!isWS(s.charAt(i)))
                return false;
        }
        // The empty string does not count as whitespace, so empty text takes the overwrite path in
        // _insertString.
        return s.length() > 0;
    }

    /**
     * Non-breaking spaces count as whitespace, so text next to one is converted as well.
     */
    private static boolean isWS(char ch) {
        switch (ch) {
        case ' ':
        case '\n':
        case '\r':
        case '\t':
        case '\u00A0': //non breaking space
            return true;
        default:
            return false;
        }

    }

    public static Node importNode(AbstractModel model, Node newNode, DomPosition location) throws XmlCommitException {
        return WebDocumentUtil.importNode(model, newNode, location);
    }

    /**
     * insertedNodes are the nodes after import and namespace handling. insertedRange is set only
     * when text merging moved the edges off the first or last of them. Both fields stay null for
     * an empty insert.
     */
    public static class InsertionResult {
        public DomRange insertedRange;
        public Node[] insertedNodes;
    }

    /**
     * Inserts nodes at their DOM tree locations, returns an array of the imported nodes.
     * Some content models may restrict which nodes can be inserted at which locations.
     *
     * @param resolver The metadata resolver for the context of this request
     * @param newNodes The set of nodes to be inserted
     * @param location The location in a DomTree where the nodes should be inserted
     * @return The inserted nodes, and the inserted range when it does not match those nodes.
     * An empty result if there is nothing to insert.
     */
    public static InsertionResult doInsertNodes(WebAppMetadataResolver resolver, 
                                                NodeList newNodes,
                                                DomPosition location) throws XmlCommitException {
        if (newNodes.getLength() < 1)
            return new InsertionResult();
        XmlDomUtils.Position pos = XmlDomUtils.flatten(location);
        // location.isInside() allows one retry after the parent when the parent rejects the nodes
        // at its end.
        return _doInsertNodes(resolver, newNodes, pos.node, pos.index, location.isInside(), true);
    }

    public static InsertionResult doSimpleInsertNode(WebAppMetadataResolver resolver, 
                                                     org.w3c.dom.Node newNode,
                                                     DomPosition location) throws XmlCommitException {
        ArrayNodeList newNodes = new ArrayNodeList(new Node[] { newNode });
        return doSimpleInsertNodes(resolver, newNodes, location);
    }

    public static InsertionResult doSimpleInsertNodes(WebAppMetadataResolver resolver, 
                                                      NodeList newNodes,
                                                      DomPosition location) throws XmlCommitException {
        if (newNodes.getLength() < 1)
            return new InsertionResult();
        XmlDomUtils.Position pos = XmlDomUtils.flatten(location);
        // With normalize false, a non-container target is replaced by its parent and no text is
        // merged.
        return _doInsertNodes(resolver, newNodes, pos.node, pos.index, location.isInside(), false);
    }


    /**************************************************************
     * Finds a valid parent for the new nodes, splitting the tree down to it if needed,
     * and inserts the nodes there. Nodes from another document are imported first.
     *
     */

    private static InsertionResult _doInsertNodes(WebAppMetadataResolver resolver, 
                                                  NodeList newNodes,
                                                  Node originalParent, 
                                                  int originalIndex, 
                                                  boolean isIn,
                                                  boolean normalize) throws XmlCommitException {
        Node parent = originalParent;
        int index = originalIndex;

        Node validParent = _getValidParent(resolver, parent, index, newNodes, normalize);
        boolean needToSplit = false;
        if (validParent == null) {
            Node validContainer = _getValidAncestor(resolver, parent, index, newNodes, normalize);
            if (validContainer != null) {
                if (validContainer != parent) {
                    assert (DomUtils.isDescendant(parent, validContainer));
                    validParent = validContainer;
                    needToSplit = true;
                } else
                    validParent = validContainer;
            }
        } else if (validParent != parent)
            needToSplit = true;

        // A location from the resolver takes precedence over the valid parent found above and
        // cancels any split.
        DomPosition insertPos =
            _getAlternativeInsertionPoint(resolver, parent, index, newNodes);
        if (insertPos != null) {
            needToSplit = false;
            XmlDomUtils.Position pos = XmlDomUtils.flatten(insertPos);
            validParent = pos.node;
            if (DomUtils.isDescendant(parent, validParent) && pos.index == -1) {
                // this is special case here in case we are going one level up
                // because of text node that can not have children.
                // validParent is not current parent, so next splitting will be needed 
                // (and it will be because _getValidParent return null).
                // So instead of computing our index carefully in the splitDeep
                // do it here.
                index = XmlDomUtils.underIndex(validParent, parent);
            } else
                index = Math.max(0, pos.index);
        } else if (validParent == null) {
            // try the import node parent, if it got imported in the wrong spot the 
            // cursor will be wrong. Is it really needed??
            
            if (isIn && originalParent.getChildNodes().getLength() == originalIndex) {
                // This applies only when the cursor was inside the parent at its very end: the
                // insert is retried right after the parent in the grandparent. isIn is false on
                // the retry, so this climbs one level at most.
                Node originalGrandParent = originalParent.getParentNode();
                if (originalGrandParent != null) {
                    int originalParentIndex = DomUtils.getChildIndex(originalParent) + 1;
                    return _doInsertNodes(resolver, newNodes, originalGrandParent, originalParentIndex,
                                      false, normalize);
                }
            }
            // The error message names only the first node.
            Node importNode = newNodes.item(0);
            String importName = resolver.getShortDisplayName(importNode);
            String targetName = resolver.getShortDisplayName(originalParent);
            throw new InvalidArgumentXmlException(resolver.getModel().getBaseModel(),
                                                  targetName + " node is not valid location for inserting " +
                                                  importName +
                                                  " element. Try inserting at another location in the document.");
        }
        if (needToSplit) {
            // Splits the chain from parent up to validParent. The returned position lies between
            // the two halves and becomes the insertion point.
            DomPosition splitPosition =
                splitDeep(resolver.getModel(), parent, index, validParent);
            XmlDomUtils.Position pos = XmlDomUtils.flatten(splitPosition);
            validParent = pos.node;
            index = pos.index; // parent after split from left to right 
        }
        
        return  _completeNodesInsert(resolver, newNodes, validParent, index, normalize);
    }

    private static InsertionResult _completeNodesInsert(WebAppMetadataResolver resolver, 
                                                        NodeList newNodes, 
                                                        Node parent, 
                                                        int index,
                                                        boolean normalize) throws XmlCommitException {
        // Text going into a text parent is the only case where the parent may be something other
        // than an element or a document.
        boolean insertingTextInText = false;
        if (parent.getNodeType() == Node.TEXT_NODE && newNodes.getLength() == 1 &&
            newNodes.item(0).getNodeType() == Node.TEXT_NODE) {
            insertingTextInText = true;
        }
        if (!insertingTextInText && (parent.getNodeType() != Node.ELEMENT_NODE &&
            parent.getNodeType() != Node.DOCUMENT_NODE)) {
            throw new InvalidArgumentXmlException(resolver.getModel().getBaseModel(),
                                                  "Can not insert node " +
                                                  resolver.getShortDisplayName(newNodes.item(0)) + " in " +
                                                  resolver.getShortDisplayName(parent));

        }

        DomPosition ourCursor = XmlDomUtils.createDomPosition(parent, index);

        // An after position is turned into a before position on the next sibling. When there is no
        // next sibling it becomes the container's own inside-or-after position. This happens
        // before the resolver is asked for import nodes.
        if (ourCursor.isAfter()) {
            Node nextNode = ourCursor.getTargetNode().getNextSibling();
            if (nextNode == null)
                ourCursor =
                        DomPositionFactory.createInsideOrAfterPosition(ourCursor.getContainerNode());
            else
                ourCursor = DomPositionFactory.before(nextNode);
        }

        //document filters must import.
        if (!insertingTextInText) {
          // The resolver may return a replacement list. Text merged into text is passed through
          // unchanged.
          NodeList altNodes = resolver.getImportNodeList(ourCursor, newNodes);
          if (altNodes != null)
            newNodes = altNodes;
        }

        int importCount = newNodes.getLength();
        Document ourDoc = resolver.getModel().getDocument();
        Node[] insertedNodes = new Node[importCount];
            for (int i = 0; i < importCount; i++) {
                Node currNode = newNodes.item(i);
                
                    // Nodes from another document are deep-imported, so the array holds nodes
                    // owned by the model's document while the source nodes stay where they were.
                    if (DomUtils.getOwnerDocument(currNode) != ourDoc)
                        currNode = ourDoc.importNode(currNode, true);
               
                insertedNodes[i] = currNode;
            }

        // The cursor is parked at the insertion point while namespaces and prefixes are adjusted,
        // then read back, and then the user's cursor is restored.
        DomPosition savedCursor = resolver.getModel().getSelection().getCursorLocation();
        resolver.getModel().getSelection().setCursorLocation(ourCursor);

        // Fix namespaces on import node

        for (int i = 0; i < importCount; i++) {
            Node currNode = insertedNodes[i];
            
            if (isJspModel(resolver.getModel().getBaseModel())){
              // The JSP namespace step may return a different node, which replaces the array
              // entry.
              insertedNodes[i] = currNode = XmlDomUtils.fixJspNamespaces(currNode, resolver.getModel().getBaseModel());      
            }
            XmlModel baseModel = resolver.getModel().getBaseModel();
            baseModel.fixPrefixes(DomUtils.getOwnerDocument(currNode).getDocumentElement(), currNode);

        }
        DomPosition movedCursor = resolver.getModel().getSelection().getCursorLocation();
        resolver.getModel().getSelection().setCursorLocation(savedCursor);
        // If the parked cursor is still in parent, its possibly shifted index is used for the
        // insert.
        if (movedCursor != null) {
            XmlDomUtils.Position pos = XmlDomUtils.flatten(movedCursor);
            if (pos.node == parent)
                index =
                        pos.index; // if we are still "inside" this parent use the updated index from namespace fix.
        }

        InsertionResult result = new InsertionResult();

        XmlModel baseModel = resolver.getModel().getBaseModel();
        // collect all ids in document for adjustment purpose
        List idList = new ArrayList();
        if (baseModel instanceof WebAppXmlModel) {
            // collect all ids before the insertion of new nodes
            _collectUsedIds((WebAppXmlModel)baseModel, baseModel.getDocument(), idList);
        }

        DomRange range =
            _insertNodes(resolver, parent, index, new ArrayNodeList(insertedNodes), normalize);

        // The range is reported only when merging with neighbouring text moved its start or end
        // off the inserted nodes.
        if (range.getStart().getTargetNode() != insertedNodes[0] ||
            range.getEnd().getTargetNode() != insertedNodes[insertedNodes.length - 1])
            result.insertedRange = range;

        if (baseModel instanceof WebAppXmlModel) {
            // fix all ids after insertions based on allready used ids in doc
            for (int i = 0; i < importCount; i++) {
                Node currNode = insertedNodes[i];
                _fixId((WebAppXmlModel)baseModel, currNode, true, idList);
            }
        }

        result.insertedNodes = insertedNodes;
        return result;
    }

    private static Node _getValidParent(WebAppMetadataResolver resolver, Node parent,
                                        int index, NodeList newNodes, boolean normalized) {

        // Without normalizing, a non-container parent such as a text node is not split. The nodes
        // go into its parent at the slot the text node holds, which is before it.
        if (!normalized && parent.getNodeType() != Node.ELEMENT_NODE &&
            parent.getNodeType() != Node.DOCUMENT_NODE &&
            parent.getNodeType() != Node.DOCUMENT_FRAGMENT_NODE) {
            index = DomUtils.getChildIndex(parent);
            parent = parent.getParentNode();
        }
        return resolver.getValidParent(parent, index, newNodes);
    }

    private static Node _getValidAncestor(WebAppMetadataResolver resolver, Node ancestor,
                                          int index, // remove if not used
                                          NodeList newNodes, boolean normalized) {
        // @todo get the valid ancestor...
        return null;
    }

    private static DomPosition _getAlternativeInsertionPoint(WebAppMetadataResolver resolver, 
                                                            Node parent,
                                                            int index, NodeList nodeList) {
        DomPosition location = XmlDomUtils.createDomPosition(parent, index);
        return resolver.determineImportLocation(location, nodeList);
    }

    private static boolean isJspModel(XmlModel model) {
        return (model.getXmlMetadataResolver() instanceof JspMetadataResolver);
    }
    
    // We want to move these methods to some other place where they can be shared.

    /*
     * Copies all attributes of fromNode onto toNode.
     */
    public static void copyAttributes(Element fromNode, Element toNode) {
        // Each attribute is set by namespace and qualified name, so a same-named attribute already
        // on toNode is overwritten.
        NamedNodeMap attributes = fromNode.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr)attributes.item(i);
            toNode.setAttributeNS(attr.getNamespaceURI(), attr.getName(), attr.getValue());
        }
    }

    /**
     Merges adjacent text node pairs among the direct children of the node,
     replacing each pair with a new text node.
     Does not deal with CDATASections just yet.
     */
    public static void normalize(Document doc, Node node) {
        // Only direct children are merged, and each pair goes into a new node created from doc,
        // not into the first node.
        Node ch = node.getFirstChild();
        while (ch != null && ch.getNextSibling() != null) {
            Node nt = ch.getNextSibling();
            if (ch.getNodeType() == Node.TEXT_NODE && nt.getNodeType() == Node.TEXT_NODE) {
                // Merge ch and nt
                // and delete them.
                String d1 = ((Text)ch).getData();
                String d2 = ((Text)nt).getData();
                Node tn = doc.createTextNode(d1 + d2);
                node.insertBefore(tn, ch);
                node.removeChild(ch);
                node.removeChild(nt);
                // The merged node becomes the current node, so whole runs merge. Example: "a",
                // "b", "c" become one "abc".
                nt = tn;
            }
            ch = nt;
        }
    }

    /**
     * Split by creating another node in the parent's hierarchy as specified by splitAncestor
     */
    public static DomPosition splitDeep(AbstractModel context, Node splitNode, int splitOffset,
                                        Node splitAncestor) {
        return splitDeep(context, context.getTreeTraversal(), splitNode, splitOffset, splitAncestor);
    }

    public static DomPosition splitDeep(AbstractModel context, TreeTraversal traversal, Node splitNode,
                                        int splitOffset, Node splitAncestor) {
        if (splitNode == splitAncestor)
            throw new IllegalArgumentException("splitAncestor == splitNode");

        // For a direct child there is one split. The position is the right part's slot, or just
        // after splitNode when there is no right part. Example: text "abcd" under p split at 2
        // gives "ab" and "cd", with the position at the slot of "cd".
        if (splitNode.getParentNode() == splitAncestor) {
            Node splittedPart = _splitNode(context, traversal, splitNode, splitOffset, false);
            int index = 0;
            if (splittedPart == null)
                index = DomUtils.getChildIndex(splitNode) + 1;
            else
                index = DomUtils.getChildIndex(splittedPart);
            return XmlDomUtils.createDomPosition(splitAncestor, index);
        }
        if (!DomUtils.isDescendant(splitNode, splitAncestor))
            throw new IllegalArgumentException("splitAncestor not an ancestor of splitNode");

        Node currentSplitNode = splitNode;
        int currentSplitOffset = splitOffset;

        Node nextSplitNode = currentSplitNode.getParentNode();
        int nextSplitOffset = DomUtils.getChildIndex(currentSplitNode) + 1;

        // The lowest split is detached. Its right part is carried upward and wrapped at each level
        // instead of being inserted.
        Node currentSplittedPart =
                _splitNode(context, traversal, currentSplitNode, currentSplitOffset, true);
        boolean needToAddBack = false;
        // Each pass splits the parent of the node split before. The loop ends once the node just
        // split is a direct child of splitAncestor.
        do {
            // adjustOffsetForNoSplit needed when split offset is at the end of the containers and we insert container
            // before regular split part. we adjust it back for non-mutant parent.
            int adjustOffsetForNoSplit = currentSplittedPart == currentSplitNode ? -1 : 0;
            currentSplitNode = nextSplitNode;
            currentSplitOffset = nextSplitOffset + adjustOffsetForNoSplit;
            nextSplitNode = currentSplitNode.getParentNode();
            nextSplitOffset = DomUtils.getChildIndex(currentSplitNode) + 1;
            Node newSplitPart =
                    _splitNode(context, traversal, currentSplitNode, currentSplitOffset, true);
            needToAddBack = false;
            if (currentSplittedPart != null) {
                if (newSplitPart == null) {
                    // This level has nothing to the right of the offset, so an attribute-only
                    // clone of it wraps the carried part.
                    newSplitPart = XmlDomUtils.cloneWithAttributes(currentSplitNode);
                    needToAddBack = false;

                }else{
                    newSplitPart = XmlDomUtils.cloneWithAttributes(newSplitPart, true);
                    needToAddBack = true;
                }
                
                // The carried part becomes the first child of this level's right part, ahead of
                // anything split off here.
                DomUtils.insertChildAtIndex(currentSplittedPart, newSplitPart, 0);
            }
            currentSplittedPart = newSplitPart;
        } while (nextSplitNode != splitAncestor);
        int index = needToAddBack ? nextSplitOffset - 1 : DomUtils.getChildIndex(currentSplitNode) + 1;
        if (currentSplittedPart != null)
            DomUtils.insertChildAtIndex(currentSplittedPart, splitAncestor, index);
        return XmlDomUtils.createDomPosition(splitAncestor, index);
    }

    /**
     * Split by returning part of the nodes in the parent's hierarchy as specified by splitAncestor.
     * If returning the right side, this method modifies the splitNode and its ancestors.
     * If returning the left side, this method modifies the clone of the splitNode and its ancestors.
     */
    public static Node splitDeep(AbstractModel context, TreeTraversal traversal, Node splitNode,
                                 int splitOffset, Node splitAncestor, boolean returnRightPart,
                                 boolean detach) {
        if (splitNode == splitAncestor)
            throw new IllegalArgumentException("splitAncestor == splitNode");

        if (splitNode.getParentNode() == splitAncestor) {
            return
                _splitNode(context, traversal, splitNode, splitOffset, detach, returnRightPart);
        }
        if (!DomUtils.isDescendant(splitNode, splitAncestor))
            throw new IllegalArgumentException("splitAncestor not an ancestor pf splitNode");


        Node currentSplitNode = splitNode;
        int currentSplitOffset = splitOffset;
        // inc picks the offset in the parent: just after the child for a right part, at the child
        // for a left part.
        int inc = returnRightPart ? 1 : 0;

        Node nextSplitNode = currentSplitNode.getParentNode();
        int nextSplitOffset = DomUtils.getChildIndex(currentSplitNode) + inc;

        Node currentSplittedPart =
            _splitNode(context, traversal, currentSplitNode, currentSplitOffset, true, returnRightPart);

        do {
            // adjustOffsetForNoSplit needed when split offset is at the end of the containers and we insert container
            // before regular split part. we adjust it back for non-mutant parent.
            int adjustOffsetForNoSplit = 0;
            if (currentSplittedPart == currentSplitNode)
                adjustOffsetForNoSplit = returnRightPart ? -1 : 0;
            currentSplitNode = nextSplitNode;
            currentSplitOffset = nextSplitOffset + adjustOffsetForNoSplit;
            nextSplitNode = currentSplitNode.getParentNode();
            nextSplitOffset = DomUtils.getChildIndex(currentSplitNode) + inc;
            // For unreturnedPart for splits inside the parent, keep the splitted part
            // in the parent (when parent is passed in)....ONLY IF(?) the parent is the immediate parent
            boolean innerDetach = detach || (nextSplitNode != splitAncestor);
            // innerDetach is false only at the level directly under splitAncestor, and only when
            // detach is false. So only that top split stays in the tree.
            Node newSplitPart =
                _splitNode(context, traversal, currentSplitNode, currentSplitOffset, innerDetach,
                           returnRightPart);
            if (currentSplittedPart != null) {
                boolean cloneBeforeChange = false;
                if (newSplitPart == null) {
                    // With no part at this level, an attribute-only clone wraps the carried part.
                    // The clone is put back into the tree when this split is not detached.
                    newSplitPart = XmlDomUtils.cloneWithAttributes(currentSplitNode);
                    // need to add back 
                    if (!innerDetach)
                        DomUtils.insertChildAtIndex(newSplitPart, nextSplitNode, nextSplitOffset);
                } else if (!returnRightPart)
                    // new clone with all children if none no cloning
                    cloneBeforeChange = true;

                // move inside; the order must be that newCloneBeforeChange needs
                // a new clone, because if the new parent has the child it will be 
                // cloned for a cloned container after we unlink it.
                if (returnRightPart)
                    DomUtils.insertChildAtIndex(currentSplittedPart, newSplitPart, 0);
                else {
                    if (cloneBeforeChange)
                        newSplitPart = XmlDomUtils.cloneWithAttributes(newSplitPart, true);
                    newSplitPart.appendChild(currentSplittedPart);
                }
            }
            currentSplittedPart = newSplitPart;
        } while (nextSplitNode != splitAncestor);
      return  currentSplittedPart;
    }

    private static Node _splitNode(AbstractModel context, TreeTraversal traversal, Node splitNode,
                                   int splitOffset, boolean detach) {
        return _splitNode(context, traversal, splitNode, splitOffset, detach, true);
    }

    /**
     * Splits at splitOffset and returns the requested part (the right part when returnRight), or
     * null when that part would be empty. With detach the part stays out of the tree; otherwise it
     * sits beside splitNode. In text the offset counts characters; elsewhere it counts children.
     */
    private static Node _splitNode(AbstractModel context, TreeTraversal traversal, Node splitNode,
                                   int splitOffset, boolean detach, boolean returnRight) {
        if (splitNode.getNodeType() == Node.DOCUMENT_NODE)
            throw new IllegalArgumentException("Can not split document");
        // At or before the start, the right part is the whole node. A right part is null for an
        // empty node. A left part is null unless the node is empty, in which case a clone is
        // returned so that a wrapper still exists.
        if (splitOffset <= 0) {
            if (returnRight) {
                if (XmlDomUtils.getLastOffset(traversal, splitNode) == 0) {
                    return null;
                }
                // Without detach, the node itself is the right part. With detach, it is removed
                // and a deep clone is returned.
                if (detach)
                    splitNode.getParentNode().removeChild(splitNode);
                if (!detach)
                    return splitNode;
                else {
                    return XmlDomUtils.cloneWithAttributes(splitNode, true);
                }
            } else if (XmlDomUtils.getLastOffset(traversal, splitNode) == 0) {
                if (detach)
                    splitNode.getParentNode().removeChild(splitNode);
                return XmlDomUtils.cloneWithAttributes(splitNode, true);

            } else
                return null;

        } else if (splitOffset >= XmlDomUtils.getLastOffset(traversal, splitNode)) {
            // At or past the end there is no right part. The left part is a clone of the whole
            // node, and with detach the node is removed.
            if (returnRight)
                return null;
            if (detach)
                splitNode.getParentNode().removeChild(splitNode);
            // possible empty right??
            return XmlDomUtils.cloneWithAttributes(splitNode, true);
        }

        switch (splitNode.getNodeType()) {
        case Node.TEXT_NODE:
            Text textNode = (Text)splitNode;
            // cloneNode(false) on text still copies its data, so both halves start as the full
            // text and each is trimmed. Example: "abcdef" at 2 for a right part leaves "ab" in
            // place and returns "cdef". For a left part the clone holds "ab" and the node keeps
            // "cdef".
            Text createdTextNode = (Text)textNode.cloneNode(false);
            if (returnRight) {
                _deleteText(textNode, splitOffset, textNode.getLength() - splitOffset, context);
                _deleteText(createdTextNode, 0, splitOffset, context);
            } else {
                _deleteText(createdTextNode, splitOffset, textNode.getLength() - splitOffset, context);
                _deleteText(textNode, 0, splitOffset, context);
            }
            Node parent = textNode.getParentNode();
            if (!detach && parent != null) {
                if (returnRight)
                    DomUtils.insertAfter(createdTextNode, textNode);
                else
                    parent.insertBefore(createdTextNode, textNode);
            }
            return createdTextNode;
        default:
            parent = splitNode.getParentNode();
            if (parent == null)
                throw new IllegalArgumentException("Can not split node without parent");

            Node newSplitPart = XmlDomUtils.cloneWithAttributes(splitNode);
            if (returnRight) {
                // Children from splitOffset onward move to the clone. removeChildAt keeps the same
                // index because the list closes up. Example: 5 children split at 2 moves children
                // 2, 3 and 4.
                int moveChildrenNumber = XmlDomUtils.getChildCount(splitNode) - splitOffset;
                while (moveChildrenNumber-- > 0) {
                    newSplitPart.appendChild(removeChildAt(splitNode, splitOffset));
                }
                if (!detach)
                    DomUtils.insertChildAtIndex(newSplitPart, parent,
                                                DomUtils.getChildIndex(splitNode) + 1);
            } else {
                // For a left part, the first splitOffset children move to the clone, which then
                // goes in before splitNode.
                int moveChildrenNumber = splitOffset;
                while (moveChildrenNumber-- > 0) {
                    Node firstChild = splitNode.getFirstChild();
                    splitNode.removeChild(firstChild);
                    newSplitPart.appendChild(firstChild);
                }
                if (!detach)
                    DomUtils.insertChildAtIndex(newSplitPart, parent, DomUtils.getChildIndex(splitNode));
            }


            return newSplitPart;
        }
    }

    /**
     * Ensures all the element nodes in the subtree have unique values for their ID attributes.
     *
     */

    public static void setId(WebAppXmlModel model, Node subtree, boolean deep) {
        // All ids in the model's document are collected first. A value already in that list, even
        // one collected from the subtree itself, is replaced by a generated one.
        List idList = new ArrayList();
        _collectUsedIds(model, model.getDocument(), idList);
        _setId(model, subtree, deep, idList, true, null);
    }

    public static void setId(WebAppXmlModel model, List nodelist) {
        List idList = new ArrayList();
        _collectUsedIds(model, model.getDocument(), idList);
        _setId(model, nodelist, idList, true, null);
    }

    public static void fixId(WebAppXmlModel model, Node subtree, boolean deep) {
        List idList = new ArrayList();
        _collectUsedIds(model, model.getDocument(), idList);
        _fixId(model, subtree, deep, idList);
    }

    /**
     * References in the subtree are read before any id changes. The subtree's ids are then
     * renumbered against usedIdList, and the references are rewritten through the old-to-new map.
     * Elements without an id are left without one.
     */
    private final static void _fixId(WebAppXmlModel model, Node subtree, boolean deep, List usedIdList) {
        // Id = oldid-value, Id-ref = "refered-oldid-value", Id-ref -> Id
        Map idref2id = new HashMap();
        _collectIdref2Id(model, subtree, deep, idref2id);
        // oldid-value, newid-value, oldid -> newid
        Map oldid2newid = new HashMap();
        _setId(model, subtree, deep, usedIdList, false, oldid2newid);
        _fixIdref(model, subtree, deep, idref2id, oldid2newid);
    }

    //************************************************************************
    // Helper methods for id processing
    //************************************************************************

    // collect the ids used in the document, for creating unique new one
    private static void _collectUsedIds(WebAppXmlModel model, Node parent, List idList) {
        if (parent.getNodeType() == Node.ELEMENT_NODE) {
            String v = XmlDomUtils.getIdAttributeValue(model, parent);
            if (v != null)
                idList.add(v);
        }
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            _collectUsedIds(model, child, idList);
        }
    }

    private static void _setId(WebAppXmlModel model, Node parent, boolean deep, List usedIdList,
                               boolean setIdNotSet, Map oldid2newid) {
        if (parent.getNodeType() == Node.ELEMENT_NODE) {
            String aname = XmlDomUtils.getIdAttributeName(model, parent);
            if (aname != null) {
                Element e = (Element)parent;
                String s = e.getAttributeNS(null, aname);
                boolean set = true;
                // With setIdNotSet false, elements with a missing or blank id are left alone.
                if (s == null || s.trim().length() == 0) {
                    if (!setIdNotSet)
                        set = false;
                }
                if (set) {

                    String oldid = null;
                    int idx = 0;
                    if (s != null && s.trim().length() != 0)
                        oldid = s;
                    else
                        s = e.getLocalName() + Integer.toString(idx);
                    while (true) {
                        if (!usedIdList.contains(s)) {
                            // An existing id that is still free is kept as it is and only
                            // recorded.
                            if (!s.equals(oldid))
                                e.setAttributeNS(null, aname, s);
                            usedIdList.add(s);
                            // Only elements that already had an id are mapped from old to new
                            // value, even when the value stays the same.
                            if (oldid2newid != null && oldid != null)
                                oldid2newid.put(oldid, s);
                            break;
                        } else {
                            s = e.getLocalName() + Integer.toString(++idx);
                        }
                    } // end while
                }
            } // end of if (aname != null)
        } // end of if (parent.getNodeType() == Node.ELEMENT_NODE) 
        if (deep) {
            for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
                _setId(model, child, deep, usedIdList, setIdNotSet, oldid2newid);
            }
        }
    }

    private static void _setId(WebAppXmlModel model, List nodelist, List usedIdList, boolean setIdNotSet,
                               Map oldid2newid) {
        for (int i = 0; i < nodelist.size(); i++) {
            Node parent = (Node)nodelist.get(i);
            if (parent.getNodeType() == Node.ELEMENT_NODE) {
                String aname = XmlDomUtils.getIdAttributeName(model, parent);
                if (aname != null) {
                    Element e = (Element)parent;
                    String s = e.getAttributeNS(null, aname);
                    boolean set = true;
                    // Unlike the tree version, only a null value counts as unset here. A blank
                    // value gets a generated id even when setIdNotSet is false, and the attribute
                    // is always written.
                    if (s == null) {
                        if (!setIdNotSet)
                            set = false;
                    }
                    if (set) {
                        String oldid = null;
                        int idx = 0;
                        if (s != null && s.trim().length() != 0)
                            oldid = s;
                        else
                            s = e.getLocalName() + Integer.toString(idx);
                        while (true) {
                            if (!usedIdList.contains(s)) {
                                e.setAttributeNS(null, aname, s);
                                usedIdList.add(s);
                                if (oldid2newid != null && oldid != null)
                                    oldid2newid.put(oldid, s);
                                break;
                            } else {
                                s = e.getLocalName() + Integer.toString(++idx);
                            }
                        } // end while
                    }
                } // end of if (aname != null)
            } // end of if (parent.getNodeType() == Node.ELEMENT_NODE) 
        }
    }

    private static void _collectIdref2Id(WebAppXmlModel model, Node parent, boolean deep, Map idref2id) {
        if (parent.getNodeType() == Node.ELEMENT_NODE) {
            String n = XmlDomUtils.getIdrefAttributeName(model, parent);
            if (n != null) {
                String v = XmlDomUtils.getIdrefAttributeValue(parent, n);
                if (v != null)
                    idref2id.put(v, v);
            }
        }
        if (deep) {
            for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
                _collectIdref2Id(model, child, deep, idref2id);
            }
        }
    }

    private static void _fixIdref(WebAppXmlModel model, Node parent, boolean deep, Map idref2oldid,
                                  Map oldid2newid) {
        if (parent.getNodeType() == Node.ELEMENT_NODE) {
            String n = XmlDomUtils.getIdrefAttributeName(model, parent);
            if (n != null) {
                String v = XmlDomUtils.getIdrefAttributeValue(parent, n);
                if (v != null) {
                    String oldid = (String)idref2oldid.get(v);
                    if (oldid != null) {
                        String newid = (String)oldid2newid.get(oldid);
                        if (newid != null) {
                            // The attribute is written only when the value actually changes.
                            if (!newid.equals(oldid))
                                ((Element)parent).setAttributeNS(null, n, newid);
                        }
                    }
                }
            }
        }
        if (deep) {
            for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
                _fixIdref(model, child, deep, idref2oldid, oldid2newid);
            }
        }
    }


    //***************************************
    //Exceptions
    //***************************************
    public static class InvalidPosition extends XmlCommitException {

        public InvalidPosition(XmlModel model, Node node, int index) {
            super(model, null, null);

        }

    }

    public static class InvalidArgumentXmlException extends XmlCommitException {

        public InvalidArgumentXmlException(XmlModel model, String message) {
            super(model, message, null);

        }
    }


    /**
     * Deletes the content between the two range ends and leaves the resulting cursor in rtnPos.
     * Both ends are flattened to (node, index) pairs. Three cases follow: the same node, one end
     * inside the other, and ends in separate subtrees of a common ancestor.
     */
    private static void deleteRange(TreeTraversal traversal, WebAppMetadataResolver resolver, DomRange range,
                                    XmlDomUtils.Position rtnPos, boolean cleanup) {
        //Determine the actual range to delete, we may need to split the start and end nodes.
        DomPosition startPos = range.getStart();
        DomPosition endPos = range.getEnd();
        //Flatten the positions, so we don't deal with the outside/inside cases.
        XmlDomUtils.Position startpo = XmlDomUtils.flatten(startPos);
        XmlDomUtils.Position endpo = XmlDomUtils.flatten(endPos);
        int startOffset = startpo.index;
        Node startNode = startpo.node;
        int endOffset = endpo.index;
        Node endNode = endpo.node;


        if ((startNode == endNode) && (startOffset == endOffset)) {
            //Actually never mind, there is nothing to do since the positions are equal.
        } else if (startNode == endNode) {
            //Sometimes it's easier to do stuff ourselves.
            deleteWithin(traversal, resolver, startNode, startOffset, endOffset, rtnPos, cleanup);
        } else {
            //Does the start or end node contain the other.
            boolean isEndNodeAncestor = false;
            boolean isStartNodeAncestor = DomUtils.isDescendant(traversal, endNode, startNode);
            if (!isStartNodeAncestor)
                isEndNodeAncestor = DomUtils.isDescendant(traversal, startNode, endNode);
            //If startNode contains endNode we can work bottom up.
            if (isStartNodeAncestor) {
                //We delete from the end of the common ancestor (endNode), up to each
                //ancestor of the startNode leaving empty inlines behind, we can delete this here
                //but it cannot be placed in the children, or the state would be wrong.
                rtnPos.node = endNode;
                rtnPos.index = endOffset;
                deleteStartNodeCommonAncestor(traversal, resolver, startNode, endNode, startOffset,
                                              endOffset, rtnPos);
            }
            //Same reason than above but backwards.
            else if (isEndNodeAncestor) {
                //We delete from the start of the common ancestor (startNode), to each
                //ancestor of the endNode, leaving empty inlines behind, we can delete them
                //here "but it cannot be placed in the children, or state would be wrong."
                rtnPos.node = startNode;
                rtnPos.index = startOffset;
                deleteEndNodeCommonAncestor(traversal, resolver, startNode, endNode, startOffset,
                                            endOffset, rtnPos);
            } else {
                //Start and end nodes are on opposite trees.

                //Since the final output position is the same let's set it to start, since we
                // know start is lighter than end.
                rtnPos.node = startNode;
                rtnPos.index = startOffset;

                //For this case, we need to first find the common ancestor, and walk up to the
                //grandparents of either start or the end node.
                Node commonAncestor = DomUtils.lowestCommonAncestor(traversal, startNode, endNode);

                //Starting from each side recursing up to it's parent (the commonAncestor is the
                //parent of both start and end.
                Node leftRoot =
                    deleteLeftTree(traversal, resolver, startNode, startOffset, commonAncestor,
                                   rtnPos);
                Node rightRoot =
                    deleteRightTree(traversal, resolver, endNode, endOffset, commonAncestor, rtnPos,
                                    false);

                //Delete all the children in the middle right here, they are single nodes so we can
                // do so easily.
                startOffset = DomUtils.getChildIndex(traversal, leftRoot);
                startOffset += 1;
                endOffset = DomUtils.getChildIndex(traversal, rightRoot);
                Node child = traversal.getNextSibling(leftRoot);
                Node tmpNext;
                // The children strictly between the two roots are removed. Example: leftRoot at 1
                // and rightRoot at 4 removes children 2 and 3.
                int count = endOffset - startOffset;
                while (child != null && count > 0) {
                    tmpNext = traversal.getNextSibling(child);
                    child.getParentNode().removeChild(child);
                    child = tmpNext;
                    count--;
                }

                //What happens if left node is an empty inline? we want to remove that also, but this
                // function won't recurse up since it's parent is the commonAncestor, so we need to
                // do this here also.
                if (isDeletableInline(resolver, leftRoot)) {
                    //If the end position still points here, move up one.
                    if (rtnPos.node == leftRoot) {
                        rtnPos.node = traversal.getParentNode(leftRoot);
                        rtnPos.index = DomUtils.getChildIndex(traversal, leftRoot);
                    }
                    leftRoot.getParentNode().removeChild(leftRoot);
                }
                //Same check for right.
                String ns = rightRoot.getNamespaceURI();
                // The right root is removed when it is in the HTML namespace and has been left
                // childless.
                if (NamespaceManager.getInstance().isHtmlNamespace(ns, resolver.getContext().getGrammarProvider()) &&
                    traversal.getFirstChild(rightRoot) == null) {
                    traversal.getParentNode(rightRoot).removeChild(rightRoot);
                }

                //Empty inlines above common ancestor need to be deleted also.
                Node nd = commonAncestor;
                while (nd != null && isDeletableInline(resolver, nd)) {
                    Node p = nd.getParentNode();
                    if (rtnPos.node == nd) {
                        rtnPos.node = p;
                        rtnPos.index = DomUtils.getChildIndex(traversal, nd);
                    }
                    p.removeChild(nd);
                    nd = p;
                }
            }
        }//And we're done!
    }

    //Called when start and end nodes are the same. (Or other such cases).
    //Note that rtnPosition's meaning differs a bit from the start cases, this is to facilitate reuse.
    private static void deleteWithin(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                     Node startNode, int startOffset,
                                     int endOffset, XmlDomUtils.Position returnPosition,
                                     boolean cleanup) {
        //If this becomes a text node, we need to delete from the text node, possibly deleting the
        // whole thing. Text nodes (or CDATA in the new optimized filters) can't have children or
        // hold ranges.
        if (XmlDomUtils.isTextNode(startNode)) {
            //First check if there is anything to do.
            int delCount = endOffset - startOffset;
            if (delCount == 0)
                return;
            Text textNode = (Text)startNode;

            //If we are in a "empty" contents we delete the whole textNode.
            if (startOffset == 0 && textNode.getLength() == delCount) {
                Node parentNode = traversal.getParentNode(textNode);
                if (parentNode != null) {
                    startNode = parentNode;
                    startOffset = DomUtils.getChildIndex(traversal, textNode);
                    //Set the DomPosition to the parent and the container for proper additional
                    //deletes due to empty inlines. Also check inlines underneath, we may have been
                    //the only child there also.
                    deleteNodeAndEmptyInlines(resolver, textNode, returnPosition, cleanup);
                    if (returnPosition != null) {
                        startNode = returnPosition.node;
                        startOffset = returnPosition.index;
                    }
                } else
                    _deleteText(textNode, startOffset, delCount, resolver.getModel());
            }
            //Else we delete only a part.
            else
                _deleteText(textNode, startOffset, delCount, resolver.getModel());

        } else {
            //It's a normal container, this one gets a little trickier, it can be an empty inline, in
            // which case we delete it, and continue deleting upwards until we land on a non-empty inline.
            //Those cases are handled automatically below (and we set index appropriately).
            //It can also be something else, we will only test startOffset and endOffset. Stuff may
            // become empty in the middle but that does not matter here.

            int count = XmlDomUtils.getChildCount(startNode);
            if (count == 0 || startOffset == endOffset)
                return;
            // An end beyond the child count leaves everything in place.
            if (endOffset > count) {
                return;
            }
            count = endOffset - startOffset;
            //Start up at start.
            Node child = DomUtils.getChildAtIndex(traversal, startNode, startOffset);
            Node nextChild = null;
            while (child != null && count > 0) {
                nextChild = traversal.getNextSibling(child);
                startNode.removeChild(child);
                child = nextChild;
                count--;
            }
            //Check final parent.
            checkDeletedParent(resolver, startNode, returnPosition);
        }
        if (returnPosition != null) {
            returnPosition.node = startNode;
            returnPosition.index = startOffset;
        }
    }

    private static void deleteStartNodeCommonAncestor(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                                      Node startNode, Node endNode,
                                                      int startOffset, int endOffset,
                                                      XmlDomUtils.Position returnPosition) {
        //Only delete until we find the end node
        Node rightRoot =
            deleteRightTree(traversal, resolver, endNode, endOffset, startNode, returnPosition, true);
        //End is guarranteed to be deleted, we can stop here. Same here, sibling operations are easier.
        //Since the end node may already be an ancestor of the startNode, we need to work our way up.
        endOffset = DomUtils.getChildIndex(traversal, rightRoot);
        Node child = traversal.getPreviousSibling(rightRoot);
        Node tmpPrev;
        int count = endOffset - startOffset;
        while (count > 0 && child != null) {
            tmpPrev = traversal.getPreviousSibling(child);
            traversal.getParentNode(child).removeChild(child);
            child = tmpPrev;
            count--;
        }

        //Now we can check for empty inline stuff. Also different behavior from below here, since now we
        // check for rightRoot being empty, which would be true only if end == start. We need to to this
        // here, or it will go up the tree below.
        if (NamespaceManager.getInstance().isHtmlNamespace(rightRoot.getNamespaceURI(), resolver.getContext().getGrammarProvider()) && isDeletableInline(resolver, rightRoot)) {
            if (returnPosition != null && returnPosition.node ==
                rightRoot) //because this will be gone soon, don't let return position point at it.
            {
                returnPosition.node = traversal.getParentNode(rightRoot);
                returnPosition.index = DomUtils.getChildIndex(traversal, rightRoot);
            }
            traversal.getParentNode(rightRoot).removeChild(rightRoot);
        }
    }

    private static void deleteEndNodeCommonAncestor(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                                    Node startNode, Node endNode,
                                                    int startOffset, int endOffset,
                                                    XmlDomUtils.Position returnPosition) {
        //Only delete until we find the end node
        Node leftRoot = deleteLeftTree(traversal, resolver, startNode, startOffset, endNode, returnPosition);
        //Start is guarranteed to be deleted, we can stop here. Same here, sibling operations are easier.
        //Since the start node may already be an ancestor of the endNode, we need to work our way up.
        startOffset = DomUtils.getChildIndex(traversal, leftRoot);
        startOffset += 1;
        Node child = traversal.getNextSibling(leftRoot);
        Node tmpNext;
        int count = endOffset - startOffset;
        while (count > 0 && child != null) {
            tmpNext = traversal.getNextSibling(child);
            traversal.getParentNode(child).removeChild(child);
            child = tmpNext;
            count--;
        }
        //Now we can check for empty inline stuff. Also different behavior from below here, since now we
        // check for leftRoot being empty, which would be true only if start == end. We need to to this
        // here, or it will go up the tree below.
        if (NamespaceManager.getInstance().isHtmlNamespace(leftRoot.getNamespaceURI(), resolver.getContext().getGrammarProvider()) && isDeletableInline(resolver, leftRoot)) {
            if (returnPosition != null && returnPosition.node ==
                leftRoot) // because this will be gone soon, don't let return position point at it.
            {
                returnPosition.node = traversal.getParentNode(leftRoot);
                returnPosition.index = DomUtils.getChildIndex(traversal, leftRoot);
            }
            traversal.getParentNode(leftRoot).removeChild(leftRoot);
        }
    }

    private static void deleteNodeAndEmptyInlines(WebAppMetadataResolver resolver, Node nodeToDelete,
                                                  XmlDomUtils.Position returnPosition, boolean cleanup) {
        //Delete up, starting from this position.
        Node parentNode = nodeToDelete.getParentNode();
        int index = DomUtils.getChildIndex(nodeToDelete);
        parentNode.removeChild(nodeToDelete);
        //deleteParentBehavior -- set return position, and go upwards deleting children if they are
        // empty.
        if (returnPosition != null) {
            returnPosition.node = parentNode;
            returnPosition.index = index;
            if (cleanup) {
                deleteEmptyInlines(resolver, returnPosition);
            }
        } else if (cleanup) {
            checkDeletedParent(resolver, parentNode, returnPosition);
        }
    }

    private static Node deleteLeftTree(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                       Node startNode, int startOffset,
                                       Node commonAncestor, XmlDomUtils.Position returnPosition) {
        //Delete internal part, this is like a delete up from (but not including) the node under
        // commonAncestor's hierarchy. So delete siblings to the right, and then delete parents if
        // they are empty.

        //First the within behavior. It results in startOffset pointing to what we should be deleting
        // siblings after (empty case, it will be -1);
        deleteWithin(traversal, resolver, startNode, startOffset, true, null);

        //Parent for loop control
        Node tmpParent;
        Node start = startNode;
        //Now we delete left side up to the leftRoot(not deleted, just for safekeeping)
        while (start != null && traversal.getParentNode(start) != commonAncestor) {
            //delete after siblings
            deleteAfterSiblings(traversal, start, null);
            //delete parent if possible (similar to delete parent behavior)
            //this breaks the loop.
            tmpParent = traversal.getParentNode(start);
            if (isDeletableInline(resolver, start)) {
                //Check that return position doesn't point at this.
                if (returnPosition != null && returnPosition.node == start) {
                    returnPosition.node = tmpParent;
                    returnPosition.index = DomUtils.getChildIndex(traversal, start);
                }
                tmpParent.removeChild(start);
            }
            start = tmpParent;
        }
        //Start is still here, StartOffset is correct, leftTree has been deleted.
        return start;
    }

    private static Node deleteRightTree(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                        Node endNode, int endOffset,
                                        Node commonAncestor, XmlDomUtils.Position returnPosition,
                                        boolean useRtnPosIndeletewithin) {
        //Delete internal part, this is like a delete up from (but not including) the node under
        // commonAncestor's hierarchy. So delete siblings to the left, and then delete parents if
        // they are empty.

        //First the within behavior. It results in endOffset pointing to what we should be deleting
        // siblings before (empty case, it will be -1);
        if (useRtnPosIndeletewithin)
            deleteWithin(traversal, resolver, endNode, endOffset, false, returnPosition);
        else
            deleteWithin(traversal, resolver, endNode, endOffset, false, null);

        //Parent for loop control
        Node tmpParent;
        Node end = endNode;
        //Now we delete right side up to the rightRoot(not deleted, just for safekeeping)
        while (end != null && traversal.getParentNode(end) != commonAncestor) {
            //delete before siblings
            deleteBeforeSiblings(traversal, end);
            //delete parent if possible (similar to delete parent behavior)
            //this breaks the loop.
            tmpParent = traversal.getParentNode(end);

            boolean delete = false;
            if (isDeletableInline(resolver, end))
                delete = true;
            else if (XmlDomUtils.isEmptyContainer(traversal, end))
                delete = true;

            if (delete) {
                //Check that return position doesn't point at this.
                if (returnPosition != null && returnPosition.node == end) {
                    returnPosition.node = tmpParent;
                    returnPosition.index = DomUtils.getChildIndex(traversal, end);
                }
                tmpParent.removeChild(end);
            }
            end = tmpParent;
        }
        //end is still here, EndOffset is correct, rightTree has been deleted.
        return end;
    }

    private static void deleteAfterSiblings(TreeTraversal traversal, Node startNode, Node uptoNode) {
        Node parent = traversal.getParentNode(startNode);
        Node sibling = traversal.getNextSibling(startNode);
        Node nextSibling = null;
        while (sibling != null && sibling != uptoNode) {
            nextSibling = traversal.getNextSibling(sibling);
            parent.removeChild(sibling);
            sibling = nextSibling;
        }
    }

    private static void deleteBeforeSiblings(TreeTraversal traversal, Node startNode) {
        Node parent = traversal.getParentNode(startNode);
        Node sibling = traversal.getPreviousSibling(startNode);
        Node prevSibling = null;
        while (sibling != null) {
            prevSibling = traversal.getPreviousSibling(sibling);
            parent.removeChild(sibling);
            sibling = prevSibling;
        }
    }

    /* assumes rtnPos is pointing to the location we are going to delete.. then it 
     * does before or after from there.
     */
    private static boolean deleteWithin(TreeTraversal traversal, WebAppMetadataResolver resolver, 
                                        Node startNode, int offset, boolean after,
                                        XmlDomUtils.Position returnPosition) {

        //If this becomes a text node, we need to delete from the text node, possibly deleting the
        // whole thing. Text nodes (or CDATA in the new optimized filters) can't have children or
        // hold ranges.
        boolean isTextNode = XmlDomUtils.isTextNode(startNode);
        int start = 0;
        if (isTextNode) {
            Text tNode = (Text)startNode;
            int countDel = 0;
            // Example on "abcdef" with offset 2: after keeps "ab" with start 2, before keeps
            // "cdef" with start 0.
            if (after) {
                start = offset; // how many char after the offset
                countDel = tNode.getLength();
                countDel -= offset;
            } else {
                countDel = offset; //how many char before the offset
            }

            if (countDel == tNode.getLength()) {//it is empty delete
                tNode.setData("");

            } else
                _deleteText(tNode, start, countDel, resolver.getModel());
        } else {
            int count = XmlDomUtils.getChildCount(startNode);
            // A childless container returns false. Text nodes and non-empty containers always
            // return true.
            if (count == 0) {
                System.out.println("Nothing to delete in Node " + startNode.toString());
                return false;
            }
            //if it's after than we, count up, else count down.

            start = after ? offset : 0;
            // The children removed are [offset, count) going after and [0, offset) going before.
            int end = after ? count : offset;
            count = end - start;

            if (count > 0) {
                Node child = DomUtils.getChildAtIndex(traversal, startNode, start);
                Node nextChild = null;
                while (child != null && count > 0) {
                    nextChild = traversal.getNextSibling(child);
                    startNode.removeChild(child);
                    child = nextChild;
                    count--;
                }
            }
            //Check final parent.
            checkDeletedParent(resolver, startNode, returnPosition);
        }
        if (returnPosition != null) {
            returnPosition.node = startNode;
            returnPosition.index = start;
        }
        return true;
    }

    private static void deleteEmptyInlines(WebAppMetadataResolver resolver, XmlDomUtils.Position returnPosition) {
        Node parentNode = returnPosition.node;
        int index = returnPosition.index;
        // Climbs while the current node is an empty deletable inline. The position ends at the
        // slot of the highest node removed.
        while (isDeletableInline(resolver, parentNode)) {
            Node oldParentNode = parentNode;
            parentNode = oldParentNode.getParentNode();
            index = DomUtils.getChildIndex(oldParentNode);
            parentNode.removeChild(oldParentNode);
        }
        returnPosition.node = parentNode;
        returnPosition.index = index;
        //Check final parent.
        checkDeletedParent(resolver, parentNode, returnPosition);
    }

    private static void checkDeletedParent(WebAppMetadataResolver resolver, Node parent,
                                           XmlDomUtils.Position returnPosition) {
        //Different from delete parent behavior. If the node has no children, delete it and
        //place a &nbsp; in it. If needed only.

        //This goes after children are deleted, but before parent is deleted.
        //We need another text node to hold the nbsp;
        if (parent.getFirstChild() == null && DomUtils.getOwnerDocument(parent) != null) {
            if (resolver.containerNeedsNbsp(parent)) {
                Node nbsp = XmlDomUtils.createNbspTextNode(DomUtils.getOwnerDocument(parent));
                parent.appendChild(nbsp);
                // The new nbsp text becomes the position, at offset 0.
                if (returnPosition != null) {
                    returnPosition.node = nbsp;
                    returnPosition.index = 0;
                }
            }
        }
    }

    // returns true for empty text nodes and for deletable containers that don't have kids
    private static boolean isDeletableInline(WebAppMetadataResolver resolver, Node node) {
        // A detached node is never deletable here, which also stops the upward loops at the root.
        if (node == null || node.getParentNode() == null)
            return false;

        if (XmlDomUtils.isTextNode(node) && ((Text)node).getLength() == 0)
            return true;

        return resolver.allowsChildren(node) && XmlDomUtils.getChildCount(node) == 0 &&
            resolver.isDeletableContainer(node);
    }


    private static void _deleteText(CharacterData textNode, int charOffset, int length,
                                    AbstractModel model) {
        // outside a model's document the text is changed directly
        if (model == null ||
            !DomUtils.isInDocumentHierarchy(model.getTreeTraversal(), textNode))
        {
            textNode.deleteData(charOffset, length);
            return;
        }

        if (textNode == null)
            return;

        String oldValue = textNode.getNodeValue();
        int oldLength = oldValue.length();

        // Offsets outside the text and non-positive lengths are ignored rather than thrown.
        // Example: on "abc", offset 2 with length 2 does nothing. Together with the check below,
        // deleting all of the text is a no-op here, so callers that empty a text node must remove
        // it or set its data themselves.
        if ((charOffset < 0) || (length <= 0) || ((charOffset + length) > oldLength)) {
            return;
        }

        // Do not invoke model level action if we are deleting the entire text
        if (length >= oldLength)
            return;

        model.deleteFromTextNode(textNode, charOffset, length);
    }


    private static void _setText(CharacterData textNode, String text, AbstractModel model) {
        // The node is written directly, not through the model, unlike _insertText and _deleteText.
        textNode.setData(text);
    }

    private static void _appendText(CharacterData textNode, String text, AbstractModel model) {
        _insertText(textNode, textNode.getLength(), text, model);
    }

    private static void _insertText(CharacterData textNode, int charOffset, String text,
                                    AbstractModel model) {

        // outside a model's document the text is changed directly
        if (model == null ||
            !DomUtils.isInDocumentHierarchy(model.getTreeTraversal(), textNode)) {
            textNode.insertData(charOffset, text);
            return;
        }
        // Inside the model's document, text changes go through the model rather than straight to
        // the node.
        model.insertIntoTextNode(textNode, charOffset, text);
    }

}

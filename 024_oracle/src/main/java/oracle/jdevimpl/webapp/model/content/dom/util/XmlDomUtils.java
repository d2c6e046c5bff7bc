package oracle.jdevimpl.webapp.model.content.dom.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.NodeFilterTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversalNodeIterator;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.HtmlNamespaceDomFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.JspCoreNamespaceDomFilter;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.model.content.dom.xml.XNodeSupport;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * A class that contains functionality to help manipulate a tree of nodes.
 */
public class XmlDomUtils
{

  public static final String NBSP = "\u00A0";

  /**
   * Results of testPositionAtEdge: before the first offset, strictly inside, or at or past the
   * last offset.
   */
  public static final short FRONT_EDGE = -1;
  public static final short NOT_AN_EDGE = 0;
  public static final short BACK_EDGE = 1;

  //
  // Node creation
  //

  public static Node createNbspTextNode(Document doc)
  {
    // The nbsp text counts as empty for isEmptyTextNode.
    return doc.createTextNode(NBSP);
  }

  /**
   * Return the maximum number of valid "offsets" under the given node,
   * according to the tree traversal passed in.  This is expected to be
   * the number of children (for non text nodes), or the 
   * string length of the text (for text nodes)
   * 
   * @param traversal traversal for tree nodes
   * @param node
   * @return
   */
  public static int getLastOffset(TreeTraversal traversal, Node node)
  {
    // Only TEXT_NODE uses the character length. Comments and CDATA fall through to the traversal's
    // child count.
    if (node.getNodeType() == Node.TEXT_NODE)
      return ((Text) node).getLength();
    else
      return traversal.getChildCount(node);
  }

  public static int getChildCount(Node node)
  {
    // A null child list counts as zero children.
    if (node.getChildNodes() == null)
      return 0;
    else
      return node.getChildNodes().getLength();
  }

  /**
   * A one line convenience method for determining text nodes.
   * <code>Node.TEXT_NODE</code> is defined as 3.
   * 
   * @param node
   * @return
   */
  public static boolean isTextNode(Node node)
  {
    return node.getNodeType() == Node.TEXT_NODE;
  }

  /**
   * A one line convenience method for determining document nodes.
   * <code>Node.DOCUMENT_NODE</code> is defined as 9.
   * 
   * @param node
   * @return
   */
  public static boolean isDocumentNode(Node node)
  {
    return node.getNodeType() == Node.DOCUMENT_NODE;
  }

  public static boolean isElementNode(Node node)
  {
    return node.getNodeType() == Node.ELEMENT_NODE;
  }

  /**
   * returns true for a empty text node or a &nbsp; text node return false for
   * any non-text node
   */
  public static boolean isEmptyTextNode(Node node)
  {
    if (node.getNodeType() != Node.TEXT_NODE)
    {
      return false;
    }

    String text = ((Text) node).getData();
    // Only "" and a single nbsp count; whitespace such as " " does not.
    return (text.length() == 0) || text.equals(NBSP);
  }

  /**
   * Returns whether the node is a child container and all of its leaf children
   * are empty text nodes and all children can also be deleted For example:
   * 
   * <pre>
   *  &lt;div&gt;'nbsp' and 'empty' &lt;/div&gt;
   *  &lt;p&gt;                &lt;/p&gt;
   *  &lt;dl&gt;
   *  	&lt;dt&gt;&lt;/dt&gt;
   *  &lt;/dl&gt;
   *  &lt;table&gt;           &lt;/table&gt;
   *  &lt;div&gt;
   *    &lt;dl&gt;
   *      &lt;dd&gt;
   *    &lt;/dl&gt;
   *  &lt;/div&gt;
   * </pre>
   * 
   * @param node
   * @return
   */
  public static boolean isEmpty(WebAppMetadataResolver resolver, Node node)
  {
    // A node the resolver allows no children for counts as non-empty, so every leaf, text
    // included, depends on allowsChildren.
    if (resolver.allowsChildren(node))
    {
      if (node.getFirstChild() == null)
        return true;

      for (Node child = node.getFirstChild(); child != null; child = child
          .getNextSibling())
      {
        if (!isEmpty(resolver, child))
          return false;
      }
      return true;
    }
    else
      return false;
  }

  public static boolean canHaveChildren(Node node)
  {
    return DomPosition.isContainerNode(node);
  }

  /**
   * Determines if node is a true container that has no children.
   */
  public static boolean isEmptyContainer(TreeTraversal traversal, Node node)
  {
    // Children are counted through the traversal, which may differ from the DOM child list.
    if (DomPosition.isContainerNode(node)
        && traversal.getChildCount(node) == 0)
    {
      return true;
    }

    return false;
  }

  /**
   * Determines if node is a true container whose only child is an &nbsp; or
   * has no children
   */
  public static boolean isEmptyContainer(WebAppMetadataResolver resolver,
                                         Node node)
  {
    // A container whose child list is null is never reported empty here.
    if (DomPosition.isContainerNode(node) && (node.getChildNodes() != null))
    {
      int childLength = node.getChildNodes().getLength();

      if (childLength == 0)
      {
        return true;
      }
      else if (childLength == 1 && isEmptyTextNode(node.getFirstChild()))
      {
        if (resolver.containerNeedsNbsp(node))
          return true;
      }
    }
    return false;
  }

  public static boolean isNonEmptyContainer(Node node)
  {
    // Uses the plain document traversal, not a model-specific one.
    return isNonEmptyContainer(DocumentTreeTraversal.INSTANCE, node);
  }

  /**
   * Determines if node is a true container has at least one child
   */
  public static boolean isNonEmptyContainer(TreeTraversal traversal, Node node)
  {
    if (DomPosition.isContainerNode(node) && (traversal.getChildCount(node) > 0))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the index under the specified ancestor node that lies on the
   * descendant path node. -1 is returned if the nodes are not in the specified
   * ancestory.
   * 
   * @param ancestor
   * @param child
   * @return
   */
  public static int underIndex(Node ancestor, Node child)
  {
    // Returns -1 when child is ancestor itself. Otherwise it is the index, under ancestor, of the
    // child on the path down. Example: child nested inside ancestor's third child gives 2.
    int index = -1;
    String name = child.getNodeName();
    for (; child != null; child = child.getParentNode())
    {
      if (child == ancestor)
      {
        break;
      }

      index = DomUtils.getChildIndex(child);
    }
    return index;
  }

  /**
   * Last offset is not part of the container. the offset is greater than 0 and
   * less than child.getChildCount(). The offset is before the child specified
   * by the index.
   * 
   * @param parent -
   *          container of the position
   * @param index -
   *          index of the child to which the position will be placed
   */
  public static DomPosition createDomPosition(Node parent, int index)
  {
    return createDomPosition(parent, index, true);
  }

  /**
   * Converts the given EditPosition object into a DomPosition. Returns null if
   * conversion cannot be done for some reason. An EditPosition can be converted
   * to a DomPosition if: if it references any ONode that is resolvable to a DOM
   * Node if it is a text position (not "on" a node), the ONode is a content
   * holder. that is any of the following: XTextChildContentHolder,
   * XMixedContentHolder, XElementChildContentHolder
   * 
   * @param editPosition
   * @return
   */
  public static DomPosition convertToDomPosition(EditPosition editPosition)
  {
    if (editPosition == null)
    {
      return null;
    }

    DomPosition position = null;

    // all positions must contain an ONode.
    ONode onode = editPosition.getNode();
    // Only XNodeSupport and XDocumentSupport ONodes have DOM nodes; anything else, including null,
    // ends the conversion with null.
    Node node = getNodeFromONode(onode);

    if (node == null)
    {
      return null;
    }

    if (editPosition.isOn())
    {
      // TODO Does the EditPosition really represent a cursor ON a TextNode?
      // not sure how I want to represent this yet
      // but that this point we do not have a way to express that.

      // if its a text node, position inside
      if ((node.getNodeType() == Node.TEXT_NODE)
          || (node.getNodeType() == Node.COMMENT_NODE)
          || (node.getNodeType() == Node.CDATA_SECTION_NODE))
      {
        // An "on" position on character data is placed at its end.
        position = DomPositionFactory.createTextPosition((CharacterData) node,
                                                         ((CharacterData) node)
                                                             .getLength());
      }
      // position on the element node unless the position actually
      // pertains to an attribute
      else if ((node.getNodeType() == Node.ELEMENT_NODE)
          && editPosition.hasAttributeName())
      {
        // The attribute name is taken with a null namespace, so namespaced attributes are matched
        // by local name only.
        QualifiedName attrQname = QualifiedName.getQualifiedName(
          null, editPosition.getAttributeName());
        position = DomPositionFactory.createDomPosition((Element) node,
                                                         attrQname,
                                                         editPosition.getAttributeOffset());
      }
      else
      {
        // it is not a text node, so put offset at 0 for insert beginning
        position = DomPositionFactory.createDomPosition(node, 0);
      }
    }
    else
    {

      int offset = editPosition.getOffset();

      // @TODO: when is a position on an attribute node?
      // for now this is not supported

      // if the on node is not a content holder, the offset must
      // represent "content" for the node
      if ((onode.getOContentType() != 2)
          && (onode.getOContentType() != 3))
      {

        int childCount = onode.getChildCount();

        // check for start of content
        if (offset < 0)
        {
          position = DomPositionFactory.createDomPosition(node, 0);
        }
        // check for end of content
        else if (offset >= childCount)
        {
          // An offset at or past the child count places the cursor past the last child.
          position = createDomPosition(node, getLastOffset(DocumentTreeTraversal.INSTANCE, node), false);
        }
        else
        {

          ONode child = onode.getChildAt(offset);
          Node targetNode = getNodeFromONode(child);

          if (targetNode != null)
          {
            // The ONode child offset is reused as the DOM child index under the child's parent, so
            // the ONode and DOM child lists must line up.
            position = createDomPosition(targetNode.getParentNode(), offset,
                                         editPosition.isBefore());
          }
          else
          {
            // A child with no DOM node falls back to the start of the container.
            position = DomPositionFactory.createDomPosition(node, 0);
          }
        }
      }
      else if (node.getNodeType() == Node.TEXT_NODE
          || node.getNodeType() == Node.COMMENT_NODE)
      {
        position = createDomPosition(node, offset, editPosition.isBefore());
      }
    }

    // May be null, both when the ONode has no DOM node and when no branch above applies.
    return position;
  }

  public static Node getNodeFromONode(ONode node)
  {
    if (node instanceof XNodeSupport)
    {
      return ((XNodeSupport) node).getDomNode();
    }
    else if (node instanceof XDocumentSupport)
    {
      return ((XDocumentSupport) node).getDomDocument();
    }

    return null;
  }

  /**
   * 
   * @param parent -
   *          container of the position
   * @param index -
   *          index of the child to which the position will be placed
   * @param before -
   *          indicates where the cursor should be placed relative to the child
   */
  public static DomPosition createDomPosition(Node parent, int index,
                                              boolean before)
  {
    DomPosition location = null;
    switch (parent.getNodeType())
    {
      case (Node.ELEMENT_NODE):
      case (Node.DOCUMENT_NODE):
        int childCount = XmlDomUtils.getChildCount(parent);
        // An empty container gets an inside position at offset 0, whatever the index.
        if (childCount == 0)
        {
          location = DomPositionFactory.createDomPosition(parent, 0);
        }
        else if (childCount == index)
        {
          Node targetNode = parent.getLastChild();
          location = DomPositionFactory.createDomPosition(targetNode, 2);
        }
        else
        {
          Node targetNode = DomUtils.getChildAtIndex(parent, index);
          // Relative position 1 is used for before the child and 2 for after it. Example: index 1
          // with before=false yields after child 1.
          int relPos = before ? 1 : 2;
          location = DomPositionFactory.createDomPosition(targetNode,
                                                          relPos);
        }
        break;
      case (Node.TEXT_NODE):
      case (Node.CDATA_SECTION_NODE):
      case (Node.COMMENT_NODE):
        // For character data an "after" position means one past index. Example: index 3 gives
        // offset 3 before and offset 4 after.
        if (!before)
        {
          index++; // put past the range
        }
        location = DomPositionFactory.createTextPosition((CharacterData) parent,
                                                         index);
        break;
    }
    return location;
  }

  /**
   * Flattens the given DomPosition object into a simple two tuple of the
   * position object, a node and an index. If the cursor is After the specified
   * node, the index is one past the node index. If the position is invalid,
   * e.g. a position in an attribute that is not on a text offset, the index
   * is -1.
   * 
   * @param position
   * @return
   */
  public static Position flatten(DomPosition position)
  {
    return flatten(DocumentTreeTraversal.INSTANCE, position);
  }

  public static Position flatten(TreeTraversal traversal, DomPosition position)
  {
    Position pos = new Position();
    pos.node = position.getContainerNode(traversal);
    try
    {
      // An inside position flattens to its text offset. An attribute position or a container
      // without a text offset flattens to the end of the container's content.
      if (position.isInside())
      {
        if (position.hasTextOffset() && !position.hasAttributeQName())
          pos.index = position.getTextOffset();
        else
          pos.index = getLastOffset(traversal, pos.node);
      }
      else
      {
        // Outside positions use the target's index in the container. "After" adds one. Example:
        // after child 2 flattens to index 3.
        pos.index = DomUtils.getChildIndex(traversal, position.getTargetNode());
        if (position.isAfter())
          pos.index += 1;
      }
    }
    catch (IllegalStateException exc)
    {
      // Position on an attribute that doesn't point to a specific offset.
      pos.index = -1;
    }
    return pos;
  }

  /**
   * Flat form of a position: a container node plus an offset that is either a child index or a
   * character index; -1 means none.
   */
  public static class Position
  {
    public Node node;
    public int index;
  }

  public static Node getRightMostDescendant(WebAppMetadataResolver resolver,
                                            Node node)
  {
    // Stops at a node the resolver allows no children for, even if the DOM gives it children.
    if (!resolver.allowsChildren(node) || (getChildCount(node) == 0))
    {
      return node;
    }
    else
    {
      int lastChildIndex = getChildCount(node) - 1;
      return getRightMostDescendant(resolver, DomUtils.getChildAtIndex(node,
                                                                       lastChildIndex));
    }
  }

  public static Node getLeftMostDescendant(WebAppMetadataResolver resolver,
                                           Node node)
  {
    if (!resolver.allowsChildren(node) || (getChildCount(node) == 0))
    {
      return node;
    }
    else
    {
      return getLeftMostDescendant(resolver, DomUtils.getChildAtIndex(node, 0));
    }
  }

  /**
   * Retrieve the closest ancestor of the given type.
   * 
   * @param node
   * @param ancestorID
   * @return The Element for the found ancestor node or null if it was not found
   */
  public static Element getAncestor(Node node, Object ancestorID)
  {
    return getAncestor(node, ancestorID, null);
  }

  /**
   * Retrieve the nearest ancestor whose id matches the ancestorId that proceeds
   * the stopNode If a stopNode is specified, then it inclusively stops the
   * search
   * 
   * @param node
   * @param ancestorId
   * @param stopNode
   * @return
   */
  public static Element getAncestor(Node node, Object ancestorId,
                                    Node stopNode)
  {
    return getAncestor(node, new Object[]
    { ancestorId }, stopNode);
  }

  /**
   * Return the nearest ancestor matching any of the passed in ancestorIDs
   * 
   * @param node
   * @param ancestorIds
   * @return
   */
  public static Element getAncestor(Node node, Object[] ancestorIds)
  {
    return getAncestor(node, ancestorIds, null);
  }

  /**
   * Return the nearest ancestor matching any of the passed in ancestorIDs If a
   * stopNode is specified, then it will stop searching upto and including this
   * stopNode in the hierarchy.
   * 
   * @param node
   * @param ancestorIds
   * @return
   */
  public static Element getAncestor(Node node, Object[] ancestorIds,
                                    Node stopNode)
  {
    // Starts at the parent, so the node itself is never returned. A node with no parent yields
    // null.
    Node parent = node.getParentNode();

    if (parent == null)
      return null;

    return getAncestorOrNode(parent, ancestorIds, stopNode);
  }

  /**
   * This method tests bto see if the passed in node matches the ancestorId.
   * 
   * @param node -
   *          node that is tested to see if it matches the required ancestorId,
   *          is the parent or sibling of the parent that does match the
   *          ancestorId
   * @param ancestorId -
   *          Object to identify the requested container
   * @return
   */
  public static Element getAncestorOrNode(Node node, Object ancestorId)
  {
    return getAncestorOrNode(node, ancestorId, null);
  }

  public static Element getAncestorOrNode(Node node, Object ancestorId,
                                          Node stopNode)
  {
    return getAncestorOrNode(node, new Object[]
    { ancestorId }, stopNode);
  }

  public static Element getAncestorOrNode(Node node, Object[] ancestorIds)
  {
    return getAncestorOrNode(node, ancestorIds, null);
  }

  /**
   * Retrieve the node or the nearest ancestor whose id matches any of the
   * passed in ancestorIds. The search stops at the stopNode or at a document
   * fragment.
   * 
   * @param node
   * @param ancestorIds
   * @param stopNode
   * @return
   */
  public static Element getAncestorOrNode(Node node, Object[] ancestorIds,
                                          Node stopNode)
  {
    int size = ancestorIds.length;
    // Raw DOM parents. The search stops before testing stopNode or a document fragment, so neither
    // can match.
    for (Node parent = node; parent != null; parent = parent.getParentNode())
    {
      if (parent == stopNode
          || parent.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE)
      {
        break;
      }

      Object nodeId = MetadataUtils.getNodeId(parent);
      for (int i = 0; i < size; i++)
      {
        if (nodeId.equals(ancestorIds[i]))
        {
          return (Element) parent;
        }
      }
    }

    return null;
  }

  /**
   * return true if the given node is an ancestor of the child node
   * 
   * @param childNode
   * @param parentNode
   * @return
   */
  public static boolean isAncestor(Node childNode, Node parentNode)
  {
    for (Node parent = childNode; parent != null; parent = parent.getParentNode())
    {
      if (parent == parentNode)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Fetches the node or the nearest ancestor for the given XmlKey.
   * 
   * @param node
   * @param ancestorKey
   * @return
   */
  public static Element getAncestorOrNode(Node node, XmlKey ancestorKey)
  {
    return getAncestorOrNode(node, ancestorKey, null);
  }

  /**
   * Retrieve the node or the nearest ancestor of the given key, stopping the
   * search at the specified stop node.
   * 
   * @param node
   * @param ancestorKey
   * @param stopNode
   * @return
   */
  public static Element getAncestorOrNode(Node node, XmlKey ancestorKey,
                                          Node stopNode)
  {
    return getAncestorOrNode(node, new XmlKey[]
    { ancestorKey }, stopNode);
  }

  /**
   * Retrieve the node that either matches the ancestorID or is the ancestor of
   * the specified matching node.
   * 
   * if no match was found, this methods returns null
   * 
   * @param node
   * @param ancestorID
   * @return Node that was found. Returns null if none was found.
   */
  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Object ancestorID)
  {
    return getAncestorOrNode(model, node, ancestorID, null);
  }

  /**
   * Retrieve the node that either matches the ancestorID or is the ancestor of
   * the specified matching node.
   * 
   * this method will first check for a parent node that is encountered before
   * the stopNode.
   * 
   * 
   * @param node
   * @param ancestorID
   * @param stopAtNode -
   *          a node to stop the search, if stopNode is null, then the
   *          documentNode is considered the stopPoint
   * @return
   */
  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Object ancestorID, Node stopAtNode)
  {

    return getAncestorOrNode(model, node, new Object[]
    { ancestorID }, stopAtNode);
  }

  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Object[] ancestorIDs)
  {
    return getAncestorOrNode(model, node, ancestorIDs, null);
  }

  /**
   * Retrieve the node that either matches the ancestorID's or is the ancestor
   * of the specified matching node.
   * 
   * this method will first check for a parent node that is encountered before
   * the stopNode.
   * 
   * 
   * @param node
   * @param ancestorIDs -
   *          array of ancestor ids, the node that matches at least one of
   *          those ID's is valid
   * @param stopAtNode -
   *          a node to stop the search, if stopNode is null, then the
   *          documentNode is considered the stopPoint
   * @return
   */
  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Object[] ancestorIDs, Node stopAtNode)
  {
    Collection ids = Arrays.asList(ancestorIDs);

    return getAncestorOrNodeForIDs(model, node, ids, stopAtNode);
  }

  /**
   * Retrieve the node that either matches any of the passed in ancestorIDs or
   * is the ancestor of the specified matching node.
   * 
   * @param model -
   *          knows the logic for retrieving node ids
   * @param node -
   *          a node to search for the ancestorID
   * @param ancestorIDs -
   *          any of these ids are valid
   * @return
   */
  public static Node getAncestorOrNodeForIDs(AbstractModel model, Node node,
                                             Collection ancestorIDs)
  {
    return getAncestorOrNodeForIDs(model, node, ancestorIDs, null);
  }

  /**
   * Retrieve the node that either matches any of the passed in ancestorIDs or
   * is the ancestor of the specified matching node. The search stops at the
   * stopAtNode or at a document fragment.
   * 
   * if stopAtNode is null, the search is not bound by it.
   * 
   * @param model -
   *          knows the logic for retrieving node ids
   * @param node -
   *          the node that will be tested, it or any of its ancestors can
   *          result in a match
   * @param ancestorIDs -
   *          any of these ancestor ids are valid, the first one found to the
   *          header of this node is returned
   * @param stopAtNode -
   *          a node to stop the search; it is not tested itself.
   * @return
   */
  public static Node getAncestorOrNodeForIDs(AbstractModel model, Node node,
                                             Collection ancestorIDs,
                                             Node stopAtNode)
  {
    TreeTraversal treeTraversal = model.getTreeTraversal();
    // Walks the model's tree traversal parents, not the raw DOM parents used by the overloads
    // without a model.
    for (Node parent = node; parent != null; parent = treeTraversal
        .getParentNode(parent))
    {
      // Stop node and document fragments end the search without being tested.
      if (parent == stopAtNode)
      {
        return null;
      }

      if (parent.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE)
      {
        return null;
      }

      Object nodeId = MetadataUtils.getNodeId(parent);
      if (ancestorIDs.contains(nodeId))
      {
        return parent;
      }
    }

    return null;
  }

  /**
   * Retrieve the node that either matches the ancestorKeys or is the ancestor of
   * the specified matching node.
   * 
   * this method will first check for a parent node that is encountered before
   * the stopNode.
   * 
   * If the nodeKey is of an element which matches the the sought after namespace
   * and name, and contains the node that is passed in the node is returned.
   * 
   * 
   * @param node
   * @param ancestorKeys
   * @return
   */
  public static Element getAncestorOrNode(Node node, XmlKey[] ancestorKeys,
                                          Node stopNode)
  {
    int size = ancestorKeys.length;
    for (Node parent = node; parent != null; parent = parent.getParentNode())
    {
      // do not need to go any further along if we have reached the end of
      // the sub tree specified for matching
      if (parent == stopNode)
      {
        break;
      }

      // Only element nodes are tested, with a key built from namespace and local name. Unlike the
      // id-based walk, a document fragment does not end this one.
      if (parent.getNodeType() == Node.ELEMENT_NODE)
      {
        // test this element node for the key
        XmlKey nodeId = MetadataUtils.getElementXmlKey(parent.getNamespaceURI(),
                                                       DomUtils.getLocalName(parent));
        for (int i = 0; i < size; i++)
        {
          if (nodeId.equals(ancestorKeys[i]))
          {
            return (Element) parent;
          }
        }
      }
    }

    return null;
  }

  /**
   * Finds any node whose xml key matches the passed in xml key.
   */
  public static Iterator findXmlKeyNodes(AbstractModel model, XmlKey xmlKey)
  {
    // Wraps the single key so it shares the collection-based search.
    Collection keys = new ArrayList();
    keys.add(xmlKey);
    return findXmlKeyNodes(model, keys);
  }

  /**
   * Finds any node that matches any of the passed in XmlKeys.
   * @param model
   * @param xmlKeys
   * @return
   */
  public static Iterator findXmlKeyNodes(AbstractModel model,
                                         Collection xmlKeys)
  {
    return findXmlKeyNodes(model, model.getDocument(), xmlKeys);
  }

  /**
   * Finds any node that matches any of the passed in XmlKeys.
   * @param model
   * @param root -
   *          the root node that defines from which to search
   * @param xmlKeys -
   *          all nodes that matches any of these, is returned
   * @return
   */
  public static Iterator findXmlKeyNodes(AbstractModel model, Node root,
                                         Collection xmlKeys)
  {
    NodeFilter filter = new XmlKeysFiter(model, xmlKeys);
    return findNodes(model, root, filter);
  }

  /**
   * Find any node within the document whose id matches the passed in nodeID
   * 
   * any node that matches, even if not top level can be returned.
   * 
   * @param model
   * @param nodeID
   * @return
   */
  public static Iterator findNodes(AbstractModel model, Object nodeID)
  {
    return findNodes(model, model.getDocument(), nodeID);
  }

  /**
   * Find any node within the subtree of the passed in root node whose id
   * matches the passed in nodeID
   * 
   * any node that matches, even if not top level can be returned. (if the node
   * matches within the subtree, it will be returned. In other words, the root
   * node is of "any" depth, not "any immediate child")
   * 
   * @param root
   * @param nodeID
   * @return
   */
  public static Iterator findNodes(AbstractModel model, Node root,
                                   Object nodeID)
  {
    return findNodes(model, root, new Object[]
    { nodeID });
  }

  public static Iterator findNodes(AbstractModel model, Object[] nodeIDs)
  {
    return findNodes(model, model.getDocument(), nodeIDs);
  }

  public static Iterator findNodes(AbstractModel model, Collection nodeIDs)
  {
    return findNodes(model, model.getDocument(), nodeIDs);
  }

  /**
   * Find any node within the subtree of the passed in root node whose id
   * matches any of the passed in nodeIDs
   * 
   * any node that matches, even if not top level can be returned. (if the node
   * matches within the subtree, it will be returned)
   * 
   * @param root
   * @param nodeIDs
   * @return
   */
  public static Iterator findNodes(AbstractModel model, Node root,
                                   Collection nodeIDs)
  {
    NodeFilter filter = new ElementIdFiter(nodeIDs);
    return findNodes(model, root, filter);
  }

  /**
   * Find any node within the subtree of the passed in root node
   * whose id matches any of the passed in nodeIDs
   * 
   * any node that matches, even if not top level can be returned. (if the node
   * matches within the subtree, it will be returned)
   * @param model
   * @param root
   * @param nodeIDs
   * @return
   */
  public static Iterator findNodes(AbstractModel model, Node root,
                                   Object[] nodeIDs)
  {
    NodeFilter filter = new ElementIdFiter(nodeIDs);
    return findNodes(model, root, filter);
  }

  /**
   * Finds all nodes that are filter accepts under the subtree of the root node.
   * @param model
   * @param root -
   *          a subtree that belongs to the same DomModel as the Node.
   * @param filter
   * @return
   */
  public static Iterator findNodes(AbstractModel model, Node root,
                                   NodeFilter filter)
  {
    // The iterator is lazy: nodes are filtered as the caller advances, so DOM changes during
    // iteration affect what is returned.
    TreeTraversalNodeIterator treeIterator = new TreeTraversalNodeIterator(
      model.getTreeTraversal(), root);
    return new NodeTeeeIterator(treeIterator, filter);
  }

  /**
   * Retrieve the closest ancestor of the given type.
   * 
   * @param model
   * @param node
   * @param ancestorID
   * @return The Element for the found ancestor node or null if it was not found
   */
  public static Element getAncestor(AbstractModel model, Node node,
                                    Object ancestorID)
  {
    return getAncestor(model, node, ancestorID, null);
  }

  /**
   * Retrieve the nearest ancestor whose id matches the ancestorId that proceeds
   * the stopNode If a stopNode is specified, then it inclusively stops the
   * search
   * 
   * @param model
   * @param node
   * @param ancestorId
   * @param stopNode
   * @return
   */
  public static Element getAncestor(AbstractModel model, Node node,
                                    Object ancestorId, Node stopNode)
  {
    return getAncestor(model, node, new Object[]
    { ancestorId }, stopNode);
  }

  /**
   * Return the nearest ancestor matching any of the passed in ancestorIDs
   * 
   * @param model
   * @param node
   * @param ancestorIds
   * @return
   */
  public static Element getAncestor(AbstractModel model, Node node,
                                    Object[] ancestorIds)
  {
    return getAncestor(model, node, ancestorIds, null);
  }

  /**
   * Return the nearest ancestor matching any of the passed in ancestorIDs If a
   * stopNode is specified, then it will stop searching upto and including this
   * stopNode in the hierarchy.
   * 
   * @param model
   * @param node
   * @param ancestorIds
   * @return
   */
  public static Element getAncestor(AbstractModel model, Node node,
                                    Object[] ancestorIds, Node stopNode)
  {
    // Same as the overload without a model, but the walk above the parent uses the model's
    // traversal.
    Node parent = node.getParentNode();

    if (parent == null)
      return null;

    return (Element) getAncestorOrNode(model, parent, ancestorIds, stopNode);
  }

  /**
   * Finds the node that matches any of the passed in XmlKeys or is the ancestor
   * of the specified matching node.
   * 
   * @param model
   * @param node
   * @param ancestorXmlKeys
   * @return
   */
  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Collection ancestorXmlKeys)
  {
    return getAncestorOrNode(model, node, ancestorXmlKeys, null);
  }

  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Collection ancestorXmlKeys,
                                       Node stopAtNode)
  {
    NodeFilter keysFilter = new XmlKeysFiter(model, ancestorXmlKeys);
    return getAncestorOrNode(model, node, stopAtNode, keysFilter);
  }

  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       NodeFilter filter)
  {
    return getAncestorOrNode(model, node, null, filter);
  }

  /**
   * Finds the closest ancestor or node for the given NodeFilter after the treee
   * traversal of the specified model is consulted for the traversal of the
   * tree.
   * @param model
   * @param node
   * @param stopAtNode -
   *          node at which to stop searching. If it did not find the filter
   *          acceptance once reaching the stopAtNode, then iteration is
   *          terminated. The stopAtNode itself is not tested.
   * @param filter -
   *          tested against the specified node and all of its ancestors to see
   *          if it will be one of the potential accepted ancestors.
   * @return -
   *         the first accepting node. The can be the node or the first
   *         potentioal ancestor that is not terminated by the stopAtNode.
   */
  public static Node getAncestorOrNode(AbstractModel model, Node node,
                                       Node stopAtNode, NodeFilter filter)
  {
    TreeTraversal treeTraversal = model.getTreeTraversal();
    for (Node parent = node; parent != null; parent = treeTraversal
        .getParentNode(parent))
    {
      // The stop node ends the search before it is tested, so it can never be returned. Unlike the
      // id-based walk, document fragments do not stop this one.
      if (parent == stopAtNode)
      {
        return null;
      }

      // match found
      if (filter.acceptNode(parent) == NodeFilter.FILTER_ACCEPT)
      {
        return parent;
      }
    }

    return null;
  }

  /**
   * Retrieve the html namespace that is in scope for the given node and source.
   * The specified XmContext must be the XmlContext for the source of the node
   * being passed with the root of the node tree oriented at the document
   * fragment.
   * 
   * <ul>
   * If no html namespaced was found by searching ancestor nodes, the following
   * precendence is used.
   * <LI>The html namespace is searched for looking at all the idenified element
   * nodes within the document for an html element.
   * <LI>The default html namespace of the context is used.
   * </ul>
   * 
   * @param node
   * @return
   */
  public static String getHtmlNamespace(Node node, XmlContext context)
  {
    // Captured first because the loop below walks node up to null.
    Document doc = DomUtils.getOwnerDocument(node);

    for (; node != null; node = node.getParentNode())
    {
      String uri = node.getNamespaceURI();
      // The nearest element ancestor in an html namespace wins. After that comes the first html
      // element in the document, then the context default.
      if ((node.getNodeType() == Node.ELEMENT_NODE)
          && NamespaceManager.getInstance().isHtmlNamespace(uri,
                                                            context.getGrammarProvider()))
      {
        return uri;
      }
    }

    // didn't find any html namespace, try to get default from xmlcontext
    String fallbackNS = WebDocumentUtil.getDefaultHtmlNamespace(context);
    return getHtmlNamespace(doc, context.getGrammarProvider(), fallbackNS);
  }

  /**
   * Retrieve the html namespace that is in scope for the given node and source.
   * The namespace decision is made based on identified elements in the
   * document.
   * 
   * @param doc
   * @return
   */
  public static String getHtmlNamespace(Document doc, GrammarProvider gp,
                                        String defaultNamespace)
  {
    String htmlNamespace = defaultNamespace;

    NodeFilterTreeTraversal traversal;
    traversal = new NodeFilterTreeTraversal(Node.ELEMENT_NODE,
                                            new HtmlNamespaceDomFilter(gp));

    Node htmlNode = traversal.getNextNode(doc);

    if (htmlNode != null)
    {
      // The first element accepted in traversal order decides. Its namespace is returned as is,
      // even when it is null.
      htmlNamespace = htmlNode.getNamespaceURI();
    }

    return htmlNamespace;
  }

  public static String getJspNamespace(Document doc, String defaultNamespace)
  {
    String jspNamespace = defaultNamespace;

    NodeFilterTreeTraversal traversal;
    traversal = new NodeFilterTreeTraversal(Node.ELEMENT_NODE,
                                            new JspCoreNamespaceDomFilter());

    Node jspNode = traversal.getNextNode(doc);

    if (jspNode != null)
    {
      jspNamespace = jspNode.getNamespaceURI();
    }

    // if jspNamespace is empty, then use default namespace.
    if (!ModelUtil.hasLength(jspNamespace))
    {
      jspNamespace = defaultNamespace;
    }

    return jspNamespace;
  }

  /**
   * Retrieves the core tag namespace for the JSTL tag library.
   * 
   * @param document
   * @param project
   *          The project to be used in determining the default namespace when
   *          none is found
   * @return The namespace for the core tag library prefix.
   */
  public static String getJstlCoreNamespace(Document document, Project project)
  {
    // calculate the default namespace for the tag library from the
    // web app version.
    String defaultNamespace;
    // Project versions at or above 516 default to the "jsp/jstl" URI; lower versions default to
    // the shorter one.
    if (WebAppUtils.getWebAppVersion(project) >= 516)
    {
      defaultNamespace = "http://java.sun.com/jsp/jstl/core";
    }
    else
    {
      defaultNamespace = "http://java.sun.com/jstl/core";
    }

    return getJstlCoreNamespace(document, defaultNamespace);
  }

  /**
   * Retrieves the core tag namespace for the JSTL tag library.
   * 
   * @param document
   *          its namespaces are searched for a JSTL core namespace
   * @param defaultNamespace
   *          used if no JSTL core namespace is found; may not be null
   * 
   * @return
   */
  public static String getJstlCoreNamespace(Document document,
                                            String defaultNamespace)
  {
    // Rejecting null up front means this method never returns null.
    if (defaultNamespace == null)
    {
      throw new IllegalArgumentException("Argument defaultNamespace may not be " +
        "null");
    }

    // check if http://java.sun.com/jstl/core is used first.
    String JSTL_11_NS = "http://java.sun.com/jstl/core";
    String JSTL_12_NS = "http://java.sun.com/jsp/jstl/core";

    Set namespacesUsedSet = DomUtils.getNamespacesInSubtree(document.getDocumentElement());

    // When a document uses both URIs, the shorter "jstl/core" one wins. Only the document
    // element's subtree is searched.
    if (namespacesUsedSet.contains(JSTL_11_NS))
    {
      return JSTL_11_NS;
    }
    else if (namespacesUsedSet.contains(JSTL_12_NS))
    {
      return JSTL_12_NS;
    }

    return defaultNamespace;
  }

  /**
   * Retrieve all nodes that match the given tag name under the root node
   * 
   * @param model
   * @param tagName
   * @return
   */
  public static Iterator findNodesByTagName(AbstractModel model,
                                            String tagName, Node rootNode)
  {
    NodeFilter filter = new TagNameFilter(tagName);
    return findNodes(model, rootNode, filter);
  }

  public static Iterator findNodesByAttributeName(AbstractModel model,
                                                  String attrName, Node rootNode)
  {
    NodeFilter filter = new AttributeNameFilter(attrName);
    return findNodes(model, rootNode, filter);
  }

  public static Iterator findNodesByAttributeName(AbstractModel model,
                                                  String[] attrNames,
                                                  Node rootNode)
  {
    NodeFilter filter = new AttributeNameFilter(attrNames);
    return findNodes(model, rootNode, filter);
  }

  /**
   * Retrieve all nodes that match the given node type under the root node
   * 
   * @param model
   * @param nodeType
   * @return
   */
  public static Iterator findNodesByNodeType(AbstractModel model, int nodeType,
                                             Node rootNode)
  {
    NodeFilter filter = new NodeTypeFilter(nodeType);
    return findNodes(model, rootNode, filter);
  }

  /**
   * Return string representation of node and its children
   * 
   * @param model
   * @param root
   * @return
   */
  public static String getStringFromNode(AbstractModel model, Node root)
  {
    return getStringFromNode(model, root, true);
  }

  public static String getStringFromNode(AbstractModel model, Node root,
                                         boolean includingRoot)
  {
    Node beforeNode = root;
    Node afterNode = root;

    if (!includingRoot)
    {
      // Without the root, the text spans from the first child to the last child. A root with no
      // children yields null.
      beforeNode = root.getFirstChild();
      afterNode = root.getLastChild();
    }

    if (beforeNode != null && afterNode != null)
    {
      // Requires an XmlModel whose context is a JDevXmlContext; other models fail the casts.
      XmlModel xm = (XmlModel) model;

      int bo = xm.getTextOffset(DomPositionFactory.before(beforeNode));
      int ao = xm.getTextOffset(DomPositionFactory.after(afterNode));

      // Either offset being -1 means the node has no text range in the buffer.
      if (bo != -1 && ao != -1)
      {
        TextBuffer tb = ((JDevXmlContext) xm.getContext()).getIdeDocument()
            .acquireTextBuffer();
        // Length is the span between the offsets. Example: bo 10 and ao 25 copy 15 characters.
        String s = tb.getString(bo, ao - bo);
        ((JDevXmlContext) xm.getContext()).getIdeDocument()
            .releaseTextBuffer();
        return s;
      }
      else
      {
        return null;
      }
    }
    else
    {
      return null;
    }
  }

  /**
   * Creates a node by first transforming the given string into a node that is
   * within the context of the given contextNode. Returns null if operation was
   * not successful This is being created instead of extending from DomUtils
   * because the presence of the DomModel is needed to parse the fragment.
   * 
   * @return returns a DocumentFragment of the parsed dom.
   */
  public static Node getNodeFromString(XmlModel xmlModel, String data,
                                       Node contextNode)
  {
    try
    {
      DomModel.FragmentParseResult result;
      result = xmlModel.getDomModel().parseFragment(contextNode, data);

      if (result == null)
      {
        return null;
      }
      else
      {
        // The result is the parsed DocumentFragment, not a single node.
        return result.getDocumentFragment();
      }

    }
    catch (Exception e)
    {
      // Any parse exception is reported as null, the same as a null parse result.
      return null;
    }
  }

  public static boolean canDeleteAtCursorLocation(WebAppMetadataResolver resolver,
                                                  DomPosition location,
                                                  boolean deleteAfterIndex)
  {
    return canDeleteAtCursorLocation(resolver,
                                     resolver.getModel().getTreeTraversal(),
                                     location, deleteAfterIndex);
  }
  
  /**
   * 
   * @param resolver
   * @param traversal
   * @param location
   * @param deleteAfterIndex -
   *          if tru, then the cursor is positioned after the index otherwise it
   *          is before the index
   * @return
   * @TODO - this needs to be added to DomUtils and synced in with
   *       DomUtils.canDeleteAtCursorLocation and improved with recursive
   *       containers
   */
  public static boolean canDeleteAtCursorLocation(WebAppMetadataResolver resolver,
                                                  TreeTraversal traversal,
                                                  DomPosition location,
                                                  boolean deleteAfterIndex)
  {
    if (location.hasAttributeQName())
    {
      // Forward delete covers the character at [offset, offset+1) and backspace covers [offset-1,
      // offset). Example at offset 4: forward 4..5, backspace 3..4.
      int begin = location.getTextOffset();
      int end = begin + 1;
      if (!deleteAfterIndex)
      {
        begin -= 1;
        end -= 1;
      }

      return _canDeleteAttributeValue(resolver, location.getTargetNode(),
                                      location.getAttributeQName(), begin, end);
    }

    Position pos = flatten(traversal, location);
    return _canDeleteAtCursorLocation(resolver, traversal, pos.node, pos.index,
                                      deleteAfterIndex);
  }

  /**
   * Returns if any amount of characters can be removed from the attribute value
   * at the specified offset in the range. Consistant with
   * _canDeleteAtCursorLocation, if there is no attribute value set on the
   * specified attribute, then false is returned.
   * @param resolver
   * @param node
   * @param attrName
   * @param begin
   * @param end
   * @return
   */
  private static boolean _canDeleteAttributeValue(WebAppMetadataResolver resolver,
                                                  Node node,
                                                  QualifiedName attrName,
                                                  int begin, int end)
  {
    // Attribute values are editable only on container nodes the resolver does not mark immutable.
    if (!DomPosition.isContainerNode(node) || resolver.isImmutable(node))
    {
      return false;
    }
    else
    {
      Element element = (Element) node;
      Attr attr = DomUtils.getAttribute(element, attrName);
      if (attr == null)
      {
        // A missing attribute is never deletable, while a present but empty value always is.
        return false;
      }

      int attrValueLength = attr.getValue() == null ? 0 : attr.getValue()
          .length();
      // The range must lie inside the value. Example: value "abc" has length 3; backspace at
      // offset 0 gives begin -1 and fails, and forward delete at offset 3 gives end 4 and fails.
      if (begin >= 0 && end <= attrValueLength)
      {
        return true;
      }

      // outside the value range, only an empty value is treated as deletable
      return attrValueLength == 0;
    }

  }

  private static boolean _canDeleteAtCursorLocation(WebAppMetadataResolver resolver,
                                                    TreeTraversal traversal,
                                                    Node node, int index,
                                                    boolean deleteAfterIndex)
  {
    // Index -1 is what flatten returns for an attribute position without an offset; such a
    // position is never deletable.
    if (node == null || index == -1)
      return false;

    // TODO: since canDelete is being tested, this may no longer be necessary
    if (!DomUtils.isInDocumentHierarchy(node))
    {
      return false;
    }

    // this first test sets a constraint for the size of "the content" for the
    // node
    int contentLength = getLastOffset(traversal, node);

    // this covers situations when there is nothing in the node
    if (contentLength == 0
        // this covers situations when the user has deleted forward to the
        // end edge of the node
        || (deleteAfterIndex && contentLength <= index)
        // this covers situations when the user has backspaced to the start
        // edge of the node
        || (!deleteAfterIndex && 0 >= index))
    {

      // check for the simple cases
      if (resolver.canIgnoreDeleteAtEdge(node))
      {
        // The edge of a node whose edge the resolver ignores is treated as the cursor in its
        // parent, next to the node. Forward delete uses index+1 so the cursor sits after the node.
        // Example: node at child index 2 gives index 2 backward and 3 forward.
        index = DomUtils.getChildIndex(traversal, node);
        if (deleteAfterIndex)
        {
          index++;
        }
        // Each climb moves one level up. Reaching a null parent ends the recursion through the
        // null check at the top.
        node = traversal.getParentNode(node);
        return _canDeleteAtCursorLocation(resolver, traversal, node, index,
                                          deleteAfterIndex);
      }

      // Figure out if the contents of this node can be
      // moved somewhere else first:
      // There are mainly 2 possibility
      // 1) cursor FWD > getChildAtIndex can be safely skipped into
      // 2) cursor FWD > move existing content can be safely moved
      // to where the cursor will ultimately be placed
      else if (resolver.isRemoveableContainer(node))
      {
        // A removable container that is empty, or holds only an empty or nbsp text child the
        // resolver requires, can simply go away.
        if (isEmptyContainer(resolver, node))
        {
          return true;
        }

        // next part is to see if the cursor can move into the first node
        // for the given direction, this will typically be the next sibling
        // of the node.
        Node sibling = deleteAfterIndex ? traversal.getNextSibling(node)
            : traversal.getPreviousSibling(node);

        // the sibling can be a complex contained structure.
        // the findLeafForContentMove method provides a hueristic that captures
        // this for now
        if (sibling != null)
        {
          // Looks for a node at the near edge of the sibling that can take this node's content.
          // Forward delete searches along first children, backspace along last children.
          Node cousinToMove = findLeafForContentMove(resolver, traversal,
                                                     sibling,
                                                     deleteAfterIndex, node);
          if (cousinToMove != null)
          {
            return true;
          }
          // the presence of the immediate sibling is sufficent for
          // asking if it is valid to move the content
          else if (resolver.canMoveContent(node, node.getParentNode()))
          {
            return true;
          }
          else
          {
            return false;
          }
        }
        // no sibling in the delete direction: look for the next or previous
        // node outside of this node to move the content to.
        else
        {
          Node nextPrev = null;
          if (deleteAfterIndex)
          {
            // Starts after the last descendant so that the node's own subtree is not found as the
            // next node.
            Node lastDescendant = DomUtils.getLastDescendant(node);
            if (lastDescendant == null)
            {
              lastDescendant = node;
            }

            nextPrev = traversal.getNextNode(lastDescendant);
          }
          else
          {
            nextPrev = traversal.getPreviousNode(node);

            // skip over the descendants of node while searching for the next
            // previous.
            while (nextPrev != null && DomUtils.isDescendant(node, nextPrev))
            {
              nextPrev = traversal.getPreviousNode(nextPrev);
            }
          }

          // if there is no place to move to here (above the root)
          // consider the parent should to be a valid container
          // moving to this parent or any child of this parent
          // would be legal in this case.
          if (nextPrev == null)
          {
            // No node outside in the delete direction: the content may only move up into a valid
            // parent for these children, starting from the node's parent.
            NodeList children = node.getChildNodes();

            Node potentialParent = resolver.getValidParent(node.getParentNode(),
                                                           children);

            if (potentialParent != null
                && resolver.canMoveContent(node, potentialParent))
            {
              return true;
            }
            else
            {
              return false;
            }
          }
          else
          {
            // can be moved up to a close enough ancestor
            // to locate a position in the dom that data can be moved to...
            Node commonAncestor = DomUtils.lowestCommonAncestor(traversal,
                                                                node, nextPrev);

            // if the children of this node were to move right into the specified
            // node or there is closer enough ancestor to move into that is a true
            // valid ancestor
            int ancestorIndex = underIndex(commonAncestor, nextPrev);
            Node ancestorSibling = DomUtils.getChildAtIndex(commonAncestor,
                                                            ancestorIndex);
            if (ancestorSibling != null
                && resolver.canMoveContent(node, ancestorSibling))
            {
              return true;
            }
            else
            {
              // last chance, check to see if the ancestor is valid
              // for the children
              Node potentialParent = resolver.getValidParent(commonAncestor,
                                                             node.getChildNodes());
              if (potentialParent != null
                  && resolver.canMoveContent(node, potentialParent))
              {
                return true;
              }
              else
              {
                return false;
              }
            }
          }
        }
      }

      return false;
    }
    // TODO: canIgnoreDeleteAtOuterEdge needs to be refactored to
    // be able to answer canIgnoreDeleteAtInnerEdge
    else
    {
      if (isNonEmptyContainer(traversal, node))
      {
        // Forward delete targets the child at index and backspace the child before it. Example:
        // index 2 targets child 2 forward and child 1 backward.
        Node targetNode = DomUtils.getChildAtIndex(traversal, node,
                                                   deleteAfterIndex ? index
                                                       : index - 1);

        if (resolver.canDeleteNodeAtCursor(traversal, targetNode))
        {
          return true;
        }
        else if (resolver.canIgnoreDeleteAtOuterEdge(targetNode))
        {
          // Continues inside the target at the edge the cursor enters: offset 0 for forward
          // delete, the last offset for backspace.
          int innerIndex = deleteAfterIndex ? 0
              : getLastOffset(traversal, targetNode);

          // continue inside the target node at its edge
          return _canDeleteAtCursorLocation(resolver, traversal, targetNode,
                                            innerIndex, deleteAfterIndex);
        }
        else
        {
          return false;
        }
      }

      // content that is not held by a container must be character data
      assert node instanceof CharacterData;
      return !resolver.isImmutable(node);
    }
  }

  /**
   * Finds the innermost node at the left or right edge of the given node that
   * ignores deletes at its outer edge and can take a child.
   * 
   * @param node -
   *          the node to start the search from
   * @param leftMost -
   *          if true, searches along first children, else along last children
   * @return null if the node itself does not qualify
   */
  static Node findLeafForCursor(WebAppMetadataResolver resolver,
                                TreeTraversal traversal, Node node,
                                boolean leftMost)
  {
    // if the node can have content AND ignore it
    if (resolver.canIgnoreDeleteAtOuterEdge(node)
        && resolver.canAddChild(node))
    {
      Node innerNode = leftMost ? traversal.getFirstChild(node)
          : traversal.getLastChild(node);

      if (innerNode != null)
      {
        Node innerLeaf = findLeafForCursor(resolver, traversal, innerNode,
                                           leftMost);
        if (innerLeaf != null)
        {
          return innerLeaf;
        }
      }
      return node;
    }
    else
    {
      return null;
    }
  }

  /**
   * find the left most leaf node (prefer) that can relieve the current contents
   * of the child node. If the specified targetNode can contain the specified
   * childNode,the target node is returned.
   * 
   * @param targetNode -
   *          the node that will be tested as a candidate for recieving the
   *          contents of node.
   * @param node -
   *          the node that has contents to be moved
   * @param leftMost -
   *          stated to prefer the left most leaf node.
   * @return -
   *         null if no relieving node was found
   */
  static Node findLeafForContentMove(WebAppMetadataResolver resolver,
                                     TreeTraversal traversal,
                                     Node targetNode,
                                     boolean leftMost, Node node)
  {
    Node leafToMove = null;

    // first hueruistic
    // check whether the contents of the node
    // can be loaded up into any left or right cousins
    if (targetNode.getNodeType() == Node.ELEMENT_NODE
        && resolver.canMoveContent(node, targetNode))
    {
      leafToMove = targetNode;
    }

    if (resolver.canIgnoreDeleteAtOuterEdge(targetNode))
    {
      Node innerNode = leftMost ? traversal.getFirstChild(targetNode)
          : traversal.getLastChild(targetNode);

      if (innerNode != null)
      {
        Node innerLeaf = findLeafForContentMove(resolver, traversal,
                                                innerNode, leftMost, node);
        if (innerLeaf != null)
        {
          leafToMove = innerLeaf;
        }
      }
    }

    return leafToMove;
  }

  /**
   * Wrapper for testPositionAtEdge that uses the given tree traversal to
   * convert the given DomPosition into a physical Position.
   * @param traversal may not be null
   * @param domPos may not be null
   * 
   * @return
   */
  public static short testPositionAtEdge(TreeTraversal traversal,
                                                       DomPosition domPos)
  {
    return testPositionAtEdge(traversal, flatten(traversal, domPos));
  }

  /**
   * 
   * @param pos -
   *          a normal position
   * @return -1 if before the first character, 1 if after the last character and
   *         0 if 1&lt;|character|&lt;length()
   */
  static short testPositionAtEdge(TreeTraversal traversal, Position pos)
  {
    return testPositionAtEdge(traversal, pos.node, pos.index);
  }

  /**
   * 
   * @param index -
   *          zero based index
   * @param node -
   *          representing either a text node or the parent of a text node
   * @return -1 if before the first character, 1 if after the last character and
   *         0 if 1&lt;|character|&lt;length()
   */
  public static short testPositionAtEdge(TreeTraversal traversal, Node node, int index)
  {
    // Checked before the length, so offset 0 of empty content is reported as the front edge, never
    // the back edge.
    if (index <= 0)
    {
      return -1;
    }
    else
    {
      int contentLength = getLastOffset(traversal, node);
      // Example with content length 5: index 0 gives -1, index 3 gives 0, index 5 or more gives 1.
      // The values match FRONT_EDGE, NOT_AN_EDGE and BACK_EDGE.
      if (index >= contentLength)
      {
        return 1;
      }
      else
      {
        // must be somewhere in the middle
        return 0;
      }
    }
  }

  /**
   * Iterates over nodes that match a specific id
   */
  public static class ElementIdFiter implements NodeFilter
  {
    private Collection _elementIds;

    public ElementIdFiter(Collection elementIds)
    {
      // The collection is kept by reference, so later changes to it change what matches.
      _elementIds = elementIds;
    }

    public ElementIdFiter(Object elementId)
    {
      this(new Object[]
      { elementId });
    }

    public ElementIdFiter(Object[] elementIds)
    {
      // Array input is copied into a new list, unlike the collection constructor.
      _elementIds = new ArrayList();
      for (int i = 0; i < elementIds.length; i++)
      {
        _elementIds.add(elementIds[i]);
      }
    }

    /*
     * (non-Javadoc)
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    public short acceptNode(Node n)
    {
      Object nodeId;
      switch (n.getNodeType())
      {
        case Node.ELEMENT_NODE:
        case Node.TEXT_NODE:
        case Node.CDATA_SECTION_NODE:
        case Node.COMMENT_NODE:
        case Node.DOCUMENT_NODE:
          nodeId = MetadataUtils.getNodeId(n);
          break;
        default:
          nodeId = null;
      }
      if (nodeId == null)
      {
        // For these types MetadataUtils is not consulted and the node is rejected. Through
        // findNodes this only drops the node itself, because the tree iterator does the descent.
        return FILTER_REJECT;
      }
      else if (_elementIds.contains(nodeId))
      {
        return FILTER_ACCEPT;
      }
      else
      {
        return FILTER_SKIP;
      }
    }
  }

  /**
   * Iterates over nodes that matches a specific tag name for the node type
   */
  public static class TagNameFilter implements NodeFilter
  {
    private String _mTagName;

    public TagNameFilter(String tagName)
    {
      _mTagName = tagName;
    }

    /*
     * (non-Javadoc)
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    public short acceptNode(Node n)
    {
      // The local name is compared case-insensitively.
      if (n.getNodeType() == Node.ELEMENT_NODE
          && _mTagName.compareToIgnoreCase(DomUtils.getLocalName(n)) == 0)
      {
        return FILTER_ACCEPT;
      }
      else
        // ignore and check all sub elements
        return FILTER_SKIP;
    }
  }

  public static class AttributeNameFilter implements NodeFilter
  {
    private String[] _attrNames;

    public AttributeNameFilter(String attrName)
    {
      _attrNames = new String[]
      { attrName };
    }

    public AttributeNameFilter(String[] attrNames)
    {
      // The array is kept by reference.
      _attrNames = attrNames;
    }

    /*
     * (non-Javadoc)
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    public short acceptNode(Node n)
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        for (int i = 0; i < _attrNames.length; i++)
        {
          // @TODO: fix namespace
          String v = ((Element) n).getAttributeNS(null, _attrNames[i]);
          // getAttributeNS returns "" for a missing attribute, so absent and whitespace-only
          // values both fail to match.
          if (v.trim().length() > 0)
          {
            return FILTER_ACCEPT;
          }
        }

        // ignore and check all sub elements
        return FILTER_SKIP; 
      }
      else
      {
        // ignore and check all sub elements
        return NodeFilter.FILTER_SKIP; 
      }
    }
  }

  /**
   * Iterates over nodes that match a specific node type
   */
  public static class NodeTypeFilter implements NodeFilter
  {
    private int _mNodeType;

    public NodeTypeFilter(int nodeType)
    {
      _mNodeType = nodeType;
    }

    /*
     * (non-Javadoc)
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    public short acceptNode(Node n)
    {
      if (n.getNodeType() == _mNodeType)
      {
        return FILTER_ACCEPT;
      }
      else
        // ignore and check all sub elements
        return FILTER_SKIP; 
    }
  }

  /**
   * Iterates over the nodes and matches specific xmlkeys
   * @TODO: A number of other filters might want an XmlKeysFilter
   * <pre>
   * NodeFilter filter = new XmlKeysFiter(model, xmlKeys);
   * Iterator it = findNodes(model, root, filter);
   * </pre>
   */
  public static class XmlKeysFiter implements NodeFilter
  {
    private Collection _xmlKeys;

    private AbstractModel _model;

    /**
     * The model is used to determine the xml key of each node.
     * @param model
     * @param xmlKeys
     */
    public XmlKeysFiter(AbstractModel model, Collection xmlKeys)
    {
      _model = model;
      _xmlKeys = xmlKeys;
    }

    /*
     * (non-Javadoc)
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    public short acceptNode(Node n)
    {
      // Keys come from the model, so the same node can match differently under another model.
      XmlKey nodeKey = _model.getNodeXmlKey(n);
      if (_xmlKeys.contains(nodeKey))
      {
        return FILTER_ACCEPT;
      }
      else
      {
        return FILTER_SKIP;
      }
    }
  }

  /**
   * Class decorates a node iterator and tests the nodes returned by the
   * iterator against a filter. if the filter accepts the node, it is returned
   * by the iterator. Otherwise it is skipped and tested against the filter
   */
  public static class NodeTeeeIterator implements Iterator
  {
    private final NodeIterator _iterator;

    private final NodeFilter _filter;

    private boolean _checkedNext;

    private Node _next;

    public NodeTeeeIterator(NodeIterator iterator, NodeFilter filter)
    {
      _iterator = iterator;
      _filter = filter;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext()
    {
      // Once a lookahead is cached, repeated hasNext calls return the same answer without
      // advancing the underlying NodeIterator.
      if (_checkedNext)
      {
        return _next != null;
      }

      while (!_checkedNext)
      {
        _next = _iterator.nextNode();
        _checkedNext = true;

        if (_next != null && _filter != null)
        {
          int filterTest = _filter.acceptNode(_next);
          // Only FILTER_ACCEPT keeps a node. SKIP and REJECT both drop just this node. The
          // underlying tree iterator was built without the filter, so a REJECT does not prune the
          // node's subtree here; its children are still visited.
          if (filterTest != NodeFilter.FILTER_ACCEPT)
          {
            _next = null;
            _checkedNext = false;
          }
        }
        // After a rejected node, _checkedNext is false again, so the loop fetches the following
        // node. After an accepted node or the end of iteration, the flag is true and the loop
        // ends.
      }
      return _next != null;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public Object next()
    {
      if (!hasNext())
        throw new NoSuchElementException();

      Node next = _next;

      // Clearing the cache makes the next hasNext advance the underlying iterator; otherwise the
      // same node would be returned again.
      _checkedNext = false;
      _next = null;
      return next;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove()
    {
      throw new UnsupportedOperationException();
    }
  }

  //
  // Node manipulation
  //

  /**
   * Prepares an inserted JSP node to be inserted into a document by
   * normalizing the JSP core namespaces to the one used by the document.
   * @param insertedJspNode -
   *          to be prepared Node
   */
  public static Node fixJspNamespaces(Node insertedJspNode, XmlModel model)
  {
    // find the jsp namespace used by the existing document
    String jspNS = getJspNamespace(model.getDocument(),
                                   "http://java.sun.com/JSP/Page");
    return fixJspNamespaces(insertedJspNode, jspNS);
  }

  /**
   * Prepares an inserted JSP node to be inserted into a document by
   * normalizing the JSP core namespaces of it and its descendants to jspNS.
   * @param insertedJspNode -
   *          to be prepared Node
   */
  private static Node fixJspNamespaces(Node insertedJspNode, String jspNS)
  {
    String nodeNS = insertedJspNode.getNamespaceURI();
    // Only nodes in a JSP core syntax namespace other than jspNS are replaced. Other nodes keep
    // their identity and are only searched for descendants.
    if (nodeNS != null && !nodeNS.equals(jspNS)
        && NamespaceManager.getInstance().isJspCoreSyntax(nodeNS))
    {
      Node replaceNode = getElementClone(insertedJspNode, jspNS);

      // steal all the children
      Node child = insertedJspNode.getFirstChild();
      while (child != null)
      {
        replaceNode.appendChild(child);
        child = insertedJspNode.getFirstChild();
      }
      insertedJspNode = replaceNode;
    }

    Node child = insertedJspNode.getFirstChild();
    while (child != null)
    {
      Node fixedChild = fixJspNamespaces(child, jspNS);
      // Because the replacement takes the child's place, the walk resumes from the replacement's
      // next sibling.
      if (fixedChild != child)
      {
        insertedJspNode.replaceChild(fixedChild, child);
        child = fixedChild.getNextSibling();
      }
      else
        child = child.getNextSibling();
    }

    // The top-level node may come back as a different node, so callers must use the returned one.
    return insertedJspNode;
  }

  /**
   * Gets a clone of an element in the given namespace, copying its
   * attributes
   * @param node
   * @param replaceNS
   * @return
   */
  private static Node getElementClone(Node node, String replaceNS)
  {
    // Only the local name survives into the new namespace; attributes are copied, children are
    // not.
    Element clone = DomUtils.getOwnerDocument(node).createElementNS(replaceNS,
                                                                    DomUtils.getLocalName(node));

    if (node.getNodeType() != Node.ELEMENT_NODE)
      return clone;

    NamedNodeMap attrs = node.getAttributes();
    int attrSize = attrs.getLength();
    for (int i = 0; i < attrSize; i++)
    {
      Attr attr = (Attr) attrs.item(i);
      String attrNS = attr.getNamespaceURI();
      String attrValue = attr.getValue();

      // Attribute values are copied by qualified name, keeping their original namespaces.
      clone.setAttributeNS(attrNS, attr.getName(), attrValue);
    }
    return clone;
  }

  public static Node cloneWithAttributes(Node sourceNode)
  {
    return cloneWithAttributes(sourceNode, false);
  }

  /**
   * Returns a clone of the given node syncing the node's attributes and node
   * values with the source node's.
   * @param sourceNode - Node to be cloned.
   * @param deep - If true, the clone is deep.
   * @return
   */
  public static Node cloneWithAttributes(Node sourceNode, boolean deep)
  {
    // Clones first, then re-applies the source's attributes and node values onto the clone.
    Node cloneNode = sourceNode.cloneNode(deep);
    syncAttributes(cloneNode, sourceNode, deep);
    return cloneNode;
  }

  /**
   * Syncs the node value and attributes of the source node and all its children
   * Node with the destination node and all its children nodes.
   * @param destNode Node to be updated.
   * @param sourceNode Node to get values and attributes from.
   * @param deep If true, sync includes the children of the source node.
   */
  public static void syncAttributes(Node destNode, Node sourceNode, boolean deep)
  {
    syncAttributes(destNode, sourceNode);

    if (!deep)
      return;

    Node src = sourceNode.getFirstChild();
    Node dt = destNode.getFirstChild();
    // Children are paired by position, so the destination must have at least as many children as
    // the source and in the same order, as a cloneNode(true) copy does.
    while (src != null)
    {
      syncAttributes(dt, src, deep);
      src = src.getNextSibling();
      dt = dt.getNextSibling();
    }
  }

  /**
   * Syncs the node value and attributes of the source node with the destination
   * node value and attributes.
   * @param destNode Node to be updated.
   * @param sourceNode Node to get values and attributes from.
   */
  public static void syncAttributes(Node destNode, Node sourceNode)
  {
    if (destNode == null || sourceNode == null)
    {
      throw new IllegalArgumentException("nodes must be non null");
    }

    // A destination with no owner document is rejected before anything is changed.
    if (DomUtils.getOwnerDocument(destNode) == null)
    {
      throw new IllegalArgumentException("destNode must be in a document.");
    }

    // Copies character data for text-like nodes; for elements the DOM defines the node value as
    // null, so this has no effect there.
    destNode.setNodeValue(sourceNode.getNodeValue());

    NamedNodeMap destAttrs = destNode.getAttributes();
    NamedNodeMap srcAttrs = sourceNode.getAttributes();
    int destCount = destAttrs == null ? 0 : destAttrs.getLength();
    int srcCount = srcAttrs == null ? 0 : srcAttrs.getLength();

    // Walks backwards so that removing an attribute does not shift the indexes of attributes not
    // yet visited.
    for (int i = destCount - 1; i >= 0; i--)
    {
      Node destAttr = destAttrs.item(i);
      // @TODO: consider when the ns is not specified?
      String ns = destAttr.getNamespaceURI();

      // This uses getLocalName for the case when the node
      // represents an unprefixed string (for example: xmlns="http....")
      // and the test then looks like: "http....".equals(
      // "http...." ) and find the node
      String name = DomUtils.getLocalName(destAttr);
      // An attribute on the destination survives only if the source has one with the same
      // namespace and local name. With no source attributes at all, every destination attribute is
      // removed.
      Node n = srcAttrs == null ? null
          : srcAttrs.getNamedItemNS(ns, name);

      if (n == null)
        destAttrs.removeNamedItemNS(ns, name);
    }

    if (destNode instanceof Element)
    {
      // Runs after the removals, so the destination ends with exactly the source's attributes and
      // values, copied by qualified name.
      for (int i = 0; i < srcCount; i++)
      {
        Node srcAttr = srcAttrs.item(i);
        String ns = srcAttr.getNamespaceURI();
        String name = srcAttr.getNodeName();
        // setAtrributeNS with a null namespace == setAttribute 
        ((Element) destNode).setAttributeNS(ns, name, srcAttr.getNodeValue());
      }
    }
  }
  
  /**
   * A simple function that will return a node other than the target node that
   * is used to stop a traversal.
   * @param model 
   * 
   * @param position
   * @return
   */
  public static Node getStopNode(XmlModel model, DomPosition position)
  {
    Node targetNode = position.getTargetNode();
    Node stopNode;

    // in the case when the target node is to be included
    // return the next node is the stop so the traversal is inclusve
    if (position.isAfter())
    {
      // With an "after" position the target is included, so the stop is the node following it.
      stopNode = model.getTreeTraversal().getNextNode(targetNode);
    }
    // this is when the node is ignored
    else if (position.isBefore())
    {
      Node previousNode = model.getTreeTraversal().getPreviousNode(targetNode);
      // With a "before" position the stop is the previous node, or the target itself when there is
      // none.
      stopNode = (previousNode != null) ? previousNode : targetNode;
    }
    // inside is ignored in this case, down to the last node
    else
    {
      // For an inside position the stop is the last child, or the target itself when it has no
      // children.
      Node lastChild = targetNode.getLastChild();
      if (lastChild != null)
      {
        stopNode = lastChild;
      }
      else
      {
        stopNode = targetNode;
      }

    }

    return stopNode;
  }

  /**
   * Gets the first child of the document element that is neither a DOCTYPE
   * text node nor a jsp page or taglib directive.
   */
  private static Node getTagLibNode(Element documentElement)
  {
    Node child;

    // scan past jsp directive nodes and the DOCTYPE text
    child = documentElement.getFirstChild();
    while (child != null)
    {
      // stop at any text other than the DOCTYPE declaration
      if (child.getNodeType() == Node.TEXT_NODE)
      {
        String text = ((Text) child).getData();
        if (!text.startsWith("<!DOCTYPE"))
        { 
          break;
        }
      }
      else
      {
        // skip jsp directive
        String namespaceURI = child.getNamespaceURI();
        if (namespaceURI != null
            && NamespaceManager.getInstance().isJspCoreSyntax(namespaceURI))
        {
          String localName = child.getLocalName();
          if (localName.equals("directive.page")
              || localName.equals("directive.taglib"))
          {
            // continue to the next non-directive node
          }
          else
          {
            break;
          }
        }
        else
        {
          break;
        }
      }
      child = child.getNextSibling(); // go on to the next tag
    }
    return child;
  }

  /**
   * accumlates the various contained li nodes independent of whether they exist within
   * a foreign tag library or not.  returned as a vector.
   * 
   * @param olNode - the list node whose li children are accumulated when
   *          curListNode is null
   * @param lis - the accumulation of the nodes.
   */
  public static void accumulateLis(WebAppMetadataResolver resolver,
                                   Node olNode, Node curListNode, Vector lis)
  {
    // Given a current li, collects it and every later li reachable through getNextLi. Otherwise
    // collects olNode's li children.
    if (curListNode != null)
    {
      // if the current node matches an li node, then add it.
      if (MetadataUtils.getNodeId(curListNode).equals(HtmlMetadataKeys.LI_EL))
      {
        // The caller owns the vector; nothing here prevents adding a node already present.
        lis.add(curListNode);
      }

      // gather up the subsequent li nodes whether they be in a foreign tag library
      // or not
      {
        Node nextLiNode=null;
        // collect this and any further ones within the tag library via iterating
        // the DOM from this node
        while ((nextLiNode = getNextLi(resolver, curListNode))!=null){
          lis.add(nextLiNode);
          curListNode = nextLiNode;
        }
      }
    }
    // start at the beginning of the list and accumulate all the li children
    else{
      _accumulateLis(resolver, olNode, lis);      
    }
  }
  
  /**
   * recurses down the dom accumulating any li that are found.
   * 
   * @param parent - parent node of interest
   * @param lis - the accumalation of all the lis to be
   */
  private static void _accumulateLis(WebAppMetadataResolver resolver, Node parent, Vector lis)
  {
    // Now walk the children, accumulating any other LI's
    if (!resolver.allowsChildren(parent)) {
      return;
    }

    for (Node child = parent.getFirstChild(); child != null; 
        child = child.getNextSibling())
    {
      Object key = MetadataUtils.getNodeId(child);
      // Only foreign elements are searched below; li nodes inside nested html elements are not
      // collected.
      if (key.equals(HtmlMetadataKeys.LI_EL))
      {
        lis.add(child);
      }
      else if (isForeignContent(child, resolver.getContext().getGrammarProvider()))
      {
        _accumulateLis(resolver, child, lis);        
      }
    }
  }
  
  
  /**
   * walks up the dom looking of any sibling li node.  If any foreign
   * defs are encountered in the process, it is searched for a contained
   * next li node. children of html nodes are not searched here.
   * 
   * @method getNextLi
   * @param liNode
   * @return
   */
  public static Node getNextLi(WebAppMetadataResolver resolver, Node liNode){
      Node rtnNode=null;
      Node next = liNode.getNextSibling();
      // Search order: the next sibling if it is an li, then inside a foreign sibling, then the
      // siblings after it, then upward.
      if (next != null)
      {
        Object key = MetadataUtils.getNodeId(next);
        if (key.equals(HtmlMetadataKeys.LI_EL))
          return next;

        // might be a foreign tag library which might have a containing
        // li.
        if (isForeignContent(next, resolver.getContext().getGrammarProvider()))
        {
          // first try searching inside this node
          rtnNode=_getNextLi(resolver, next);
          if (rtnNode!=null) return rtnNode;
          
          
          // subsequently try the siblings following this node
          rtnNode=getNextLi(resolver, next);
          if (rtnNode!=null) return rtnNode;
        }
        else
        {
          rtnNode=getNextLi(resolver, next);
          if (rtnNode!=null) return rtnNode;
        }
      }
      
      Node parent = liNode.getParentNode();
      // might be a foreign tag library which might have a containing li.
      if (parent == null || !isForeignContent(parent, resolver.getContext().getGrammarProvider()))
      {
        // cannot walk up the tree anymore, so stop the search
        return null;
      }

      Object key = MetadataUtils.getNodeId(parent);
      // cannot jump out of the list context, so stop the search
      if (key.equals(HtmlMetadataKeys.OL_EL) || key.equals(HtmlMetadataKeys.UL_EL))
      {
        return null;
      }

      // walk up to the containing foreign tag. It could contain the li
      return getNextLi(resolver, parent);
  }
  
  
  /**
   * recurses down the dom looking for the first next li node in document
   * order except for html nodes, foreign nodes are recursed over until
   * a child li node is found.
   * 
   * @method _getNextLi
   * @param parent - the node that should be searched for a child li
   * @return
   */
  private static Node _getNextLi(WebAppMetadataResolver resolver, Node parent){
    if (!resolver.allowsChildren(parent)) {
      return null;
    }

    for (Node child = parent.getFirstChild(); child != null; 
        child = child.getNextSibling())
    {
      Object key = MetadataUtils.getNodeId(child);
      if (key.equals(HtmlMetadataKeys.LI_EL))
      {
        return child;
      }
      // look for foreign tags that could potentially contain a next li node.
      else if (isForeignContent(child, resolver.getContext().getGrammarProvider()))
      {
        Node rtn = _getNextLi(resolver, child);
        if (rtn!=null) return rtn;
      }
    }
    
    return null;
  }
  

  
  /**
   * walks up the dom looking for the 1st document ordered preceding li node
   * tag. If any foreign defs are encountered in the process, it is searched for
   * a previous li. Html node childrenof html nodes are not searched here.
   * 
   *  This recursing method will stop if it finds an ancester that is an ol or ul, 
   *  or goes beyond it.
   *  
   * @method getPrevLi
   * @param node
   * @return
   *         The found node.
   */
  public static Node getPrevLi(WebAppMetadataResolver resolver, Node node)
  {
    Node rtnNode = null;
    Node prev = node.getPreviousSibling();
    // Mirror of getNextLi: the previous sibling, then the last li inside a foreign sibling, then
    // earlier siblings, then upward through foreign parents only.
    if (prev != null){
      // see if current node is a LI
      Object key = MetadataUtils.getNodeId(prev);
      if (key.equals(HtmlMetadataKeys.LI_EL)){
        return prev;
      }
      else if (isForeignContent(prev, resolver.getContext().getGrammarProvider())){
        // search for the last li w/in the foreign tag library
         rtnNode = _getPrevLi(resolver, prev);
         if (rtnNode!=null) return rtnNode;
         
         // second try the siblings preceding this prev node
         rtnNode = getPrevLi(resolver, prev);
      }
      else{
        rtnNode = getPrevLi(resolver, prev);
      }
      
      if (rtnNode!=null)
        return rtnNode;
    }
    
    Node parent = node.getParentNode();
    // might be a foreign tag library which might have a containing li.
    if (parent == null || !isForeignContent(parent, resolver.getContext().getGrammarProvider()))
    {
      // cannot walk up the tree anymore, so stop the search
      return null;
    }

    Object key = MetadataUtils.getNodeId(parent);
    // cannot jump out of the list context, so stop the search
    if (key.equals(HtmlMetadataKeys.OL_EL) || key.equals(HtmlMetadataKeys.UL_EL))
    {
      return null;
    }

    // walk up to the containing foreign tag. It could contain the li
    return getPrevLi(resolver, parent);
  }

  /**
   * recurses down the dom from the last child looking for an li node.
   * 
   * @param parent - parent node of interest
   * @return li node
   */
  private static Node _getPrevLi(WebAppMetadataResolver resolver, Node parent)
  {
    if (!resolver.allowsChildren(parent)) {
      return null;
    }

    // Scans from the last child so the li nearest in reverse document order is found first.
    for (Node child = parent.getLastChild(); child != null; 
        child = child.getPreviousSibling())
    {
      Object key = MetadataUtils.getNodeId(child);
      if (key.equals(HtmlMetadataKeys.LI_EL))
      {
        return child;
      }
      else if (isForeignContent(child, resolver.getContext().getGrammarProvider()))
      {
        Node rtn = _getPrevLi(resolver, child);   
        if (rtn!=null) return rtn;
      }
    }
    return null;
  }
  
  
  public static boolean isForeignContent(Node node, GrammarProvider gp)
  {
    String uri = node.getNamespaceURI();
    // Only elements outside an html namespace count as foreign; text and other node types never
    // do.
    if ((node.getNodeType() == Node.ELEMENT_NODE)
          && !NamespaceManager.getInstance().isHtmlNamespace(uri,
                                                            gp)){
      return true;
    }
    
    return false;
  }
  
  /**
   * Returns a node specifying which foreign tag library or html node has block
   * level browser resident formatting whichs encloses the given node.
   * 
   * @param resolver
   * @param node
   * @return
   */
  public static Node getEnclosingBlockOrForeignNode(WebAppMetadataResolver resolver, Node node)
  {
    // The node itself is tested first, then each DOM ancestor.
    for (; node != null; node = node.getParentNode()) {
      if (ModelQueryUtils.isForeignOrHasBlock(resolver, node)) {
        return node;
      }
    }
    return null;
  }

  /**
   * Get the value of an id attribute.  Returns null if
   * the id attribute is not found.
   * 
   * @param model The model (for access to metadata)
   * @param node The node
   * @return The id attribute value.
   */
  public static String getIdAttributeValue(WebAppXmlModel model, Node node)
  {
    String attr = getIdAttributeName(model, node);
    if (attr != null && node.getNodeType() == Node.ELEMENT_NODE)
    {
      // Looked up in the null namespace. A present but empty attribute yields "", not null.
      Attr attrNode = ((Element)node).getAttributeNodeNS(null, attr);
      return (attrNode == null) ? null : attrNode.getNodeValue();
    }
    return null;
  }
  
  /**
   * Get the name of the id attribute on a given node, or
   * null if it has no id attribute.
   * 
   * @param model The model (for access to metadata)
   * @param node The node to check
   * @return The name of the id attribute, or null if the node has
   *         no id attribute.
   */
  public static String getIdAttributeName(WebAppXmlModel model, Node node)
  {
    WebAppMetadataResolver resolver = model.getMetadataResolver();
    GrammarComponent gc = resolver.getGrammarComponent(node);
    if (gc instanceof ElementDef)
    {
      ElementDef elDef = (ElementDef)gc;
      XmlKey elKey = resolver.getNodeXmlKey(node);
      GrammarResolver gr = model.getContext().getGrammarResolver();
      for (Iterator attrs = elDef.getAttributeDefs().iterator(); attrs.hasNext();)
      {
        AttributeDef attrDef = (AttributeDef)attrs.next();
        XmlKey attrKey = DerivedXmlKey.createAttributeKey(gr, elKey,
                                           attrDef.getQualifiedName());
        // The first attribute definition the resolver marks as an id wins, in grammar order.
        if (resolver.isId(attrKey))
        {
          return attrDef.getName();
        }
      }
    }
    return null;
  }

  /**
   * Get the value of an idref attribute.  Returns null if
   * there is no idref attribute.
   * 
   * @param model The model (for access to metadata)
   * @param node The node
   * @return The value of the idref attribute if it exists.
   */
  public static String getIdrefAttributeValue(WebAppXmlModel model, Node node)
  {
    String attr = getIdrefAttributeName(model, node);
    if (attr != null && node.getNodeType() == Node.ELEMENT_NODE)
    {
      Attr attrNode = ((Element)node).getAttributeNodeNS(null, attr);
      return (attrNode == null) ? null : attrNode.getNodeValue();
    }
    return null;
  }

  /**
   * Get the value of any attribute given a node and an attribute name.  Returns null if
   * there is no such attribute.
   * 
   * @param node The node
   * @param attrName The attribute name
   * @return The value of the attribute if it exists.
   */
  public static String getIdrefAttributeValue(Node node, String attrName)
  {
    // Reads any named attribute in the null namespace, not only idrefs.
    if (attrName != null && node.getNodeType() == Node.ELEMENT_NODE)
    {
      Attr attrNode = ((Element)node).getAttributeNodeNS(null, attrName);
      return (attrNode == null) ? null : attrNode.getNodeValue();
    }
    return null;
  }

  /**
   * Get the name of the idref attribute on a given node, or
   * null if it has no idref attribute.
   * 
   * @param model The model (for access to metadata)
   * @param node The node to check
   * @return The name of the idref attribute, or null if the node has
   *         no idref attribute.
   */
  public static String getIdrefAttributeName(WebAppXmlModel model, Node node)
  {
    WebAppMetadataResolver resolver = model.getMetadataResolver();
    GrammarComponent gc = resolver.getGrammarComponent(node);
    if (gc instanceof ElementDef)
    {
      ElementDef elDef = (ElementDef)gc;
      XmlKey elKey = resolver.getNodeXmlKey(node);
      GrammarResolver gr = model.getContext().getGrammarResolver();
      for (Iterator attrs = elDef.getAttributeDefs().iterator(); attrs.hasNext();)
      {
        AttributeDef attrDef = (AttributeDef)attrs.next();
        XmlKey attrKey = DerivedXmlKey.createAttributeKey(gr, elKey,
                                           attrDef.getQualifiedName());
        // The first attribute definition the resolver marks as an idref wins, in grammar order.
        if (resolver.isIdRef(attrKey))
        {
          return attrDef.getName();
        }
      }
    }
    return null;
  }

  /**
   * Don't allow instantiation.
   *
   */
  private XmlDomUtils()
  {
  }

}

/*
 * Wraps a node of an XML DOM so it can act as a web DOM node. Each DOM node holds its proxy in its
 * user data, and getXNode reuses that proxy or makes one, passing on this node's document. Tree
 * reads and edits go straight to the DOM. Edits then fire node events, but only for element
 * proxies in a document, and attribute events for any proxy in a document. Each proxy also keeps
 * its own list of positions, sorted by index with "on" positions first when indexes tie.
 * moveInsidePositions and destroyPositions walk that list down the subtree.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;
import oracle.jdevimpl.webapp.model.events.NodeEvent;
import oracle.jdevimpl.webapp.model.events.AttributeEvent;
import oracle.jdevimpl.webapp.model.range.PositionImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of the X proxies: a node of the web DOM over a node of an XML DOM. Each DOM node has one
 * proxy (kept in the DOM node's user data), so walking the tree twice gives the same nodes; the
 * children, parent and attributes are read from the DOM and edits are made in it.
 */
public abstract class XNode
  extends XContent
  implements ONode, XNodeSupport, InternalNode
{
  /** The user-data key under which a DOM node keeps its proxy. */
  private static final String PROXY_KEY = XNode.class.getName();

  /**
   * Binding the DOM node stores this proxy in its user data, so later lookups of that node find
   * this proxy.
   */
  public XNode(Node domNode)
  {
    setDomNode(domNode);
  }

  /**
   * The proxy of domNode (made on first request); it joins the document of the proxy asking.
   */
  protected XNode getXNode(Node domNode)
  {
    // A null node gives null, so previous() and next() return null at the ends of the sibling
    // list.
    if (domNode == null)
      return null;
    // When the factory builds a new XNode, that node's constructor registers it through
    // setDomNode.
    XNode proxy = (XNode)domNode.getUserData(PROXY_KEY);
    if (proxy == null)
      proxy = XNodeFactory.createXNode(domNode);
    // Only a proxy with no document takes this one's; a proxy already in a document keeps its own.
    if (proxy.getDocument() == null && _mDocument != null)
      proxy.setDocument(_mDocument);
    return proxy;
  }

  //
  // XNodeSupport
  //

  public Node getDomNode()
  {
    return _mDomNode;
  }

  public void setDomNode(Node node)
  {
    // The old node's key is cleared only while it still points at this proxy, so another proxy's
    // registration is not erased.
    if (_mDomNode != null && _mDomNode.getUserData(PROXY_KEY) == this)
      _mDomNode.setUserData(PROXY_KEY, null, null);
    _mDomNode = node;
    // The user data is stored with no handler, so nothing is called back when the DOM node is
    // cloned, imported or renamed.
    if (node != null)
      node.setUserData(PROXY_KEY, this, null);
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    // Builds a new list on each call, with a proxy for every DOM child in DOM order, including
    // text and comments.
    List children = new ArrayList();
    NodeList list = _mDomNode.getChildNodes();
    for (int i = 0; i < list.getLength(); i++)
      children.add(getXNode(list.item(i)));
    return children.iterator();
  }

  //
  // OContent
  //

  /** By the DOM node's type: 1 an element, 2 text, 3 a comment, 5 a processing instruction. */
  public short getOContentType()
  {
    // Text and CDATA sections both give 2. Any DOM type not listed, such as a document or an
    // entity reference, gives 0.
    switch (_mDomNode.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return 1;
      case Node.TEXT_NODE:
      case Node.CDATA_SECTION_NODE:
        return 2;
      case Node.COMMENT_NODE:
        return 3;
      case Node.PROCESSING_INSTRUCTION_NODE:
        return 5;
      default:
        return 0;
    }
  }

  public OContentInfo getContentInfo()
  {
    return null;
  }

  public String getName()
  {
    // Nodes created without namespace support have a null local name, so the node name, with any
    // prefix, is used instead.
    String local = _mDomNode.getLocalName();
    return local != null ? local : _mDomNode.getNodeName();
  }

  public String getQualifiedName()
  {
    return _mDomNode.getNodeName();
  }

  public String getPrefix()
  {
    return _mDomNode.getPrefix();
  }

  //
  // InternalNode
  //

  public void setDocument(GenericDocument document)
  {
    setDocument((oracle.jdevimpl.webapp.model.content.dom.ODocument)document);
  }

  /**
   * This does nothing, because the parent is always read from the DOM; an _adopt call from a proxy
   * element has no effect here.
   */
  public void setParent(OElement parent)
  {
    // the parent is the DOM node's parent
  }

  public void destroy()
  {
    // Drops the positions of this node and of its whole subtree.
    destroyPositions();
  }

  public void link(PositionImpl position)
  {
    // ordered by index, a position on the node before positions in it at the same index
    if (_mFirstPosition == null || position.getIndex() < _mFirstPosition.getIndex() ||
        (position.getIndex() == _mFirstPosition.getIndex() && position.isOn()))
    {
      // The new position becomes the head when the list is empty, when its index is the smallest,
      // or when it is "on" and ties the head's index.
      position.setNext(_mFirstPosition);
      _mFirstPosition = position;
      return;
    }
    PositionImpl prev = _mFirstPosition;
    // Example: with the list 0, 2(on), 5, a new non-on 2 passes 2(on) and stops before 5, giving
    // 0, 2(on), 2, 5. A new on 2 stops at 0 instead and goes ahead of 2(on).
    while (prev.getNext() != null && (prev.getNext().getIndex() < position.getIndex() ||
           (prev.getNext().getIndex() == position.getIndex() && !position.isOn())))
      prev = prev.getNext();
    position.setNext(prev.getNext());
    prev.setNext(position);
  }

  public void unlink(PositionImpl position)
  {
    // Removing the head needs no walk.
    if (_mFirstPosition == position)
    {
      _mFirstPosition = position.getNext();
      position.setNext(null);
      return;
    }
    // Finds the predecessor. A position not in the list is left as it is.
    for (PositionImpl curr = _mFirstPosition; curr != null; curr = curr.getNext())
    {
      if (curr.getNext() == position)
      {
        curr.setNext(position.getNext());
        position.setNext(null);
        return;
      }
    }
  }

  public void moveInsidePositions(InternalNode node, int index)
  {
    // The children's positions move first, recursively, and then this node's own, all to the same
    // node and index.
    Iterator children = getChildren();
    while (children != null && children.hasNext())
      ((InternalNode)children.next()).moveInsidePositions(node, index);
    PositionImpl curr = _mFirstPosition;
    while (curr != null)
    {
      PositionImpl next = curr.getNext();
      // next is cleared before link because link sets it again; the old chain must not come along.
      curr.setNext(null);
      curr.updatePosition((ONode)node, index, false);
      // Relinking through node.link keeps node's list sorted.
      node.link(curr);
      curr = next;
    }
    // This node keeps no positions after the move.
    _mFirstPosition = null;
  }

  public void destroyPositions()
  {
    PositionImpl curr = _mFirstPosition;
    while (curr != null)
    {
      // Each link is cut so no position still points into the dropped chain.
      PositionImpl next = curr.getNext();
      curr.setNext(null);
      curr = next;
    }
    _mFirstPosition = null;
    Iterator children = getChildren();
    while (children != null && children.hasNext())
      ((InternalNode)children.next()).destroyPositions();
  }

  //
  // ONode: tree
  //

  public OElement getParent()
  {
    // A node with no DOM parent, such as a detached node, has no web parent.
    Node parent = _mDomNode.getParentNode();
    if (parent == null)
      return null;
    if (parent.getNodeType() == Node.ELEMENT_NODE)
      return (OElement)getXNode(parent);
    // A parent that is not an element, such as the DOM document, stands for this proxy's web
    // document.
    return getDocument();
  }

  public ONode getSource()
  {
    return this;
  }

  public ONode previous()
  {
    return getXNode(_mDomNode.getPreviousSibling());
  }

  public ONode next()
  {
    return getXNode(_mDomNode.getNextSibling());
  }

  public int getChildCount()
  {
    return _mDomNode.getChildNodes().getLength();
  }

  public ONode getChildAt(int index)
  {
    // NodeList.item returns null when out of range; that is turned into IndexOutOfBoundsException.
    Node child = _mDomNode.getChildNodes().item(index);
    if (child == null)
      throw new IndexOutOfBoundsException(String.valueOf(index));
    return getXNode(child);
  }

  public int indexOf(ONode child)
  {
    NodeList list = _mDomNode.getChildNodes();
    for (int i = 0; i < list.getLength(); i++)
    {
      // Nodes are compared by DOM identity. _domNodeOf throws for a node without a DOM node,
      // unless there are no children, in which case -1 is returned.
      if (list.item(i) == _domNodeOf(child))
        return i;
    }
    return -1;
  }

  public void insertChildAt(ONode child, int index)
  {
    Node domChild = _domNodeOf(child);
    // item is null when index is at or past the count, and insertBefore with null appends, which
    // is how appendChildTo works. A node already in the tree is moved.
    _mDomNode.insertBefore(domChild, _mDomNode.getChildNodes().item(index));
    // The child joins this document before the event fires.
    if (child instanceof XNode && _mDocument != null)
      ((XNode)child).setDocument(_mDocument);
    // The event index is read after inserting: with 3 children and index 7, the node is appended
    // and the event carries 3.
    _fireNodeEvent(ONodeEvent.INSERTED, child, null, indexOf(child));
  }

  public ONode replaceChildAt(ONode child, int index)
  {
    // An out-of-range index throws here, before the DOM changes.
    ONode old = getChildAt(index);
    _mDomNode.replaceChild(_domNodeOf(child), _domNodeOf(old));
    _fireNodeEvent(ONodeEvent.REPLACED, child, old, index);
    return old;
  }

  public void replaceChild(ONode oldChild, ONode newChild)
  {
    int index = indexOf(oldChild);
    if (index < 0)
      throw new IllegalArgumentException("not a child: " + oldChild); //$NON-NLS-1$
    replaceChildAt(newChild, index);
  }

  public ONode removeChildAt(int index)
  {
    // The proxy is fetched before removal, so the event and result carry the node that was
    // removed.
    ONode old = getChildAt(index);
    _mDomNode.removeChild(_domNodeOf(old));
    _fireNodeEvent(ONodeEvent.REMOVED, old, null, index);
    return old;
  }

  public ONode removeChild(ONode oldChild)
  {
    int index = indexOf(oldChild);
    if (index < 0)
      throw new IllegalArgumentException("not a child: " + oldChild); //$NON-NLS-1$
    return removeChildAt(index);
  }

  public void appendChildTo(ONode child)
  {
    // Passing the count as the index makes item return null, so the node is appended.
    insertChildAt(child, getChildCount());
  }

  public int getLastOffset()
  {
    // Offsets run over the child slots, so with 3 children the last offset is 3.
    return getChildCount();
  }

  public void normalize()
  {
    // Adjacent text nodes are merged in the DOM, and no node event is fired for it.
    _mDomNode.normalize();
  }

  //
  // ONode: attributes (an element's; other nodes have none)
  //

  public void setAttribute(String attributeName, String attributeValue)
  {
    setAttribute(null, attributeName, attributeValue);
  }

  public void setAttribute(String attributeNamespace, String attributeName, String attributeValue)
  {
    // A non-element throws UnsupportedOperationException before anything changes.
    Element element = _element();
    // A namespaced qualified name is looked up by its local part: "x:href" gives "href", and a
    // name with no colon stays whole because indexOf -1 plus 1 is 0.
    String localName = attributeNamespace == null ? attributeName
                                                  : attributeName.substring(attributeName.indexOf(':') + 1);
    String oldValue = getAttributeValue(attributeNamespace, localName);
    // ADDED or MODIFIED is decided from the value before setting, so an existing empty value gives
    // MODIFIED.
    boolean added = oldValue == null;
    if (attributeNamespace == null)
      element.setAttribute(attributeName, attributeValue);
    else
      element.setAttributeNS(attributeNamespace, attributeName, attributeValue);
    // The attribute in the event is looked up after setting, so it wraps the new value.
    _fireAttributeEvent(added ? AttributeEvent.ADDED : AttributeEvent.MODIFIED,
                        getAttribute(attributeNamespace, localName), attributeName,
                        oldValue, attributeValue);
  }

  public void setAttribute(String attributeName, ONode attributeValue)
  {
    throw new UnsupportedOperationException();
  }

  public void setAttribute(String attributeNamespace, String attributeName, ONode attributeValue)
  {
    throw new UnsupportedOperationException();
  }

  public String getAttributeValue(String name)
  {
    return getAttributeValue(null, name);
  }

  public String getAttributeValue(String namespace, String name)
  {
    // A non-element has no attributes and gives null.
    Attr attr = _attr(namespace, name);
    return attr == null ? null : attr.getValue();
  }

  public OAttribute getAttribute(String attributeName)
  {
    return getAttribute(null, attributeName);
  }

  public OAttribute getAttribute(String attributeNamespace, String attributeName)
  {
    Attr attr = _attr(attributeNamespace, attributeName);
    // Each call makes a new wrapper, so two calls give distinct objects for the same attribute.
    return attr == null ? null : new XAttribute(attr, this);
  }

  public void removeAttribute(String attributeName)
  {
    removeAttribute(null, attributeName);
  }

  public void removeAttribute(String attributeNamespace, String attributeName)
  {
    Attr attr = _attr(attributeNamespace, attributeName);
    // A missing attribute, or a non-element, changes nothing and fires nothing.
    if (attr == null)
      return;
    // The wrapper is made before removal, and the old value is read from the detached Attr for the
    // event.
    OAttribute removed = new XAttribute(attr, this);
    _element().removeAttributeNode(attr);
    _fireAttributeEvent(AttributeEvent.REMOVED, removed, attributeName, attr.getValue(), null);
  }

  public int getAttributeCount()
  {
    NamedNodeMap attrs = _mDomNode.getAttributes();
    // Non-elements have a null attribute map and count 0.
    return attrs == null ? 0 : attrs.getLength();
  }

  public Iterator getElementAttributes()
  {
    List list = new ArrayList();
    NamedNodeMap attrs = _mDomNode.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++)
      list.add(new XAttribute((Attr)attrs.item(i), this));
    return list.iterator();
  }

  //
  // ONode: display
  //

  public String getShortLabel()
  {
    return getName();
  }

  public String getLongLabel()
  {
    return getQualifiedName();
  }

  /** The path of the node's icon among the classes' resources, or null. */
  public String getIconURI()
  {
    return null;
  }

  public Icon getIcon()
  {
    String uri = getIconURI();
    // A relative path resolves against XNode's package. A missing resource gives a null icon.
    URL url = uri == null ? null : XNode.class.getResource(uri);
    return url == null ? null : new ImageIcon(url);
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Object getData()
  {
    return this;
  }

  public String toString()
  {
    return getClass().getName() + "[" + _mDomNode.getNodeName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  //
  // helpers
  //

  private Element _element()
  {
    // Writing attributes of a non-element throws, while reading them through _attr gives null.
    if (!(_mDomNode instanceof Element))
      throw new UnsupportedOperationException("no attributes on " + this); //$NON-NLS-1$
    return (Element)_mDomNode;
  }

  private Attr _attr(String namespace, String name)
  {
    if (!(_mDomNode instanceof Element))
      return null;
    Element element = (Element)_mDomNode;
    return namespace == null ? element.getAttributeNode(name)
                             : element.getAttributeNodeNS(namespace, name);
  }

  private static Node _domNodeOf(ONode node)
  {
    // Nodes that are not XNodeSupport, such as view proxies, are rejected with
    // IllegalArgumentException.
    if (!(node instanceof XNodeSupport))
      throw new IllegalArgumentException("not a node of an XML DOM: " + node); //$NON-NLS-1$
    return ((XNodeSupport)node).getDomNode();
  }

  private void _fireNodeEvent(short type, ONode child, ONode oldChild, int index)
  {
    // Node events fire only from element proxies in a document, so edits under other node types
    // fire nothing.
    if (_mDocument != null && this instanceof OElement)
      _mDocument.fireNodeEvent(new NodeEvent(type, _mDocument, (OElement)this, child, oldChild,
                                             index));
  }

  private void _fireAttributeEvent(short type, OAttribute attribute, String name, Object oldValue,
                                   Object newValue)
  {
    // Attribute events need only a document.
    if (_mDocument != null)
      _mDocument.fireAttributeEvent(new AttributeEvent(type, _mDocument, attribute, name, oldValue,
                                                       newValue));
  }

  /**
   * The DOM node behind this proxy. It is changed only through setDomNode, which keeps the
   * user-data link in step.
   */
  private Node _mDomNode;
  /**
   * The head of this node's position list, sorted by index, with "on" positions first on a tie.
   */
  protected PositionImpl _mFirstPosition;
}

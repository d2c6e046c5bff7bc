// Stand-in for the vendor XML toolkit's JAXB binding node (oracle.xml.jaxb.JaxbNode): a typed view of one element of an XMLDocument.
package oracle.xml.jaxb;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The base of the generated binding classes. A node is either a new element of its document, or
 * a view of an element read from a document: then every attribute and child it sets or reads is
 * the read element's, so the document stays the one source of the data and is written back as it
 * is. Child elements are kept in slots numbered by the generated class (its schema object): a
 * slot holds one element (setElement/getElement) or a live list of them (getList).
 */
public abstract class JaxbNode extends XMLElement
{
  /** The element the data lives in: this node, or the element it views. */
  private final XMLElement mNode;
  private final Map<Integer, Object> mSlots = new HashMap<Integer, Object>();

  protected JaxbNode(String localName, String namespace, XMLDocument owner)
  {
    super(owner, namespace == null || namespace.length() == 0 ? null : namespace, localName);
    mNode = this;
  }

  /**
   * A view of an element read from a document; its known children are sorted into slots.
   */
  protected JaxbNode(XMLElement element)
  {
    super((XMLDocument) element.getOwnerDocument(), element.getNamespaceURI(), element.getTagName());
    mNode = element;
    populateNodeArray(element);
  }

  /**
   * The element in the document that holds this node's data.
   */
  public XMLElement getNode()
  {
    return mNode;
  }

  public XMLDocument getOwnerDocument()
  {
    return (XMLDocument) super.getOwnerDocument();
  }

  /**
   * Sets an attribute; "" is no namespace, and a null value removes the attribute.
   */
  protected void setJaxbAttr(String name, String namespace, String value)
  {
    String ns = namespace == null || namespace.length() == 0 ? null : namespace;
    if (value == null)
    {
      if (mNode.hasAttributeNS(ns, name))
        mNode.removeAttributeNS(ns, name);
    }
    else
      mNode.setAttributeNS(ns, name, value);
  }

  /**
   * The attribute's value, or null if it is not set.
   */
  protected String getJaxbAttr(String name, String namespace)
  {
    String ns = namespace == null || namespace.length() == 0 ? null : namespace;
    return mNode.hasAttributeNS(ns, name) ? mNode.getAttributeNS(ns, name) : null;
  }

  /**
   * The slots of the generated class, in schema order.
   */
  protected Object[] getSchemaObject()
  {
    return new Object[0];
  }

  /**
   * Sorts the children of a read element into slots; the generated classes record their own
   * children and then call this.
   */
  public void populateNodeArray(XMLNode node)
  {
  }

  /**
   * The typed node for a child element of a list slot, or null if the child is not one.
   */
  public Object createJaxbNode(XMLNode node)
  {
    return null;
  }

  /**
   * A value of a simple type made from its text, by the class's String constructor.
   */
  protected Object createSimpleType(String className, String text)
  {
    try
    {
      return Class.forName(className).getConstructor(String.class).newInstance(text);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("cannot make a " + className + " of \"" + text + "\"", e);
    }
  }

  /**
   * Records a read child element for a single-element slot.
   */
  protected void setNodeArrayValue(int index, XMLNode node)
  {
    mSlots.put(index, node);
  }

  /**
   * Records a read child element for a list slot, as the typed node the parent makes of it.
   */
  protected void setNodeVectorValue(String name, String namespace, JaxbNode parent, int index,
                                    XMLNode node)
  {
    Object item = parent.createJaxbNode(node);
    if (item != null && !(item instanceof Node))
      node.setUserData("jaxb.value", item, null);
    ((ChildList) getList(name, namespace, parent, index)).mItems.add(item != null ? item : node);
  }

  /**
   * The live list of a list slot: adding or removing an item adds or removes its element.
   */
  protected List getList(String name, String namespace, JaxbNode parent, int index)
  {
    Object slot = mSlots.get(index);
    if (!(slot instanceof ChildList))
    {
      slot = new ChildList(name, namespace);
      mSlots.put(index, slot);
    }
    return (List) slot;
  }

  /**
   * Puts the child of a single-element slot in place of the one it holds; null removes it.
   */
  protected void setElement(String name, String namespace, JaxbNode value, int index)
  {
    Object old = mSlots.remove(index);
    Node oldNode = old instanceof JaxbNode ? ((JaxbNode) old).getNode() : (Node) old;
    Node newNode = value != null ? renamed(importIfForeign(value.getNode()), name, namespace) : null;
    if (oldNode != null && oldNode.getParentNode() == mNode)
    {
      if (newNode != null)
        mNode.replaceChild(newNode, oldNode);
      else
        mNode.removeChild(oldNode);
    }
    else if (newNode != null)
      mNode.appendChild(newNode);
    if (value != null)
      mSlots.put(index, newNode == value.getNode() ? value : newNode);
  }

  /**
   * The child of a single-element slot, typed as the prototype is; null if there is none.
   */
  protected Object getElement(String name, String namespace, JaxbNode prototype, int index)
  {
    Object slot = mSlots.get(index);
    if (slot == null || slot instanceof JaxbNode)
      return slot;
    try
    {
      Object typed = prototype.getClass().getConstructor(XMLElement.class).newInstance(slot);
      mSlots.put(index, typed);
      return typed;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read the " + name + " element", e);
    }
  }

  private Node importIfForeign(Node n)
  {
    if (n.getOwnerDocument() != mNode.getOwnerDocument() && n.getParentNode() == null)
    {
      // a node in no tree (a factory's new node) is taken over, so its binding goes on writing to it
      Node adopted = mNode.getOwnerDocument().adoptNode(n);
      if (adopted != null)
        return adopted;
    }
    return n.getOwnerDocument() == mNode.getOwnerDocument() ? n
           : mNode.getOwnerDocument().importNode(n, true);
  }

  /**
   * The items of a list slot and their elements, kept in step.
   */
  private class ChildList extends AbstractList
  {
    final List mItems = new ArrayList();
    private final String mName;
    private final String mNamespace;

    ChildList(String name, String namespace)
    {
      mName = name;
      mNamespace = namespace == null || namespace.length() == 0 ? null : namespace;
    }

    public Object get(int i)
    {
      return mItems.get(i);
    }

    public int size()
    {
      return mItems.size();
    }

    public void add(int i, Object item)
    {
      Node n = renamed(importIfForeign(nodeOf(item)), mName, mNamespace);
      Node before = i < mItems.size() ? nodeOf(mItems.get(i))
                    : mItems.isEmpty() ? null : nodeOf(mItems.get(mItems.size() - 1)).getNextSibling();
      mNode.insertBefore(n, before);
      mItems.add(i, item instanceof JaxbNode && n != ((JaxbNode) item).getNode() ? n : item);
    }

    public Object remove(int i)
    {
      Object item = mItems.remove(i);
      Node n = nodeOf(item);
      if (n.getParentNode() == mNode)
        mNode.removeChild(n);
      return item;
    }

    public Object set(int i, Object item)
    {
      Object old = remove(i);
      add(i, item);
      return old;
    }

    /**
     * A typed node's element; a simple value becomes an element of the list's name holding its text.
     */
    private Node nodeOf(Object item)
    {
      if (item instanceof JaxbNode)
        return ((JaxbNode) item).getNode();
      if (item instanceof Node)
        return (Node) item;
      for (Node n = mNode.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element && n.getUserData("jaxb.value") == item)
          return n;
      Element e = mNode.getOwnerDocument().createElementNS(mNamespace, mName);
      e.setTextContent(String.valueOf(item));
      e.setUserData("jaxb.value", item, null);
      return e;
    }
  }

  // the typed attribute and text-element accessors of the web-service descriptor bindings

  /**
   * Records a read child element for a list slot named as the element is.
   */
  protected void setNodeVectorValue(int index, XMLNode node)
  {
    setNodeVectorValue(node.getLocalName(), node.getNamespaceURI(), this, index, node);
  }

  protected void setJaxbAttrStringValue(String name, String namespace, String value)
  {
    setJaxbAttr(name, namespace, value);
  }

  protected String getJaxbAttrStringValue(String name, String namespace)
  {
    return getJaxbAttr(name, namespace);
  }

  protected void setJaxbAttrBooleanValue(String name, String namespace, boolean value)
  {
    setJaxbAttr(name, namespace, JaxbDatatypeConverter.printBoolean(value));
  }

  /**
   * The attribute as a boolean; false when it is not set.
   */
  protected boolean getJaxbAttrBooleanValue(String name, String namespace)
  {
    String v = getJaxbAttr(name, namespace);
    return v != null && JaxbDatatypeConverter.parseBoolean(v);
  }

  protected void setJaxbAttrBigIntegerValue(String name, String namespace, java.math.BigInteger value)
  {
    setJaxbAttr(name, namespace, value == null ? null : JaxbDatatypeConverter.printInteger(value));
  }

  /**
   * The attribute as an integer; null when it is not set.
   */
  protected java.math.BigInteger getJaxbAttrBigIntegerValue(String name, String namespace)
  {
    String v = getJaxbAttr(name, namespace);
    return v == null ? null : JaxbDatatypeConverter.parseInteger(v);
  }

  protected void setJaxbAttrLongValue(String name, String namespace, long value)
  {
    setJaxbAttr(name, namespace, String.valueOf(value));
  }

  /**
   * The attribute as a long; 0 when it is not set.
   */
  protected long getJaxbAttrLongValue(String name, String namespace)
  {
    String v = getJaxbAttr(name, namespace);
    return v == null ? 0L : Long.parseLong(v.trim());
  }

  /**
   * Sets the text of the child element of a single-element slot, adding the element if it is not
   * there; null removes it.
   */
  protected void setJaxbElement(String name, String namespace, String lexval, int index)
  {
    Object slot = mSlots.get(index);
    Node old = slot instanceof JaxbNode ? ((JaxbNode) slot).getNode() : (Node) slot;
    if (lexval == null)
    {
      if (old != null && old.getParentNode() == mNode)
        mNode.removeChild(old);
      mSlots.remove(index);
      return;
    }
    if (old == null)
    {
      old = mNode.getOwnerDocument().createElementNS(
        namespace == null || namespace.length() == 0 ? null : namespace, name);
      mNode.appendChild(old);
      mSlots.put(index, old);
    }
    old.setTextContent(lexval);
  }

  /**
   * The text of the child element of a single-element slot; null if there is none.
   */
  protected String getJaxbElement(String name, String namespace, int index)
  {
    Object slot = mSlots.get(index);
    Node n = slot instanceof JaxbNode ? ((JaxbNode) slot).getNode() : (Node) slot;
    return n == null ? null : n.getTextContent();
  }

  protected void setJaxbElementStringValue(String name, String namespace, String value, int index)
  {
    setJaxbElement(name, namespace, value == null ? null : JaxbDatatypeConverter.printString(value), index);
  }

  protected String getJaxbElementStringValue(String name, String namespace, int index)
  {
    String v = getJaxbElement(name, namespace, index);
    return v == null ? null : JaxbDatatypeConverter.parseString(v);
  }

  protected void setJaxbElementBooleanValue(String name, String namespace, boolean value, int index)
  {
    setJaxbElement(name, namespace, JaxbDatatypeConverter.printBoolean(value), index);
  }

  /**
   * The child element's text as a boolean; false when there is none.
   */
  protected boolean getJaxbElementBooleanValue(String name, String namespace, int index)
  {
    String v = getJaxbElement(name, namespace, index);
    return v != null && JaxbDatatypeConverter.parseBoolean(v.trim());
  }

  /**
   * The element under the name of the place it is put in (a new node made under its type's name).
   */
  private Node renamed(Node n, String name, String namespace)
  {
    if (!(n instanceof Element) || name == null || name.equals(n.getLocalName()))
      return n;
    return n.getOwnerDocument().renameNode(n, namespace == null || namespace.length() == 0 ? null : namespace, name);
  }

  // the element in the document that holds this node's data
  public XMLElement getDOMNode()
  {
    return getNode();
  }
}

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
    Node newNode = value != null ? importIfForeign(value.getNode()) : null;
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
      Node n = importIfForeign(nodeOf(item));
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
}

/*
 * Shows an element of the page to the view. The id, classes and style are read from the wrapped
 * content element on each call, but the children are a list kept by the proxy itself. Each insert,
 * replace or remove changes that list first. Then _adopt sets the parent of the nodes that moved,
 * and the document as well for a node coming in. When notify is true and the proxy sits in a
 * GenericDocument, an INSERTED, REPLACED or REMOVED node event follows, carrying the child's
 * index. The forms without a notify argument always notify.
 */
package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.events.NodeEvent;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;

/**
 * The view's proxy of an element of the page: it reads as the element (id, classes, style,
 * attributes) but has children of its own, the view nodes placed under it; each change of them
 * can be told to the view document's listeners (notify).
 */
public class OElementProxy extends ONodeProxy implements OElement
{
  /**
   * The view nodes under this proxy, in order. Children are found by identity, not equals, so two
   * equal nodes can both be children and are still told apart.
   */
  private final List m_Children = new ArrayList();

  public OElementProxy(OElement content)
  {
    super(content);
  }

  public String getID()
  {
    return ((OElement) m_Content).getID();
  }

  public String[] getClasses()
  {
    return ((OElement) m_Content).getClasses();
  }

  public boolean isClassDefined(String className)
  {
    return ((OElement) m_Content).isClassDefined(className);
  }

  public OCSSStyleDeclaration getStyleDeclaration()
  {
    return ((OElement) m_Content).getStyleDeclaration();
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    // Iterates a copy, so a caller may add or remove children while walking it without a
    // ConcurrentModificationException.
    return new ArrayList(m_Children).iterator();
  }

  public int getChildCount()
  {
    return m_Children.size();
  }

  public ONode getChildAt(int index)
  {
    // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
    return (ONode) m_Children.get(index);
  }

  public int indexOf(ONode child)
  {
    // An equal but distinct node is not found and gives -1.
    for (int i = 0; i < m_Children.size(); i++)
    {
      if (m_Children.get(i) == child)
        return i;
    }
    return -1;
  }

  public void insertChildAt(ONode child, int index)
  {
    insertChildAt(child, index, true);
  }

  public void insertChildAt(ONode child, int index, boolean notify)
  {
    // The index may equal the count, which appends. A larger index throws here, before any
    // adopting or firing, so nothing changes.
    m_Children.add(index, child);
    // The child is adopted before the event fires, so listeners already see it under this proxy.
    _adopt(child, this);
    if (notify)
      _fire(ONodeEvent.INSERTED, child, null, index);
  }

  public void appendChildTo(ONode child)
  {
    appendChildTo(child, true);
  }

  public void appendChildTo(ONode child, boolean notify)
  {
    // Appending inserts at the current size: with 3 children the new one goes to index 3, and the
    // event carries 3.
    insertChildAt(child, m_Children.size(), notify);
  }

  public ONode replaceChildAt(ONode child, int index)
  {
    return replaceChildAt(child, index, true);
  }

  public ONode replaceChildAt(ONode child, int index, boolean notify)
  {
    // set returns the node that was at index. It is detached before the new one is adopted, so
    // replacing a node with itself leaves it still parented here.
    ONode old = (ONode) m_Children.set(index, child);
    _adopt(old, null);
    _adopt(child, this);
    if (notify)
      _fire(ONodeEvent.REPLACED, child, old, index);
    return old;
  }

  public void replaceChild(ONode oldChild, ONode newChild)
  {
    replaceChild(oldChild, newChild, true);
  }

  public void replaceChild(ONode oldChild, ONode newChild, boolean notify)
  {
    // A node that is not a child is rejected before anything changes.
    int index = indexOf(oldChild);
    if (index < 0)
      throw new IllegalArgumentException("not a child: " + oldChild); //$NON-NLS-1$
    replaceChildAt(newChild, index, notify);
  }

  public ONode removeChildAt(int index)
  {
    return removeChildAt(index, true);
  }

  public ONode removeChildAt(int index, boolean notify)
  {
    // The removed node loses its parent but keeps its document, since _adopt sets the document
    // only when a parent is given.
    ONode old = (ONode) m_Children.remove(index);
    _adopt(old, null);
    if (notify)
      _fire(ONodeEvent.REMOVED, old, null, index);
    return old;
  }

  public ONode removeChild(ONode child)
  {
    return removeChild(child, true);
  }

  public ONode removeChild(ONode child, boolean notify)
  {
    // A node that is not a child is rejected before the list is touched.
    int index = indexOf(child);
    if (index < 0)
      throw new IllegalArgumentException("not a child: " + child); //$NON-NLS-1$
    return removeChildAt(index, notify);
  }

  private void _adopt(ONode child, OElement parent)
  {
    // Nodes that are not InternalNode keep whatever parent and document they had.
    if (child instanceof InternalNode)
    {
      ((InternalNode) child).setParent(parent);
      // The document is set only on adoption and only when this proxy's document is a
      // GenericDocument.
      if (parent != null && getDocument() instanceof GenericDocument)
        ((InternalNode) child).setDocument((GenericDocument) getDocument());
    }
  }

  private void _fire(short type, ONode child, ONode oldChild, int index)
  {
    // While the proxy has no GenericDocument, changes are made but no event is fired.
    if (getDocument() instanceof GenericDocument)
      ((GenericDocument) getDocument()).fireNodeEvent(
        new NodeEvent(type, getDocument(), this, child, oldChild, index));
  }
}

/*
 * Keeps an element's children in one list and keeps edit positions in step with it. Each insert,
 * remove or replace updates the list first, then moves the positions inside a node that leaves,
 * then shifts the later gaps in this element's position chain. Only then does it fire a NodeEvent
 * to the document: 0 for an insert, 1 for a replace and 2 for a remove. A node that leaves keeps
 * its parent and document until that event has been fired.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.events.NodeEvent;
import oracle.jdevimpl.webapp.model.range.PositionImpl;

/**
 * An element that holds children. Inserting and removing children keeps the edit positions in
 * the element pointing at the same gaps: those after the change shift, and the positions inside a
 * removed child move to the gap it leaves. Changes are reported to the document's listeners when
 * notify is set.
 */
public class ContainerElement
  extends GenericElement
{
  private List _mChildren = new ArrayList();

  public boolean mayHaveChildren()
  {
    return true;
  }

  public int getChildCount()
  {
    return _mChildren.size();
  }

  public ONode getChildAt(int index)
  {
    return (ONode)_mChildren.get(index);
  }

  public Iterator getChildren()
  {
    // The iterator cannot remove children, so no child can leave without the position updates
    // below.
    return Collections.unmodifiableList(_mChildren).iterator();
  }

  public int indexOf(ONode child)
  {
    // Matches by identity, not equals, so two equal nodes keep their own indexes.
    for (int i = 0; i < _mChildren.size(); i++)
      if (_mChildren.get(i) == child)
        return i;
    return -1;
  }

  public void insertChildAt(ONode child, int index)
  {
    insertChildAt(child, index, true);
  }

  public void insertChildAt(ONode child, int index, boolean notify)
  {
    // A child still in another tree is taken out of it first, and positions and listeners there
    // are updated too.
    if (child.getParent() != null)
      ((ContainerElement)child.getParent()).removeChild(child, notify);
    _mChildren.add(index, child);
    InternalNode node = (InternalNode)child;
    node.setParent(this);
    node.setDocument(_mDocument);
    // Positions at the gap index or later move up one: with children A,B and a position at gap 1,
    // inserting X at 1 moves it to gap 2, still before B.
    shiftPositions(index, 1);
    if (notify && _mDocument != null)
      _mDocument.fireNodeEvent(new NodeEvent((short)0, _mDocument, this, child, index));
  }

  public void appendChildTo(ONode child)
  {
    appendChildTo(child, true);
  }

  public void appendChildTo(ONode child, boolean notify)
  {
    // Removing first makes the size read next the count without the child, so it ends up last.
    if (child.getParent() == this)
      removeChild(child, notify);
    insertChildAt(child, _mChildren.size(), notify);
  }

  public ONode removeChildAt(int index)
  {
    return removeChildAt(index, true);
  }

  public ONode removeChildAt(int index, boolean notify)
  {
    ONode child = (ONode)_mChildren.remove(index);
    InternalNode node = (InternalNode)child;
    // Positions inside the removed child go to the gap it leaves. They sit at index, below
    // index+1, so the shift after leaves them there.
    node.moveInsidePositions(this, index);
    // With A,B,C and B removed at 1, gap 2 becomes 1 and gap 3 becomes 2.
    shiftPositions(index + 1, -1);
    if (notify && _mDocument != null)
      _mDocument.fireNodeEvent(new NodeEvent((short)2, _mDocument, this, child, index));
    node.setParent(null);
    node.setDocument(null);
    return child;
  }

  public ONode removeChild(ONode child)
  {
    return removeChild(child, true);
  }

  public ONode removeChild(ONode child, boolean notify)
  {
    int index = indexOf(child);
    return index == -1 ? null : removeChildAt(index, notify);
  }

  public ONode replaceChildAt(ONode child, int index)
  {
    return replaceChildAt(child, index, true);
  }

  /** The old child's inside positions move to the gap before the new one. */
  public ONode replaceChildAt(ONode child, int index, boolean notify)
  {
    if (child.getParent() != null)
    {
      // Removing the child from earlier in this list moves every later child down one: with A,B,C,
      // putting A in C's place at 2 replaces at 1.
      if (child.getParent() == this && indexOf(child) < index)
        index--;
      ((ContainerElement)child.getParent()).removeChild(child, notify);
    }
    ONode old = (ONode)_mChildren.set(index, child);
    InternalNode oldNode = (InternalNode)old;
    // The child count does not change, so no other gap shifts.
    oldNode.moveInsidePositions(this, index);
    InternalNode node = (InternalNode)child;
    node.setParent(this);
    node.setDocument(_mDocument);
    if (notify && _mDocument != null)
      _mDocument.fireNodeEvent(new NodeEvent((short)1, _mDocument, this, child, old, index));
    oldNode.setParent(null);
    oldNode.setDocument(null);
    return old;
  }

  public void replaceChild(ONode oldChild, ONode newChild)
  {
    replaceChild(oldChild, newChild, true);
  }

  public void replaceChild(ONode oldChild, ONode newChild, boolean notify)
  {
    int index = indexOf(oldChild);
    if (index != -1)
      replaceChildAt(newChild, index, notify);
  }

  /** Merges adjacent text children into the first of them. */
  public void normalize()
  {
    // Walks backwards so a removal never moves a child not yet looked at. With three texts, the
    // third merges into the second, then the second into the first.
    for (int i = _mChildren.size() - 1; i > 0; i--)
    {
      Object prev = _mChildren.get(i - 1);
      Object curr = _mChildren.get(i);
      // Exact classes, so comments and processing instructions, which subclass TextContent, never
      // merge.
      if (prev.getClass() == TextContent.class && curr.getClass() == TextContent.class)
      {
        TextContent text = (TextContent)prev;
        text.setText(text.getText() + ((TextContent)curr).getText());
        removeChildAt(i);
      }
      else if (curr instanceof ONode && ((ONode)curr).mayHaveChildren())
        ((ONode)curr).normalize();
    }
    // The loop never makes child 0 its current child, so child 0 is normalized here.
    if (!_mChildren.isEmpty() && ((ONode)_mChildren.get(0)).mayHaveChildren())
      ((ONode)_mChildren.get(0)).normalize();
  }

  /** Positions in the gaps from index on move by delta. */
  private void shiftPositions(int index, int delta)
  {
    for (PositionImpl p = _mFirstPosition; p != null; p = p.getNext())
      if (p.isIn() && p.getIndex() >= index)
        p.updatePosition(this, p.getIndex() + delta, true);
  }

  public void destroy()
  {
    for (int i = 0; i < _mChildren.size(); i++)
      ((InternalNode)_mChildren.get(i)).destroy();
    super.destroy();
  }

  /** depth 0 clones the element alone, a negative depth the whole subtree. */
  protected void cloneInner(GenericNode clone, int depth)
  {
    super.cloneInner(clone, depth);
    ContainerElement container = (ContainerElement)clone;
    // A new list, so the clone and the original never share children.
    container._mChildren = new ArrayList();
    if (depth != 0)
    {
      for (int i = 0; i < _mChildren.size(); i++)
      {
        // Depth drops by one per level: a positive depth copies that many levels, and a negative
        // one never reaches 0.
        GenericNode child = (GenericNode)((GenericNode)_mChildren.get(i)).clone(depth - 1);
        child.setParent(container);
        container._mChildren.add(child);
      }
    }
  }
}

/*
 * Element that holds no children: mayHaveChildren is false, the count is zero, getChildren returns
 * null rather than an empty iterator, and each child mutator taking a notify flag throws
 * UnsupportedOperationException whose message names this element, the argument nodes and the
 * index.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import java.util.Iterator;

public class LeafElement extends GenericElement
{
  public boolean mayHaveChildren()
  {
    return false;
  }

  public int getChildCount()
  {
    return 0;
  }

  /**
   * Callers must check mayHaveChildren or the count before iterating; destroyPositions and
   * moveNestedPositions in GenericNode do so.
   */
  public Iterator getChildren()
  {
    return null;
  }

  public void insertChildAt(ONode child, int index, boolean notify) {
    throw new UnsupportedOperationException("Calling insertChildAt on " + 
      getName() + " passing " + 
      child.getName() + " and " + 
      index);
  }

  public ONode replaceChildAt(ONode newChild, int index, boolean notify) {
    throw new UnsupportedOperationException("Calling replaceChildAt on " + 
      getName() + " passing " + 
      newChild.getName() + " and " + 
      index);
  }

  public void replaceChild(ONode oldChild, ONode newChild, boolean notify)
  {
    throw new UnsupportedOperationException("Calling replaceChild on " + 
      getName() + " passing " + 
      oldChild.getName() + " and " + 
      newChild.getName());
  }

  public ONode removeChildAt(int index, boolean notify)
  {
    throw new UnsupportedOperationException("Calling removeChildAt on " + 
      getName() + " passing " + 
      index);
  }

  public ONode removeChild(ONode child, boolean notify)
  {
    throw new UnsupportedOperationException("Calling removeChild on " + 
      getName() + " passing " + 
      child.getName());
  }

  public void appendChildTo(ONode child, boolean notify)
  {
    throw new UnsupportedOperationException("Calling appendChildTo on " + 
      getName() + " passing " + 
      child.getName());
  }
}

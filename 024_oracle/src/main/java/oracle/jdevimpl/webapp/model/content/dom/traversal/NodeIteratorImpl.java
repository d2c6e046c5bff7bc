package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Iterates the nodes under a root (the root first) in document order, returning those the filter
 * accepts; a rejected or skipped node is passed over, its children are still visited. The
 * iterator stands between two nodes: nextNode returns the node after it, previousNode the one
 * before it.
 */
public class NodeIteratorImpl
  implements NodeIterator
{
  private final ONode _mRoot;
  private final NodeFilter _mFilter;
  /** The node the iterator stands beside; null before the root. */
  private ONode _mReference;
  /** Whether the iterator stands before (true) or after (false) the reference node. */
  private boolean _mBefore = true;
  private boolean _mDetached;

  public NodeIteratorImpl(ONode root, NodeFilter filter)
  {
    _mRoot = root;
    _mFilter = filter;
    _mReference = root;
  }

  public ONode getRoot()
  {
    return _mRoot;
  }

  public NodeFilter getFilter()
  {
    return _mFilter;
  }

  public ONode nextNode()
  {
    checkDetached();
    ONode node = _mReference;
    boolean before = _mBefore;
    while (node != null)
    {
      if (!before)
        node = following(node);
      before = false;
      if (node != null && accept(node))
      {
        _mReference = node;
        _mBefore = false;
        return node;
      }
    }
    return null;
  }

  public ONode previousNode()
  {
    checkDetached();
    ONode node = _mReference;
    boolean before = _mBefore;
    while (node != null)
    {
      if (before)
        node = preceding(node);
      before = true;
      if (node != null && accept(node))
      {
        _mReference = node;
        _mBefore = true;
        return node;
      }
    }
    return null;
  }

  public void detach()
  {
    _mDetached = true;
    _mReference = null;
  }

  /** Puts the iterator just before node, so that the next call of nextNode looks at it first. */
  public void resetCurrentNode(ONode node)
  {
    _mReference = node;
    _mBefore = true;
  }

  private boolean accept(ONode node)
  {
    return _mFilter == null || _mFilter.acceptNode(node) == NodeFilter.FILTER_ACCEPT;
  }

  private void checkDetached()
  {
    if (_mDetached)
      throw new IllegalStateException("detached"); //$NON-NLS-1$
  }

  private static boolean hasChildren(ONode node)
  {
    return node.mayHaveChildren() && node.getChildCount() > 0;
  }

  /** The node after node in document order, within the root. */
  private ONode following(ONode node)
  {
    if (hasChildren(node))
      return node.getChildAt(0);
    while (node != null && node != _mRoot)
    {
      ONode next = node.next();
      if (next != null)
        return next;
      node = node.getParent();
    }
    return null;
  }

  /** The node before node in document order, within the root. */
  private ONode preceding(ONode node)
  {
    if (node == _mRoot)
      return null;
    ONode previous = node.previous();
    if (previous == null)
      return node.getParent();
    while (hasChildren(previous))
      previous = previous.getChildAt(previous.getChildCount() - 1);
    return previous;
  }
}

package oracle.jdevimpl.webapp.model.content.dom.traversal;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Walks the nodes under a root in document order, showing those its filter accepts.
 */
public interface NodeIterator
{
  public ONode getRoot();

  public NodeFilter getFilter();

  public ONode nextNode();

  public ONode previousNode();

  public void detach();

  /** Puts the iterator just before node, so that the next call of nextNode looks at it first. */
  public void resetCurrentNode(ONode node);
}

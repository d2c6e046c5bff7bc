package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.range.PositionImpl;

/**
 * What the document's own nodes do for each other beyond the public content interfaces: follow
 * their document, keep the chain of edit positions pointing into them, and hand those positions on
 * when they leave the tree.
 */
public interface InternalNode
{
  public void setDocument(GenericDocument document);

  public void setParent(OElement parent);

  public void destroy();

  /** Adds a position to this node's chain, ordered by index. */
  public void link(PositionImpl position);

  public void unlink(PositionImpl position);

  /** Moves every position inside this node (and its descendants) to node at index. */
  public void moveInsidePositions(InternalNode node, int index);

  public void destroyPositions();

  /** Sets one of the content flags (OContentFlags). */
  public void setFlag(short index);
}

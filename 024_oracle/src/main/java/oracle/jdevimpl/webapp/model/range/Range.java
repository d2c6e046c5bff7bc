package oracle.jdevimpl.webapp.model.range;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * A stretch of a web-page document between two edit positions. A range created from one position
 * is collapsed until its end is set; it may run backwards (end before start) once reversed.
 * A detached range no longer follows edits and must not be used.
 */
public interface Range
{
  public EditPosition getStartPosition();

  public EditPosition getEndPosition();

  public void setEnd(EditPosition end);

  /**
   * Swaps the two ends.
   */
  public void reverse();

  /**
   * Whether the start comes before (or is) the end.
   */
  public boolean isInOrder();

  /**
   * Sets the range to cover the children of the node, not the node itself.
   */
  public void selectNodeContents(ONode node);

  public Range copy();

  /** Both ends of the range are similar to the other range's (EditPosition.similar). */
  public boolean similar(Range range);

  public void detach();

  /** Whether the range covers exactly one node. */
  public boolean isSingleNode();

  /** The deepest node holding both ends of the range. */
  public ONode getCommonAncestor();

  /** The node the start position stands at (on, in, before or after it). */
  public ONode getStartNode();
}

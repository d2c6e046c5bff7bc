package oracle.jdevimpl.webapp.model.range;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * An edit position of a document: on a node, or in it before or after the child (or character)
 * at an index. The node keeps its positions in a chain ordered by index (next link), so edits of
 * the node can move them.
 */
public class PositionImpl
  extends EditPosition
{
  private ONode _mNode;
  private int _mIndex;
  private PositionImpl _mNext;

  public PositionImpl(ONode node, int index, int modifiers)
  {
    super(modifiers);
    _mNode = node;
    _mIndex = index;
    ((InternalNode)node).link(this);
  }

  /** A position on the attribute attrName of node, at offset in its value. */
  public PositionImpl(ONode node, String attrName, int attrOffset)
  {
    this(node, 0, POSITION_ON);
    _mAttrName = attrName;
    _mAttrOffset = attrOffset;
  }

  public ONode getNode()
  {
    return _mNode;
  }

  public int getIndex()
  {
    return _mIndex;
  }

  /** The index in the node; a position on a node has none. */
  public int getOffset() throws IllegalStateException
  {
    if (!isIn())
      throw new IllegalStateException("not a position in a node"); //$NON-NLS-1$
    return _mIndex;
  }

  public PositionImpl getNext()
  {
    return _mNext;
  }

  public void setNext(PositionImpl next)
  {
    _mNext = next;
  }

  /** Retargets the position (the caller relinks it); the observer hears of it when notify is set. */
  public void updatePosition(ONode node, int index, boolean notify)
  {
    _mNode = node;
    _mIndex = index;
    if (notify && _mObserver != null)
      _mObserver.positionMoved();
  }

  /** Takes the position out of its node's chain; it no longer follows edits. */
  public void detach() throws IllegalStateException
  {
    if (_mNode == null)
      throw new IllegalStateException("position already detached"); //$NON-NLS-1$
    ((InternalNode)_mNode).unlink(this);
    _mNode = null;
  }

  public EditPosition copy()
  {
    PositionImpl copy = new PositionImpl(_mNode, _mIndex, getModifiers());
    copy._mAttrName = _mAttrName;
    copy._mAttrOffset = _mAttrOffset;
    return copy;
  }
}

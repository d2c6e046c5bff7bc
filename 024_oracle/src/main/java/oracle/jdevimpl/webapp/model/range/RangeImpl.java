package oracle.jdevimpl.webapp.model.range;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * A range of a web-page document between two edit positions. The end may lie before the start
 * (a selection made backwards) until the range is reversed.
 */
public class RangeImpl
  implements Range
{
  private EditPosition _mStart;
  private EditPosition _mEnd;

  /** A collapsed range at position (none yet when position is null). */
  public RangeImpl(EditPosition position)
  {
    _mStart = position;
    _mEnd = position;
  }

  public EditPosition getStartPosition()
  {
    return _mStart;
  }

  public EditPosition getEndPosition()
  {
    return _mEnd;
  }

  public void setEnd(EditPosition end)
  {
    _mEnd = end;
    if (_mStart == null)
      _mStart = end;
  }

  public void reverse()
  {
    EditPosition start = _mStart;
    _mStart = _mEnd;
    _mEnd = start;
  }

  /** The start lies before the end or on it in document order. */
  public boolean isInOrder()
  {
    if (_mStart == null || _mEnd == null)
      return true;
    List start = path(_mStart);
    List end = path(_mEnd);
    for (int i = 0; i < start.size() && i < end.size(); i++)
    {
      int s = ((Integer)start.get(i)).intValue();
      int e = ((Integer)end.get(i)).intValue();
      if (s != e)
        return s < e;
    }
    return start.size() <= end.size();
  }

  /** The range spans the children (or characters) of node. */
  public void selectNodeContents(ONode node)
  {
    _mStart = new PositionImpl(node, 0, EditPosition.POSITION_IN | EditPosition.POSITION_BEFORE);
    _mEnd = new PositionImpl(node, node.getLastOffset(), EditPosition.POSITION_IN | EditPosition.POSITION_BEFORE);
  }

  public boolean similar(Range range)
  {
    return range != null && similar(_mStart, range.getStartPosition())
      && similar(_mEnd, range.getEndPosition());
  }

  private static boolean similar(EditPosition p, EditPosition q)
  {
    return p == null ? q == null : q != null && p.similar(q);
  }

  public Range copy()
  {
    RangeImpl copy = new RangeImpl(_mStart == null ? null : _mStart.copy());
    copy._mEnd = (_mEnd == null) ? null : _mEnd.copy();
    return copy;
  }

  public void detach()
  {
    _mStart = null;
    _mEnd = null;
  }

  /** The child indexes from the top of the tree down to the position, then its offset. */
  private static List path(EditPosition position)
  {
    List path = new ArrayList();
    ONode node = position.getNode();
    while (node != null && node.getParent() != null)
    {
      path.add(0, Integer.valueOf(node.getParent().indexOf(node)));
      node = node.getParent();
    }
    if (!position.isOn() && !position.hasAttributeName())
      path.add(Integer.valueOf(position.getOffset()));
    return path;
  }

  /** Both ends are on the same node, or among one parent's children just around one of them. */
  public boolean isSingleNode()
  {
    if (_mStart == null || _mEnd == null)
      return false;
    ONode start = _mStart.getNode();
    if (_mStart.isOn() || _mEnd.isOn())
      return _mStart.isOn() && _mEnd.isOn() && start == _mEnd.getNode();
    return start == _mEnd.getNode() && start instanceof oracle.jdevimpl.webapp.model.content.dom.OElement
      && Math.abs(_mEnd.getOffset() - _mStart.getOffset()) == 1;
  }

  public ONode getCommonAncestor()
  {
    if (_mStart == null || _mEnd == null)
      return null;
    for (ONode a = _mStart.getNode(); a != null; a = a.getParent())
      for (ONode b = _mEnd.getNode(); b != null; b = b.getParent())
        if (a == b)
          return a;
    return null;
  }

  public ONode getStartNode()
  {
    return getStartPosition().getNode();
  }
}

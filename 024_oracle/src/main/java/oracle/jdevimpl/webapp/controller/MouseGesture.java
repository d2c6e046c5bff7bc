package oracle.jdevimpl.webapp.controller;

import java.awt.Point;

/**
 * A mouse gesture of the page view: the kind of mouse event (MouseEvent ids), its modifiers and
 * click count. Commands are mapped to gestures; a gesture made in the view also carries the point
 * where it was made.
 */
public class MouseGesture
{
  private final int _mId;
  private final int _mModifiers;
  private final int _mClickCount;
  private final Point _mPoint;

  MouseGesture(int id, int modifiers, int clickCount, Point point)
  {
    _mId = id;
    _mModifiers = modifiers;
    _mClickCount = clickCount;
    _mPoint = point;
  }

  /**
   * The gesture of a kind of mouse event, whatever its modifiers and clicks.
   */
  public static MouseGesture getMouseGesture(int id)
  {
    return getMouseGesture(id, 0, 0);
  }

  public static MouseGesture getMouseGesture(int id, int modifiers, int clickCount)
  {
    return new MouseGesture(id, modifiers, clickCount, null);
  }

  public int getModifiers()
  {
    return _mModifiers;
  }

  /**
   * Where the gesture was made in the view; null for a gesture commands are mapped to.
   */
  public Point getPoint()
  {
    return _mPoint;
  }

  /**
   * Gestures of the same kind, modifiers and clicks are equal, wherever they were made.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof MouseGesture))
      return false;
    MouseGesture g = (MouseGesture)o;
    return g._mId == _mId && g._mModifiers == _mModifiers && g._mClickCount == _mClickCount;
  }

  public int hashCode()
  {
    return (_mId * 31 + _mModifiers) * 31 + _mClickCount;
  }
}

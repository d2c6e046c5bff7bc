// Plain stand-in for the page view's layout engine: a box laid out within a line (no line breaking of its own).
package oracle.jdevimpl.webapp.view.box;

import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.layout.LayoutContext;

/**
 * Keeps at most one child, in _mFirstChild. Appending, inserting and removing only ever set or
 * clear that one reference.
 */
public class InLineBox extends Box
{
  public InLineBox(BoxAttributes attributes, ONode content)
  {
    super(attributes, content);
  }

  public Box appendBox(Box box)
  {
    // A child is taken only when none is held. Appending A and then B leaves firstChild()
    // returning A, yet B is still returned to the caller.
    if (_mFirstChild == null)
      _mFirstChild = box;
    return box;
  }

  public Box insertBox(Box box, int pos)
  {
    // pos is ignored; this behaves exactly as appendBox.
    return appendBox(box);
  }

  public Box removeBox(Box box)
  {
    // Clears the child only when the box is the one held, compared by identity. Any other box
    // leaves the child in place, and the argument is returned either way.
    if (_mFirstChild == box)
      _mFirstChild = null;
    return box;
  }

  public Box firstChild()
  {
    return _mFirstChild;
  }

  public Box lastChild()
  {
    // Returns the same single child as firstChild, so firstChild and lastChild always agree.
    return _mFirstChild;
  }

  protected int calculateBreaks(int preferredWidth, int availWidth)
  {
    // Both width arguments are ignored; the result is the current visible width from Box.getWidth.
    return getWidth();
  }

  public boolean hasBaseLine()
  {
    return false;
  }

  protected boolean isPlaceHolder()
  {
    return false;
  }

  public void prepareForLayout(LayoutContext layoutContext, int containingBlockWidth, int containingBlockHeight)
  {
  }

  protected void calculateBaseToTopBottom(Box parentBox)
  {
  }

  protected void handleVerticalAlign(RootInLineBox rootInlineBox)
  {
  }

  protected int _mBreaksTotal;
  protected int[] _mBreaks;
  protected boolean[] _mForcedBreaks;
  protected boolean _mContainForcedBreak;
  protected int _mTopMargin;
  protected int _mBottomMargin;
  protected short _mFullHeight;
  protected short _mBaseToFullTop;
  protected short _mBoxBaseToTop;
  protected short _mBaseToTop;
  protected short _mBaseToFullBot;
  protected short _mBoxBaseToBot;
  protected short _mBaseToBot;
  private Box _mFirstChild;
}

// Stand-in for the compare library's wedge edit event: in a merge view, one side taken for a difference of the result.
package oracle.javatools.compare.view.wedge;

import java.util.EventObject;

import javax.swing.event.UndoableEditEvent;

import oracle.javatools.compare.ContributorKind;

public class WedgeEditEvent extends EventObject
{
  private final int index;
  private final ContributorKind side;

  public WedgeEditEvent(WedgeCompareView view, int index, ContributorKind side)
  {
    super(view);
    this.index = index;
    this.side = side;
  }

  public WedgeCompareView getView()
  {
    return (WedgeCompareView) getSource();
  }

  /** The difference the side is taken for. */
  public int getIndex()
  {
    return index;
  }

  public ContributorKind getSide()
  {
    return side;
  }

  /** The Swing edit of a document that goes with this one (none: the view edits the model). */
  public UndoableEditEvent getUndoableEditEvent()
  {
    return null;
  }
}

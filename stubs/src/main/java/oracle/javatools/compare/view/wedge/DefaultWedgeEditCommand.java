// Stand-in for the compare library's wedge edit command: takes the event's side into the merge result; undo puts back the side taken before.
package oracle.javatools.compare.view.wedge;

import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.text.TextCompareModel;

public class DefaultWedgeEditCommand
{
  private final WedgeEditEvent event;
  private ContributorKind before;

  public DefaultWedgeEditCommand(WedgeEditEvent event)
  {
    this.event = event;
  }

  public int doit()
  {
    before = model().resolve(event.getIndex(), event.getSide());
    return 0;
  }

  public int undo()
  {
    model().resolve(event.getIndex(), before);
    return 0;
  }

  private TextCompareModel model()
  {
    return (TextCompareModel) event.getView().getModel();
  }
}

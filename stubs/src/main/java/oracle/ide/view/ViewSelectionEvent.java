// Stand-in for the IDE host's view-selection event: the view whose selection changed.
package oracle.ide.view;

import java.util.EventObject;

public class ViewSelectionEvent extends EventObject
{
  public ViewSelectionEvent(View view)
  {
    super(view);
  }

  public View getView()
  {
    return (View) getSource();
  }

  /** The selection of a view that selects nothing. */
  public static final oracle.ide.model.Element[] EMPTY_SELECTION = new oracle.ide.model.Element[0];
}

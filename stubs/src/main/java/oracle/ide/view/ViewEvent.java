// Stand-in for the IDE host's view event: a view was activated (1), deactivated (2) or closed (3).
package oracle.ide.view;

import java.util.EventObject;

public class ViewEvent extends EventObject
{
  private final int id;

  public ViewEvent(View view, int id)
  {
    super(view);
    this.id = id;
  }

  public View getView()
  {
    return (View) getSource();
  }

  public int getID()
  {
    return id;
  }
}

// Stand-in for the IDE host's view: a part of the window (editor, gutter, navigator) with its context and the view that owns it.
package oracle.ide.view;

import oracle.ide.Context;

public abstract class View
{
  private View owner;

  /** The view this one is part of, or null. */
  public View owner()
  {
    return owner;
  }

  public void setOwner(View owner)
  {
    this.owner = owner;
  }

  /** The context of what the view shows. */
  public abstract Context getContext();

  /** Makes the view the active one (gives it the focus). */
  public void activate()
  {
  }
}

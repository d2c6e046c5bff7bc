// Stand-in for the IDE host's command: an undoable unit of work with an id, run in a context by doit().
package oracle.ide.controller;

import oracle.ide.Context;

public abstract class Command
{
  public static final int OK = 0;
  public static final int CANCELLED = 1;

  private final int id;
  private Context context;

  protected Command(int id)
  {
    this.id = id;
  }

  public int getId()
  {
    return id;
  }

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  /** Does the work; returns OK or CANCELLED. */
  public abstract int doit() throws Exception;
}

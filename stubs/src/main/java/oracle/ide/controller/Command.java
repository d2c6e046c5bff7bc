// Stand-in for the IDE host's undoable command (oracle.ide.controller.Command): an undoable unit of work with an id, run in a context; doit performs it, undo reverts it.
package oracle.ide.controller;

import oracle.ide.Context;

public abstract class Command
{
  public static final int OK = 0;
  public static final int CANCEL = 1;
  public static final int CANCELLED = 1;

  private final int id;
  protected Context context; // commands set it themselves (this.context = ...)

  public Command()
  {
    this(0);
  }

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

  public int undo() throws Exception
  {
    return OK;
  }

  public String getName()
  {
    return name != null ? name : getClass().getName();
  }

  private int type;

  /** A command of a type (0: undoable, 2: not undoable) with its id. */
  protected Command(int id, int type)
  {
    this(id);
    this.type = type;
  }

  public int getType()
  {
    return type;
  }

  private String name;

  /** A command of a type with its id and the name it is shown (undone, redone) by. */
  protected Command(int id, int type, String name)
  {
    this(id, type);
    this.name = name;
  }

  private Object data;

  public Object getData()
  {
    return data;
  }

  public void setData(Object data)
  {
    this.data = data;
  }
}

// Stand-in for the IDE host's undoable command (oracle.ide.controller.Command): doit performs it, undo reverts it.
package oracle.ide.controller;

public abstract class Command
{
  public static final int OK = 0;
  public static final int CANCEL = 1;

  public abstract int doit() throws Exception;

  public int undo() throws Exception
  {
    return OK;
  }

  public String getName()
  {
    return getClass().getName();
  }
}

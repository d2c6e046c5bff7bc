// Stand-in for the IDE host's command processor (oracle.ide.controller.CommandProcessor): runs commands and keeps them for undo.
package oracle.ide.controller;

import java.util.ArrayDeque;
import java.util.Deque;

public class CommandProcessor
{
  private static final CommandProcessor INSTANCE = new CommandProcessor();

  private final Deque<Command> undoStack = new ArrayDeque<Command>();

  /** The commands undone, the last undone first; a new command drops them. */
  private final Deque<Command> redoStack = new ArrayDeque<Command>();

  public static CommandProcessor getInstance()
  {
    return INSTANCE;
  }

  /** Runs command; a command that succeeds is kept for undo. */
  public int invoke(Command command) throws Exception
  {
    int result = command.doit();
    if (result == Command.OK && transaction != null)
      transaction.add(command);
    else if (result == Command.OK)
    {
      undoStack.push(command);
      redoStack.clear();
    }
    return result;
  }

  /** Undoes the last command run, if any; it can then be redone. */
  public int undo() throws Exception
  {
    if (undoStack.isEmpty())
      return Command.CANCEL;
    Command command = undoStack.pop();
    int result = command.undo();
    redoStack.push(command);
    return result;
  }

  /** Runs the last command undone again, if any; it can then be undone. */
  public int redo() throws Exception
  {
    if (redoStack.isEmpty())
      return Command.CANCEL;
    Command command = redoStack.pop();
    int result = command.doit();
    undoStack.push(command);
    return result;
  }

  /** The command the next undo undoes, or null. */
  public Command getUndoCommand()
  {
    return undoStack.peek();
  }

  /** The command the next redo runs, or null. */
  public Command getRedoCommand()
  {
    return redoStack.peek();
  }

  /** Writes the node's pending changes to its file; the stand-in's documents write on commit, so nothing is pending. */
  public void flush(oracle.ide.model.Node node)
  {
  }

  /** A new command of the named class (its no-argument constructor), set to run in context; null when it can't be made. */
  public static Command createCommand(String commandClass, oracle.ide.Context context)
  {
    try
    {
      Command command = (Command) Class.forName(commandClass).getDeclaredConstructor().newInstance();
      command.setContext(context);
      return command;
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      return null;
    }
  }

  /** The commands run since beginTrans, or null outside a transaction. */
  private java.util.List<Command> transaction;
  private String transactionName;

  /** From here to endTrans, the commands run are one step of undo, named name. */
  public void beginTrans(String name)
  {
    transaction = new java.util.ArrayList<Command>();
    transactionName = name;
  }

  public void endTrans()
  {
    final java.util.List<Command> done = transaction;
    final String name = transactionName;
    transaction = null;
    if (done != null && !done.isEmpty())
      redoStack.clear();
    if (done != null && !done.isEmpty())
      undoStack.push(new Command()
      {
        public int doit() throws Exception
        {
          for (Command c : done)
            c.doit();
          return OK;
        }

        public int undo() throws Exception
        {
          for (int i = done.size() - 1; i >= 0; i--)
            done.get(i).undo();
          return OK;
        }

        public String getName()
        {
          return name;
        }
      });
  }

  /** Undoes the commands run since beginTrans, last first. */
  public void abortTrans()
  {
    java.util.List<Command> done = transaction;
    transaction = null;
    for (int i = done == null ? -1 : done.size() - 1; i >= 0; i--)
    {
      try
      {
        done.get(i).undo();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}

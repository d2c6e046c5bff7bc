// Stand-in for the IDE host's command processor (oracle.ide.controller.CommandProcessor): runs commands and keeps them for undo.
package oracle.ide.controller;

import java.util.ArrayDeque;
import java.util.Deque;

public class CommandProcessor
{
  private static final CommandProcessor INSTANCE = new CommandProcessor();

  private final Deque<Command> undoStack = new ArrayDeque<Command>();

  public static CommandProcessor getInstance()
  {
    return INSTANCE;
  }

  /** Runs command; a command that succeeds is kept for undo. */
  public int invoke(Command command) throws Exception
  {
    int result = command.doit();
    if (result == Command.OK)
      undoStack.push(command);
    return result;
  }

  /** Undoes the last command run, if any. */
  public int undo() throws Exception
  {
    return undoStack.isEmpty() ? Command.CANCEL : undoStack.pop().undo();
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

  // H50: several commands run as one transaction (undone together)
  private String transactionName;

  public void beginTrans(String name)
  {
    transactionName = name;
  }

  public void endTrans()
  {
    transactionName = null;
  }

  public void abortTrans()
  {
    transactionName = null;
  }
}

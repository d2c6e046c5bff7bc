/*
 * Command that asks the active merge editor to restart its merge; doit returns 0 when the restart
 * succeeds, 1 when the editor reports failure, and -1 when the view is not a merge editor.
 */
package oracle.jdeveloper.merge;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

/**
 * Restarts the merge editor, performing the merge again. 
 */
public class RestartMergeCommand extends Command
{
  public RestartMergeCommand()
  {
    super(RESTART_MERGE_CMD_ID, 2);
  }

  public int doit() throws Exception
  {
    if (getContext().getView() instanceof AbstractMergeEditor)
    {
      if (!((AbstractMergeEditor)getContext().getView()).restartMerge())
      {
        return 1;
      }
      else
      {
        return 0;
      }
    }
    
    return -1;
  }

  public static final String RESTART_MERGE_CMD;
  public static final int RESTART_MERGE_CMD_ID;
  private static Class restartMergeCommandClass;
  
  /**
   * Derives the command name from this class's fully qualified name and registers the matching IDE
   * command id, which the constructor, the merge addin and the merge controller use to find this
   * command.
   */
  static
  {
    Class klass = restartMergeCommandClass;
    
    if (klass == null)
    {
      klass = RestartMergeCommand.classForName(
        "oracle.jdeveloper.merge.RestartMergeCommand");
      restartMergeCommandClass = klass;
    }

    RESTART_MERGE_CMD = klass.getName();
    RESTART_MERGE_CMD_ID = Ide.findOrCreateCmdID(RESTART_MERGE_CMD);
  }
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }  
}

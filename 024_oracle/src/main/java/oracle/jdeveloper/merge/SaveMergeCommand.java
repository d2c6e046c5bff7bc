/*
 * Command that saves the active merge editor's result and, only if the save succeeds, moves that
 * editor to its complete state, which the merge controller then uses to disable the merge actions;
 * doit returns 0 on success, 1 when saving fails and -1 when the view is not a merge editor.
 */
package oracle.jdeveloper.merge;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

/**
 * Saves the merge and then moves the merge editor to the complete state.
 */
public class SaveMergeCommand extends Command
{  
  public SaveMergeCommand()
  {
    super(SAVE_MERGE_CMD_ID, 2);
  }

  public int doit() throws Exception
  {
    if (getContext().getView() instanceof AbstractMergeEditor)
    {
      if (!((AbstractMergeEditor)getContext().getView()).saveMerge())
      {
        return 1;
      }
      else
      {
        ((AbstractMergeEditor)getContext().getView()).moveToCompleteState();        
        return 0;
      }
    }
    
    return -1;
  }

  public static final String SAVE_MERGE_CMD;
  public static final int SAVE_MERGE_CMD_ID;
  private static Class saveMergeCommandClass;
  
  /**
   * Builds the command name from this class's own name and registers its IDE command id before any
   * instance is constructed.
   */
  static
  {
    Class klass = saveMergeCommandClass;
    
    if (klass == null)
    {
      klass = SaveMergeCommand.classForName(
        "oracle.jdeveloper.merge.SaveMergeCommand");
      saveMergeCommandClass = klass;
    }

    SAVE_MERGE_CMD = klass.getName();
    SAVE_MERGE_CMD_ID = Ide.findOrCreateCmdID(SAVE_MERGE_CMD);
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

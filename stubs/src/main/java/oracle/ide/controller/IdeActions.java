// Stand-in for the IDE host's own actions: the search, navigate and tools commands, one IdeAction each (their controllers come from the add-ins that handle them).
package oracle.ide.controller;

import oracle.ide.Ide;

public final class IdeActions
{
  private IdeActions()
  {
  }

  private static IdeAction action(String command, String label)
  {
    return IdeAction.get(Ide.findOrCreateCmdID(command), command, label, null, null, null, null, true);
  }

  public static IdeAction getSearchFindAction()
  {
    return action("oracle.ide.cmd.FindCommand", "Find...");
  }

  public static IdeAction getSearchFindNextAction()
  {
    return action("oracle.ide.cmd.FindNextCommand", "Find Next");
  }

  public static IdeAction getSearchFindPreviousAction()
  {
    return action("oracle.ide.cmd.FindPreviousCommand", "Find Previous");
  }

  public static IdeAction getSearchIncrementalFindForwardAction()
  {
    return action("oracle.ide.cmd.IncrementalFindForwardCommand", "Incremental Find Forward");
  }

  public static IdeAction getSearchIncrementalFindBackwardAction()
  {
    return action("oracle.ide.cmd.IncrementalFindBackwardCommand", "Incremental Find Backward");
  }

  public static IdeAction getSearchReplaceAction()
  {
    return action("oracle.ide.cmd.ReplaceCommand", "Replace...");
  }

  public static IdeAction getSearchFindInFilesAction()
  {
    return action("oracle.ide.cmd.FindInFilesCommand", "Find in Files...");
  }

  public static IdeAction getReplaceInFilesAction()
  {
    return action("oracle.ide.cmd.ReplaceInFilesCommand", "Replace in Files...");
  }

  public static IdeAction getNavigateGoToLineAction()
  {
    return action("oracle.ide.cmd.GoToLineCommand", "Go to Line...");
  }

  public static IdeAction getNavigateGoToClassAction()
  {
    return action("oracle.ide.cmd.GoToClassCommand", "Go to Java Class...");
  }

  public static IdeAction getToolsProjectPropertiesAction()
  {
    return action("oracle.ide.cmd.ProjectPropertiesCommand", "Project Properties...");
  }

  public static IdeAction getToolsDefaultProjectPropertiesAction()
  {
    return action("oracle.ide.cmd.DefaultProjectPropertiesCommand", "Default Project Properties...");
  }

  public static IdeAction getFileCloseAction()
  {
    return action("oracle.ide.cmd.CloseNodeCommand", "Close");
  }

  public static IdeAction getFileExitAction()
  {
    return action("oracle.ide.cmd.ExitCommand", "Exit");
  }
}

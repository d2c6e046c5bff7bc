package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;

/**
 * The commands of the HTML editors' tool bar, made (with their actions in the web editors'
 * category) when the class is loaded; the web editing add-in touches them so that they are.
 */
public final class ToolbarIdeCommands
{
  public static final int BOLD_CMD_ID = Ide.findOrCreateCmdID("webapp-bold");
  public static final int ITALIC_CMD_ID = Ide.findOrCreateCmdID("webapp-italic");
  public static final int UNDERLINE_CMD_ID = Ide.findOrCreateCmdID("webapp-underline");
  public static final int REFRESH_CMD_ID = Ide.findOrCreateCmdID("webapp-refresh");
  public static final int PREVIEW_CMD_ID = Ide.findOrCreateCmdID("webapp-preview");

  public static final IdeAction boldAction = action(BOLD_CMD_ID, "Bold");
  public static final IdeAction italicAction = action(ITALIC_CMD_ID, "Italic");
  public static final IdeAction underlineAction = action(UNDERLINE_CMD_ID, "Underline");
  public static final IdeAction refreshAction = action(REFRESH_CMD_ID, "Refresh");
  public static final IdeAction previewAction = action(PREVIEW_CMD_ID, "Preview in Browser");

  private ToolbarIdeCommands()
  {
  }

  private static IdeAction action(int cmdId, String label)
  {
    return EditorKeys.getAction(cmdId, label, null, null, -1, null, true, null, null);
  }
}

package oracle.jdevimpl.externaltools.ui;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.List;

import javax.swing.JTabbedPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdeveloper.externaltools.ExternalToolType;
import oracle.jdevimpl.externaltools.program.ExternalProgramType;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Defines a new external tool or edits one: the pages of the tool's type (for a program: the
 * executable, its arguments with macros, the run directory) in a dialog. The tool edited is a
 * copy; the result is null when the user cancels.
 */
final class ExternalToolsWizard
{
  /** A new tool of type (a program when none is given), or null when cancelled. */
  ExternalTool runCreateWizard(List existingTools, ExternalToolManager manager, Component parent,
                               ExternalToolType type)
  {
    if (type == null)
      type = new ExternalProgramType();
    return run(type, type.createExternalTool(), parent, ExternalToolsArb.getString(ExternalToolsArb.ADD_TOOL_LABEL));
  }

  /** A changed copy of tool, or null when cancelled. */
  ExternalTool runEditWizard(List existingTools, ExternalToolManager manager, Component parent,
                             ExternalTool tool)
  {
    ExternalToolType type;
    try
    {
      type = (ExternalToolType) tool.getType().getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    return run(type, (ExternalTool) tool.copyTo(null), parent, ExternalToolsArb.getString(92));
  }

  private static ExternalTool run(ExternalToolType type, ExternalTool tool, Component parent,
                                  String title)
  {
    if (GraphicsEnvironment.isHeadless())
      return null;
    ExternalToolOptionsPage[] typePages = type.getOptionsPages();
    ExternalToolOptionsPage[] pages = new ExternalToolOptionsPage[typePages.length + 1];
    System.arraycopy(typePages, 0, pages, 0, typePages.length);
    pages[typePages.length] = new ToolDisplayPanel(new ToolEnvironment(type, tool));
    JTabbedPane tabs = new JTabbedPane();
    for (int i = 0; i < pages.length; i++)
    {
      pages[i].loadFrom(tool);
      tabs.addTab((pages[i] instanceof ToolDisplayPanel) ? ExternalToolsArb.getString(ExternalToolsArb.DISPLAY_PAGE_NAME)
                                                        : type.getShortLabel(), pages[i]);
    }
    JEWTDialog dialog = JEWTDialog.createDialog(parent, title.replace("&", ""),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(tabs);
    dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (!ok)
      return null;
    for (int i = 0; i < pages.length; i++)
      pages[i].saveTo(tool);
    return tool;
  }
}

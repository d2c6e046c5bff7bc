package oracle.jdevimpl.java.imports;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.java.JavaArb;

/**
 * The Import Class command of Java editors (JavaAddin creates the controller once): imports the
 * class named at the caret through the editor's ImportAssistPlugin. It is enabled in a code editor
 * that has the plug-in.
 */
public final class ImportController implements Controller {
  public static final int IMPORT_CLASS_CMD_ID = Ide.findOrCreateCmdID("ImportController.IMPORT_CLASS_CMD");

  private final IdeAction importAction;

  public ImportController() {
    importAction = IdeAction.get(IMPORT_CLASS_CMD_ID, null, JavaArb.getString(JavaArb.IMPORT_CLASS));
    importAction.addController(this);
  }

  public IdeAction getImportAction() {
    return importAction;
  }

  public boolean handleEvent(IdeAction action, Context context) {
    if (action.getCommandId() != IMPORT_CLASS_CMD_ID)
      return false;
    ImportAssistPlugin plugin = getPlugin(context);
    if (plugin != null)
      plugin.importAtCaret();
    return true;
  }

  public boolean update(IdeAction action, Context context) {
    if (action.getCommandId() != IMPORT_CLASS_CMD_ID)
      return false;
    action.setEnabled(getPlugin(context) != null);
    return true;
  }

  private static ImportAssistPlugin getPlugin(Context context) {
    if (context == null || !(context.getView() instanceof CodeEditor))
      return null;
    return ImportAssistPlugin.getImportAssistPlugin(((CodeEditor) context.getView()).getFocusedEditorPane());
  }
}

package oracle.jdevimpl.runner.debug;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.RunManager;

public final class JDebugger extends Debugger implements BuildSystemListener,
                                                         ViewSelectionListener,
                                                         IdeListener,
                                                         ShutdownHook,
                                                         Addin,
                                                         CursorListener,
                                                         Observer,
                                                         MenuListener,
                                                         CEToolTipProvider,
                                                         GutterClickListener,
                                                         EditorListener,
                                                         Controller,
                                                         ContextMenuListener,
                                                         ActiveViewListener
{

  private Project activeProject;

  // this field is declared volatile to get both atomic assignments
  // and atomic reads
  private volatile int duringClassRedefinition;

  private static IdeAction actionDebugProject;
  private static IdeAction actionEmpty;
  private static int[] debugProjectCmdIds = new int[0];

  /**
   * Prefers the unique ID and uses the object address only when unique IDs are not supported.
   * Returns 0 when neither is available or the value read is 0; a zero unique ID does not fall
   * back to the address.
   */
  static long getObjectNumber(DebugVirtualMachine vm,
                              DebugDataCompositeInfo dci) {
    long objectNum = 0;
    DebugCapabilities caps = vm.getCapabilities();
    if (caps.canGetUniqueIDs()) {
      objectNum = dci.getUniqueID();
      if (objectNum != 0) {
        return objectNum;
      }
    } else if (caps.canGetAddresses()) {
      objectNum = dci.getAddressOfObject();
      if (objectNum != 0) {
        return objectNum;
      }
    }

    return objectNum;
  }

  private static URL getUrlForClassSourceFile(Project jproject,
                                              String typeFqn) {
    final JavaManager javaMgr = JavaManager.getJavaManager(jproject);
    final JavaClass jmc = javaMgr.getClass(typeFqn);
    if (jmc != null) {
      final SourceClass sourceClass = (SourceClass) jmc.getSourceElement();
      if (sourceClass != null) {
        return sourceClass.getURL();
      }
    }
    return null;
  }

  // returns the directory of the first declared class of the package that
  // has a source element
  private static URL getUrlForPackage(Project jproject,
                                      final String typeFqn) {
    final JavaManager javaMgr = JavaManager.getJavaManager(jproject);
    final JavaPackage jmp = javaMgr.getPackage(typeFqn);
    final Collection coll = jmp.getDeclaredClasses();

    if (coll != null) {
      if (coll.size() > 0) {
        final Iterator it = coll.iterator();

        while (it.hasNext()) {
          JavaClass jmc = (JavaClass) it.next();

          if (jmc != null) {
            final SourceClass sourceClass =
              (SourceClass) jmc.getSourceElement();

            if (sourceClass != null) {
              URL urlClass = sourceClass.getURL();
              URL urlPackage = URLFileSystem.getParent(urlClass);

              return urlPackage;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * The result has the same length and order as the input array.
   */
  private static String[] getFileNamesFromUrls(URL[] urlArray) {
    final int urlCount = urlArray.length;
    final String[] filenames = new String[urlCount];

    for (int i = 0; i < urlCount; i++)
      filenames[i] = URLFileSystem.getFileName(urlArray[i]);

    return filenames;
  }

  /**
   * Returns 0 when the context's event is not an ActionEvent.
   */
  private static long getEventTime(Context context) {
    Object event = context.getEvent();
    if (event instanceof ActionEvent)
      return ((ActionEvent)event).getWhen();
    return 0;
  }

  /**
   * Returns the offset of the first non-whitespace character of the line. For example, a line
   * starting at offset 100 with "    foo" gives 104.
   */
  static int getLineStartOffsetSkipWhite(final CodeEditor ce,
                                         int lineNumber) {
    int offset = ce.getLineStartOffset(lineNumber);

    try {
      final int len = ce.getLineEndOffset(lineNumber) - offset;
      final String line = ce.getText(offset, len);

      int index = 0;

      // The loop has no length check. On an empty or all-whitespace line, charAt throws, and the
      // catch returns the offset reached: the line start for an empty line, or the line end.
      while (Character.isWhitespace(line.charAt(index))) {
        offset++;
        index++;
      }
    } catch (Exception extranous) {
      // ignore; the offset reached so far is returned
    }
    return offset;
  }

  /**
   * Update the options in the run configuration menu. An action is created
   * for every visible run configuration of the active project, followed by
   * a separator and the action that manages the run configurations.
   */
  private void updateRunConfigurationList() {
    IdeAction[] configActions = null;
    // Reading the field once makes the null check and the later use apply to the same project.
    Project project = activeProject;
    if (project != null && project.isOpen()) {
      RunConfigurations runConfigs =
        RunConfigurations.getInstance(project);
      RunConfiguration[] configs =
        runConfigs.getVisibleRunConfigurations(); // This gets the model configurations that are visible (not hidden)
      final int count = configs.length;
      if (count > 0) {
        // Create the list of actions for each configuration
        debugProjectCmdIds = new int[count];
        configActions = new IdeAction[count];

        String arbCategory = DbgArb.getString(0);
        final Context ctx =
          Ide.getMainWindow().getLastActiveView().getContext();

        for (int i = 0; i < count; i++) {
          RunConfiguration configuration = configs[i];
          final String actionName = configuration.getName();

          // The ID depends only on the position, so rebuilding the menu reuses the same command
          // IDs for the same slots.
          int commandId =
            Ide.findOrCreateCmdID("DebugProjectCommand" + i);


          IdeAction action =
            IdeAction.get(commandId, null, actionName, arbCategory, null,
                          null, configuration, true);
          action.putValue("Name", actionName);
          action.putValue("UserData", configuration);
          action.putValue("Radio", Boolean.TRUE);

          action.addController(this);
          // The entries of debugProjectCmdIds line up one-to-one with the configuration actions.
          debugProjectCmdIds[i] = commandId;
          configActions[i] = action;

          // immediately update the action with the current context, this will set
          // the enablement and selection state for the action
          this.update(action, ctx);
        }
      }
    }
    // When there is no open project or no visible configuration, the menu shows actionEmpty and
    // the command ID list is empty.
    if (configActions == null) {
      // No run configurations
      debugProjectCmdIds = new int[0];
      configActions = new IdeAction[] { actionEmpty };
    }
    int anCount = configActions.length;
    // Two extra slots hold the separator and the manage action. For example, 3 configurations give
    // 5 entries: 3 actions, null, and the manage action. With none, there are 3 entries.
    IdeAction[] values = new IdeAction[anCount + 2];
    System.arraycopy(configActions, 0, values, 0, anCount);
    configActions = values;
    configActions[anCount++] = null;    // Separator
    configActions[anCount++] = RunManager.getManageRunConfigurationsAction();

    actionDebugProject.putValue("ActionMenuActions", configActions);
  }

  public Action getActionDebugProject() {
    return actionDebugProject;
  }

}

package oracle.jdevimpl.runner.debug;
import java.awt.event.MouseEvent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeConstants;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.log.LogManager;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunnableItem;
import oracle.ide.util.MnemonicSolver;
import oracle.ide.view.ActiveViewEvent;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.Gutter;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.runner.Source;

/**
 * The debugger.
 */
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
  /**
   * The current view, code editor and inspector are kept so their listeners and active state can
   * be undone when the view changes.
   */
  private View activeView;
  private CodeEditor activeCodeEditor;
  private InspectorWindow activeInspector;

  private boolean isToolTipProvider;
  private ToolTipEvaluator toolTipEvaluator;

  private static IdeAction actionDebugRunToCursor;

  private static IdeAction actionDebugSetNextStatement;

  private static IdeAction actionContextMenuDebug;

  private static IdeAction actionNavigatorStopListening;
  private static IdeAction actionNavigatorDetachDebugger;

  private static JMenuItem menuitemNavigatorStopListening;
  private static JMenuItem menuitemNavigatorDetachDebugger;

  private static IdeAction actionCodeEditorGutterToggleBreakpoint;
  private static IdeAction  actionCodeEditorToggleWatchpoint;
  private static IdeAction actionCodeEditorGutterEnableBreakpoint;
  private static IdeAction actionCodeEditorGutterDisableBreakpoint;
  private static IdeAction actionCodeEditorGutterEditBreakpoint;

  private static IdeAction actionCodeEditorWatch;
  private static IdeAction actionCodeEditorInspect;

  private static JMenuItem menuitemCodeEditorGutterToggleBreakpoint;
  private static JMenuItem menuitemCodeEditorToggleWatchpoint;
  private static JMenuItem menuitemCodeEditorGutterEnableBreakpoint;
  private static JMenuItem menuitemCodeEditorGutterDisableBreakpoint;
  private static JMenuItem menuitemCodeEditorGutterEditBreakpoint;
  private static JMenuItem menuitemCodeEditorRunToCursor;
  private static JMenuItem menuitemCodeEditorSetNextStatement;

  private static JMenuItem menuitemCodeEditorWatch;
  private static JMenuItem menuitemCodeEditorInspect;

  private static IdeAction actionStructureCreateWatchpoint;
  private static JMenuItem menuitemStructureCreateWatchpoint;

  private static IdeAction actionLogWindowCancelDebugConnection;
  private static JMenuItem menuitemLogWindowCancelDebugConnection;

  /**
   * The command ID is looked up or created once, when the class is initialized.
   */
  private static final int CONTEXTMENU_DEBUG_CMD_ID =
    Ide.findOrCreateCmdID("ContextMenuDebug");


  // contextMenuListener work.

  /**
   * Adds the debugger items that apply to the view the context menu is shown for.
   */
  public void menuWillShow(ContextMenu popup) {
    Context context = popup.getContext();
    View view = context.getView();

    if (view instanceof NavigatorWindow) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;
      insertRunnableItems(popup, context);
      // Navigator actions are null-checked here; while either is null, its item is simply left out
      // of the menu.
      if (actionNavigatorStopListening != null) {
        update(actionNavigatorStopListening, context);
        if (actionNavigatorStopListening.isEnabled()) {
          // Menu items are created on first use and kept in static fields, so later popups reuse
          // the same item instead of building a new one.
          if (menuitemNavigatorStopListening == null) {
            menuitemNavigatorStopListening =
                popup.createMenuItem(actionNavigatorStopListening);
          }
          popup.add(menuitemNavigatorStopListening,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
      if (actionNavigatorDetachDebugger != null) {
        update(actionNavigatorDetachDebugger, context);
        if (actionNavigatorDetachDebugger.isEnabled()) {
          if (menuitemNavigatorDetachDebugger == null) {
            menuitemNavigatorDetachDebugger =
              popup.createMenuItem(actionNavigatorDetachDebugger);
          }
          popup.add(menuitemNavigatorDetachDebugger,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
    }

    else if (view instanceof Editor) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;

      insertRunnableItems(popup, context);

      // Each command is updated first; only enabled ones are added to the menu.
      update(actionCodeEditorToggleWatchpoint, context);
      if (actionCodeEditorToggleWatchpoint.isEnabled()) {
          if (menuitemCodeEditorToggleWatchpoint == null) {
              menuitemCodeEditorToggleWatchpoint =
                  popup.createMenuItem(actionCodeEditorToggleWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorToggleWatchpoint,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionDebugRunToCursor, context);

      if (actionDebugRunToCursor.isEnabled()) {
          if (menuitemCodeEditorRunToCursor == null) {
              menuitemCodeEditorRunToCursor =
                  popup.createMenuItem(actionDebugRunToCursor, JDeveloperMenuConstants.WEIGHT_DEBUG_RUN_TO_CURSOR);
          }
          popup.add(menuitemCodeEditorRunToCursor,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionDebugSetNextStatement, context);

      if (actionDebugSetNextStatement.isEnabled()) {
          if (menuitemCodeEditorSetNextStatement == null) {
              menuitemCodeEditorSetNextStatement =
                  popup.createMenuItem(actionDebugSetNextStatement, JDeveloperMenuConstants.WEIGHT_DEBUG_SET_NEXT_STATEMENT);
          }
          popup.add(menuitemCodeEditorSetNextStatement,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionCodeEditorWatch, context);
      if (actionCodeEditorWatch.isEnabled()) {
          if (menuitemCodeEditorWatch == null) {
              menuitemCodeEditorWatch =
                  popup.createMenuItem(actionCodeEditorWatch, JDeveloperMenuConstants.WEIGHT_DEBUG_VIEW_WATCH);
          }
          popup.add(menuitemCodeEditorWatch,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionCodeEditorInspect, context);
      if (actionCodeEditorInspect.isEnabled()) {
          if (menuitemCodeEditorInspect == null) {
              menuitemCodeEditorInspect =
                  popup.createMenuItem(actionCodeEditorInspect, JDeveloperMenuConstants.WEIGHT_DEBUG_VIEW_INSPECT);
          }
          popup.add(menuitemCodeEditorInspect,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

    }

    else if (view instanceof CodeEditorGutter.GutterView) {
      if (null == context.getElement() && null == context.getNode())
        return;

      // While a bookmark mark is being dropped, the gutter menu gets no breakpoint items.
      if (CodeEditorGutter.isMarkDroppingDown(context)) {
        // don't interfere with bookmarks ...
        return;
      }

      update(actionCodeEditorGutterToggleBreakpoint, context);
      if (actionCodeEditorGutterToggleBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterToggleBreakpoint == null) {
              menuitemCodeEditorGutterToggleBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterToggleBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          // Gutter items are placed by the numeric section 3.f, not by SECTION_DEBUG_CTXT_MENU as
          // in the other menus.
          popup.add(menuitemCodeEditorGutterToggleBreakpoint, 3.f);
      }

      update(actionCodeEditorToggleWatchpoint, context);
      if (actionCodeEditorToggleWatchpoint.isEnabled()) {
          if (menuitemCodeEditorToggleWatchpoint == null) {
              menuitemCodeEditorToggleWatchpoint =
                  popup.createMenuItem(actionCodeEditorToggleWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorToggleWatchpoint, 3.f);
      }

      update(actionCodeEditorGutterEnableBreakpoint, context);
      if (actionCodeEditorGutterEnableBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterEnableBreakpoint == null) {
              menuitemCodeEditorGutterEnableBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterEnableBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_ENABLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterEnableBreakpoint, 3.f);
      }

      update(actionCodeEditorGutterDisableBreakpoint, context);
      if (actionCodeEditorGutterDisableBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterDisableBreakpoint == null) {
              menuitemCodeEditorGutterDisableBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterDisableBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_ENABLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterDisableBreakpoint, 3.f);
      }

      update(actionCodeEditorGutterEditBreakpoint, context);
      if (actionCodeEditorGutterEditBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterEditBreakpoint == null) {
              menuitemCodeEditorGutterEditBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterEditBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_EDIT_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterEditBreakpoint, 3.f);
      }
    }

    else if (view instanceof ExplorerWindow) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;

      update(actionStructureCreateWatchpoint, context);
      if (actionStructureCreateWatchpoint.isEnabled()) {
          if (menuitemStructureCreateWatchpoint == null) {
              menuitemStructureCreateWatchpoint =
                  popup.createMenuItem(actionStructureCreateWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemStructureCreateWatchpoint,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }
    }
    
    else if (view instanceof RunLogPage) {
      // The cancel-connection item is considered only when a debugging process is found for this
      // log page.
      DebuggingProcess process =
              findDebuggingProcess((RunLogPage)view, true);
      if (process != null) {
        update(actionLogWindowCancelDebugConnection, context);
        if (actionLogWindowCancelDebugConnection.isEnabled()) {
            if (menuitemLogWindowCancelDebugConnection == null) {
                menuitemLogWindowCancelDebugConnection =
                        popup.createMenuItem(actionLogWindowCancelDebugConnection);
            }
            popup.add(menuitemLogWindowCancelDebugConnection,
                      JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
    }
  }

  public void menuWillHide(ContextMenu popup) {
    // This runs on every popup hide, whichever view the menu was shown for.
    RunnableItem.reset();
  }

  /**
   * Returning false leaves the default action to other listeners.
   */
  public boolean handleDefaultAction(Context popup) {
    // Return true if we handled the action, false otherwise.
    return false;
  }

  // end ContextMenuListener work:

  private void insertRunnableItems(ContextMenu popup, Context context) {
    // The Debug action is built once, on the first menu that needs it, with this object as its
    // controller.
    if (actionContextMenuDebug == null) {
      actionContextMenuDebug =
        IdeAction.get(CONTEXTMENU_DEBUG_CMD_ID, null,
                      DbgArb.getString(113), null,
                      DbgArb.getInteger(115),
                      DbgArb.getInstance(),
                      116,
                      null, false);
      actionContextMenuDebug.putValue("NoCtxName",
                                      DbgArb.getString(113));
      actionContextMenuDebug.addController(this);
    }

    // The context is stored on the action as "UserData" before updating, so the update and a later
    // run see the node the menu was opened on.
    actionContextMenuDebug.putValue("UserData", context);

    update(actionContextMenuDebug, context);

    if (actionContextMenuDebug.isEnabled()) {
      // Unlike the other items, this one is created anew for every popup.
      JMenuItem menuitemContextMenuDebug =
        popup.createMenuItem(actionContextMenuDebug, JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_FILE);
      popup.add(menuitemContextMenuDebug,
                JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);

      MnemonicSolver solver = popup.getMnemonicSolver();

      // The solver's label is set to the same text as the action, so mnemonic handling keeps the
      // full label.
      if (solver != null) {
        MnemonicSolver.MenuLabel mlabel =
                solver.findMenuLabel(menuitemContextMenuDebug);
        if (mlabel != null)
          mlabel.setText(DbgArb.getString(113));
      }
    }
    else {
      // Release context.
      actionContextMenuDebug.putValue("UserData", null);
    }
  }


  // EditorListener

  public void editorOpened(Editor editor) {
    // Each opened code editor gets gutter icons, a gutter click listener and, if enabled, this
    // tooltip provider; editorClosed undoes exactly the same steps.
    if (editor instanceof CodeEditor) {
      CodeEditor ceditor = (CodeEditor)editor;
      SourceIcon.gutterCreated(ceditor);
      CodeEditorGutter gutter = ceditor.getGutter();
      gutter.addGutterClickListener(this);
      // isToolTipProvider must read the same on open and close, or the provider is added without
      // being removed, or removed without being added.
      if (isToolTipProvider) {
        ceditor.addCEToolTipProvider(this);
      }
    }
  }

  public void editorActivated(Editor editor) {
  }

  public void editorDeactivated(Editor editor) {
  }

  public void editorClosed(Editor editor) {
    if (editor instanceof CodeEditor) {
      CodeEditor ceditor = (CodeEditor)editor;
      SourceIcon.gutterDestroyed(ceditor);
      CodeEditorGutter gutter = ceditor.getGutter();
      gutter.removeGutterClickListener(this);
      if (isToolTipProvider) {
        ceditor.removeCEToolTipProvider(this);
      }
    }
  }

  // GutterClickListener

  public void lineClicked(Gutter gutter, int clickedLine, MouseEvent event) {
    // Only code editor gutters toggle breakpoints; other gutters ignore the click.
    if (gutter instanceof CodeEditorGutter) {
      CodeEditorGutter codeEditorGutter = (CodeEditorGutter)gutter;
      Context context = codeEditorGutter.getContext();
      // The gutter may have no context.
      if (context != null) {
        toggleBreakpoint(context, codeEditorGutter.getCodeEditor(), clickedLine);
      }
    }
  }

  public String getToolTipText(CodeEditor codeEditor,
                               MouseEvent mouseEvent,
                               int offset) {
    // Returning null gives no debugger tooltip; the evaluator is built lazily on the first tooltip
    // request.
    if (shouldProvideToolTip()) {
      if (toolTipEvaluator == null) {
        toolTipEvaluator = new ToolTipEvaluator(this);
      }
      String toolTip = toolTipEvaluator.getToolTip(codeEditor, offset);
      return toolTip;
    }
    return null;
  }

  // ActiveViewListener

  public void activeViewChanged(ActiveViewEvent e) {
    // Listeners on the previous view, editor and inspector are removed first, so only the current
    // view reports selection and cursor changes.
    if (activeView != null) {
      activeView.removeViewSelectionListener(this);
    }
    if (activeCodeEditor != null) {
      activeCodeEditor.removeCursorListener(this);
    }
    if (activeInspector != null) {
      activeInspector.inspectorActiveView(false);
    }

    // The new view comes from the main window, not from the event, so this also works when called
    // with null.
    activeView = Ide.getMainWindow().getLastActiveView();
    Context context = activeView != null ? activeView.getContext() : null;
    // activeCodeEditor is null when the view has no context or no code editor; then no cursor
    // listener is attached.
    activeCodeEditor = context != null ? Source.getCodeEditorFromContext(context) : null;
    activeInspector =
      activeView instanceof InspectorWindow ? (InspectorWindow)activeView : null;

    if (activeView != null) {
      activeView.addViewSelectionListener(this);
    }
    if (activeCodeEditor != null) {
      activeCodeEditor.addCursorListener(this);
    }
    if (activeInspector != null) {
      activeInspector.inspectorActiveView(true);
    }

    // Runs last, after the listeners for the new view are in place.
    checkCommandsBecauseActiveViewChanged();
  }

  // ViewSelectionListener

  public void viewSelectionChanged(ViewSelectionEvent e) {
    checkCommandsBecauseViewSelectionChanged();
  }

  // Observer

  public void update(final Object observed, final UpdateMessage change) {
      // May be called off the event dispatch thread; the work is done there.
      Runnable runnable = new Runnable() {
          public void run() {
              int messageID = change.getMessageID();

              if (observed == Ide.getSystem()) {
                  if (messageID == IdeConstants.ACTIVE_PROJECT_CHANGED) {
                      JDebugger.mav$activeProjectChanged(JDebugger.this);
                  }
              } else if (observed instanceof Workspace) {
                  if (messageID == UpdateMessage.OBJECT_RENAMED) {
                      Breakpoint.breakpointOwnerRenamed(change);
                  }
              } else if (observed instanceof Project) {
                  if (messageID == UpdateMessage.OBJECT_RENAMED) {
                      Breakpoint.breakpointOwnerRenamed(change);
                  }
              }
          }
      };
      if (SwingUtilities.isEventDispatchThread()) {
          runnable.run();
      } else {
          SwingUtilities.invokeLater(runnable);
      }
  }

  // IdeListener interface

  public void addinsLoaded(IdeEvent e) {}

  public void mainWindowOpened(IdeEvent e) {
    // The main window is up: load breakpoints and register the listeners.

    Ide.removeIdeListener(this);
    // Breakpoints are loaded before the views and listeners that show or use them are registered.
    Breakpoint.loadBreakpoints();

    registerPanels();

    SourceIcon.createHighlightStyles();

    // No view event has arrived yet, so this attaches the listeners for the view already active.
    activeViewChanged(null);

    // The current project is handled directly here; later changes come through update() once
    // attached below.
    activeProjectChanged();

    Ide.getSystem().attach(this);

    Ide.getMainWindow().addActiveViewListener(this);

    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null) {
      compiler.addBuildSystemListener(this);
    }

    // Context menu listeners go on the navigator, editor, log, gutter and explorer menus, the five
    // view kinds that menuWillShow handles.
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, null);
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(this);

    LogManager.getLogManager().getContextMenu().addContextMenuListener(this);
    CodeEditorGutter.getGutterContextMenu().addContextMenuListener(this);

    ExplorerManager.getExplorerManager().getContextMenu().addContextMenuListener(this);

    RefactoringManager refactoringManager =
      RefactoringManager.getRefactoringManager();

    if (refactoringManager != null) {
      refactoringManager.registerUrlHandler(Breakpoint.getRefactoringHandler(),
                                            0.5);
    }

    // The listener acts only for the project that is active when the event arrives; other projects
    // are ignored.
    Project.addProjectChangeListener("", new ProjectChangeListener() {
      public void projectOpened(Project project) {
        if (project == JDebugger.ra$activeProject(JDebugger.this)) {
          updateNowOrLater();
        }
      }
      public void projectPropertiesChanged(ProjectChangeEvent e) {
        if (e.getProject() == JDebugger.ra$activeProject(JDebugger.this)) {
          updateNowOrLater();
        }
      }
      // Like update(), this runs the refresh inline on the event dispatch thread and queues it
      // from any other thread.
      private void updateNowOrLater() {
        Runnable runnable = new Runnable() {
          public void run() {
            JDebugger.mav$updateRunConfigurationList(JDebugger.this);
            tracingChanged();
            JDebugger.mav$checkCommandsBecauseActiveProjectChanged(JDebugger.this);
          }
        };
        if (SwingUtilities.isEventDispatchThread()) {
          runnable.run();
        } else {
          SwingUtilities.invokeLater(runnable);
        }
      }
    });
  }

  public void mainWindowClosing(IdeEvent e) {
    // Undoes the system, active-view, build and context-menu registrations made in
    // mainWindowOpened.
    Ide.getSystem().detach(this);

    Ide.getMainWindow().removeActiveViewListener(this);

    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null) {
      compiler.removeBuildSystemListener(this);
    }

    NavigatorManager.getWorkspaceNavigatorManager().removeContextMenuListener(this);
    EditorManager.getEditorManager().getContextMenu().removeContextMenuListener(this);

    LogManager.getLogManager().getContextMenu().removeContextMenuListener(this);
    CodeEditorGutter.getGutterContextMenu().removeContextMenuListener(this);
    ExplorerManager.getExplorerManager().getContextMenu().removeContextMenuListener(this);

  }

  // CursorListener

  public void cursorUpdate(CodeEditor codeEditor) {
    // Moving the cursor can change which commands apply, so they are checked again.
    checkCommandsBecauseCursorMoved();
  }
}

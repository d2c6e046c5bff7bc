package oracle.jdevimpl.runner.debug;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockUtil;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.runner.Debugger;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.runner.RunManager;

/**
 * Controller for the debugger's commands. Every id that handleEvent claims also has a branch in
 * update, so a new command needs a branch in both or its menu item keeps a stale enabled state.
 */
public final class JDebugger extends Debugger
  implements BuildSystemListener, ViewSelectionListener, IdeListener, ShutdownHook, Addin,
             CursorListener, Observer, MenuListener, CEToolTipProvider, GutterClickListener,
             EditorListener, Controller, ContextMenuListener, ActiveViewListener {

  /**
   * Project whose active run configuration is changed when a per-configuration debug command is
   * chosen.
   */
  private Project            activeProject;
  /**
   * Null when no debugging session is active. Every process command checks it in handleEvent, and
   * update disables those commands in that case.
   */
  private DebuggingProcess   activeDebuggingProcess;

  // Commands Id's
  private static final int VIEW_BREAKPOINTS_CMD_ID       = Ide.findOrCreateCmdID("ViewDebugBreakpointsCommand");
  private static final int VIEW_THREADS_CMD_ID           = Ide.findOrCreateCmdID("ViewDebugThreadsCommand");
  private static final int VIEW_STACK_CMD_ID             = Ide.findOrCreateCmdID("ViewDebugStackCommand");
  private static final int VIEW_SMART_CMD_ID             = Ide.findOrCreateCmdID("ViewDebugSmartCommand");
  private static final int VIEW_LOCALS_CMD_ID            = Ide.findOrCreateCmdID("ViewDebugLocalsCommand");
  private static final int VIEW_WATCHES_CMD_ID           = Ide.findOrCreateCmdID("ViewDebugWatchesCommand");
  private static final int VIEW_CLASSES_CMD_ID           = Ide.findOrCreateCmdID("ViewDebugClassesCommand");
  private static final int VIEW_HEAP_CMD_ID              = Ide.findOrCreateCmdID("ViewDebugHeapCommand");
  private static final int VIEW_MONITORS_CMD_ID          = Ide.findOrCreateCmdID("ViewDebugMonitorsCommand");

  private static final int DEBUG_PROJECT_CMD_ID          = Ide.findOrCreateCmdID("DebugProjectCommand");
  /**
   * Starts empty, so no command matches it until the array is replaced. Not final, unlike the ids
   * around it.
   */
  private static int[] debugProjectCmdIds = new int[0];
  private static final int DEBUG_SELECTION_CMD_ID        = Ide.findOrCreateCmdID("DebugSelectionCommand");
  private static final int DEBUG_PAUSE_CMD_ID            = Ide.findOrCreateCmdID("DebugPauseCommand");
  private static final int DEBUG_RESUME_CMD_ID           = Ide.findOrCreateCmdID("DebugResumeCommand");
  private static final int DEBUG_DETACH_CMD_ID           = Ide.findOrCreateCmdID("DebugDetachCommand");
  private static final int DEBUG_RESET_CMD_ID            = Ide.findOrCreateCmdID("DebugResetCommand");

  private static final int DEBUG_STEPOVER_CMD_ID         = Ide.findOrCreateCmdID("DebugStepOverCommand");
  private static final int DEBUG_STEPOVERBC_CMD_ID       = Ide.findOrCreateCmdID("DebugStepOverBCCommand");
  private static final int DEBUG_STEPINTO_CMD_ID         = Ide.findOrCreateCmdID("DebugStepIntoCommand");
  private static final int DEBUG_STEPINTOBC_CMD_ID       = Ide.findOrCreateCmdID("DebugStepIntoBCCommand");
  private static final int DEBUG_STEPOUT_CMD_ID          = Ide.findOrCreateCmdID("DebugStepOutCommand");
  private static final int DEBUG_STEPTOENDOFMETHOD_CMD_ID= Ide.findOrCreateCmdID("DebugStepToEndOfMethodCommand");
  private static final int DEBUG_CONTINUESTEP_CMD_ID     = Ide.findOrCreateCmdID("DebugContinueStepCommand");
  private static final int DEBUG_RUNTOCURSOR_CMD_ID      = Ide.findOrCreateCmdID("DebugRunToCursorCommand");
  private static final int DEBUG_SETNEXTSTATEMENT_CMD_ID = Ide.findOrCreateCmdID("DebugSetNextStatementCommand");
  private static final int DEBUG_SHOWIP_CMD_ID           = Ide.findOrCreateCmdID("DebugShowIPCommand");
  private static final int DEBUG_GC_CMD_ID               = Ide.findOrCreateCmdID("DebugGCCommand");

  private static final int CONTEXTMENU_DEBUG_CMD_ID      = Ide.findOrCreateCmdID("ContextMenuDebug");

  private static final int NAVIGATOR_STOPLISTENING_CMD_ID
                                                   = Ide.findOrCreateCmdID("NavigatorStopListening");
  private static final int NAVIGATOR_DETACHDEBUGGER_CMD_ID
                                                   = Ide.findOrCreateCmdID("NavigatorDetachDebugger");

  private static final int CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID
                                                   = Ide.findOrCreateCmdID("DebugCodeEditorToggleBreakpointCommand");
  private static final int CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID
                                                   = Ide.findOrCreateCmdID("DebugCodeEditorToggleWatchpointCommand");
  private static final int CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID
                                                   = Ide.findOrCreateCmdID("DebugCodeEditorEnableBreakpointCommand");
  private static final int CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID
                                                   = Ide.findOrCreateCmdID("DebugCodeEditorDisableBreakpointCommand");
  private static final int CODE_EDITOR_WATCH_CMD_ID
                                                   = Ide.findOrCreateCmdID("DebugCodeEditorWatchCommand");

  /**
   * Returns true for every command of this class, even when there is no process to act on. It
   * returns false only for ids it does not know, so other controllers can handle them.
   */
  public boolean handleEvent( final IdeAction  action,
                             Context           context) {
    final int       cmdId  = action.getCommandId();

    if (cmdId == VIEW_BREAKPOINTS_CMD_ID) {
      viewBreakpoints();
      return true;
    }
    if (cmdId == VIEW_THREADS_CMD_ID) {
      DockUtil.showDockableWindow(getThreadsWindow(true));
      return true;
    }
    if (cmdId == VIEW_STACK_CMD_ID) {
      DockUtil.showDockableWindow(getStackWindow(true));
      return true;
    }
    if (cmdId == VIEW_SMART_CMD_ID) {
      DockUtil.showDockableWindow(getSmartWindow(true));
      return true;
    }
    if (cmdId == VIEW_LOCALS_CMD_ID) {
      DockUtil.showDockableWindow(getLocalsWindow(true));
      return true;
    }
    if (cmdId == VIEW_WATCHES_CMD_ID) {
      viewWatches();
      return true;
    }
    if (cmdId == VIEW_CLASSES_CMD_ID) {
      DockUtil.showDockableWindow(getClassesWindow(true));
      return true;
    }
    if (cmdId == VIEW_HEAP_CMD_ID) {
      viewHeap();
      return true;
    }
    if (cmdId == VIEW_MONITORS_CMD_ID) {
      viewMonitors();
      return true;
    }

    if (cmdId == DEBUG_PROJECT_CMD_ID) {
      startProcess(null);
      return true;
    }
    // One command per run configuration. The configuration is carried in the action's "UserData".
    // It is made active for activeProject before startProcess(null), which gets no context and so
    // starts from the active configuration.
    if (RunManager.arrayContains(debugProjectCmdIds, cmdId)) {
      final RunConfiguration activeRunConfiguration = (RunConfiguration)action.getValue("UserData");
      RunConfigurations.setActiveRunConfiguration(activeProject, activeRunConfiguration);
      startProcess(null);
      return true;
    }
    if (cmdId == DEBUG_SELECTION_CMD_ID) {
      startProcess(context);
      return true;
    }
    if (cmdId == DEBUG_PAUSE_CMD_ID) {
      // With no active process this is a no-op. The command is still reported as handled.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.pause();
      }
      return true;
    }
    if (cmdId == DEBUG_RESUME_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.resume();
      }
      return true;
    }
    if (cmdId == DEBUG_DETACH_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.detach();
      }
      return true;
    }
    if (cmdId == DEBUG_RESET_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.terminate();
      }
      return true;
    }

    if (cmdId == DEBUG_STEPOVER_CMD_ID) {
      if (activeDebuggingProcess != null) {
        // Step commands pass the event time taken from the context. continueStep, run-to-cursor
        // and set-next-statement do not.
        activeDebuggingProcess.stepOver(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPOVERBC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepOverBC(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPINTO_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepInto(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPINTOBC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepIntoBC(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPOUT_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepOut(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepToEndOfMethod(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_CONTINUESTEP_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.continueStep();
      }
      return true;
    }
    if (cmdId == DEBUG_RUNTOCURSOR_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.runToCursor(context);
      }
      return true;
    }
    if (cmdId == DEBUG_SETNEXTSTATEMENT_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.setNextStatement(context);
      }
      return true;
    }
    if (cmdId == DEBUG_SHOWIP_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.showIP();
      }
      return true;
    }
    if (cmdId == DEBUG_GC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.gc();
      }
      return true;
    }

    if (cmdId == CONTEXTMENU_DEBUG_CMD_ID) {
      // The context to debug comes from the action, not from the context passed in. It is cleared
      // after reading so a later invocation cannot reuse a stale context. If nothing was stored,
      // startProcess gets null.
      context = (Context)action.getValue("UserData");
      action.putValue("UserData", null);
      startProcess(context);
      return true;
    }

    if (cmdId == NAVIGATOR_STOPLISTENING_CMD_ID) {
      stopListening(context);
      return true;
    }
    if (cmdId == NAVIGATOR_DETACHDEBUGGER_CMD_ID) {
      detachDebugger(context);
      return true;
    }

    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID) {
      // handleEvent passes null where update passes the action. In update, the boolean result
      // becomes the item's enabled state.
      toggleBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID) {
      toggleWatchpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID) {
      enableBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID) {
      disableBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID) {
      editBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_WATCH_CMD_ID) {
      watchFromCodeEditor(context);
      return true;
    }
    // Runs whether or not the process is stopped. update is what keeps it disabled unless the
    // process is stopped.
    if (cmdId == CODE_EDITOR_INSPECT_CMD_ID) {
      inspectFromCodeEditor(context);
      return true;
    }
    if (cmdId == STRUCTURE_CREATEWATCHPOINT_CMD_ID) {
      createWatchpointFromStructure(context,null);
      return true;
    }

    // All log window commands share one handler, which receives cmdId to tell them apart. update
    // enables them through canDoLogWindowAction with the same id.
    if ((cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) ||
        (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESUME_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) ||
        (cmdId == LOG_WINDOW_PAUSE_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESET_CMD_ID) ||
        (cmdId == LOG_WINDOW_GC_CMD_ID)) {
      doLogWindowAction(context,cmdId);
      return true;
    }

    // Built-in IDE commands: claimed here, nothing to do
    if ((cmdId == 5) ||
        (cmdId == 6) ||
        (cmdId == 18) ||
        (cmdId == 17) ||
        (cmdId == 78) ||
        (cmdId == 19)) {
      // update keeps these same ids disabled, so claiming them here means they do nothing while
      // this controller answers for them.
      return true;
    }

    return false;
  }

  /**
   * Sets enabled or checked state for the same ids handleEvent claims, and returns false for all
   * others. Every process-dependent item is disabled while activeDebuggingProcess is null.
   */
  public boolean update( IdeAction   action,
                        Context      context) {
    final int  cmdId = action.getCommandId();

    if (cmdId == DEBUG_PROJECT_CMD_ID) {
      updateDebugProjectAction(action);
      return true;
    }
    if (RunManager.arrayContains(debugProjectCmdIds, cmdId)) {
      // The configuration each item stands for is read from "UserData". Only the one that is
      // active for activeProject is shown as selected.
      final RunConfiguration runConfiguration = (RunConfiguration)action.getValue("UserData");
      final boolean state = RunConfigurations.isActiveRunConfiguration(activeProject, runConfiguration);
      action.setState(state);
      return true;
    }
    if (cmdId == DEBUG_SELECTION_CMD_ID) {
      updateDebugSelectionAction(action, context);
      return true;
    }
    if (cmdId == DEBUG_PAUSE_CMD_ID) {
      // Null is checked first, so the can* query is never made without a process.
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canPause());
      return true;
    }
    if (cmdId == DEBUG_RESUME_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canResume());
      return true;
    }
    if (cmdId == DEBUG_DETACH_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canDetach());
      return true;
    }
    if (cmdId == DEBUG_RESET_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canTerminate());
      return true;
    }

    // The bytecode-level variant shares the enablement rule of its source-level step.
    if (cmdId == DEBUG_STEPOVER_CMD_ID ||
        cmdId == DEBUG_STEPOVERBC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepOver());
      return true;
    }

    // Same pairing as step over: the bytecode-level step into follows canStepInto.
    if (cmdId == DEBUG_STEPINTO_CMD_ID ||
        cmdId == DEBUG_STEPINTOBC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepInto());
      return true;
    }
    if (cmdId == DEBUG_STEPOUT_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepOut());
      return true;
    }
    if (cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepToEndOfMethod());
      return true;
    }
    if (cmdId == DEBUG_CONTINUESTEP_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canContinueStep());
      return true;
    }
    if (cmdId == DEBUG_RUNTOCURSOR_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canRunToCursor(context));
      return true;
    }
    if (cmdId == DEBUG_SETNEXTSTATEMENT_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canSetNextStatement(context));
      return true;
    }
    if (cmdId == DEBUG_SHOWIP_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canShowIP());
      return true;
    }
    if (cmdId == DEBUG_GC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canGC());
      return true;
    }

    if (cmdId == VIEW_BREAKPOINTS_CMD_ID) {
      // Always enabled, unlike the other debugger windows, which need canShowDebuggingWindows.
      action.setEnabled(true);
      return true;
    }
    if (cmdId == VIEW_THREADS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_CLASSES_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_STACK_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_SMART_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_LOCALS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_WATCHES_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_HEAP_CMD_ID) {
      // Heap and monitors need both the general window check and their own capability check.
      action.setEnabled(canShowDebuggingWindows() && canShowHeapWindow());
      return true;
    }
    if (cmdId == VIEW_MONITORS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows() && canShowMonitorsWindow());
      return true;
    }

    if (cmdId == CONTEXTMENU_DEBUG_CMD_ID) {
      // Enablement is computed for the context stored on the action, the same one handleEvent will
      // read and clear. update does not clear it.
      context = (Context)action.getValue("UserData");
      updateContextMenuDebugAction(action, context);
      return true;
    }

    if (cmdId == NAVIGATOR_STOPLISTENING_CMD_ID) {
      action.setEnabled(canStopListening(context));
      return true;
    }
    if (cmdId == NAVIGATOR_DETACHDEBUGGER_CMD_ID) {
      action.setEnabled(canDetachDebugger(context));
      return true;
    }

    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID) {
      // In this call the method only reports whether the toggle applies. It does not toggle.
      action.setEnabled(toggleBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID) {
      action.setEnabled(toggleWatchpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID) {
      action.setEnabled(enableBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID) {
      action.setEnabled(disableBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID) {
      action.setEnabled(editBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_WATCH_CMD_ID ||
        cmdId == CODE_EDITOR_INSPECT_CMD_ID) {
      // Watch and inspect need a process that is currently stopped, not just one that exists.
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.isStopped());
      return true;
    }
    if (cmdId == STRUCTURE_CREATEWATCHPOINT_CMD_ID) {
      action.setEnabled(createWatchpointFromStructure(context,action));
      return true;
    }

    if ((cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) ||
        (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESUME_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) ||
        (cmdId == LOG_WINDOW_PAUSE_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESET_CMD_ID) ||
        (cmdId == LOG_WINDOW_GC_CMD_ID)) {
      // cmdId is passed along because each log window command has its own rule.
      action.setEnabled(canDoLogWindowAction(context,cmdId));
      return true;
    }

    // Disabled Actions
    if ((cmdId == 5) ||
        (cmdId == 6) ||
        (cmdId == 18) ||
        (cmdId == 17) ||
        (cmdId == 78) ||
        (cmdId == 19)) {
      // These are the same ids handleEvent claims without acting on.
      action.setEnabled(false);
      return true;
    }

    return false;
  }
}

package oracle.jdevimpl.runner.debug;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Observer;
import oracle.ide.resource.IdeArb;
import oracle.ide.runner.Debugger;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * Debugger implementation that serves as its own controller: every action built here registers
 * this instance with addController, so changing which actions exist means changing the controller
 * handling as well.
 */
public final class JDebugger extends Debugger implements BuildSystemListener, ViewSelectionListener, IdeListener,
        ShutdownHook, Addin, CursorListener, Observer, MenuListener, CEToolTipProvider, GutterClickListener,
        EditorListener, Controller, ContextMenuListener, ActiveViewListener {
  /**
   * Holds the nine debugger view actions, sorted by display name at the end of makeActions. It is
   * static and only ever appended to, so each call to makeActions adds the same nine entries
   * again.
   */
  private static List viewDebuggerActions = new ArrayList();
  private static IdeAction actionViewBreakpoints;
  private static IdeAction actionViewThreads;
  private static IdeAction actionViewStack;
  private static IdeAction actionViewSmart;
  private static IdeAction actionViewLocals;
  private static IdeAction actionViewWatches;
  private static IdeAction actionViewClasses;
  private static IdeAction actionViewHeap;
  private static IdeAction actionViewMonitors;
  private static IdeAction actionDebugProject;
  private static IdeAction actionEmpty;
  private static IdeAction actionDebugSelection;
  private static IdeAction actionDebugToggleBreakpoint;
  private static IdeAction actionDebugPause;
  private static IdeAction actionDebugResume;
  private static IdeAction actionDebugDetach;
  private static IdeAction actionDebugReset;
  private static IdeAction actionDebugStepOver;
  private static IdeAction actionDebugStepOverBC;
  private static IdeAction actionDebugStepInto;
  private static IdeAction actionDebugStepIntoBC;
  private static IdeAction actionDebugStepOut;
  private static IdeAction actionDebugStepToEndOfMethod;
  private static IdeAction actionDebugContinueStep;
  private static IdeAction actionDebugRunToCursor;
  private static IdeAction actionDebugSetNextStatement;
  private static IdeAction actionDebugShowIP;
  private static IdeAction actionDebugGC;
  private static IdeAction actionCodeEditorGutterToggleBreakpoint;
  private static IdeAction actionCodeEditorToggleWatchpoint;
  private static IdeAction actionCodeEditorGutterEnableBreakpoint;
  private static IdeAction actionCodeEditorGutterDisableBreakpoint;
  private static IdeAction actionCodeEditorGutterEditBreakpoint;
  private static IdeAction actionCodeEditorWatch;
  private static IdeAction actionCodeEditorInspect;
  private static IdeAction actionStructureCreateWatchpoint;
  /**
   * Command IDs are resolved once when the class loads. The string keys must match those used
   * wherever these commands are bound, because findOrCreateCmdID maps each key to its ID.
   */
  private static final int VIEW_BREAKPOINTS_CMD_ID = Ide.findOrCreateCmdID("ViewDebugBreakpointsCommand");
  private static final int VIEW_THREADS_CMD_ID = Ide.findOrCreateCmdID("ViewDebugThreadsCommand");
  private static final int VIEW_STACK_CMD_ID = Ide.findOrCreateCmdID("ViewDebugStackCommand");
  private static final int VIEW_SMART_CMD_ID = Ide.findOrCreateCmdID("ViewDebugSmartCommand");
  private static final int VIEW_LOCALS_CMD_ID = Ide.findOrCreateCmdID("ViewDebugLocalsCommand");
  private static final int VIEW_WATCHES_CMD_ID = Ide.findOrCreateCmdID("ViewDebugWatchesCommand");
  private static final int VIEW_CLASSES_CMD_ID = Ide.findOrCreateCmdID("ViewDebugClassesCommand");
  private static final int VIEW_HEAP_CMD_ID = Ide.findOrCreateCmdID("ViewDebugHeapCommand");
  private static final int VIEW_MONITORS_CMD_ID = Ide.findOrCreateCmdID("ViewDebugMonitorsCommand");
  private static final int DEBUG_PROJECT_CMD_ID = Ide.findOrCreateCmdID("DebugProjectCommand");
  private static final int DEBUG_SELECTION_CMD_ID = Ide.findOrCreateCmdID("DebugSelectionCommand");
  private static final int DEBUG_PAUSE_CMD_ID = Ide.findOrCreateCmdID("DebugPauseCommand");
  private static final int DEBUG_RESUME_CMD_ID = Ide.findOrCreateCmdID("DebugResumeCommand");
  private static final int DEBUG_DETACH_CMD_ID = Ide.findOrCreateCmdID("DebugDetachCommand");
  private static final int DEBUG_RESET_CMD_ID = Ide.findOrCreateCmdID("DebugResetCommand");
  private static final int DEBUG_STEPOVER_CMD_ID = Ide.findOrCreateCmdID("DebugStepOverCommand");
  private static final int DEBUG_STEPOVERBC_CMD_ID = Ide.findOrCreateCmdID("DebugStepOverBCCommand");
  private static final int DEBUG_STEPINTO_CMD_ID = Ide.findOrCreateCmdID("DebugStepIntoCommand");
  private static final int DEBUG_STEPINTOBC_CMD_ID = Ide.findOrCreateCmdID("DebugStepIntoBCCommand");
  private static final int DEBUG_STEPOUT_CMD_ID = Ide.findOrCreateCmdID("DebugStepOutCommand");
  private static final int DEBUG_STEPTOENDOFMETHOD_CMD_ID = Ide.findOrCreateCmdID("DebugStepToEndOfMethodCommand");
  private static final int DEBUG_CONTINUESTEP_CMD_ID = Ide.findOrCreateCmdID("DebugContinueStepCommand");
  private static final int DEBUG_RUNTOCURSOR_CMD_ID = Ide.findOrCreateCmdID("DebugRunToCursorCommand");

  /**
   * Creates every main-menu, view and code-editor debugger action and registers this instance as
   * the controller of each. Non-view actions share the category from DbgArb string 0, and view
   * actions use the IDE view category.
   */
  private void makeActions() {
    String category = DbgArb.getString(0);
    // This ID is used only for the placeholder entry attached to actionDebugProject's drop-down.
    // That is why it is looked up locally rather than kept as a constant.
    int EMPTY_DEBUG_PROJECT_CMD_ID = Ide.findOrCreateCmdID("DebugProjectCommandEmpty");
    actionEmpty = IdeAction.get(EMPTY_DEBUG_PROJECT_CMD_ID, null, RunMgrArb.getString(2), category, null, null,
            null, false);
    actionDebugProject = IdeAction.get(DEBUG_PROJECT_CMD_ID, null, DbgArb.getString(2), category,
            DbgArb.getInteger(4), DbgArb.getInstance(), 5, null, false);
    // "NoCtxName" carries the same label as the action name, so the text shown without a context
    // matches the normal label.
    actionDebugProject.putValue("NoCtxName", DbgArb.getString(2));
    actionDebugProject.addController(this);
    // Gives Debug Project a drop-down menu whose only entry is the placeholder action, which has
    // no icon and no controller.
    actionDebugProject.putValue("ActionMenuActions", new IdeAction[]{actionEmpty});
    actionDebugSelection = IdeAction.get(DEBUG_SELECTION_CMD_ID, null, DbgArb.getString(6), category,
            DbgArb.getInteger(8), DbgArb.getInstance(), 9, null, false);
    actionDebugSelection.putValue("NoCtxName", DbgArb.getString(6));
    actionDebugSelection.addController(this);
    // Uses the same command ID and the same resource indexes as
    // actionCodeEditorGutterToggleBreakpoint below. Both fields therefore stand for one
    // toggle-breakpoint command, and edits to one should be mirrored in the other.
    actionDebugToggleBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(128), category, DbgArb.getInteger(129), DbgArb.getInstance(), 130, null, false);
    actionDebugToggleBreakpoint.addController(this);
    actionDebugPause = IdeAction.get(DEBUG_PAUSE_CMD_ID, null, DbgArb.getString(10), category,
            DbgArb.getInteger(11), DbgArb.getInstance(), 12, null, false);
    actionDebugPause.addController(this);
    actionDebugResume = IdeAction.get(DEBUG_RESUME_CMD_ID, null, DbgArb.getString(13), category,
            DbgArb.getInteger(14), DbgArb.getInstance(), 15, null, false);
    actionDebugResume.addController(this);
    actionDebugDetach = IdeAction.get(DEBUG_DETACH_CMD_ID, null, DbgArb.getString(16), category,
            DbgArb.getInteger(17), DbgArb.getInstance(), 18, null, false);
    actionDebugDetach.addController(this);
    // Reset takes its label and icon from IdeArb instead of DbgArb and has no mnemonic value,
    // unlike the other debug actions.
    actionDebugReset = IdeAction.get(DEBUG_RESET_CMD_ID, null, IdeArb.getString(148), category, null,
            IdeArb.getInstance(), 150, null, false);
    actionDebugReset.addController(this);
    actionDebugStepOver = IdeAction.get(DEBUG_STEPOVER_CMD_ID, null, DbgArb.getString(19), category,
            DbgArb.getInteger(20), DbgArb.getInstance(), 21, null, false);
    actionDebugStepOver.addController(this);
    actionDebugStepOverBC = IdeAction.get(DEBUG_STEPOVERBC_CMD_ID, null, DbgArb.getString(22), category,
            DbgArb.getInteger(23), DbgArb.getInstance(), 24, null, false);
    actionDebugStepOverBC.addController(this);
    actionDebugStepInto = IdeAction.get(DEBUG_STEPINTO_CMD_ID, null, DbgArb.getString(25), category,
            DbgArb.getInteger(26), DbgArb.getInstance(), 27, null, false);
    actionDebugStepInto.addController(this);
    actionDebugStepIntoBC = IdeAction.get(DEBUG_STEPINTOBC_CMD_ID, null, DbgArb.getString(28), category,
            DbgArb.getInteger(29), DbgArb.getInstance(), 30, null, false);
    actionDebugStepIntoBC.addController(this);
    actionDebugStepOut = IdeAction.get(DEBUG_STEPOUT_CMD_ID, null, DbgArb.getString(31), category,
            DbgArb.getInteger(32), DbgArb.getInstance(), 33, null, false);
    actionDebugStepOut.addController(this);
    actionDebugStepToEndOfMethod = IdeAction.get(DEBUG_STEPTOENDOFMETHOD_CMD_ID, null, DbgArb.getString(34),
            category, DbgArb.getInteger(35), DbgArb.getInstance(), 36, null, false);
    actionDebugStepToEndOfMethod.addController(this);
    actionDebugContinueStep = IdeAction.get(DEBUG_CONTINUESTEP_CMD_ID, null, DbgArb.getString(37), category,
            DbgArb.getInteger(38), DbgArb.getInstance(), 39, null, false);
    actionDebugContinueStep.addController(this);
    actionDebugRunToCursor = IdeAction.get(DEBUG_RUNTOCURSOR_CMD_ID, null, DbgArb.getString(40), category,
            DbgArb.getInteger(41), DbgArb.getInstance(), 42, null, false);
    actionDebugRunToCursor.addController(this);
    actionDebugSetNextStatement = IdeAction.get(DEBUG_SETNEXTSTATEMENT_CMD_ID, null, DbgArb.getString(47), category,
            DbgArb.getInteger(48), DbgArb.getInstance(), 49, null, false);
    actionDebugSetNextStatement.addController(this);
    actionDebugShowIP = IdeAction.get(DEBUG_SHOWIP_CMD_ID, null, DbgArb.getString(50), category,
            DbgArb.getInteger(51), DbgArb.getInstance(), 52, null, false);
    actionDebugShowIP.addController(this);
    actionDebugGC = IdeAction.get(DEBUG_GC_CMD_ID, null, DbgArb.getString(53), category, DbgArb.getInteger(54),
            DbgArb.getInstance(), 55, null, false);
    actionDebugGC.addController(this);
    // View actions are grouped under the IDE's view category instead of the debugger category used
    // above.
    String ACTION_CATEGORY_VIEW = IdeMainWindow.ACTION_CATEGORY_VIEW;
    // Breakpoints is the only view action created with the last argument set to true. The others
    // pass false.
    actionViewBreakpoints = IdeAction.get(VIEW_BREAKPOINTS_CMD_ID, null, DbgArb.getString(58), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(59), DbgArb.getInstance(), 60, null, true);
    actionViewBreakpoints.addController(this);
    actionViewThreads = IdeAction.get(VIEW_THREADS_CMD_ID, null, DbgArb.getString(61), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(62), DbgArb.getInstance(), 63, null, false);
    actionViewThreads.addController(this);
    actionViewStack = IdeAction.get(VIEW_STACK_CMD_ID, null, DbgArb.getString(64), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(65), DbgArb.getInstance(), 66, null, false);
    actionViewStack.addController(this);
    actionViewSmart = IdeAction.get(VIEW_SMART_CMD_ID, null, DbgArb.getString(67), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(68), DbgArb.getInstance(), 69, null, false);
    actionViewSmart.addController(this);
    // Locals and Classes take their icons from JavaIcons, so their icon numbers index that set
    // rather than DbgArb.
    actionViewLocals = IdeAction.get(VIEW_LOCALS_CMD_ID, null, DbgArb.getString(70), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(71), JavaIcons.getInstance(), 2, null, false);
    actionViewLocals.addController(this);
    actionViewWatches = IdeAction.get(VIEW_WATCHES_CMD_ID, null, DbgArb.getString(72), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(73), DbgArb.getInstance(), 74, null, false);
    actionViewWatches.addController(this);
    actionViewClasses = IdeAction.get(VIEW_CLASSES_CMD_ID, null, DbgArb.getString(75), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(76), JavaIcons.getInstance(), 0, null, false);
    actionViewClasses.addController(this);
    actionViewHeap = IdeAction.get(VIEW_HEAP_CMD_ID, null, DbgArb.getString(77), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(78), DbgArb.getInstance(), 79, null, false);
    actionViewHeap.addController(this);
    actionViewMonitors = IdeAction.get(VIEW_MONITORS_CMD_ID, null, DbgArb.getString(80), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(81), DbgArb.getInstance(), 82, null, false);
    actionViewMonitors.addController(this);
    // The order of these adds does not matter, because the list is re-sorted by name right after.
    viewDebuggerActions.add(actionViewBreakpoints);
    viewDebuggerActions.add(actionViewThreads);
    viewDebuggerActions.add(actionViewStack);
    viewDebuggerActions.add(actionViewSmart);
    viewDebuggerActions.add(actionViewLocals);
    viewDebuggerActions.add(actionViewWatches);
    viewDebuggerActions.add(actionViewClasses);
    viewDebuggerActions.add(actionViewHeap);
    viewDebuggerActions.add(actionViewMonitors);
    // Keep the debugger view actions ordered by their display name.
    Collections.sort(viewDebuggerActions, new Comparator() {
      // Every action in the list must carry a non-null "Name" value, or the sort throws. The
      // comparison is case-sensitive String order, so uppercase labels sort before lowercase ones.
      public int compare(Object o1, Object o2) {
        String name1 = (String) ((IdeAction) o1).getValue("Name");
        String name2 = (String) ((IdeAction) o2).getValue("Name");
        return name1.compareTo(name2);
      }
    });
    // Same command ID and resources as actionDebugToggleBreakpoint above. It is kept as a separate
    // field for the gutter.
    actionCodeEditorGutterToggleBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(128), category, DbgArb.getInteger(129), DbgArb.getInstance(), 130, null, false);
    actionCodeEditorGutterToggleBreakpoint.addController(this);
    actionCodeEditorToggleWatchpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID, null,
            DbgArb.getString(131), category, DbgArb.getInteger(132), DbgArb.getInstance(), 133, null, false);
    actionCodeEditorToggleWatchpoint.addController(this);
    actionCodeEditorGutterEnableBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(134), category, DbgArb.getInteger(136), DbgArb.getInstance(), 137, null, false);
    actionCodeEditorGutterEnableBreakpoint.addController(this);
    actionCodeEditorGutterDisableBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(138), category, DbgArb.getInteger(140), DbgArb.getInstance(), 141, null, false);
    actionCodeEditorGutterDisableBreakpoint.addController(this);
    actionCodeEditorGutterEditBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID, null,
            DbgArb.getString(142), category, DbgArb.getInteger(144), DbgArb.getInstance(), 145, null, false);
    actionCodeEditorGutterEditBreakpoint.addController(this);
    actionCodeEditorWatch = IdeAction.get(CODE_EDITOR_WATCH_CMD_ID, null, DbgArb.getString(146), category,
            DbgArb.getInteger(147), DbgArb.getInstance(), 148, null, false);
    actionCodeEditorWatch.addController(this);
    actionCodeEditorInspect = IdeAction.get(CODE_EDITOR_INSPECT_CMD_ID, null, DbgArb.getString(149), category,
            DbgArb.getInteger(150), DbgArb.getInstance(), 151, null, false);
    actionCodeEditorInspect.addController(this);
    actionStructureCreateWatchpoint = IdeAction.get(STRUCTURE_CREATEWATCHPOINT_CMD_ID, null, DbgArb.getString(158),
            category, DbgArb.getInteger(159), DbgArb.getInstance(), 160, null, false);
    actionStructureCreateWatchpoint.addController(this);
  }

  /**
   * Creates the stop-listening action on first use. Later calls return early, so the controller is
   * never registered twice.
   */
  void makeDebuggingListenerActions() {
    if (actionNavigatorStopListening != null) {
      return;
    }
    actionNavigatorStopListening = IdeAction.get(NAVIGATOR_STOPLISTENING_CMD_ID, null, DbgArb.getString(122), null,
            DbgArb.getInteger(123), DbgArb.getInstance(), 124, null, false);
    actionNavigatorStopListening.addController(this);
  }

  /**
   * Builds the navigator detach action and the log window debugging actions together, at most
   * once. None of them has a category.
   */
  private void makeDebuggingProcessActions() {
    // Only the first action assigned below is checked. If a later IdeAction.get throws, the
    // remaining log window actions stay unset and later calls return here without creating them.
    if (actionNavigatorDetachDebugger != null) {
      return;
    }
    actionNavigatorDetachDebugger = IdeAction.get(NAVIGATOR_DETACHDEBUGGER_CMD_ID, null, DbgArb.getString(125),
            null, DbgArb.getInteger(126), DbgArb.getInstance(), 127, null, false);
    actionNavigatorDetachDebugger.addController(this);
    // The label comes from DbgArb, but the icon index 150 is resolved against IdeArb, the same
    // icon the reset actions use.
    actionLogWindowCancelDebugConnection = IdeAction.get(LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID, null,
            DbgArb.getString(161), null, DbgArb.getInteger(162), IdeArb.getInstance(), 150, null, false);
    actionLogWindowCancelDebugConnection.addController(this);
    actionLogWindowShowIP = IdeAction.get(LOG_WINDOW_SHOWIP_CMD_ID, null, DbgArb.getString(163), null,
            DbgArb.getInteger(164), DbgArb.getInstance(), 165, null, false);
    actionLogWindowShowIP.addController(this);
    actionLogWindowResume = IdeAction.get(LOG_WINDOW_RESUME_CMD_ID, null, DbgArb.getString(166), null,
            DbgArb.getInteger(167), DbgArb.getInstance(), 168, null, false);
    actionLogWindowResume.addController(this);
    actionLogWindowStepOver = IdeAction.get(LOG_WINDOW_STEPOVER_CMD_ID, null, DbgArb.getString(169), null,
            DbgArb.getInteger(170), DbgArb.getInstance(), 171, null, false);
    actionLogWindowStepOver.addController(this);
    actionLogWindowStepInto = IdeAction.get(LOG_WINDOW_STEPINTO_CMD_ID, null, DbgArb.getString(172), null,
            DbgArb.getInteger(173), DbgArb.getInstance(), 174, null, false);
    actionLogWindowStepInto.addController(this);
    actionLogWindowStepOut = IdeAction.get(LOG_WINDOW_STEPOUT_CMD_ID, null, DbgArb.getString(175), null,
            DbgArb.getInteger(176), DbgArb.getInstance(), 177, null, false);
    actionLogWindowStepOut.addController(this);
    actionLogWindowStepToEndOfMethod = IdeAction.get(LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID, null,
            DbgArb.getString(178), null, DbgArb.getInteger(179), DbgArb.getInstance(), 180, null, false);
    actionLogWindowStepToEndOfMethod.addController(this);
    actionLogWindowPause = IdeAction.get(LOG_WINDOW_PAUSE_CMD_ID, null, DbgArb.getString(181), null,
            DbgArb.getInteger(182), DbgArb.getInstance(), 183, null, false);
    actionLogWindowPause.addController(this);
    // Same IdeArb label and icon as actionDebugReset, but here a mnemonic is also read from
    // IdeArb.
    actionLogWindowReset = IdeAction.get(LOG_WINDOW_RESET_CMD_ID, null, IdeArb.getString(148), null,
            IdeArb.getInteger(149), IdeArb.getInstance(), 150, null, false);
    actionLogWindowReset.addController(this);
    actionLogWindowGC = IdeAction.get(LOG_WINDOW_GC_CMD_ID, null, DbgArb.getString(184), null,
            DbgArb.getInteger(185), DbgArb.getInstance(), 186, null, false);
    actionLogWindowGC.addController(this);
  }
}

package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenu;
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
import oracle.ide.controller.Menubar;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.runner.RunConfiguration;

/**
 * One object acts as the debugger and as listener for build, view, cursor, editor, menu and gutter
 * events. Menus and actions live in static fields and are built lazily, on first need.
 */
public final class JDebugger extends Debugger
                             implements BuildSystemListener,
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
                                        ActiveViewListener {
    private DebugWindowSettings   dbgSettings;
    /**
     * A nonzero value turns off code editor tooltips. The field is volatile, so a change made on
     * another thread is seen by shouldProvideToolTip.
     */
    private volatile int duringClassRedefinition;
    /**
     * This records whether this object is currently registered with the open code editors. Only
     * updateToolTipProvider changes it, keeping it in step with those registrations.
     */
    private boolean isToolTipProvider = false;
    private static JMenu viewDebuggerSubMenu;
    private static boolean viewDebuggerSubMenuBuilt = false;
    private static JMenu debugMenu;
    private static boolean debugMenuBuilt = false;
    private static JMenu debugContextSubMenu;
    /**
     * "Added" means attached to the main Debug menu. "Built" means its window submenus have been
     * filled; the two are set independently.
     */
    private static boolean debugContextSubMenuAdded = false;
    private static boolean debugContextSubMenuBuilt = false;
    // Actions for the delayed building of the view debugger submenu.
    private static List viewDebuggerActions = new ArrayList();
    private static IdeAction actionDebugProject;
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
    /**
     * Command ids are resolved by name once, at class load. isActionVisible compares actions
     * against these values.
     */
    private static final int  DEBUG_PROJECT_CMD_ID
        = Ide.findOrCreateCmdID("DebugProjectCommand");
    private static final int  DEBUG_PAUSE_CMD_ID
        = Ide.findOrCreateCmdID("DebugPauseCommand");
    private static final int  DEBUG_RESUME_CMD_ID
        = Ide.findOrCreateCmdID("DebugResumeCommand");
    private static final int  DEBUG_RESET_CMD_ID
        = Ide.findOrCreateCmdID("DebugResetCommand");
    private static final int  DEBUG_STEPOVER_CMD_ID
        = Ide.findOrCreateCmdID("DebugStepOverCommand");
    private static final int  DEBUG_STEPINTO_CMD_ID
        = Ide.findOrCreateCmdID("DebugStepIntoCommand");
    private static final int  DEBUG_STEPOUT_CMD_ID
        = Ide.findOrCreateCmdID("DebugStepOutCommand");
    private static final int  DEBUG_STEPTOENDOFMETHOD_CMD_ID
        = Ide.findOrCreateCmdID("DebugStepToEndOfMethodCommand");
    private static final int  DEBUG_GC_CMD_ID
        = Ide.findOrCreateCmdID("DebugGCCommand");
    private static final int  LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowCancelDebugConnectionCommand");
    private static final int  LOG_WINDOW_SHOWIP_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowShowIPCommand");
    private static final int  LOG_WINDOW_RESUME_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowResumeCommand");
    private static final int  LOG_WINDOW_STEPOVER_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowStepOverCommand");
    private static final int  LOG_WINDOW_STEPINTO_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowStepIntoCommand");
    private static final int  LOG_WINDOW_STEPOUT_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowStepOutCommand");
    private static final int  LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowStepToEndOfMethodCommand");
    private static final int  LOG_WINDOW_PAUSE_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowPauseCommand");
    private static final int  LOG_WINDOW_RESET_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowResetCommand");
    private static final int  LOG_WINDOW_GC_CMD_ID
        = Ide.findOrCreateCmdID("DebugLogWindowGCCommand");
    /**
     * Null means there is no debugging process. Cursor-driven updates and tooltips are then
     * skipped.
     */
    private DebuggingProcess activeDebuggingProcess = null;
    private ToolTipEvaluator toolTipEvaluator = null;
    /**
     * When null, the debug-project action shows its generic name.
     */
    private Project          activeProject = null;
    private void buildDebugMenu() {
        if (!debugMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            // The context is filled before any call, so the helpers never look it up again. The
            // last active view must exist when the menu is first built.
            Context[] ctx = {Ide.getMainWindow().getLastActiveView().getContext()};
            //  We need to call updateIfNotVisible() for all the actions that
            //  are added to the menu below, so that all items of the menu
            //  will look correct when the menu is about to be shown.
            updateIfNotVisible(actionDebugProject, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugProject,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_PROJECT),
                        debugMenu,
                        1.0F);
            updateIfNotVisible(actionDebugSelection, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugSelection,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_FILE),
                        debugMenu,
                        1.0F);
            updateIfNotVisible(actionDebugToggleBreakpoint, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugToggleBreakpoint,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_BREAKPOINT);
            updateIfNotVisible(actionDebugPause, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugPause,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_PAUSE),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugResume, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugResume,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_RESUME),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugDetach, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugDetach,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DETACH),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugStepOver, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepOver,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_OVER),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepInto, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepInto,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_INTO),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepOut, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepOut,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_OUT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepToEndOfMethod, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepToEndOfMethod,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_TO_END_OF_METHOD),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugContinueStep, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugContinueStep,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_CONTINUE_STEP),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugRunToCursor, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugRunToCursor,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_RUN_TO_CURSOR),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugSetNextStatement, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugSetNextStatement,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_SET_NEXT_STATEMENT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugShowIP, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugShowIP,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_FIND_EXECUTION_POINT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugGC, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugGC,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_GARBAGE_COLLECT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_GARBAGE);
            // Construct skeleton for the context menu.
            debugContextSubMenu =
                menubar.createSubMenu(DbgArb.getString(83),
                                      DbgArb.getInteger(84));
            // This object gets the submenu's MenuListener events.
            debugContextSubMenu.addMenuListener(this);
            JMenu subMenu =
                menubar.createSubMenu(DbgArb.getString(85),
                                      DbgArb.getInteger(86));
            // Only the breakpoints submenu is added here. The other window submenus are added
            // later by buildDebugContextSubMenu.
            BreakpointsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Control whether or not we actually show the context menu in
            // the main menu.
            if (dbgSettings.isContextMenusOnMainMenu()) {
                menubar.add(debugContextSubMenu,
                            debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_GARBAGE);
                debugContextSubMenuAdded = true;
            }
            // Both this flag and the menu fields are static, so every instance shares one built
            // menu.
            debugMenuBuilt = true;
        }
    }
    private void buildViewDebuggerSubMenu() {
        if (!viewDebuggerSubMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            Context context = Ide.getMainWindow().getLastActiveView().getContext();
            //  We need to call update() for all the actions that are added to the
            //  menu below, so that all items of the menu will look correct when
            //  the menu is about to be shown.
            int size = viewDebuggerActions.size();
            // Index 0 is never added to the submenu by this loop. A list with zero or one element
            // builds an empty submenu but still sets the flag.
            for (int i=1; i<size; i++)   // the first action is skipped
            {
                IdeAction action = (IdeAction)viewDebuggerActions.get(i);
                update(action, context);
                viewDebuggerSubMenu.add(menubar.createMenuItem(action));
            }
            viewDebuggerSubMenuBuilt = true;
            // This must come after the flag is set. Any later call returns at the flag check, so
            // the nulled list is never read here. Adding to viewDebuggerActions after the build
            // would then fail.
            viewDebuggerActions = null; // release refs
        }
    }
    /**
     * This fills debugContextSubMenu, which only buildDebugMenu creates. Calling it before
     * buildDebugMenu would dereference a null menu. Because the flag is static, the submenus are
     * added once per class, not once per instance.
     */
    private static void buildDebugContextSubMenu() {
        if (!debugContextSubMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            JMenu subMenu;
            // Threads
            subMenu =
                menubar.createSubMenu(DbgArb.getString(87),
                                      DbgArb.getInteger(88));
            ThreadsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Stack
            subMenu =
                menubar.createSubMenu(DbgArb.getString(89),
                                      DbgArb.getInteger(90));
            StackWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Smart data
            subMenu =
                menubar.createSubMenu(DbgArb.getString(95),
                                      DbgArb.getInteger(96));
            SmartWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Locals
            subMenu =
                menubar.createSubMenu(DbgArb.getString(91),
                                      DbgArb.getInteger(92));
            LocalsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Watch
            subMenu =
                menubar.createSubMenu(DbgArb.getString(93),
                                      DbgArb.getInteger(94));
            WatchWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Inspector
            subMenu =
                menubar.createSubMenu(DbgArb.getString(97),
                                      DbgArb.getInteger(98));
            InspectorWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Classes
            subMenu =
                menubar.createSubMenu(DbgArb.getString(99),
                                      DbgArb.getInteger(100));
            ClassesWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Heap
            subMenu =
                menubar.createSubMenu(DbgArb.getString(101),
                                      DbgArb.getInteger(102));
            HeapWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Monitors
            subMenu =
                menubar.createSubMenu(DbgArb.getString(103),
                                      DbgArb.getInteger(104));
            MonitorsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Mark this as having been done.
            debugContextSubMenuBuilt = true;
        }
    }
    private void updateDebugProjectAction(IdeAction action) {
        // Passing null makes the enabled state independent of the current selection.
        action.setEnabled(canStartProcess(null));
        String name;
        if (activeProject != null) {
            String projectShortLabel = activeProject.getShortLabel();
            name = DbgArb.format(3, projectShortLabel);
        } else {
            name = DbgArb.getString(2);
        }
        action.putValue(IdeAction.NAME, name);
    }
    /**
     * The remote check comes first. In a remote-debugging project even a runnable node leaves the
     * action disabled under the generic name.
     */
    private void updateDebugSelectionAction(IdeAction action, Context context) {
        Project project = context.getProject();
        if ((project != null) &&
            RunConfiguration.getInstance(project).isRemoteDebuggingProfiling())
        {
            // It makes no sense to attempt to debug the selection in a
            // remote debugging scenario.
            action.setEnabled(false);
            action.putValue(IdeAction.NAME, DbgArb.getString(6));
            return;
        }
        // Both early returns disable the action and reset its name. Without the reset, a label
        // from an earlier node would stay shown.
        Node node = RunProcess.getContextNodeForRun(context);
        if (node instanceof Project) {
            // It makes no sense to attempt to debug a project in a
            // "debug application" way.
            action.setEnabled(false);
            action.putValue(IdeAction.NAME, DbgArb.getString(6));
            return;
        }
        // A null node does not disable the action by itself. Only canStartProcess decides, and the
        // name falls back to the generic one.
        action.setEnabled(canStartProcess(context));
        String name;
        if ((node != null) &&
            Runner.getRunner().couldNodeBeRunnable(node,
                                                   DebuggingProcess.starterFactorySubClass)) {
            String nodeShortLabel = node.getShortLabel();
            name = DbgArb.format(7, nodeShortLabel);
        } else {
            name = DbgArb.getString(6);
        }
        action.putValue(IdeAction.NAME, name);
    }
    /**
     * The remote "connect" name is used only when the action is enabled. A disabled action always
     * gets the plain name.
     */
    private void updateContextMenuDebugAction(IdeAction action, Context context) {
        boolean enabled = Runner.getRunner().enableRunDebugActions(context,DebuggingProcess.starterFactorySubClass) &&
                          canStartProcess(context);
        action.setEnabled(enabled);
        if (enabled) {
            Project project = context.getProject();
            if ((project != null) &&
                RunConfiguration.getInstance(project).isRemoteDebuggingProfiling()) {
                // In a remote debugging scenario, we do a "connect" instead
                // of actually starting the debug node.  Change the name.
                // (This scenario must be up to date with relevent code in
                // updateDebugSelectionAction().)
                action.putValue(IdeAction.NAME,
                                DbgArb.getString(114));
                return;
            }
        }
        action.putValue(IdeAction.NAME, DbgArb.getString(113));
    }
    /**
     * If neither action is visible, no context is looked up at all.
     */
    private void updateDebugActions() {
        // Only do work for the actions that are visible.
        Context[] ctx = {null};
        updateIfVisible(actionDebugProject, ctx);
        updateIfVisible(actionDebugSelection, ctx);
    }
    /**
     * Any action whose command id is missing from this list counts as not visible. updateIfVisible
     * then skips it and updateIfNotVisible updates it. Adding an id here moves that action from
     * build-time updating to event-time updating.
     */
    private boolean isActionVisible(IdeAction action) {
        // IdeAction.isVisible() doesn't tell whether an action is showing,
        // so the actions that may be showing are recognized by command id.
        int cmdId = action.getCommandId();
        return (  cmdId == DEBUG_PROJECT_CMD_ID
               || cmdId == DEBUG_RESUME_CMD_ID
               || cmdId == DEBUG_STEPOVER_CMD_ID
               || cmdId == DEBUG_STEPINTO_CMD_ID
               || cmdId == DEBUG_STEPOUT_CMD_ID
               || cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID
               || cmdId == DEBUG_PAUSE_CMD_ID
               || cmdId == DEBUG_RESET_CMD_ID
               || cmdId == DEBUG_GC_CMD_ID
               || cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID
               || cmdId == LOG_WINDOW_SHOWIP_CMD_ID
               || cmdId == LOG_WINDOW_RESUME_CMD_ID
               || cmdId == LOG_WINDOW_STEPOVER_CMD_ID
               || cmdId == LOG_WINDOW_STEPINTO_CMD_ID
               || cmdId == LOG_WINDOW_STEPOUT_CMD_ID
               || cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID
               || cmdId == LOG_WINDOW_PAUSE_CMD_ID
               || cmdId == LOG_WINDOW_RESET_CMD_ID
               || cmdId == LOG_WINDOW_GC_CMD_ID);
    }
    /**
     * ctx is a one-element cache shared by a run of calls. The first visible action fills it from
     * the last active view, and later calls reuse that context. With 15 calls in a row, the view
     * is looked up at most once, and not at all if none is visible.
     */
    private void updateIfVisible(IdeAction action, Context[] ctx) {
        if (isActionVisible(action)) {
            if (ctx[0] == null)
                ctx[0] = Ide.getMainWindow().getLastActiveView().getContext();
            update(action, ctx[0]);
        }
    }
    /**
     * This is the mirror of updateIfVisible. It updates only actions whose command id is not in
     * isActionVisible's list. Those actions are not refreshed by the event handlers, so this is
     * where they get a current state.
     */
    private void updateIfNotVisible(IdeAction action, Context[] ctx) {
        if (!isActionVisible(action)) {
            if (ctx[0] == null)
                ctx[0] = Ide.getMainWindow().getLastActiveView().getContext();
            update(action, ctx[0]);
        }
    }
    private void checkCommandsBecauseActiveProjectChanged() {
        updateDebugActions();
    }
    private void checkCommandsBecauseActiveViewChanged() {
        updateDebugActions();
        // We also need to update the RunToCursor action here, as it's
        // also possible for it to change contexts when the active
        // view changes.
        Context[] ctx = {null};
        updateIfVisible(actionDebugRunToCursor, ctx);
        // SetNextStatement also may have changed
        updateIfVisible(actionDebugSetNextStatement, ctx);
        checkCommandsForTopLogPage();
    }
    private void checkCommandsBecauseViewSelectionChanged() {
        updateDebugActions();
    }
    /**
     * The check on activeDebuggingProcess comes first, so a cursor move with no process does no
     * work.
     */
    private void checkCommandsBecauseCursorMoved() {
        // Debugging-specific actions only need to be updated if there is
        // a debugging process that might use them.
        if (activeDebuggingProcess != null) {
            Context[] ctx = {null};
            // Cursor moved changes the position to run-to-cursor
            updateIfVisible(actionDebugRunToCursor, ctx);
            // We also need to update the SetNextStatement action here, as
            // it's also possible for it to change contexts when the
            // cursor position changes.
            updateIfVisible(actionDebugSetNextStatement, ctx);
        }
    }
    /**
     * Any nonzero duringClassRedefinition suppresses tooltips, whatever the process state. The
     * user setting is checked last.
     */
    private boolean shouldProvideToolTip() {
        // We're "up" if there's an active debugging process and it's stopped.
        if ((duringClassRedefinition == 0) &&
            (activeDebuggingProcess != null) &&
            activeDebuggingProcess.isStopped() &&
            dbgSettings.isShowToolTipInCodeEditor()) {
            return true;
        }
        return false;
    }
    /**
     * This only acts when the wanted state differs from the current one. That way each open editor
     * gets this provider added or removed once per change, not on every call.
     */
    private void updateToolTipProvider() {
        boolean should = shouldProvideToolTip();
        if (isToolTipProvider != should) {
            isToolTipProvider = should;
            // We need a current list of known code editors.
            CodeEditor[] ceditors = SourceIcon.getOpenCodeEditors();
            if (isToolTipProvider) {
                for (int i = (ceditors.length - 1); i >= 0; i--) {
                    ceditors[i].addCEToolTipProvider(this);
                }
            }
            else {
                // The evaluator is cleared before unregistering and may still be null if no
                // tooltip was ever evaluated.
                if (toolTipEvaluator != null) {
                    toolTipEvaluator.clearEvaluator();
                }
                for (int i = (ceditors.length - 1); i >= 0; i--) {
                    ceditors[i].removeCEToolTipProvider(this);
                }
            }
        }
    }
    /**
     * All actions below share one context lookup, made only if at least one of them is visible.
     */
    private void checkCommandsBecauseActiveDebuggingProcessChanged() {
        // First update whether or not we should be provding a
        // CodeEditor ToolTip.
        updateToolTipProvider();
        // Only do work for the actions that are visible.
        Context[] ctx = {null};
        updateIfVisible(actionDebugPause, ctx);
        updateIfVisible(actionDebugResume, ctx);
        updateIfVisible(actionDebugDetach, ctx);
        updateIfVisible(actionDebugReset, ctx);
        updateIfVisible(actionDebugStepOver, ctx);
        updateIfVisible(actionDebugStepOverBC, ctx);
        updateIfVisible(actionDebugStepInto, ctx);
        updateIfVisible(actionDebugStepIntoBC, ctx);
        updateIfVisible(actionDebugStepOut, ctx);
        updateIfVisible(actionDebugStepToEndOfMethod, ctx);
        updateIfVisible(actionDebugContinueStep, ctx);
        updateIfVisible(actionDebugRunToCursor, ctx);
        updateIfVisible(actionDebugSetNextStatement, ctx);
        updateIfVisible(actionDebugShowIP, ctx);
        updateIfVisible(actionDebugGC, ctx);
    }
}

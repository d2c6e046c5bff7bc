package oracle.jdevimpl.cm.dt.editor.sqlview;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.editor.EditorManager;
import oracle.ide.view.View;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * A class to implement a controller class for editor.
 */
final class SqlEditorController implements DynamicMenuListener,
        ContextMenuListener, Controller {

    /**
     * Resource path of the key bindings for the SQL editor commands.
     */
    static final String ACCELERATOR_FILE = "oracle/jdevimpl/cm/dt/editor/sqlview/accelerators.xml";

    /**
     * Created lazily by getInstance and kept for the life of the class.
     */
    private static SqlEditorController _instance = null;
    /**
     * Counts attachToContextMenu calls not yet matched by detachToContextMenu; the listener is
     * registered only while it is above zero.
     */
    private int ctxCount;
    /**
     * These ids are looked up by name, so every lookup of the same name yields the same id; update
     * and handleEvent compare against them.
     */
    static final int HISTORY_CMD_ID = Ide.findOrCreateCmdID("SQL_History_Command");
    static final int EXPLAIN_PLAN_CMD_ID = Ide.findOrCreateCmdID("SQL_ExpPl_Command");
    static final int EXECUTE_SQL_CMD_ID = Ide.findOrCreateCmdID("SQL_ExecSql_Command");


    // Action useful in this class
    private static IdeAction executeSqlAction;
    private static IdeAction explainPlanAction;
    private static IdeAction historyAction;
    private static IdeAction ideCutAction;
    private static IdeAction ideCopyAction;
    private static IdeAction ideExtendedPasteAction;
    private static IdeAction idePasteAction;
    private static IdeAction ideDeleteAction;
    private static IdeAction ideSelectAllAction;
    private static IdeAction ideNavigateAction;
    private static IdeAction ideUndoAction;
    private static IdeAction ideRedoAction;

    /**
     * Call this static method to create all the actions belonging to
     * the Command objects.
     */
    static void createActions() {
        // All three commands share one category string.
        String category = ConnectionArb.getString(ConnectionArb.DB_MENU_ACTION_CATEGORY);

        // The icon ids passed here are handed straight to IdeAction.get.
        executeSqlAction = createAction(EXECUTE_SQL_CMD_ID,
                                        ConnectionArb.getString(ConnectionArb.EXECUTE_MENUITEM),
                                        18,
                                        category);
        explainPlanAction = createAction(EXPLAIN_PLAN_CMD_ID,
                                         ConnectionArb.getString(ConnectionArb.EXPLAIN_MENUITEM),
                                         158,
                                         category);
        historyAction = createAction(HISTORY_CMD_ID,
                                     ConnectionArb.getString(ConnectionArb.HISTORY_MENUITEM),
                                     178,
                                     category);
    }

    /**
     * Create a single action.
     *
     * @param id ID of the IdeAction
     * @param name Name (label) of the IdeAction
     * @param iconID ID of the icon for this action
     * @param category Category of this IdeAction
     */
    private static IdeAction createAction(int      id,
                                          String   name,
                                          int      iconID,
                                          String   category) {
        // The label is shown without its mnemonic marker, and the mnemonic key is passed
        // separately so the menu can still underline it.
        String label = StringUtils.stripMnemonic(name);
        Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
        return IdeAction.get(id, null, label, category, mnemonic,
                             ConnectionArb.getInstance(), iconID, null, false);
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances. Building two would
     * register two dynamic menu listeners on the main window.
     */
    static synchronized SqlEditorController getInstance() {
        if (_instance == null) {
            _instance = new SqlEditorController();
        }
        return _instance;
    }

    /**
     * Private because the constructor registers this object with the main window; getInstance is
     * the only way in.
     */
    private SqlEditorController() {
        // Add the ourselves to dynamic menu action...
        Ide.getMainWindow().addDynamicMenuListener(this);

        initializeIDEActions();
    }

    void attachToContextMenu() {
        // Only the first attach registers the listener. For example, two attaches followed by one
        // detach leave it registered, and the second detach removes it.
        if (ctxCount++ == 0) {
            // Not listening to menubar. Listen to Context menu...
            ContextMenu contextMenu = EditorManager.getEditorManager().getContextMenu();
            // The node class is resolved by name once and cached in a static field, so later
            // attaches skip the lookup.
            Class c = sqlEditorNodeClass;
            
            if (c == null) {
                String name = "oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorNode";
                c = loadClass(name);

                sqlEditorNodeClass = c;
            }
            contextMenu.addContextMenuListener(this, c);
        }
    }

    void detachToContextMenu() {
        // Removes the listener when the count returns to zero, matching the single registration in
        // attachToContextMenu.
        if (--ctxCount == 0) {
            EditorManager.getEditorManager().getContextMenu().removeContextMenuListener(this);
        }
    }

    /**
     * Looks up the shared IDE actions by the same command ids that update and handleEvent test
     * against.
     */
    private static void initializeIDEActions() {
        ideCutAction = IdeAction.find(17);
        ideCopyAction = IdeAction.find(18);
        ideExtendedPasteAction = IdeAction.find(78);
        idePasteAction = IdeAction.find(19);
        ideDeleteAction = IdeAction.find(20);
        ideSelectAllAction = IdeAction.find(22);
        ideNavigateAction = IdeAction.find(57);
        ideUndoAction = IdeAction.find(5);
        ideRedoAction = IdeAction.find(6);
    }

    /**
     * Implementation of the update method defined in the
     * Controller interface. This is invoked when the
     * state of an IdeAction has to be updated based on changes in the IDE.
     * The update sets the state of the IdeAction to enabled or disabled
     *
     * @param action IdeAction that the client implements for listening
     *        to update events.
     *
     * @param context Context of the view for which the update event is
     *        happening. Clients can test whether the context is
     *        appropriate to their view and accordingly set the
     *        state of the IdeAction to enabled or disabled..
     *
     * @return boolean indicating whether this controller listened
     *         to this update event.
     */
    public boolean update(IdeAction action, Context context) {
        // Only SqlEditor views are handled. For any other view, false leaves the action to other
        // controllers.
        View view = context.getView();
        if (!(view instanceof SqlEditor)) {
            return false;
        }
        SqlEditor editor = (SqlEditor)view;

        final int cmdId = action.getCommandId();

        // The enable checks below depend on which child of the editor has focus, not on the editor
        // as a whole.
        final Component component = editor.getFocusedComponent();
        String text = editor.getText();
        // Null text is treated as empty. Trimming means text made only of whitespace also counts
        // as empty, which keeps execute and explain plan disabled.
        text = (text != null ? text.trim() : "");
        final boolean editorHasText = text.length() > 0;
        final boolean isExecuting = editor.isExecuteInProgress();

        if (cmdId == 17) { // cut
            action.setEnabled(canPerformCut(component));
            return true;
        } else if (cmdId == 18) { // copy
            action.setEnabled(canPerformCopy(editor, component));
            return true;
        } else if (cmdId == 19 ||
                   cmdId == 78) { // paste, extended paste
            action.setEnabled(canPerformPaste(component));
            return true;
        } else if (cmdId == 20) { // delete
            action.setEnabled(canPerformDelete(component));
            return true;
        } else if (cmdId == 22) { // select all
            action.setEnabled(canPerformSelectAll(component));
            return true;
        } else if (cmdId == 57) {
            action.setEnabled(false);
            return false;
        } else if (cmdId == EXPLAIN_PLAN_CMD_ID) {
            boolean isExplainPlanAllowed = editor.isExplainPlanAllowed();
            // Explain plan needs three things: the editor allows it, there is text, and no
            // execution is running.
            action.setEnabled(isExplainPlanAllowed && editorHasText && ! isExecuting);
            return true;
        } else if (cmdId == EXECUTE_SQL_CMD_ID) {
            action.setEnabled(editorHasText && ! isExecuting);
            return true;
        } else if (cmdId == HISTORY_CMD_ID) {
            String[] history = SqlEditor.getHistoryList().getHistory();
            // A null history array counts as no entries, which disables the history command.
            int size = (history != null ? history.length : 0);
            action.setEnabled((size > 0) && !isExecuting);
            return true;
        } else if (cmdId == 51) { // refresh
            action.setEnabled(editor.canRefreshView());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Implementation of the handleEvent method defined in the
     * Controller interface. This is invoked when the
     * IdeAction has been performed and needs to be handled.
     *
     * @param action IdeAction that the client implements for listening
     *        to handle events.
     * @param context Context of the view for which the update event is
     *        happening. Clients can test whether the context is
     *        appropriate to their view and accordingly handle
     *        the event.
     *
     * @return boolean indicating whether this controller listened
     *         to this handle event.
     */
    public boolean handleEvent(IdeAction action, Context context) {

        // Uses the same view test as update, so only SqlEditor views are acted on.
        View view = context.getView();
        if (!(view instanceof SqlEditor))
            return false;

        SqlEditor editor = (SqlEditor)view;
        final int cmdId = action.getCommandId();

        final Component component = editor.getFocusedComponent();

        // After each text command and SQL command, focus goes back to the component that had it
        // before the action ran.
        if (cmdId == 17) { // cut
            performCut(component);
            component.requestFocus();
            return true;
        } else if (cmdId == 18) { // copy
            performCopy(editor, component);
            component.requestFocus();
            return true;
        } else if (cmdId == 19) { // paste
            performPaste(component);
            component.requestFocus();
            return true;
        } else if (cmdId == 20) { // delete
            performDelete(component);
            component.requestFocus();
            return true;
        } else if (cmdId == 22) { // select all
            performSelectAll(component);
            component.requestFocus();
            return true;
        } else if (cmdId == EXPLAIN_PLAN_CMD_ID) {
            editor.executeExplainPlan();
            component.requestFocus();
            return true;
        } else if (cmdId == EXECUTE_SQL_CMD_ID) {
            editor.executeSql();
            component.requestFocus();
            return true;
        } else if (cmdId == HISTORY_CMD_ID) {
            editor.doHistoryList();
            component.requestFocus();
            return true;
        } else if (cmdId == 51) { // refresh
            editor.refreshView();
            return true;
        } else
            return false;
    }

    //ContextMenuListener implementation........
    /**
     * invoked when the context menu is about to be popped up.
     * Implementations may add or remove  menu items from
     * the context menu.
     *
     * @param popup the ContextMenu to be popped up
     */
    public void menuWillShow(ContextMenu popup) {
        // Adds editor-specific items only when the popup belongs to a SqlEditor view.
        Context context = popup.getContext();
        View view = context.getView();
        if (view instanceof SqlEditor) {
            // Each popup gets fresh local copies of the shared actions, bound to this view.
            JMenuItem mItem = popup.createMenuItem(createLocalAction(historyAction, view));
            popup.add(mItem, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);

            //A little hacky...
            float section = JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU - 0.01F;
            mItem = popup.createMenuItem(createLocalAction(executeSqlAction, view));
            popup.add(mItem, section);
            mItem = popup.createMenuItem(createLocalAction(explainPlanAction, view));
            popup.add(mItem, section);
        }
    }


    /**
     * invoked after the context menu is closed.
     * Implementations may perform any cleanup
     * required.
     *
     * @param popup the ContextMenu about to be closed
     */
    public void menuWillHide(ContextMenu popup) {
    }

    /**
     * invoked after the context menu is selected. Implementations may perform
     * the default action.
     *
     * @param context context.
     * @return true if the default action was performed, false otherwise.
     */
    public boolean handleDefaultAction(Context context) {
        // not supported yet.
        return false;
    }

    //end  ContextMenuListener Implementation....

    /**
     *  determines the cut availability. This
     * method has kind of a crude logic to find out the latest selection on the
     * component, but works fairly reliably.
     */
    private static boolean canPerformCut(Component component) {
        // A BasicEditorPane decides for itself. Any other text component must be editable, enabled
        // and hold a non-empty selection.
        if (component instanceof JTextComponent) {
            if (component instanceof BasicEditorPane) {
                BasicEditorPane editor = (BasicEditorPane)component;
                return editor.canCut();
            } else {
                JTextComponent textComponent = (JTextComponent)component;
                return textComponent.isEditable() &&
                        textComponent.isEnabled() &&
                        hasSelection(textComponent);
            }
        } else
            return false;
    }

    /**
     * determines the copy availability. This
     * method has kind of a crude logic to find out the latest selection on the
     * component, but works fairly reliably.
     */
    private boolean canPerformCopy(SqlEditor   editor,
                                   Component   component) {
        // Copy does not require the component to be editable, because copying leaves the text
        // unchanged. A focused table is copied through the editor's table adapter.
        if (component instanceof JTextComponent) {
            if (component instanceof BasicEditorPane) {
                BasicEditorPane editor2 = (BasicEditorPane)component;
                return editor2.canCopy();
            } else {
                JTextComponent textComponent = (JTextComponent)component;
                return textComponent.isEnabled() && hasSelection(textComponent);
            }
        } else if (component instanceof JTable) {
            CopyableJTableAdapter copier = editor.getCopyableJTableAdapter();
            return copier.canCopy();
        } else
            return false;
    }

    /**
     * determines the paste availability. This
     * method has kind of a crude logic to find out the latest selection on the
     * component, but works fairly reliably.
     */
    private static boolean canPerformPaste(Component component) {

        // Paste needs no selection; an enabled, editable text component is enough.
        if (component instanceof JTextComponent) {
            if (component instanceof BasicEditorPane) {
                BasicEditorPane editor = (BasicEditorPane)component;
                return editor.canPaste();
            } else {
                JTextComponent textComponent = (JTextComponent)component;
                return textComponent.isEnabled() && textComponent.isEditable();
            }
        } else
            return false;

    }

    /**
     * determines the delete availability. This
     * method has kind of a crude logic to find out the latest selection on the
     * component, but works fairly reliably.
     */
    private boolean canPerformDelete(Component component) {

        // Unlike cut, copy and paste, there is no separate BasicEditorPane branch here. Every text
        // component gets the same enabled-and-editable test.
        if (component instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)component;
            return textComponent.isEnabled() && textComponent.isEditable();
        } else
            return false;
    }

    /**
     * determines the selectAll availability. This
     * method has kind of a crude logic to find out the latest selection on the
     * component, but works fairly reliably.
     */
    private static boolean canPerformSelectAll(Component component) {

        // A focused table can always select all. A text component only needs to be enabled.
        if (component instanceof JTextComponent) {
            JTextComponent textComponent =
                (JTextComponent)component;
            return textComponent.isEnabled();
        } else if (component instanceof JTable) {
            return true;
        } else
            return false;
    }

    /**
     * performs Cut
     */
    private void performCut(Component component) {
        if (component instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)component;
            textComponent.cut();
        }
    }

    /* performs Copy
     */
    private void performCopy(SqlEditor   editor,
                             Component   component) {

        // Covers the same two component kinds as canPerformCopy: text components and tables.
        if (component instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)component;
            textComponent.copy();
        } else if (component instanceof JTable) {
            CopyableJTableAdapter copier = editor.getCopyableJTableAdapter();
            copier.copyToClipboard();
        }
    }

    /**
     * performs Paste.
     */
    private void performPaste(Component component) {
        if (component instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)component;
            textComponent.paste();
        }
    }

    /**
     * performs delete
     */
    private void performDelete(Component component) {

        // Delete goes through the Swing "delete-next" action. That action removes the selection,
        // or the character after the caret when nothing is selected.
        if (component instanceof JTextComponent) {
            if (component instanceof BasicEditorPane) {
                BasicEditorPane editor = (BasicEditorPane)component;
                editor.invokeAction("delete-next");
            } else {
                JTextComponent textComponent = (JTextComponent)component;

                String actionName = "delete-next";
                ActionMap actionMap = textComponent.getActionMap();
                // If a text component has no action map, or no "delete-next" entry in it, nothing
                // happens.
                if (actionMap != null) {
                    Action deleteAction = actionMap.get("delete-next");
                    if (deleteAction != null) {
                        ActionEvent event = new ActionEvent(textComponent,
                                ActionEvent.ACTION_PERFORMED, "delete-next");
                        deleteAction.actionPerformed(event);
                    }
                }
            }
        }
    }

    /**
     * performs select all
     */
    private void performSelectAll(Component component) {
        if (component instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)component;
            textComponent.selectAll();
        } else if (component instanceof JTable) {
            JTable table = (JTable)component;
            table.selectAll();
        }
    }


    /**
     * Equal start and end means there is only a caret, with no selected text.
     */
    private static boolean hasSelection(JTextComponent textComponent) {
        int selectStart = textComponent.getSelectionStart();
        int selectEnd = textComponent.getSelectionEnd();

        return selectStart != selectEnd;
    }


    /**
     * Shared empty result for views that are not a SqlEditor, so callers never receive null.
     */
    private static final JComponent[] EMPTY_MENUS = new JComponent[0];

    /**
     * Builds new menu items on every call, each holding a local action bound to the current view.
     */
    public JComponent[] gatherDynamicActions(Context context) {
        View view = context.getView();

        JComponent[] menuItems = null;
        if (view instanceof SqlEditor) {
            Menubar mbr = Ide.getMenubar();
            menuItems =
                    new JComponent[]{mbr.createMenuItem(createLocalAction(executeSqlAction,
                                                                          view)),
                                     mbr.createMenuItem(createLocalAction(explainPlanAction,
                                                                          view)),
                                     mbr.createMenuItem(createLocalAction(historyAction,
                                                                          view))};
        } else
            menuItems = EMPTY_MENUS;

        return menuItems;
    }

    /**
     * The local action starts with the same enabled state as the shared action it comes from.
     */
    private static IdeAction createLocalAction(IdeAction action,
            View     view) {
        IdeAction result = action.newLocalAction(view);
        result.setEnabled(action.isEnabled());
        return result;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers need no
     * checked exception handling.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class sqlEditorNodeClass;
}

/*
 * Base for editor actions that queue their work on the AWT event queue and record the triggering
 * event for that run. Failures go to the shared ExceptionHandler, and when allowed, a successful
 * run is announced to ActionNotifier listeners. Subclasses implement execute and can read the
 * event through getActionEvent only while execute runs. The category and tree view are stored as
 * action values under "category" and "TreeView".
 */
package oracle.toplink.tsceditor.ui.action;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.utility.ExceptionHandler;

public abstract class AbstractAction extends oracle.toplink.uitools.action.AbstractAction {
    private ActionEvent actionEvent;
    /**
     * initialize sets this true; while it is false, a successful execute is not broadcast.
     */
    private boolean notifyActionNotifierAllowed;

    public static final String CATEGORY = "category";

    protected AbstractAction() {
    }

    protected AbstractAction(IconResource iconResource) {
        super(iconResource);
    }

    protected AbstractAction(String label) {
        super(label);
    }

    protected AbstractAction(String label, IconResource iconResource) {
        super(label, iconResource);
    }

    /**
     * actionPerformed returns before execute runs. Each deferred run stores its own event
     * just before execute.
     */
    public final void actionPerformed(final ActionEvent action) {
        EventQueue.invokeLater(new Runnable() {
             public void run() {
                 actionEvent = action;
                 executeImp();
             }
         });
    }

    public abstract void execute() throws Exception;

    private void executeImp() {
        try {
            execute();
            
            // Listeners hear only of runs where execute returned normally.
            if(isNotifyActionNotifierAllowed()){
                ActionNotifier.getManager().fireActionExecuted(this);
            }
        } catch (Throwable e) {
            // Every Throwable, Errors included, is caught. The wait cursor is hidden first, and
            // anything other than an ApplicationException is wrapped in a WorkbenchException with
            // code 80 at SEVERE.
            WaitCursor.hideCompletely();

            ApplicationException exception = null;
            if (e instanceof ApplicationException) {
                exception = (ApplicationException) e;
            } else {
                exception = new WorkbenchException(e,
                                                   80,
                                                   ApplicationException.SEVERE);
            }
            ExceptionHandler.getHandler().handleException((Throwable) exception);
        }
        
        // Cleared after both success and failure, so getActionEvent returns null outside a run.
        actionEvent = null;
    }

    protected final ActionEvent getActionEvent() {
        return actionEvent;
    }

    public final String getCategory() {
        return (String) getValue(CATEGORY);
    }

    protected final TreeView getTreeView() {
        // MenuAction and DropDownAction copy this value in before they call update.
        return (TreeView) getValue("TreeView");
    }

    protected void initialize() {
        super.initialize();
        
        notifyActionNotifierAllowed = true;
    }

    protected final boolean isNotifyActionNotifierAllowed(){
        return notifyActionNotifierAllowed;
    }

    public final void setCategory(String value) {
        putValue(CATEGORY, value);
    }

    protected final void setNotifyActionNotifierAllowed(boolean value){
        notifyActionNotifierAllowed = value;
    }

    /**
     * Hook that the menu and drop-down actions in this package call after copying in the TreeView
     * value; it does nothing by default.
     */
    public void update() {
    }
}

/*
 * Drop-down action whose selection runs execute at once on the calling thread, unlike
 * AbstractAction, which queues it. Any failure goes to ExceptionHandler, with
 * non-ApplicationExceptions wrapped as WorkbenchException code 80. When the menu opens,
 * updateItems turns each model entry into an action: strings go through the model's ActionFactory
 * and LazyAction wrappers are unwrapped. Each AbstractAction found gets this action's TreeView
 * value and an update call.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.Iterator;

import javax.swing.event.MenuEvent;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.uitools.DropDownActionEvent;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.utility.ExceptionHandler;

public class DropDownAction extends oracle.toplink.uitools.action.DropDownAction {
    public static final String CATEGORY = "category";

    public DropDownAction() {
    }

    public DropDownAction(String label) {
        super(label);
    }

    public DropDownAction(IconResource iconResource) {
        super(iconResource);
    }

    public DropDownAction(String label, int mnemonic) {
        super(label, mnemonic);
    }

    public DropDownAction(String label, IconResource iconResource) {
        super(label, iconResource);
    }

    public DropDownAction(String label, int mnemonic, IconResource iconResource) {
        super(label, mnemonic, iconResource);
    }

    /**
     * Unlike AbstractAction, this neither hides the wait cursor on failure nor sends an
     * ActionNotifier event.
     */
    public final void actionPerformed(DropDownActionEvent action) {
        try {
            execute();
        } catch (Throwable e) {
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
    }

    /**
     * Does nothing by default; subclasses override it to act on selection.
     */
    public void execute() throws Exception {
    }

    public String getCategory() {
        return (String) getValue(CATEGORY);
    }

    public void menuSelected(MenuEvent event) {
        updateItems();
    }

    public void setCategory(String value) {
        putValue(CATEGORY, value);
    }

    public void update() {
    }

    public void updateItems() {
        DropDownModel model = getDropDownModel();
        ActionFactory factory = model.getActionFactory();
        for (Iterator iter = model.iterator(); iter.hasNext();) {
            Object item = iter.next();
            // Strings are action commands; when the model has no factory, they stay strings and
            // are skipped.
            if (item instanceof String && (factory != null)) {
                item = factory.getAction(item.toString());
            }
            if (item instanceof LazyAction) {
                item = ((LazyAction) item).getAction();
            }
            // Entries that are still not an AbstractAction after this are left untouched.
            if (item instanceof AbstractAction) {
                AbstractAction action = (AbstractAction) item;
                // Copies this action's TreeView value, which may be null, so the item's
                // getTreeView returns the same view.
                action.putValue("TreeView", getValue("TreeView"));
                action.update();
            }
        }
    }
}

/*
 * Menu that refreshes its items each time it opens, after the superclass's own handling. String
 * entries become actions through the menu's ActionFactory and LazyAction wrappers are unwrapped.
 * Each resulting AbstractAction gets this menu's TreeView value and then an update call.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.Iterator;

import javax.swing.event.MenuEvent;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.uitools.action.LazyAction;

public class MenuAction extends oracle.toplink.uitools.action.MenuAction {
    public MenuAction() {
    }

    public MenuAction(String label) {
        super(label);
    }

    public MenuAction(String label, int mnemonic) {
        super(label, mnemonic);
    }

    public MenuAction(String label, int mnemonic, IconResource iconResource) {
        super(label, mnemonic, iconResource);
    }

    public void menuSelected(MenuEvent event) {
        // The superclass handles the selection before the items are refreshed.
        super.menuSelected(event);
        updateMenuItems();
    }

    public void update() {
    }

    protected void updateMenuItems() {
        Iterator iter = items();
        ActionFactory factory = getActionFactory();
        for (; iter.hasNext() ;) {
            Object item = iter.next();
            // With no factory, string entries stay strings and are skipped.
            if (item instanceof String && (factory != null)) {
               item = factory.getAction(item.toString());
            }
            if (item instanceof LazyAction) {
                item = ((LazyAction) item).getAction();
            }
            if (item instanceof AbstractAction) {
                AbstractAction action = (AbstractAction)item;
                action.putValue("TreeView", getValue("TreeView"));
                action.update();
            }
        }
    }
}

package oracle.toplink.addin.ui.action.addin;

import java.util.Enumeration;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.toplink.uitools.action.AbstractActionFactory;

/**
 * Base for context menu handlers. Actions are registered on the first menu display and refreshed
 * on every display.
 */
public abstract class PopupMenuHandler extends AbstractActionFactory implements ContextMenuListener {

	private boolean registered;

	public boolean handleDefaultAction(Context context) {
		// leave the default action untouched!
		return false;
	}

	public void menuWillHide(ContextMenu popup) {
	}

	/**
	 * Register the new actions that need to be added to the popup menu
	 * (if necessary), then update whether we're enabled, visible, etc.
	 * and add the action to the popup menu at the right time.
	 */
	public final void menuWillShow(ContextMenu popup) {
		if (popup == null)
			return;

		Context context = popup.getContext();
		if (context == null)
			return;

		// initialization
		if ( ! this.registered) {
			// Set before registering, so registration runs at most once per handler, even if it
			// throws.
			this.registered = true;
			registerAddinActions();
		}

		// update the enabled/visible states
		this.updateActions(context);

		// update the popup menu
		update(popup);
	}

	/**
	 * Final and empty; subclasses register in registerAddinActions, which runs only when a menu is
	 * first shown.
	 */
	protected final void registerActions() {
		// do nothing here
	}

	protected abstract void registerAddinActions();

	protected void updateActions(Context context) {
		// update every action in our action map (based on the context)
		for (Enumeration stream = this.getActionMap().keys(); stream.hasMoreElements(); ) {
		    String actionID = stream.nextElement().toString();
		    // Every registered action must be an AddinAbstractAction.
		    AddinAbstractAction action = (AddinAbstractAction) this.getAction(actionID);
		    action.update(action.getIdeAction(), context);
		}
	}

	protected abstract void update(ContextMenu popup);

}

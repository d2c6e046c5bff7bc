/*
 * Bridges these toolkit actions to the IDE's command system. The constructor registers an
 * IdeAction under the command id and creates a menu item that is kept in step with the action's
 * properties and small icon. The IDE calls update to refresh enabled state and handleEvent to run
 * the action. Both store the IDE context, so subclasses can read it through getContext.
 */
package oracle.toplink.addin.ui.action.addin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;

public abstract class AddinAbstractAction extends AbstractAction implements Controller {

	private int commandId;
	private Context context;
	private IdeAction ideAction;
	private JMenuItem menuItem;

	private PropertyChangeListener propertyChangeListener;

	public AddinAbstractAction()
	{
		// Notification stays off until a subclass turns it on, as AddRemoveTypeAction does after a
		// confirmed dialog.
		setNotifyActionNotifierAllowed(false);
		createIdeAction();
	}

	private void createIdeAction()
	{
		// Retrieve the command ID and name
		int id = getCommandId();
		String name = getName();

		// Retrieve the IDE action, making sure to set ourself as the controller
		ideAction = IdeAction.get(id, null, name);
		// Registering itself as controller routes the IDE's update and handleEvent calls for this
		// action to this object.
		ideAction.addController(this);

		// Create the menu item and ensure it remains consistent with this
		// action
		menuItem = Ide.getMenubar().createMenuItem(ideAction);
		UpdateComponentFromAction.update(menuItem, this);
		// The menu item's state is copied once, and the handler then keeps it in step with later
		// property changes.
		addPropertyChangeListener(new ActionPropertyChangeHandler(menuItem, this));
        if( getIconResource().getSmallIcon()!= null )
        {
            menuItem.setIcon(getIconResource().getSmallIcon());

        }

	}

	protected final int getCommandId() {
		return commandId;
	}

	protected final Context getContext() {
		return context;
	}

	public final IdeAction getIdeAction() {
		return ideAction;
	}

	public final JMenuItem getMenuItem() {
		return menuItem;
	}

	protected final Project getProject() {
		return context.getProject();
	}

	private PropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener == null)
			propertyChangeListener = new PropertyChangeHandler();

		return propertyChangeListener;
	}

	/**
	 * Only the IdeAction this object created is handled; any other returns false. The context is
	 * not cleared afterwards, unlike in update.
	 */
	public final boolean handleEvent(IdeAction action, Context context) {
		boolean handleEvent = (action == getIdeAction());

		if (handleEvent) {
			this.context = context;
			actionPerformed(null);
		}

		return handleEvent;
	}

	/**
	 * Moves the smallIcon listener from the old resource to the new one, so only the current
	 * resource drives the menu item icon; iconResource must not be null.
	 */
	public void setIconResource(IconResource iconResource) {
		IconResource oldIconResource = getIconResource();

		if (oldIconResource != null)
			oldIconResource.removePropertyChangeListener("smallIcon",
					getPropertyChangeListener());

		super.setIconResource(iconResource);
		iconResource.addPropertyChangeListener("smallIcon",
				getPropertyChangeListener());
	}

	public void setActionID(String actionId) {
		super.setActionID(actionId);
		// The string id is resolved to the IDE's numeric command id, which is what getCommandId
		// returns.
		this.commandId = Ide.findOrCreateCmdID(actionId);
	}

	/**
	 * The context is set only while the subclass update() runs and is cleared in finally, even if
	 * update throws.
	 */
	public final boolean update(IdeAction action, Context context) {
		boolean canUpdate = (action == getIdeAction());

		if (canUpdate) {
			this.context = context;

			try {
				update();
				getMenuItem().setIcon(getIconResource().getSmallIcon());
			} finally {
				this.context = null;
			}
		}

		return canUpdate;
	}

	/**
	 * Interface Implementation: JavaBeans <code>PropertyChangeListener</code>
	 * listening for changes to the small icon of this action's icon resource.
	 */
	private class PropertyChangeHandler implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent e) {
			JMenuItem menuItem = getMenuItem();

			if (menuItem == null)
				return;

			String propertyName = e.getPropertyName();
			IconResource iconResource = getIconResource();

			// On a smallIcon change, a null icon falls back to SwingUtility.SMALL_ICON so the menu
			// item always receives an icon.
			if (propertyName == "smallIcon") {
				Icon icon = iconResource.getSmallIcon();

				if (icon == null)
					icon = SwingUtility.SMALL_ICON;

				menuItem.setIcon(icon);
			}
		}
	}
}

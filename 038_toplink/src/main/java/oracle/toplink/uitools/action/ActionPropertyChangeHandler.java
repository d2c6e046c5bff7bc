/*
 * Copies property changes from a Swing Action onto its associated component. propertyChange passes
 * each event down a chain ordered by component type: Component, then JComponent, then
 * AbstractButton, then tool bar button. Each level handles its own property names and passes the
 * rest on. When the component has been collected, the handler removes itself from the action that
 * sent the event. Each new handler also detaches earlier handlers whose components were collected,
 * found through the shared reference queue.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.IToolBarButton;

public class ActionPropertyChangeHandler
	   extends ActionComponentAssociation
       implements PropertyChangeListener {

private PropertyChangeListener propertyChangeListener;

/**
 * Listens to a tool bar button's IconResource. On any change it revalidates the component (plain
 * AWT components are invalidated instead) and repaints it; it does nothing once the component is
 * collected.
 */
private class PropertyChangeHandler implements PropertyChangeListener {

public void propertyChange(PropertyChangeEvent evt) {

	Component component = getTarget();
	if (component == null) {
		return;
	}

	if (component instanceof JComponent) {

		((JComponent)component).revalidate();
	} else {

		component.invalidate();
	}
	component.repaint();
}
}

/**
 * The superclass constructor calls setTarget, which runs the override below, so each new handler
 * first detaches handlers whose components were collected.
 */
public ActionPropertyChangeHandler(Component component, javax.swing.Action action) {
	super(component, action);
}


/**
 * Each new value is cast to the type its property implies, so a null or mistyped value for
 * mnemonic, mnemonicIndex, selected or focusPainted throws. Accelerator changes are ignored for
 * JMenu and applied for other menu items. Names not matched here reach the tool bar level only
 * when the button is an IToolBarButton.
 */
protected void changeAbstractButtonPropery(PropertyChangeEvent event) {

	String 		propertyName = event.getPropertyName();
	AbstractButton button	 = (AbstractButton)getTarget();
	Object 		value		 = event.getNewValue();

	if (propertyName.equals("text")) {

		button.setText((String)value);
	} else if (propertyName.equals("mnemonic")) {

        button.setMnemonic(((Integer)value).intValue());
    } else if (propertyName.equals("mnemonicIndex")) {
        button.setDisplayedMnemonicIndex(((Integer)value).intValue());
	} else if (propertyName.equals("selected")) {

		button.setSelected(((Boolean)value).booleanValue());
	} else if (propertyName.equals("focusPainted")) {

		button.setFocusPainted(((Boolean)value).booleanValue());
	} else if (button instanceof JMenu && propertyName.equals("accelerator")) {
		//do nothing, JMenu does not support accelerators
		return;
	} else if (button instanceof JMenuItem && propertyName.equals("accelerator")) {
		((JMenuItem)button).setAccelerator((KeyStroke)value);
	} else if (button instanceof IToolBarButton) {
		changeToolBarButtonProperty(event);
	}
}

protected void changeComponentProperty(PropertyChangeEvent event) {

	String 		propertyName = event.getPropertyName();
	Component 	component	 = getTarget();
	Object 		value		 = event.getNewValue();

	// This is the Action name key; it maps to the component's name, not its text, since button
	// text comes from "text".
	if (propertyName.equals("Name")) {

		component.setName((String)value);
	} else if (propertyName.equals("visible")) {

		component.setVisible(((Boolean)value).booleanValue());
	} else if (propertyName.equals("enabled")) {

		component.setEnabled(((Boolean)value).booleanValue());
	} else if (component instanceof JComponent) {

		changeJComponentProperty(event);
	}
}

protected void changeJComponentProperty(PropertyChangeEvent event) {

	String 		propertyName = event.getPropertyName();
	JComponent 	component	 = (JComponent)getTarget();
	Object 		value		 = event.getNewValue();

	if (propertyName.equals("ShortDescription")) {

		component.setToolTipText((String)value);
	} else if (component instanceof AbstractButton) {

		changeAbstractButtonPropery(event);
	}
}

protected void changeToolBarButtonProperty(PropertyChangeEvent event) {

	String 		    propertyName	= event.getPropertyName();
	IToolBarButton 	button			= (IToolBarButton)getTarget();
	Object 		    value			= event.getNewValue();

	if (propertyName.equals("accelerator")) {
		button.setAccelerator((KeyStroke)value);
	}


	if (propertyName.equals("buttonMode")) {

		button.setButtonMode(((Integer)value).intValue());
	} else if (propertyName.equals("flatButton")) {

		button.setFlatButton(((Boolean)value).booleanValue());
	} else if (propertyName.equals("smallIcon")) {

		button.setSmallIcon(((Boolean)value).booleanValue());
	} else if (propertyName.equals("iconResource")) {

		// The icon listener moves from the old resource to the new one, so only the current icon
		// can trigger a repaint; the new resource is read back from the button after setting it.
		IconResource iconResource = button.getIconResource();
		if (iconResource != null) {
			iconResource.removePropertyChangeListener(getPropertyChangeListener());
		}
		button.setIconResource((IconResource)value);
		iconResource = button.getIconResource();
		if (iconResource != null) {
			iconResource.addPropertyChangeListener(getPropertyChangeListener());
		}
	}
}

private PropertyChangeListener getPropertyChangeListener() {

	if (propertyChangeListener == null) {

		propertyChangeListener = new PropertyChangeHandler();
	}

	return propertyChangeListener;
}

/**
 * A missing component means it was collected, so the handler detaches itself from the source
 * action and gets no more events.
 */
public void propertyChange(PropertyChangeEvent event) {

	if (getTarget() != null) {
		changeComponentProperty(event);
	} else {

		javax.swing.Action action = (javax.swing.Action)event.getSource();
		action.removePropertyChangeListener(this);
	}
}

public void setTarget(java.awt.Component component) {
	// Detach handlers whose target components have been
	// garbage collected from their actions.
	if(getQueue()!= null){
		OwnedWeakReference ref;
		// The queue is static and shared by all component associations, so owners of other types
		// are simply taken off it.
		while((ref = (OwnedWeakReference)getQueue().poll()) != null){
			Object item = ref.getOwner();	
			if(item instanceof ActionPropertyChangeHandler){
			ActionPropertyChangeHandler oldPCL = (ActionPropertyChangeHandler)item;
			Action oldAction = oldPCL.getAction();
				if(oldAction != null){
					oldAction.removePropertyChangeListener(oldPCL);
				}
			}
		}
	}
	super.setTarget(component);
	
	
}
}

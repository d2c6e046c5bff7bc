package oracle.toplink.uitools.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;

/**
 * The toolkit's base action. Besides the Swing values it keeps its label
 * ("text"), mnemonic ("mnemonic"), icons ("iconResource") and id
 * ("actionID") as values, which the toolkit's buttons and menu items read.
 * A change of the small icon in the icon resource is passed on as a change
 * of the "iconResource" value.
 */
public abstract class AbstractAction extends javax.swing.AbstractAction
{
	private PropertyChangeListener propertyChangeListener;
	private PropertyChangeSupport namedChangeSupport;

public AbstractAction()
{
	super();
	initialize();
}

public AbstractAction(String name)
{
	this();
	setText(name);
}

public AbstractAction(IconResource iconResource)
{
	this();
	setIconResource(iconResource);
}

public AbstractAction(String name, int mnemonic)
{
	this(name);
	setMnemonic(mnemonic);
}

public AbstractAction(String name, IconResource iconResource)
{
	this(name);
	setIconResource(iconResource);
}

public AbstractAction(String name, int mnemonic, IconResource iconResource)
{
	this(name, mnemonic);
	setIconResource(iconResource);
}

/**
 * Initializes this action: it starts with an empty icon resource.
 */
protected void initialize()
{
	setIconResource(new IconResource());
}

/**
 * Does nothing; subclasses do the work of the action.
 */
public void actionPerformed(ActionEvent event)
{
}

/**
 * Registers a listener told of the changes of one value of this action.
 */
public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	if (namedChangeSupport == null)
		namedChangeSupport = new PropertyChangeSupport(this);
	namedChangeSupport.addPropertyChangeListener(propertyName, listener);
}

protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	super.firePropertyChange(propertyName, oldValue, newValue);
	if (namedChangeSupport != null)
		namedChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
}

public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	if (namedChangeSupport != null)
		namedChangeSupport.removePropertyChangeListener(propertyName, listener);
}

public String getActionType()
{
	return (String) getValue("actionType");
}

public IconResource getIconResource()
{
	return (IconResource) getValue("iconResource");
}

public int getMnemonic()
{
	Integer mnemonic = (Integer) getValue("mnemonic");
	return (mnemonic == null) ? 0 : mnemonic.intValue();
}

/**
 * The listener that passes changes of the icon resource on to this action's
 * listeners.
 */
private PropertyChangeListener getPropertyChangeListener()
{
	if (propertyChangeListener == null)
	{
		propertyChangeListener = new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent event)
			{
				firePropertyChange("iconResource", null, getIconResource());
			}
		};
	}
	return propertyChangeListener;
}

public String getText()
{
	return (String) getValue("text");
}

public String getToolTipText()
{
	return (String) getValue(SHORT_DESCRIPTION);
}

public void setAccelerator(KeyStroke accelerator)
{
	putValue("accelerator", accelerator);
}

/**
 * The accelerator in the form KeyStroke.getKeyStroke(String) reads ("control C").
 */
public void setAccelerator(String accelerator)
{
	setAccelerator(KeyStroke.getKeyStroke(accelerator));
}

public void setActionType(String actionType)
{
	putValue("actionType", actionType);
}

public void setActionID(String actionID)
{
	putValue("actionID", actionID);
}

public void setIconResource(IconResource iconResource)
{
	putValue("iconResource", iconResource);
}

public void setLongToolTipText(String longToolTipText)
{
	putValue(LONG_DESCRIPTION, longToolTipText);
}

public void setName(String name)
{
	putValue(NAME, name);
}

/**
 * Shows or hides the components made from this action.
 */
public void setVisible(boolean visible)
{
	putValue("visible", Boolean.valueOf(visible));
}

public void setMnemonic(int mnemonic)
{
	putValue("mnemonic", Integer.valueOf(mnemonic));
}

public void setText(String text)
{
	putValue("text", text);
	putValue(NAME, text);
}

public void setToolTipText(String toolTipText)
{
	putValue(SHORT_DESCRIPTION, toolTipText);
}

/**
 * Check or uncheck a toggle action (its menu items and buttons follow).
 */
public void setSelected(boolean selected)
{
	putValue(javax.swing.Action.SELECTED_KEY, Boolean.valueOf(selected));
}

public String getName()
{
	return (String) getValue(NAME);
}

/**
 * Whether the components made from this action are shown (they are, until
 * hidden with setVisible).
 */
public boolean isVisible()
{
	Boolean visible = (Boolean) getValue("visible");
	return (visible == null) || visible.booleanValue();
}

/**
 * Whether the toggle action is checked.
 */
public boolean isSelected()
{
	return Boolean.TRUE.equals(getValue(javax.swing.Action.SELECTED_KEY));
}

/**
 * Makes the action a toggle (its buttons and menu items are checked and
 * unchecked), or a plain one again.
 */
public void setToggle(boolean toggle)
{
	setActionType(toggle ? "toggle" : null);
}
}

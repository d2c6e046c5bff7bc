/*
 * Holds the state of one tab of a tabbed pane. The setters for text, icon resource, tool tip,
 * view, enabled and visible fire a property change named after the field, so a listener can redraw
 * the tab. The name, topic ID and parent are stored without any event.
 */
package oracle.toplink.uitools;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * One tab of a {@link TabbedPane}: its text, icon, tool tip, view and its
 * enabled and visible states. Each change is reported to the property change
 * listeners (the tabbed pane holding the tab).
 */
public class TabbedPaneTab
{
	private String text;
	private IconResource iconResource;
	private String toolTipText;
	private JComponent view;
	private boolean enabled = true;
	private boolean visible = true;
	private ITabbedPane parent;
	private String topicID;
	private String name;
	/**
	 * Events from this support carry the tab as their source. firePropertyChange sends nothing
	 * when the old and new values are equal and non-null, so setEnabled(true) on an enabled tab
	 * fires no event.
	 */
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

public TabbedPaneTab()
{
	// Text, icon and view all start null.
	this(null, null, null);
}

public TabbedPaneTab(String text, JComponent view)
{
	this(text, null, view);
}

public TabbedPaneTab(String text, Icon icon, JComponent view)
{
	super();
	this.text = text;
	this.view = view;
	// Every constructor goes through here, so a new tab always has an icon resource, even when the
	// icon is null.
	this.iconResource = new IconResource();
	this.iconResource.setSmallIcon(icon);
}

public void addPropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(listener);
}

public IconResource getIconResource()
{
	return iconResource;
}

/**
 * The name that identifies the tab.
 */
public String getName()
{
	return name;
}

public ITabbedPane getParent()
{
	return parent;
}

public String getText()
{
	return text;
}

public String getToolTipText()
{
	return toolTipText;
}

public String getTopicID()
{
	return topicID;
}

public JComponent getView()
{
	return view;
}

public boolean isEnabled()
{
	return enabled;
}

public boolean isVisible()
{
	return visible;
}

public void setEnabled(boolean enabled)
{
	boolean old = this.enabled;
	this.enabled = enabled;
	changeSupport.firePropertyChange("enabled", old, enabled);
}

public void setIconResource(IconResource iconResource)
{
	IconResource old = this.iconResource;
	this.iconResource = iconResource;
	// Only replacing the resource object fires an event; changes made inside the current resource
	// are not reported by this tab.
	changeSupport.firePropertyChange("iconResource", old, iconResource);
}

public void setName(String name)
{
	// Unlike the setters that notify listeners, the name, parent and topic ID setters fire no
	// event.
	this.name = name;
}

public void setParent(ITabbedPane parent)
{
	this.parent = parent;
}

public void setText(String text)
{
	String old = this.text;
	this.text = text;
	changeSupport.firePropertyChange("text", old, text);
}

public void setTopicID(String topicID)
{
	this.topicID = topicID;
}

public void setToolTipText(String toolTipText)
{
	String old = this.toolTipText;
	this.toolTipText = toolTipText;
	changeSupport.firePropertyChange("toolTipText", old, toolTipText);
}

public void setView(JComponent view)
{
	JComponent old = this.view;
	this.view = view;
	changeSupport.firePropertyChange("view", old, view);
}

public void setVisible(boolean visible)
{
	boolean old = this.visible;
	this.visible = visible;
	changeSupport.firePropertyChange("visible", old, visible);
}
}

package oracle.toplink.tsceditor.ui.view;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.help.HelpTopicID;

/**
 * This is an interface that must be implemented by any page that will be shown
 * through the PropertiesPageManager.
 */
public interface PropertiesPage extends HelpTopicID {

    /**
     * alias for java.beans.PropertyChangeSupport.addPropertyChangeListener(l)
     *
     * @param l  java.beans.PropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener l);

    /**
     * alias for java.beans.PropertyChangeSupport.addPropertyChangeListener(propertyName, l)
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener l);

    /**
     * Answer the single, overall panel that makes up this page.
     */
    public JComponent getComponent();

    /**
     * Answer the icon resource for this page. A MultiPropertiesPage tab takes its name, title,
     * tool tip and topic ID from the page, but not this icon.
     */
    public IconResource getIconResource();

    /**
     * Return my unique name
     */
    public String getName();

    /**
     * This is the tab title
     */
    public String getTabName();

    /**
     * Return this object's tool tip text
     */
    public String getToolTipText();

    /**
     * This must install listeners based on UI events and put models under selection
     * control that cache user settings.
     */
    public void installListeners();

    /**
     * Should this page be surrounded with a scroll pane to give it access to more
     * content when needed?
     */
    public boolean isScrollPaneAllowed();

    /**
     * If we expect our editable object to change, we will be populate()'d first.
     */
    public void populate();

    /**
     * Read the specified description of settings.
     */
    public void read( PropertiesPageDescription description );

    /**
     * Alias for java.beans.PropertyChangeSupport.removePropertyChangeListener(l)
     */
    public void removePropertyChangeListener(PropertyChangeListener l);

    /**
     * Alias for java.beans.PropertyChangeSupport.removePropertyChangeListener(name, l)
     */
    public void removePropertyChangeListener(String name, PropertyChangeListener l);

    /**
     * Answer the names and values of any parameters to save.
     */
    public PropertiesPageDescription save();

    /**
     * Set the object we should display and possibly edit.
     */
    public void setEditableObject( EditableObject eoProject );

    /**
     * This must undo everything done in install listeners and release user setting caches.
     */
    public void uninstallListeners();

    /**
     * If we expect our editable object to change, we will be unpopulate()'d first.
     */
    public void unpopulate();
}

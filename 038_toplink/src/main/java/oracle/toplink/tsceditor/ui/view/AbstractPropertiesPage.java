/*
 * Base for a properties page that can hold nested child pages, builds its Swing panel lazily, and
 * notifies listeners when its name, tab name or tool tip changes. The panel is created in the
 * constructor but laid out only on the first getComponent call, which runs initializeLayout once
 * through createComponent. The editable object, listener installation and removal, populate and
 * unpopulate are passed down to each child page in the order the children were added. Populate and
 * unpopulate keep the populating flag set for the length of the pass.
 */
package oracle.toplink.tsceditor.ui.view;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.PropertyChangeSupport;

public abstract class AbstractPropertiesPage
    implements PropertiesPage {


    /** The name of the <code>name</code> property. */
    public static final String NAME_CHANGED_PROPERTY
        = "name";
    /** The name of the <code>tabName</code> property. */
    public static final String TAB_NAME_CHANGED_PROPERTY
        = "tabName";
    /** The name of the <code>toolTipText</code> property. */
    public static final String TOOL_TIP_TEXT_CHANGED_PROPERTY
        = "toolTipText";

    /**
     * Created on the first non-null listener registration and null until then, so
     * firePropertyChange does nothing for a page no one listens to.
     */
    private PropertyChangeSupport changeSupport;
    /**
     * Allocated by the first addChild; while it is null, children() returns an empty iterator and
     * the child count is zero.
     */
    private Vector children;
    private EditableObject editableObject;
    private IconResource iconResource;
    /**
     * Set once by createComponent so that initializeLayout runs at most once per page.
     */
    private boolean initialized;
    private String name;
    private JPanel panel;
    private boolean populating;
    private boolean scrollPaneAllowed;
    private String tabName;
    private String toolTipText;
    private String topicID;


    /**
     * The border and the initialize call run here, before any subclass constructor body, so an
     * overriding initialize still sees the subclass's own fields at their defaults.
     */
    protected AbstractPropertiesPage() {
        super();

        panel = new PageContainer();
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));

        initialize();
    }

    /**
     * Children receive the forwarded calls in insertion order; the list allows duplicates, so a
     * page added twice receives every call twice.
     */
    protected final void addChild(PropertiesPage page) {
        getChildren().add(page);
    }

    /**
     * Null listeners are ignored rather than stored. The method is synchronized so two threads
     * cannot each create a separate change support.
     */
    public final synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }

        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }

        changeSupport.addPropertyChangeListener(listener);
    }

    public final synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }

        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }

        changeSupport.addPropertyChangeListener(propertyName, listener);
    }

    private Iterator children() {
        if (children == null) {
            return Utility.EMPTY_ITERATOR;
        }

        return children.iterator();
    }

    /**
     * The flag is set before initializeLayout runs, so a layout method that itself calls
     * getComponent, as InfoPropertiesPage does, gets the panel back instead of recursing.
     */
    protected final void createComponent() {
        if(isInitialized()) {
            return;
        }

        this.initialized = true;

        initializeLayout();
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (changeSupport != null) {
            changeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    protected final PropertyChangeSupport getChangeSupport() {
        return changeSupport;
    }

    private Vector getChildren() {
        if(children == null) {
            children = new Vector();
        }

        return children;
    }

    protected int getChildrenCount() {
        return (children == null)
                ? 0
                : children.size();
    }

    /**
     * Every call returns the same panel instance; only the first call triggers the layout.
     */
    public final JComponent getComponent() {
        createComponent();

        return panel;
    }

    protected final EditableObject getEditableObject() {
        return editableObject;
    }

    public final IconResource getIconResource() {
        return iconResource;
    }

    public final String getName() {
        return name;
    }

    public final String getTabName() {
        return tabName;
    }

    public final String getToolTipText() {
        return toolTipText;
    }

    public String getTopicID() {
        return topicID;
    }

    /**
     * Runs from the constructor. An override should call super to keep the icon resource, which is
     * scaled by 1.5.
     */
    protected void initialize() {
        iconResource = new IconResource();
        iconResource.setScale(1.5);
    }

    protected void initializeLayout() {
    }

    public void installListeners() {
        for (Iterator iter = children(); iter.hasNext();) {
            PropertiesPage page = (PropertiesPage) iter.next();
            page.installListeners();
        }
    }

    private final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean isPopulating() {
        return populating;
    }

    public final boolean isScrollPaneAllowed() {
        return this.scrollPaneAllowed;
    }

    /**
     * The finally block clears the flag even if a child throws. The flag is reset to false rather
     * than to its previous value.
     */
    public void populate() {
        try {
            setPopulating(true);

            Iterator iter = children();

            while (iter.hasNext()) {
                PropertiesPage page = (PropertiesPage) iter.next();
                page.populate();
            }
        }
        finally {
            setPopulating(false);
        }
    }

    public void read(PropertiesPageDescription description) {
    }

    /**
     * Does nothing if no listener was ever added, because the change support is then still null.
     */
    public final synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if ((listener == null) || (changeSupport == null)) {
            return;
        }

        changeSupport.removePropertyChangeListener(listener);
    }

    public final synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if ((listener == null) || (changeSupport == null)) {
            return;
        }

        changeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Records only the page name; a subclass that keeps more state would override this together
     * with read.
     */
    public PropertiesPageDescription save() {
        return new PropertiesPageDescription(getName());
    }

    protected final void setName(String name) {
        String oldName = getName();

        this.name = name;

        firePropertyChange(NAME_CHANGED_PROPERTY, oldName, name);
    }

    public final void setPopulating(boolean populating) {
        this.populating = populating;
    }

    protected final void setScrollPaneAllowed(boolean scrollPaneAllowed) {
    }

    public final void setTabName(String tabName) {
        String oldTabName = getTabName();

        this.tabName = tabName;

        firePropertyChange(TAB_NAME_CHANGED_PROPERTY, oldTabName, tabName);
    }

    public final void setToolTipText(String toolTipText) {
        String oldToolTipText = getToolTipText();

        this.toolTipText = toolTipText;

        firePropertyChange(TOOL_TIP_TEXT_CHANGED_PROPERTY, oldToolTipText, toolTipText);
    }

    public final void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    /**
     * Stores the object and then pushes the same object into every child, so the whole page tree
     * edits one object.
     */
    public void setEditableObject(EditableObject editableObject) {
        this.editableObject = editableObject;

        for (Iterator iter = children(); iter.hasNext();) {
            PropertiesPage page = (PropertiesPage) iter.next();
            page.setEditableObject(editableObject);
        }
    }

    public void uninstallListeners() {
        for (Iterator iter = children(); iter.hasNext();) {
            PropertiesPage page = (PropertiesPage) iter.next();
            page.uninstallListeners();
        }
    }

    /**
     * Mirrors populate: children are cleared in insertion order while the populating flag is held.
     */
    public void unpopulate() {
        try {
            setPopulating(true);

            Iterator iter = children();

            while (iter.hasNext()) {
                PropertiesPage page = (PropertiesPage) iter.next();
                page.unpopulate();
            }
        }
        finally {
            setPopulating(false);
        }
    }

    /**
     * Panel that asks the enclosing page for its help topic on every call, so a later setTopicID
     * takes effect without rebuilding the panel.
     */
    private class PageContainer
        extends Panel
        implements HelpTopicID {


        public PageContainer() {
            super(new GridBagLayout());
        }

        public String getTopicID() {
            return AbstractPropertiesPage.this.getTopicID();
        }
    }
}

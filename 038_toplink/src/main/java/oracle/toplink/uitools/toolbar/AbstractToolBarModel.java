package oracle.toplink.uitools.toolbar;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;

import javax.swing.event.EventListenerList;

/**
 * <b>AbstractToolBarModel</b> is the shell of a {@link ToolBarModel} implementation. It
 * contains support for a human friendly name for the toolbar model and support for
 * property changes and events
 *
 */
public abstract class AbstractToolBarModel implements ToolBarModel {
    /**
     * The property name for the name of the model changes
     */
    public static final String NAME_CHANGED_PROPERTY = "name";

    // PropertyChange support
    private PropertyChangeSupport changeSupport;

    // Event support
    private EventListenerList listeners;

    // The human friendly name for the model
    private String name;

    // The model manager that owns this model
    private ToolBarModelManager toolBarModelManager;

    // Class reflection variables
    private static Class toolBarModelDataListenerClass;

    /**
     * Create a new ToolBar model
     */
    public AbstractToolBarModel() {
    }

    /**
     * Create a new ToolBar model with a given human friendly name
     *
     * @param name String
     */
    public AbstractToolBarModel(String name) {
        // Chaining keeps any setup done by the no-argument constructor. changeSupport is still
        // null here, so the initial name is not broadcast.
        this();

        setName(name);
    }

    /**
     * Add a new PropertyChangeListener to this model. It will be notified when
     * a model property changes
     *
     * @param listener PropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // A null listener is ignored. The PropertyChangeSupport is created only with the first
        // listener, so a model nobody observes carries none.
        if (listener == null) {
            return;
        }

        if (getChangeSupport() == null) {
            changeSupport = new PropertyChangeSupport(this);
        }

        getChangeSupport().addPropertyChangeListener(listener);
    }

    /**
     * Add a new separator to the model at the end
     */
    public void addSeparator() {
        // Appends by inserting at index getSize(), the position just past the last entry.
        addSeparator(getSize());
    }

    /**
     * Add a separator to this model at the specified location
     *
     * @param index int
     */
    public void addSeparator(int index) {
        add(index, ToolBar.separator());
    }

    /**
     * Add a separator with a particular size to the model, at the end
     *
     * @param size Dimension
     */
    public void addSeparator(Dimension size) {
        add(ToolBar.separator(size));
    }

    /**
     * Add a separator with a particular size to the model, at the specified location
     *
     * @param index int
     * @param size Dimension
     */
    public void addSeparator(int index, Dimension size) {
        add(index, ToolBar.separator(size));
    }

    /**
     * Add a new space to the model at the end
     */
    public void addSpace() {
        add(new ToolBar.ToolBarSpace());
    }

    /**
     * Add a new space of a fixed size the model at the end
     *
     * @param size Dimension
     */
    public void addSpace(Dimension size) {
        add(new ToolBar.ToolBarSpace(size));
    }

    /**
     * Add a new space to the model at the specified location
     *
     * @param index int
     */
    public void addSpace(int index) {
        add(index, new ToolBar.ToolBarSpace());
    }

    /**
     * Add a new space of a fixed size to the model at the specified location
     *
     * @param index int
     * @param size Dimension
     */
    public void addSpace(int index, Dimension size) {
        add(index, new ToolBar.ToolBarSpace(size));
    }

    /**
     * Add a new ToolBarModelDataListener to the model. The listener will be notified
     * when the contents of the model change
     *
     * @param listener ToolBarModelDataListener
     */
    public void addToolBarModelDataListener(ToolBarModelDataListener listener) {
        if (listener == null) {
            return;
        }

        // The listener list is created only on first registration. Until then, the fire methods
        // return at once.
        if (getListeners() == null) {
            listeners = new EventListenerList();
        }

        // Data listeners are stored under the ToolBarModelDataListener class, which is looked up
        // once and cached in a static. The fire and remove methods must use the same key or they
        // will not find these listeners.
        getListeners().add(toolBarModelDataListenerClass == null ? toolBarModelDataListenerClass = loadClass("oracle.toplink.uitools.toolbar.ToolBarModelDataListener") : toolBarModelDataListenerClass, listener);
    }

    /**
     * This method is used to fire an added method. In general, just call
     * this method with the bounds when all of the entries are first added. It
     * will map down to each individual add event
     *
     * @param source Object
     * @param index0 int
     * @param index1 int
     */
    protected void fireIntervalAdded(Object source, int index0, int index1) {
        if (getListeners() == null) {
            return;
        }

        ToolBarModelDataListener[] listeners =
                (ToolBarModelDataListener[])getListeners().getListeners(toolBarModelDataListenerClass == null ? toolBarModelDataListenerClass = loadClass("oracle.toplink.uitools.toolbar.ToolBarModelDataListener") : toolBarModelDataListenerClass);
        // One event is built lazily and shared by every listener, so nothing is allocated when no
        // data listener is registered.
        ToolBarModelDataEvent event = null;

        int index = listeners.length;

        // Listeners run last-registered first. The event source is always this model.
        while (--index >= 0) {
            if (event == null) {
                event = new ToolBarModelDataEvent(this, 1, index0, index1);
            }

            listeners[index].intervalAdded(event);
        }
    }

    /**
     * This method is used to indicate a boundary when a range of items are removed
     * from a collection.
     *
     * @param source The source element
     * @param index0 The starting index
     * @param index1 The ending index
     * @param removedItems A list of the removed items
     */
    protected void fireIntervalRemoved(Object source, int index0, int index1,
                                       Collection removedItems) {
        if (getListeners() == null) {
            return;
        }

        ToolBarModelDataListener[] listeners =
                (ToolBarModelDataListener[])getListeners().getListeners(toolBarModelDataListenerClass == null ? toolBarModelDataListenerClass = loadClass("oracle.toplink.uitools.toolbar.ToolBarModelDataListener") : toolBarModelDataListenerClass);
        ToolBarModelDataEvent event = null;

        int index = listeners.length;

        while (--index >= 0) {
            if (event == null) {
                // Unlike the added event, this one also carries the collection of removed items.
                event = new ToolBarModelDataEvent(this, 2, index0, index1, removedItems);
            }

            listeners[index].intervalRemoved(event);
        }
    }

    /**
     * Notify the property change listeners that a property has changed
     *
     * @param name String
     * @param oldValue boolean
     * @param newValue boolean
     */
    protected void firePropertyChange(String name, boolean oldValue,
                                      boolean newValue) {
        // Property changes are dropped until a listener has been added, because the support object
        // does not exist before then.
        if (getChangeSupport() != null) {
            getChangeSupport().firePropertyChange(name, oldValue, newValue);
        }
    }

    /**
     * Notify the property change listeners that a property has changed
     *
     * @param name String
     * @param oldValue int
     * @param newValue int
     */
    protected void firePropertyChange(String name, int oldValue, int newValue) {
        if (getChangeSupport() != null) {
            getChangeSupport().firePropertyChange(name, oldValue, newValue);
        }
    }

    /**
     * Notify the property change listeners that a property has changed
     *
     * @param name String
     * @param oldValue Object
     * @param newValue Object
     */
    protected void firePropertyChange(String name, Object oldValue,
                                      Object newValue) {
        if (getChangeSupport() != null) {
            getChangeSupport().firePropertyChange(name, oldValue, newValue);
        }
    }

    /**
     * Return the PropertyChangeSupport class that determines how property changes
     * are made
     *
     * @return PropertyChangeSupport
     */
    protected PropertyChangeSupport getChangeSupport() {
        return changeSupport;
    }

    /**
     * Return the list of Listeners for the model
     *
     * @return EventListenerList
     */
    protected EventListenerList getListeners() {
        return this.listeners;
    }

    /**
     * Return the human friendly name for the Model
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Return the model manager that owns this model
     *
     * @return ToolBarModelManager
     */
    public ToolBarModelManager getToolBarModelManager() {
        return toolBarModelManager;
    }

    /**
     * Remove a PropertyChangeListener for the model. If the given listener
     * isn't in the list of known listeners, it is just ignored
     *
     * @param listener PropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (getChangeSupport() == null || listener == null) {
            return;
        }

        getChangeSupport().removePropertyChangeListener(listener);
    }

    /**
     * Remove a ToolBarModelDataListener for the model. If the given listener
     * isn't in the list of known listeners, it is just ignored
     *
     * @param listener ToolBarModelDataListener
     */
    public void removeToolBarModelDataListener(ToolBarModelDataListener listener) {
        if (listeners == null) {
            return;
        }

        getListeners().remove(toolBarModelDataListenerClass == null ? toolBarModelDataListenerClass = loadClass("oracle.toplink.uitools.toolbar.ToolBarModelDataListener") : toolBarModelDataListenerClass, listener);
    }

    /**
     * Set the human friendly name for the model
     *
     * @param name String
     */
    public void setName(String name) {
        String oldName = getName();
        this.name = name;
        // PropertyChangeSupport sends no event when the old and new names are equal and non-null.
        firePropertyChange(NAME_CHANGED_PROPERTY, oldName, name);
    }

    /**
     * Set the toolbar model manager that owns the model. If the toolbar model
     * manager is already set, this will notify the toolbar model manager and
     * remove it from its list
     *
     * @param aToolBarModelManager ToolBarModelManager
     */
    public void setToolBarModelManager(ToolBarModelManager aToolBarModelManager) {
        // The old manager is told to drop this model before the field is replaced, while
        // getToolBarModelManager still returns it. The new manager is only recorded, not told.
        // Passing the current manager again still removes the model from it.
        if (getToolBarModelManager() != null) {
            getToolBarModelManager().removeModel(this);
        }

        this.toolBarModelManager = aToolBarModelManager;
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the lookup can sit inside the inline
     * cache expressions.
     */
    static Class loadClass(String  className){
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw  new NoClassDefFoundError(e.getMessage());
        }
    }
}

package oracle.toplink.uitools.toolbar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * <b>AbstractToolBarModelManager</b> provides supporting methods of ToolBarModels
 * to the ToolBarManager
 *
 */
public abstract class AbstractToolBarModelManager implements ToolBarModelManager {
    // Event support
    private EventListenerList listenerList;

    // Class reflection.
    private static Class propertyChangeListenerClass;
    /**
     * Both listener kinds share the single listenerList and are told apart by these class keys,
     * each looked up once and cached.
     */
    private static Class listDataListenerClass;

    public AbstractToolBarModelManager() {
    }

    /**
     * Add a ListDataListener to the modelManager. There is no guarantee that the
     * list of models in the modelManager will not change after this is called
     *
     * @param listener ListDataListener
     */
    public void addModelManagerListener(ListDataListener listener) {
        // The list is created on first registration. Until then, every fire and remove method
        // returns at once.
        if (getListeners() == null) {
            listenerList = new EventListenerList();
        }

        // EventListenerList ignores a null listener, so no null check is needed here.
        getListeners().add(listDataListenerClass == null ? listDataListenerClass = loadClass("javax.swing.event.ListDataListener") : listDataListenerClass, listener);
    }

    /**
     * Add a PropertyChangeListener to the modelManager. This will be notified when
     * any property of the manager has changed
     *
     * @param listener PropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (listenerList == null) {
            listenerList = new EventListenerList();
        }

        getListeners().add(propertyChangeListenerClass == null ? propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener") : propertyChangeListenerClass, listener);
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

        ListDataListener[] listeners =
                (ListDataListener[])getListeners().getListeners(listDataListenerClass == null ? listDataListenerClass = loadClass("javax.swing.event.ListDataListener") : listDataListenerClass);
        // One event is built only if a listener exists and is shared by all of them. Listeners are
        // called last-registered first.
        ListDataEvent event = null;

        int index = listeners.length;

        while (--index >= 0) {
            if (event == null) {
                event = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index0, index1);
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
     */
    protected void fireIntervalRemoved(Object source, int index0, int index1) {
        if (getListeners() == null) {
            return;
        }

        ListDataListener[] listeners =
                (ListDataListener[])getListeners().getListeners(listDataListenerClass == null ? listDataListenerClass = loadClass("javax.swing.event.ListDataListener") : listDataListenerClass);
        ListDataEvent event = null;

        int index = listeners.length;

        while (--index >= 0) {
            if (event == null) {
                event = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index0, index1);
            }

            listeners[index].intervalRemoved(event);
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
        if (getListeners() == null) {
            return;
        }

        // Only listeners added through addPropertyChangeListener receive this. The event is built
        // lazily and delivered last-registered first.
        PropertyChangeListener[] listeners = (PropertyChangeListener[])getListeners().getListeners(propertyChangeListenerClass == null ? propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener") : propertyChangeListenerClass);
        PropertyChangeEvent event = null;

        int index = listeners.length;

        while (--index >= 0) {
            if (event == null) {
                event = new PropertyChangeEvent(this, name, oldValue, newValue);
            }

            listeners[index].propertyChange(event);
        }
    }

    /**
     * Return the list of listeners that are subscribed to the model manager
     *
     * @return EventListenerList
     */
    protected EventListenerList getListeners() {
        return this.listenerList;
    }

    /**
     * Remove a ListDataListener from the modelManager. If the listener wasn't
     * subscribed, it is simply ignored
     *
     * @param listener ListDataListener
     */
    public void removeModelManagerListener(ListDataListener listener) {
        if (getListeners() == null) {
            return;
        }

        getListeners().remove(listDataListenerClass == null ? listDataListenerClass = loadClass("javax.swing.event.ListDataListener") : listDataListenerClass, listener);
    }

    /**
     * Remove a PropertyChangeListener from the modelManager. If the listener
     * wasn't subscribed, it is simply ignored
     *
     * @param listener PropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (getListeners() == null) {
            return;
        }

        getListeners().remove(propertyChangeListenerClass == null ? propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener") : propertyChangeListenerClass, listener);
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

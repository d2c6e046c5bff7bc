package oracle.toplink.uitools.toolbar;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.event.ListDataListener;

/**
 * ToolBarModelManager manages a list of ToolBarModel objects, one of which
 * is the active model, and notifies its listeners of changes.
 */
public interface ToolBarModelManager {
    /**
     * Property,  when broadcast, denotes the model who is currently the
     * active one.
     */
    public static final String ACTIVE_MODEL_CHANGED_PROPERTY = "activeModel";
    /**
     * Property that denotes when an interval of models has been added.
     */
    public static final int INTERVAL_ADDED = 1;
    /**
     * Property that denotes when an interval of models has been removed.
     */
    public static final int INTERVAL_REMOVED = -1;
    
    /**
     * Adds an model to the list.  Listeners are fired about this change.
     */
    public void addModel(ToolBarModel toolBarModel);
    /**
     * Appends a list data listener attached to this model
     */
    public void addModelManagerListener(ListDataListener l);
    /**
     * Appends a property change listener to this model manager
     */
    public void addPropertyChangeListener(PropertyChangeListener l);
    /**
     * Removes all the elements in this model group.
     * @see #addModel(ToolBarModel)
     */
    public void clear();
    /**
     * Returns a shallow copy of this model manager, which does not
     * contain the copy of model group data, but their references. 
     */
    public ToolBarModelManager copy();
    /**
     * @return ToolBarModel The model item at a specified index.
     */
    public ToolBarModel get(int index);
    /**
     * @return int Index of the ToolBarModel that is currently set active.
     */
    public int getActiveModelIndex();
    /**
     * Returns null if none are active or the ToolBarModel who is currently
     * active.
     * @return ToolBarModel or null if getActiveModelIndex() = -1.
     * @see ToolBar
     */
    public ToolBarModel getActiveModel();
    /**
     * Gets the model name as assigned by the model.getName() call.
     */
    public ToolBarModel getModel(String name);
    /**
     * @returns the number of toolBarModel items this manager is handling.
     */
    public int getSize();
    /**
     * Returns an iterator over the models of this manager.
     */
    public Iterator models();
    /**
     * Removes an individual model from this model manager.
     *
     * @see #getActiveModelIndex()
     */
    public ToolBarModel removeModel(int index);
    /**
     * Removes an individual model from this model manager.
     * 
     * @see #getActiveModelIndex()
     */
    public boolean removeModel(ToolBarModel toolBarModel);
    /**
     * Removes the specified list listener for this manager.
     */
    public void removeModelManagerListener(ListDataListener l);
    /**
     * Removes a property change listener for this model manager
     */
    public void removePropertyChangeListener(PropertyChangeListener l);
    /**
     * Sets the active model for this manager to this instance.
     */
    public void setActiveModel(ToolBarModel toolBarModel);
    /**
     * Conveniently sets the active model to the model at the index
     * specified in this list.
     */
    public void setActiveModelIndex(int index);
    
}

package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Action;

import oracle.toplink.uitools.action.LazyAction;

/**
 * Interface for regulating JToolBar properties.
 * 
 * @see oracle.toplink.uitools.toolbar.ToolBar
 */
public interface ToolBarModel {
    /**
     * Appends the specified <code>Action</code> to the end of
     * the <code>ToolBarModel</code>.
     *
     * @param action the <code>Action</code> to add to the 
     * <code>ToolBarModel</code>
     * @return <code>true</code> if the action has been added to the 
     * <code>ToolBarModel</code>
     */
    public boolean add(Action action);
    /**
     * Appends the specified LazyAction to the end of
     * the <code>ToolBarModel</code>.
     *
     * @param action the <code>LazyAction</code> to add to the 
     * <code>ToolBarModel</code>
     * @return <code>true</code> if the action has been added to the 
     * <code>ToolBarModel</code>
     */
    public boolean add(LazyAction action);
    
    /**
     * Appends the specified <code>component</code> to the end of
     * the <code>ToolBarModel</code>.
     *
     * @param component the <code>Component</code> to add to the 
     * <code>ToolBarModel</code>
     * @return <code>true</code> if the component has been added to the 
     * <code>ToolBarModel</code>
     */
    public boolean add(java.awt.Component component);
    /**
     * Adds the components in the specified collection to this
     * model.  (Optional operation)
     *
     * @param c collection whose elements will be added
     * @return true if this collection changed as a result of the call
     */
    public boolean addAll(Collection c);
    /**
     * Appends the specified action name to the end of the <code>ToolBarModel</code>.
     *
     * @param actionName the action to add to the <code>ToolBarModel</code>
     * @return <code>true</code> if the action has been added to the 
     * <code>ToolBarModel</code>
     */
    public boolean add(String actionName);
    /**
     * Inserts the specified <code>action</code> at the specified position in this
     * <code>ToolBarModel</code>. Shifts the component currently at that 
     * position (if any) and any subsequent elements to the right.
     * 
     * @param index is the position at which action is to be inserted
     * @param action is the action to insert
     */
    public void add(int index, Action action);
    /**
     * Inserts the specified LazyAction at the specified position
     * in this <code>ToolBarModel</code>.
     */
    public void add(int index, LazyAction action);
    /**
     * Inserts the specified component at the specified position in this
     * <code>ToolBarModel</code>.
     */
    public void add(int index, java.awt.Component component);
    /**
     * Adds the specified action name to the set of actions 
     * at the specified index, representing them in the ComponentFactory's
     * format.
     * 
     * @param index is where the action is inserted
     * @param actionName is the action to insert
     * @see ComponentFactory
     */
    public void add(int index, String actionName);
    /**
     * Inserts all of the elements in the specified collection into the
     * model at the specified position. Shifts the component currently at that
     * position (if any) and any subsequent items to the right.
     *
     * @param index is where the elements specified are inserted
     * @param c collection whose elements will be added to the model
     * @see ComponentFactory
     */
    public boolean addAll(int index, Collection c);
    /**
     * Appends a property change listener to all the listeners.
     */     
    public void addPropertyChangeListener(PropertyChangeListener l);
    /**
     * Appends a separator <code>Component</code> to the end of the 
     * <code>ToolBarModel</code>.
     */
    public void addSeparator();
    /**
     * Inserts a separator <code>Component</code> at the specified position 
     * in this <code>ToolBarModel</code>.
     * 
     * @param index is the position at which the separator is inserted
     */
    public void addSeparator(int index);
    /**
     * Appends a separator <code>Component</code> with the specified size to
     * the end of the <code>ToolBarModel</code>.
     *
     * @param size the <code>Dimension</code> of the separator
     */
    public void addSeparator(Dimension size);
    /**
     * Adds a model data listener that receives event notifications for either
     * items added and removed.
     */
    public void addToolBarModelDataListener(ToolBarModelDataListener listener);
    /** 
     * Creates a shallow copy of this model.
     * Both models will have pointers to the objects added in common.
     */
    public ToolBarModel copy();
    /**
     * @return The internal name identifier for this ToolBarModel.  This may be null.
     */
    public String getName();
    /**
     * Returns the ToolBarModel item at the specified position in this model.
     */
    public Object get(int index);
    /**
     * Returns the factory to use for creating Component instances upon request
     * for elements of this model.
     */
    public ComponentFactory getComponentFactory();
    /**
     * Returns the total number of components represented by this ToolBarModel.
     * including any descendent model's sizes as well.
     */
    public int getSize();
    /**
     * Returns the ToolBarModelManager that this model is a part of.
     */
    public ToolBarModelManager getToolBarModelManager();
    /**
     * Returns the index of the specified model item, or -1 if it is not in 
     * the list.
     */
    public int indexOf(Action action);
    /**
     * Returns the index of the specified model item, or -1 if it is not in 
     * the list.
     */
    public int indexOf(LazyAction action);
    /**
     * Returns the index of the specified model item, or -1 if it is not in 
     * the list.
     */
    public int indexOf(java.awt.Component component);
    /**
     * Returns the index of the first occurrence of this model item in this
     * <code>Model</code> thats value is greater than the specified index, 
     * or -1 if the specified item is not in the list.
     */
    public int indexOf(Action action, int idx);
    /**
     * Returns the index of the first occurrence of this model item in this
     * <code>Model</code> thats value is greater than the specified index, 
     * or -1 if the specified item is not in the list.
     */
    public int indexOf(LazyAction action, int idx);
    /**
     * Returns the index of the first occurrence of this model item in this
     * <code>Model</code> thats value is greater than the specified index, 
     * or -1 if the specified item is not in the list.
     */
    public int indexOf(java.awt.Component component, int idx);
    /**
     * Returns an iterator over the contents of this model.
     */
    public Iterator iterator();
    /**
     * Removes the item at the specified position in this <code>ToolBarModel</code>.
     * Shifts any subsequent elements to the left.
     * 
     * @param index is the position of the element to remove. 
     * @returns The object thats removed from the actual list.
     */
    public Object remove(int index);
    /**
     * Removes the first occurrence of the specified item from this
     * model, if it is present. Returns true if the collection
     * contained the specified element.
     */
    public boolean remove(Action action);
    /**
     * Removes the first occurrence of the specified item from this
     * model, if it is present. Returns true if the collection
     * contained the specified element.
     */
    public boolean remove(LazyAction action);
    /**
     * Removes the first occurrence of the specified item from this
     * model, if it is present. Returns true if the collection
     * contained the specified element.
     */
    public boolean remove(java.awt.Component component);
    /**
     * Removes the objects from between the specified positions in the
     * underlying tool bar model.
     * 
     * @param fromIndex index of first element to be removed.
     * @param toIndex index of last element to be removed.
     * 
     */
    public void remove(int fromIndex, int toIndex);
    /**
     * Removes all the items from the model.  The items are dereferenced, that
     * the garbage collector can reclaim them,  but the items themselves
     * are not disposed.
     */
    public void removeAll();
    
    /**
     * Removes a property change listener from all the listeners.
     */     
    public void removePropertyChangeListener(PropertyChangeListener l);
    /**
     * Removes a model data listener.
     */
    public void removeToolBarModelDataListener(ToolBarModelDataListener listener);
    /**
     * Sets the factory to use for creating Component instances upon request
     * for elements of this model.
     */    
    public void setComponentFactory(ComponentFactory componentFactory);
    /**
     * @param name an internal identifier for this ToolBarModel.  This may be null.
     */
    public void setName(String name);
    /**
     * Sets the ToolBarModelManager that this model is a part of.
     */
    public void setToolBarModelManager(ToolBarModelManager toolBarModelManager);
}

package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JSeparator;

/**
 * Items may be nested ToolBarModels; getSize and get(int) treat them as if their items were
 * inlined into this model.
 */
public class ToolBarModelBroker extends DefaultToolBarModel {
    private ToolBarModelDataListener toolbarModelDataHandler;
    
    public ToolBarModelBroker() {
        super();
    }
    public ToolBarModelBroker(String name) {
        super(name);
    }
    /**
     * Adds a model group to this model group.
     * @returns true if the model group was added
     */
    public boolean add(ToolBarModel modelGroup) {
        // The size is taken before adding so the event covers the new flat range: with 5 items and
        // a group of 3, indices 5 to 7.
        int lastIndex = getSize();
        
        boolean result = getData().add(modelGroup);
        // The broker listens to the sub-model so its later changes are relayed through this
        // model's listeners.
        modelGroup.addToolBarModelDataListener(getToolBarModelDataHandler());
        
        int numberOfItems = modelGroup.getSize();
        if (result && numberOfItems > 0) {
            fireIntervalAdded(this, lastIndex, lastIndex + numberOfItems - 1);
        }
        return result;
    }
    /**
     * Adds and inserts model group at specified index in this model group.
     */
    public void add(int index, ToolBarModel modelGroup) {
        getData().add(index, modelGroup);
        modelGroup.addToolBarModelDataListener(getToolBarModelDataHandler());
        
        // Fire the event if it has a non-zero sized model.
        if (modelGroup.getSize() > 0) {
            int flatIndex = getFlatIndex(index);
            fireIntervalAdded(this, flatIndex, flatIndex + modelGroup.getSize() - 1);
        }
    }
    /**
     * Overridden by factory creation of toolbar model broker.
     */
    protected ToolBarModel createToolBarModelForCopy() {
        return new ToolBarModelBroker();
    }
    /**
     * Inserts all of the elements in the specified collection into this
     * model at the specified position.
     *
     * @param index index at which to insert first element
     *		from the specified collection.
     * @param c elements to be inserted into this model.
     */
    public boolean addAll(int index, Collection c) {
        int lastIndex = getSize();
        
        boolean result = getData().addAll(index, c);
        fireIntervalAdded(this, index, index + getSize() - lastIndex - 1);
        return result;
    }
    /**
     * Adds the separator item.
     */
    public void addSeparator() {
        // getData().size() counts a sub-model as one item, so the separator is appended after the
        // last raw item.
        addSeparator(getData().size());
    }
    /**
     * Creates a shallow clone of this tool bar model, which does not
     * contain the original model data, but their references.
     */
            
    public ToolBarModel copy() {
        // The factory method lets subclasses copy into their own type; it must return a
        // ToolBarModelBroker or this cast fails.
        ToolBarModelBroker copy = (ToolBarModelBroker)createToolBarModelForCopy();
        
        copy.setName(getName());
        copy.setComponentFactory(getComponentFactory());
        
        Iterator items = iterator();
        while(items.hasNext()) {
            Object next = items.next();
            // JSeparator is checked before Component because it is one; separators are recreated
            // rather than shared, and sub-models are copied recursively.
            if (next instanceof JSeparator) {
                copy.addSeparator();
            } else if (next instanceof Action) {
                copy.add((Action)next);
            } else if (next instanceof java.awt.Component) {
                copy.add((java.awt.Component)next);
            } else if (next instanceof ToolBarModel) {
                copy.add(((ToolBarModel)next).copy());
            } else {
                // Any remaining item is taken to be an action name; another type throws
                // ClassCastException.
                copy.add((String)next);
            }
        }
        return copy;
    }
    /**
     * Returns the model item at a specified index in this model.
     * If the object at index <code>i</code> on this model is an 
     * instance of <code>ToolBarModel</code>, then it calls its
     * get method.
     * 
     * @returns The ToolBarModel item at a specified index.
     * @see ToolBarModel.get()
     */
    public Object get(int index) {
        Vector elementData = getData();
        int validatedIndex = 0;
        // Walks the raw items while validatedIndex tracks the flat position. For [A, group of 2,
        // B]: index 1 or 2 goes to the group at 0 or 1, and index 3 returns B.
        for(int i = 0; i < elementData.size(); i++) {
            Object result = elementData.get(i);
            if (result instanceof ToolBarModel) {
                ToolBarModel modelGroup = (ToolBarModel)result;
                int groupSize = modelGroup.getSize();
                if (index < validatedIndex + groupSize) {
                    return modelGroup.get(index - validatedIndex);
                } else {
                    validatedIndex += groupSize;
                }
            } else {
                if (validatedIndex == index) {
                    return result;
                }
                validatedIndex++;
            }
        }
        // Reached when the index is at or past the flat total.
        throw new IllegalArgumentException("This method, get(int) has a problem for the search of the item, or the index is greater than the number of itemd this model and its sub-models in total have.");
    }
    /**
     * Returns the model item at a specified index in this model.
     * @returns The model item at a specified index.
     * @see ToolBarModel.get()
     */
    public Object getItem(int index) {
        return getData().get(index);
    }
    /**
     * Returns the number of items this model group has.  Sub models
     * count as one item.
     * @returns The number of items this model group has, or getData().size().
     */
    public int getItemCount() {
        return getData().size();
    }
    /**
     * Returns the model at an index in this model group.
     * @return	ToolBarModel at the specified index
     */
    public ToolBarModel getModel(int index) {
        return (ToolBarModel)getData().get(index);
    }
    /**
     * Returns the factory to use for creating Component instances upon request
     * for elements of this model.
     */
    public ComponentFactory getComponentFactory() {
        ComponentFactory result = super.getComponentFactory();
        
        // Installed once, so later calls return the same factory, which searches the sub-models.
        if (result == null) {
            result = new ToolBarComponentFactory();
            setComponentFactory(result);
        }
        return result;
    }
    /**
     * Returns the total number of components represented by this ToolBarModel.
     * including any descendent model's sizes as well.
     */
    public int getSize() {
        int size = 0;
        Vector elementData = getData();
        
        // Loops through all the elements.
        for (int i = elementData.size(); --i >= 0; ) {
            Object result = elementData.get(i);
            if (result instanceof ToolBarModel) {
                ToolBarModel modelGroup = (ToolBarModel)result;
                size += modelGroup.getSize();
            } else {
                size += 1;
            }
        }
        return size;
    }
    /**
     * Returns the listener that is set to handle events from the members 
     * of this model.
     */
    protected ToolBarModelDataListener getToolBarModelDataHandler() {
        if (toolbarModelDataHandler == null) {
            toolbarModelDataHandler = new ToolBarModelDataHandler();
        }
        return toolbarModelDataHandler;
    }
    /**
     * Returns the flat index of the item at the given raw position.
     */
    private int getFlatIndex(int rawIndex) {
        int flatIndex = 0;
        Vector elementData = getData();
        for (int i = 0; i < rawIndex; i++) {
            Object item = elementData.get(i);
            flatIndex += (item instanceof ToolBarModel) ? ((ToolBarModel)item).getSize() : 1;
        }
        return flatIndex;
    }
    /**
     * Creates components by asking the factories of the sub-models,
     * returning the first non-null result.
     */
    protected class ToolBarComponentFactory implements ComponentFactory {
        public Object create(String actionName) {
            Vector elements = getData();
            // Searches from the last item to the first, so a later sub-model's factory wins over
            // an earlier one.
            for (int i = elements.size(); --i >= 0; ) {
                Object result = elements.get(i);
                
                if (!(result instanceof ToolBarModel)) {
                    continue;
                }
                
                ToolBarModel modelGroup = (ToolBarModel)result;
                ComponentFactory factory = modelGroup.getComponentFactory();
                
                if (factory == null) {
                    continue;
                }
                result = factory.create(actionName);
                
                if (result != null) {
                    return result;
                }
            }
            return null;
        }
    }
    /**
     * Use the model data event type to update all the listeners
     * attached to this model.
     */
    protected class ToolBarModelDataHandler implements ToolBarModelDataListener {
        public void intervalAdded(ToolBarModelDataEvent e) {
            // Offsets the sub-model's indices by the flat position of its first item in this broker.
            int index0 = getFlatIndex(getData().indexOf(e.getSource()));
            ToolBarModelBroker.this.fireIntervalAdded(ToolBarModelBroker.this, index0 + e.getIndex0(), index0 + e.getIndex1());
        }
        public void intervalRemoved(ToolBarModelDataEvent e) {
            int index0 = getFlatIndex(getData().indexOf(e.getSource()));
            ToolBarModelBroker.this.fireIntervalRemoved(ToolBarModelBroker.this, index0 + e.getIndex0(), index0 + e.getIndex1(), e.getRemovedItems());
        }
    }
    
}

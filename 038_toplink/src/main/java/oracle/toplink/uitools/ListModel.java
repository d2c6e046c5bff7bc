package oracle.toplink.uitools;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.MutableComboBoxModel;

/**
 * The <code>ListModel</code> interface defines methods
 * that must be implemented by all model classes used by
 * <code>ListChooser</code>. In addition to the mutable combo box model
 * it allows retrieving data by index, replacing and reordering the data
 * and selecting an item by index.
 */
public interface ListModel extends MutableComboBoxModel {

    /**
     * Adds an item to the tail of the model.
     * 
     * @param object Data object to be added to the model.
     */
    public void add(Object object);

    /**
     * Inserts an item to an index position of the model.
     * Then moves all model elements at the final index
     * to one index higher.
     * 
     * An index has to be in the range of <code>0</code> 
     * and <code>getSize()</code> inclusive where the
     * latter number is one higher than the final existing 
     * element index.<p>
     * 
     * Example 1: A model structure is <code>(java, c++, smalltalk)</code>.
     * <code>index=1</code>, <code>object="pascal"</code> are given:<br>
     * Then model structure will be <code>(java, pascal, c++, smalltalk)</code>.
     *
     * Example 2: A model structure is <code>(java, c++, smalltalk)</code>.
     * <code>index=3</code>, <code>object="pascal"</code> are given:<br>
     * Then model structure will be <code>(java, c++, smalltalk, pascal)</code>.
     *
     * Example 3: A model structure is <code>(java, c++, smalltalk)</code>.
     * <code>index=0</code>, <code>object="pascal"</code> are given:<br>
     * Then model structure will be <code>(pascal, java, c++, smalltalk)</code>.
     * 
     * @param index index at which the data <code>object</code> 
     *    is added
     * @param object an object to be inserted into the model
     */
    public void add(int index, Object object);

    /**
     * Adds a collection of data objects to the tail of the model.
     * 
     * @param col a collection of data objects to be added to
     *   the model
     */
    public void addAll(Collection col);

    /**
     * Returns <code>true</code>, if the model has a given
     * object defined otherwise returns <code>false</code>.
     * 
     * @param item an item to be tested
     */
    public boolean contains(Object item);

    /**
     * Returns an item at the <code>index</code> position.
     * 
     * @param index a position of an item to be accessed
     * @return an item at the <code>index</code> position
     */
    public Object get(int index);

    /**
     * Returns a collection of elements associated with this model
     * 
     * @return a collection of elements of this model
     */
    public Collection getCollection();

    /**
     * Returns the index of this model's selected item.
     * 
     * @return the index of the selected item
     */
    public int getSelectedIndex();

    /**
     * Returns <code>index</code> of an object passed into the method.
     * 
     * @return <code>index</code> of an object passed into the method
     */
    public int indexOf(Object object);

    /**
     * Returns an iterator of elements associated with this model
     * 
     * @return an iterator of elements of this model
     */
    public Iterator iterator();

    /**
     * Removes an element at given position and returns it.
     * 
     * @return an object at <code>index</code> position
     * in the model
     */
    public Object remove(int index);

    /**
     * Removes all its elements.
     */
    public void removeAll();

    /**
     * Removes data items set in a collection if they exist in the model.
     * 
     * @param col a collection of data items expected to be found
     * and removed from model.
     */
    public void removeAll(Collection col);

    /**
     * Re-sorts the data objects of the model.
     */
    public void reorder();

    /**
     * Re-sorts the data object according to the <code>Comparator</code>.
     */
    public void reorder(Comparator comparator);

    /**
     * Replaces data with data provided by collection.
     *
     * @param col a collection from which the model data is received
     */
    public void replace(Collection col);

    /**
     * Replaces data with data provided by collection.
     *
     * @param col a collection from which the model data is received
     * @param newSelectedItem the item to be set as selected item;
     */
    public void replace(Collection col, Object newSelectedItem);

    /**
     * Replaces data with data provided by iterator.
     *
     * @param data an iterator from which the model data is received
     * @param newSelectedItem the item to be set as selected item;
     */
    public void replace(Iterator data, Object newSelectedItem);

    /**
     * Selects the element at the given index.
     *
     * @param index an int specifying the position in the model of the selected item
     */
    public void setSelectedIndex(int index);
}

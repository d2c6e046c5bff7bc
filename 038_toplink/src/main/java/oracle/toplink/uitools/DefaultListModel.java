/*
 * Holds the items in an ArrayList and keeps the selected item apart from them; the selection need
 * not be one of the items, since setSelectedItem does not check. Structural changes fire interval
 * events with their exact ranges, and a change of selection fires a contents change over -1 to -1,
 * which Swing combo boxes read as a selection change. Removing the selected item, or clearing the
 * list, drops the selection.
 */
package oracle.toplink.uitools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

import oracle.toplink.utility.StringUtility;

/**
 * The toolkit's list and combo box model: a list of items with a selected
 * item. <code>reorder()</code> sorts the items by their display strings.
 */
public class DefaultListModel extends AbstractListModel implements ListModel
{
	private final List items = new ArrayList();
	private Object selectedItem;

public DefaultListModel()
{
	super();
}

public DefaultListModel(Collection items)
{
	this();
	this.items.addAll(items);
}

public DefaultListModel(Iterator items)
{
	this();
	while (items.hasNext())
		this.items.add(items.next());
}

public DefaultListModel(Object[] items)
{
	this();
	for (int index = 0; index < items.length; index++)
		this.items.add(items[index]);
}

public void add(Object object)
{
	add(items.size(), object);
}

public void add(int index, Object object)
{
	items.add(index, object);
	fireIntervalAdded(this, index, index);
}

public void addAll(Collection col)
{
	if (col.isEmpty())
		return;
	// The old size is the index of the first added item: four items plus three fire 4 to 6.
	int index0 = items.size();
	items.addAll(col);
	fireIntervalAdded(this, index0, items.size() - 1);
}

public void addElement(Object object)
{
	add(object);
}

public void clear()
{
	removeAll();
}

public boolean contains(Object item)
{
	return items.contains(item);
}

/**
 * Made public so that code outside the model can fire the events AbstractListModel keeps
 * protected.
 */
public void fireContentsChanged(Object source, int index0, int index1)
{
	super.fireContentsChanged(source, index0, index1);
}

public void fireIntervalAdded(Object source, int index0, int index1)
{
	super.fireIntervalAdded(source, index0, index1);
}

public void fireIntervalRemoved(Object source, int index0, int index1)
{
	super.fireIntervalRemoved(source, index0, index1);
}

public Object get(int index)
{
	return items.get(index);
}

public Collection getCollection()
{
	// Returns a copy, so callers may change or iterate it without touching the model.
	return new ArrayList(items);
}

public Object getElementAt(int index)
{
	// Out-of-range indices give null rather than throwing, so setSelectedIndex(-1) clears the
	// selection.
	return ((index < 0) || (index >= items.size())) ? null : items.get(index);
}

public int getSelectedIndex()
{
	return items.indexOf(selectedItem);
}

public Object getSelectedItem()
{
	return selectedItem;
}

public int getSize()
{
	return items.size();
}

public int indexOf(Object object)
{
	return items.indexOf(object);
}

public void insertElementAt(Object object, int index)
{
	add(index, object);
}

public Iterator iterator()
{
	return getCollection().iterator();
}

public Object remove(int index)
{
	Object item = items.remove(index);
	// The selection is cleared only when the very same instance is removed; an equal but distinct
	// object stays selected.
	if (item == selectedItem)
		selectedItem = null;
	fireIntervalRemoved(this, index, index);
	return item;
}

public void removeAll()
{
	// The size is taken before clearing so the event covers the old range; the selection is
	// dropped without an event of its own.
	int size = items.size();
	items.clear();
	selectedItem = null;
	if (size > 0)
		fireIntervalRemoved(this, 0, size - 1);
}

public void removeAll(Collection col)
{
	for (Iterator iter = col.iterator(); iter.hasNext(); )
	{
		int index = items.indexOf(iter.next());
		if (index != -1)
			remove(index);
	}
}

public void removeAll(Object[] items)
{
	removeAll(java.util.Arrays.asList(items));
}

public void removeElement(Object object)
{
	int index = items.indexOf(object);
	if (index != -1)
		remove(index);
}

public void removeElementAt(int index)
{
	remove(index);
}

public void reorder()
{
	reorder(StringUtility.getStringComparator());
}

public void reorder(Comparator comparator)
{
	// Collections.sort is stable, so items that compare equal keep their order.
	Collections.sort(items, comparator);
	if (!items.isEmpty())
		fireContentsChanged(this, 0, items.size() - 1);
}

public void replace(Collection col)
{
	replace(col.iterator(), null);
}

public void replace(Collection col, Object newSelectedItem)
{
	replace(col.iterator(), newSelectedItem);
}

public void replace(Iterator data, Object newSelectedItem)
{
	// removeAll fires the removal and clears the selection, so with three old and two new items
	// listeners see 0 to 2 removed, then 0 to 1 added; a null new selection then fires nothing.
	removeAll();
	while (data.hasNext())
		items.add(data.next());
	if (!items.isEmpty())
		fireIntervalAdded(this, 0, items.size() - 1);
	setSelectedItem(newSelectedItem);
}

public void setSelectedIndex(int index)
{
	setSelectedItem(getElementAt(index));
}

public void setSelectedItem(Object item)
{
	// Compares with equals, null-safe; setting the current selection again fires nothing.
	if ((selectedItem == null) ? (item == null) : selectedItem.equals(item))
		return;
	selectedItem = item;
	fireContentsChanged(this, -1, -1);
}

public void replace(Object[] items)
{
	replace(java.util.Arrays.asList(items));
}

/**
 * Remove the item, if the list holds it.
 */
public void remove(Object object)
{
	removeElement(object);
}

public boolean isEmpty()
{
	return getSize() == 0;
}
}

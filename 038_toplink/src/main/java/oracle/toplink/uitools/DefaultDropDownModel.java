/*
 * Keeps the menu entries in a Vector and reports each change through the interval events, each
 * insertion or removal with its exact index range so a view redraws only those rows. Single
 * insertions all run through add(int, Object) and single removals through remove(int); replacing
 * the action factory marks every entry changed.
 */
package oracle.toplink.uitools;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.uitools.action.ActionFactory;

/**
 * The default model of a {@link DropDownButton}: the list of its menu
 * entries, each a menu item (a component), an action, a resource key that
 * the action factory turns into an action, or the separator ("separator").
 * Every change is reported to the list data listeners.
 */
public class DefaultDropDownModel extends AbstractDropDownModel
{
	private final Vector items = new Vector();
	private ActionFactory actionFactory;

public DefaultDropDownModel()
{
	super();
}

public boolean add(Object menuItemOrAction)
{
	// Appends at the end and always returns true, like a collection's add.
	add(items.size(), menuItemOrAction);
	return true;
}

public void add(int index, Object menuItemOrAction)
{
	items.add(index, menuItemOrAction);
	fireIntervalAdded(this, index, index);
}

public boolean addAll(Collection collection)
{
	return addAll(items.size(), collection);
}

public boolean addAll(int index, Collection collection)
{
	// An empty collection changes nothing and fires no event, so the range fired below never ends
	// before it starts.
	if (collection.isEmpty())
		return false;
	items.addAll(index, collection);
	// The range covers the whole inserted block: three entries added at index 2 fire 2 to 4.
	fireIntervalAdded(this, index, index + collection.size() - 1);
	return true;
}

public boolean addFirst(Collection collection)
{
	return addAll(0, collection);
}

public void addFirst(Object menuItemOrAction)
{
	add(0, menuItemOrAction);
}

public void addSeparator()
{
	add("separator");
}

public void addSeparator(int index)
{
	add(index, "separator");
}

public Object get(int index)
{
	return items.get(index);
}

public ActionFactory getActionFactory()
{
	return actionFactory;
}

public Object getFirst()
{
	return items.isEmpty() ? null : items.firstElement();
}

public int getSize()
{
	return items.size();
}

public int indexOf(Object itemOrActionOrResourceKey)
{
	return indexOf(itemOrActionOrResourceKey, 0);
}

public int indexOf(Object itemOrActionOrResourceKey, int index)
{
	return items.indexOf(itemOrActionOrResourceKey, index);
}

public boolean isEmpty()
{
	return items.isEmpty();
}

public Iterator iterator()
{
	// Iterates over a copy, so entries may be added or removed while the iteration runs.
	return new Vector(items).iterator();
}

public Object remove(int index)
{
	Object item = items.remove(index);
	fireIntervalRemoved(this, index, index);
	return item;
}

public boolean remove(Object itemOrActionOrResourceKey)
{
	int index = items.indexOf(itemOrActionOrResourceKey);
	if (index == -1)
		return false;
	remove(index);
	return true;
}

public void remove(int fromIndex, int toIndex)
{
	// An empty range is ignored; removeAll on an empty model arrives here as 0 to -1 and fires
	// nothing.
	if (fromIndex > toIndex)
		return;
	// Removing from the top down keeps the lower indices valid during the loop; one event then
	// covers the whole range.
	for (int index = toIndex; index >= fromIndex; index--)
		items.remove(index);
	fireIntervalRemoved(this, fromIndex, toIndex);
}

public void removeAll()
{
	remove(0, items.size() - 1);
}

public boolean removeAll(Collection collection)
{
	return removeAll(collection, 0);
}

public boolean removeAll(Collection collection, int index)
{
	boolean changed = false;
	for (Iterator iter = collection.iterator(); iter.hasNext(); )
	{
		// Each element of the collection removes at most its first match at or after the start
		// index, and each removal fires its own event.
		int position = indexOf(iter.next(), index);
		if (position != -1)
		{
			remove(position);
			changed = true;
		}
	}
	return changed;
}

public void setActionFactory(ActionFactory actions)
{
	ActionFactory old = actionFactory;
	actionFactory = actions;
	// The factories are compared by reference; a change fires a contents change over every entry,
	// and nothing fires while the list is empty.
	if ((old != actions) && !items.isEmpty())
		fireContentsChanged(this, 0, items.size() - 1);
}
}

package oracle.toplink.workbench.tools.events;

import java.util.EventObject;

/**
 * Event sent when a list of a model changed: an item inserted, removed,
 * replaced or moved at an index, or the whole contents changed.
 */
public class ListChangeEvent extends EventObject
{
	private final String listName;
	private final Object item;
	private final int index;
	private final int oldIndex;

public ListChangeEvent(Object source, String listName)
{
	this(source, listName, null, -1, -1);
}

public ListChangeEvent(Object source, String listName, int index)
{
	this(source, listName, null, index, -1);
}

public ListChangeEvent(Object source, String listName, Object item, int index)
{
	this(source, listName, item, index, -1);
}

/**
 * An item moved from the old index to the new index.
 */
public ListChangeEvent(Object source, String listName, int oldIndex, int newIndex)
{
	this(source, listName, null, newIndex, oldIndex);
}

private ListChangeEvent(Object source, String listName, Object item, int index, int oldIndex)
{
	super(source);
	this.listName = listName;
	this.item = item;
	this.index = index;
	this.oldIndex = oldIndex;
}

/**
 * The index of the item inserted, removed or replaced, or the new index of
 * an item moved.
 */
public int getIndex()
{
	return index;
}

public Object getItem()
{
	return item;
}

public String getListName()
{
	return listName;
}

public int getOldIndex()
{
	return oldIndex;
}
}

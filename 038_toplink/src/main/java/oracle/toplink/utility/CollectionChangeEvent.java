package oracle.toplink.utility;

import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;

/**
 * Event sent by a {@link CollectionChangeSupport} when items are added to or
 * removed from a collection of a model object, or when its contents changed.
 * The id tells which collection of the source changed; the indices are
 * {@link #DEFAULT_INDEX} where the position is not known.
 */
public class CollectionChangeEvent extends EventObject
{
	/** The index used when the position of the change is not known. */
	public static final int DEFAULT_INDEX = -1;

	private final int id;
	private final Collection oldCollection;
	private final Collection newCollection;
	private final Collection items;
	private final Object item;
	private final int index0;
	private final int index1;

public CollectionChangeEvent(Object source, int id, Collection oldCollection, Collection newCollection, Collection items)
{
	this(source, id, oldCollection, newCollection, items, DEFAULT_INDEX, DEFAULT_INDEX);
}

public CollectionChangeEvent(Object source, int id, Collection collection, Object item, int index)
{
	super(source);
	this.id = id;
	this.oldCollection = collection;
	this.newCollection = collection;
	this.items = null;
	this.item = item;
	this.index0 = index;
	this.index1 = index;
}

public CollectionChangeEvent(Object source, int id, Collection oldCollection, Collection newCollection, Collection items, int index0, int index1)
{
	super(source);
	this.id = id;
	this.oldCollection = oldCollection;
	this.newCollection = newCollection;
	this.items = items;
	this.item = null;
	this.index0 = index0;
	this.index1 = index1;
}

public int getId()
{
	return id;
}

/**
 * The one item added or removed, or null for an event about several items.
 */
public Object getItem()
{
	return item;
}

/**
 * The items added or removed (the one item of an event about one item).
 */
public Collection getItems()
{
	return items != null ? items : Collections.singletonList(item);
}

/**
 * The items added or removed: the several items, or the one item.
 */
public Iterator items()
{
	if (items != null)
		return items.iterator();
	return Collections.singletonList(item).iterator();
}

/**
 * The collection as it was before the change.
 */
public Collection getOldCollection()
{
	return oldCollection;
}

/**
 * The collection as it is after the change.
 */
public Collection getNewCollection()
{
	return newCollection;
}
}

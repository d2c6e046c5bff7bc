/*
 * Counts occurrences in a HashMap from each distinct object to an Integer count, and keeps the
 * total number of occurrences in a separate field so size() needs no summing. Every change made
 * through add, remove, clear or the iterator's remove bumps a modification counter, and each
 * iterator copies that counter to fail fast on changes made outside it. Iteration walks the map's
 * entries and returns each key as many times as its count.
 */
package oracle.toplink.workbench.tools;

import java.util.AbstractCollection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * An unordered collection that may hold an object several times; it keeps
 * each distinct object with its count. Objects are compared with
 * <code>equals</code>, and null is allowed.
 */
public class HashBag extends AbstractCollection implements Cloneable
{
	/**
	 * Holds only objects with a count of at least one: remove and the iterator drop an entry when
	 * its count would reach zero, which lets contains rely on containsKey alone.
	 */
	private HashMap counts = new HashMap();
	private int size;
	private int modCount;

public HashBag()
{
	super();
}

public boolean add(Object o)
{
	Integer count = (Integer) counts.get(o);
	counts.put(o, Integer.valueOf((count == null) ? 1 : count.intValue() + 1));
	size++;
	modCount++;
	return true;
}

public void clear()
{
	counts.clear();
	size = 0;
	modCount++;
}

public Object clone()
{
	try
	{
		HashBag clone = (HashBag) super.clone();
		clone.counts = (HashMap) counts.clone();
		return clone;
	}
	catch (CloneNotSupportedException e)
	{
		throw new InternalError(e.toString());
	}
}

public boolean contains(Object o)
{
	return counts.containsKey(o);
}

/**
 * The number of times the bag holds the object.
 */
public int count(Object o)
{
	Integer count = (Integer) counts.get(o);
	return (count == null) ? 0 : count.intValue();
}

public Iterator iterator()
{
	return new Iterator()
	{
		private final Iterator entries = counts.entrySet().iterator();
		private Map.Entry entry;
		// Copies of the current entry's key still to return; e.g. an entry with count 3 yields its
		// key on three next() calls before the iterator moves to the following entry.
		private int remaining;
		private boolean canRemove;
		private int expectedModCount = modCount;

		public boolean hasNext()
		{
			return (remaining > 0) || entries.hasNext();
		}

		public Object next()
		{
			if (modCount != expectedModCount)
				throw new ConcurrentModificationException();
			if (remaining == 0)
			{
				if (!entries.hasNext())
					throw new NoSuchElementException();
				entry = (Map.Entry) entries.next();
				remaining = ((Integer) entry.getValue()).intValue();
			}
			remaining--;
			canRemove = true;
			return entry.getKey();
		}

		public void remove()
		{
			if (!canRemove)
				throw new IllegalStateException();
			if (modCount != expectedModCount)
				throw new ConcurrentModificationException();
			int count = ((Integer) entry.getValue()).intValue() - 1;
			if (count == 0)
				entries.remove();
			else
				entry.setValue(Integer.valueOf(count));
			size--;
			modCount++;
			expectedModCount = modCount;
			canRemove = false;
		}
	};
}

/**
 * Removes the object once.
 */
public boolean remove(Object o)
{
	Integer count = (Integer) counts.get(o);
	if (count == null)
		return false;
	if (count.intValue() == 1)
		counts.remove(o);
	else
		counts.put(o, Integer.valueOf(count.intValue() - 1));
	size--;
	modCount++;
	return true;
}

public int size()
{
	return size;
}
}

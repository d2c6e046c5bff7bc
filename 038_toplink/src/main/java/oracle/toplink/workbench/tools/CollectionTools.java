package oracle.toplink.workbench.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.workbench.tools.iterators.SingleElementListIterator;

/**
 * Helpers that gather iterators into collections and compare lists.
 */
public final class CollectionTools
{
private CollectionTools()
{
	super();
}

public static Collection collection(Enumeration enumeration)
{
	Collection result = new ArrayList();
	while (enumeration.hasMoreElements())
		result.add(enumeration.nextElement());
	return result;
}

public static Collection collection(Iterator iterator)
{
	return list(iterator);
}

/**
 * The last index at which the two lists hold different objects (compared by
 * identity, the shorter list padded at its start), or -1 when they are
 * identical.
 */
public static int identityDiffEnd(List list1, List list2)
{
	int index1 = list1.size() - 1;
	int index2 = list2.size() - 1;
	while ((index1 >= 0) && (index2 >= 0) && (list1.get(index1) == list2.get(index2)))
	{
		index1--;
		index2--;
	}
	return (index1 < 0 && index2 < 0) ? -1 : Math.max(index1, index2);
}

/**
 * The first index at which the two lists hold different objects (compared by
 * identity), or the lists' size when they are identical.
 */
public static int identityDiffStart(List list1, List list2)
{
	int end = Math.min(list1.size(), list2.size());
	for (int index = 0; index < end; index++)
		if (list1.get(index) != list2.get(index))
			return index;
	return end;
}

public static List list(Iterator iterator)
{
	List result = new ArrayList();
	while (iterator.hasNext())
		result.add(iterator.next());
	return result;
}

public static Iterator singletonIterator(Object value)
{
	return new SingleElementListIterator(value);
}

public static Vector vector(Iterator iterator)
{
	Vector result = new Vector();
	while (iterator.hasNext())
		result.add(iterator.next());
	return result;
}

public static boolean addAll(Collection collection, Iterator iterator)
{
	boolean changed = false;
	while (iterator.hasNext())
		changed |= collection.add(iterator.next());
	return changed;
}

/**
 * Whether the iterator answers the object (compared with equals).
 */
public static boolean contains(Iterator iterator, Object object)
{
	while (iterator.hasNext()) {
		Object next = iterator.next();
		if ((object == null) ? next == null : object.equals(next))
			return true;
	}
	return false;
}

public static java.util.SortedSet sortedSet(Iterator iterator)
{
	java.util.SortedSet result = new java.util.TreeSet();
	addAll(result, iterator);
	return result;
}

public static Collection collection(Object[] array)
{
	return new ArrayList(java.util.Arrays.asList(array));
}

public static List list(Object[] array)
{
	return new ArrayList(java.util.Arrays.asList(array));
}

public static Iterator iterator(Object[] array)
{
	return java.util.Arrays.asList(array).iterator();
}
}

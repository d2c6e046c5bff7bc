/*
 * Walks the array from index 0 upward with a cursor that only advances; the array is held by
 * reference, so changes to its slots show up in later next() calls.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array.
 */
public class ArrayIterator implements Iterator
{
	private final Object[] array;
	private int index;

	public ArrayIterator(Object[] array) {
		super();
		this.array = array;
	}

	public boolean hasNext() {
		return this.index < this.array.length;
	}

	public Object next() {
		if (this.index >= this.array.length) {
			throw new NoSuchElementException();
		}
		return this.array[this.index++];
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}

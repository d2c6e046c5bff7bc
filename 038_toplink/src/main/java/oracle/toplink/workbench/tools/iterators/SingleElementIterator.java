/*
 * Returns its element on the first next() call, then sets a flag so that later calls throw
 * NoSuchElementException; a null element is still returned once.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over exactly one element. The element cannot be removed through it.
 */
public class SingleElementIterator
	implements Iterator
{
	private final Object element;
	private boolean done;


	public SingleElementIterator(Object element) {
		super();
		this.element = element;
	}

	public boolean hasNext() {
		return ! this.done;
	}

	public Object next() {
		if (this.done) {
			throw new NoSuchElementException();
		}
		this.done = true;
		return this.element;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}

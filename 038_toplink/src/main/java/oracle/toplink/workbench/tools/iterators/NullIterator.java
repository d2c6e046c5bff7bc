/*
 * A single shared, stateless instance stands for an empty iteration: hasNext is always false, next
 * throws NoSuchElementException, and remove throws IllegalStateException because no element was
 * returned.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing: it has no next element.
 */
public final class NullIterator implements Iterator
{
	private static final NullIterator INSTANCE = new NullIterator();

	public static Iterator instance() {
		return INSTANCE;
	}

	private NullIterator() {
		super();
	}

	public boolean hasNext() {
		return false;
	}

	public Object next() {
		throw new NoSuchElementException();
	}

	public void remove() {
		throw new IllegalStateException();
	}

	public String toString() {
		return "NullIterator";
	}
}

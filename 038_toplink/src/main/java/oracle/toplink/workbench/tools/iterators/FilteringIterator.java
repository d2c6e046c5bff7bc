package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of a nested iterator that the subclass accepts,
 * skipping the others. Elements cannot be removed through it.
 */
public abstract class FilteringIterator implements Iterator
{
	private final Iterator nestedIterator;
	private Object next;
	private boolean done;

	public FilteringIterator(Iterator nestedIterator) {
		super();
		this.nestedIterator = nestedIterator;
		this.loadNext();
	}

	/**
	 * Whether the element is returned by this iterator.
	 */
	protected abstract boolean accept(Object next);

	public boolean hasNext() {
		return ! this.done;
	}

	private void loadNext() {
		this.done = true;
		while (this.nestedIterator.hasNext()) {
			Object candidate = this.nestedIterator.next();
			if (this.accept(candidate)) {
				this.next = candidate;
				this.done = false;
				return;
			}
		}
		this.next = null;
	}

	public Object next() {
		if (this.done) {
			throw new NoSuchElementException();
		}
		Object result = this.next;
		this.loadNext();
		return result;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}

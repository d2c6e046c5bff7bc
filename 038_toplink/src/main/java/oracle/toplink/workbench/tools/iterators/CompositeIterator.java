package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of several iterators, one after the other:
 * the iterators are given as an iterator of iterators, or as two.
 * <code>remove</code> removes the last element from the iterator that
 * returned it.
 */
public class CompositeIterator implements Iterator
{
	private final Iterator iterators;
	private Iterator currentIterator;
	private Iterator lastIteratorToReturnNext;

	public CompositeIterator(Iterator iterators) {
		super();
		this.iterators = iterators;
	}

	public CompositeIterator(Iterator iterator1, Iterator iterator2) {
		this(new ArrayIterator(new Iterator[] {iterator1, iterator2}));
	}

	public boolean hasNext() {
		while ((this.currentIterator == null) || ! this.currentIterator.hasNext()) {
			if ( ! this.iterators.hasNext()) {
				return false;
			}
			this.currentIterator = (Iterator) this.iterators.next();
		}
		return true;
	}

	public Object next() {
		if ( ! this.hasNext()) {
			throw new NoSuchElementException();
		}
		this.lastIteratorToReturnNext = this.currentIterator;
		return this.currentIterator.next();
	}

	public void remove() {
		if (this.lastIteratorToReturnNext == null) {
			throw new IllegalStateException();
		}
		this.lastIteratorToReturnNext.remove();
	}

}

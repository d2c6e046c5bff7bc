package oracle.toplink.workbench.tools.iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterates over a copy of a collection, so the collection may change while
 * it is iterated. <code>remove</code> removes the last element from the
 * original collection, through {@link #remove(Object)}.
 */
public class CloneIterator implements Iterator
{
	private final Collection collection;
	private final Iterator nestedIterator;
	private Object current;
	private boolean removeAllowed;

	public CloneIterator(Collection collection) {
		super();
		this.collection = collection;
		this.nestedIterator = new ArrayList(collection).iterator();
	}

	public boolean hasNext() {
		return this.nestedIterator.hasNext();
	}

	public Object next() {
		this.current = this.nestedIterator.next();
		this.removeAllowed = true;
		return this.current;
	}

	public void remove() {
		if ( ! this.removeAllowed) {
			throw new IllegalStateException();
		}
		this.remove(this.current);
		this.removeAllowed = false;
	}

	/**
	 * Removes the element from the original collection.
	 */
	protected void remove(Object removeObject) {
		this.collection.remove(removeObject);
	}
}

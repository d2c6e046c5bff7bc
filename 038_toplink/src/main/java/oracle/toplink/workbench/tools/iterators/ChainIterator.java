package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over a chain of links: it starts with the given link, and each
 * following link is the one the subclass gives for the current link; the
 * chain ends at null.
 */
public abstract class ChainIterator implements Iterator
{
	private Object nextLink;

	public ChainIterator(Object startLink) {
		super();
		this.nextLink = startLink;
	}

	public boolean hasNext() {
		return this.nextLink != null;
	}

	public Object next() {
		if (this.nextLink == null) {
			throw new NoSuchElementException();
		}
		Object result = this.nextLink;
		this.nextLink = this.nextLink(result);
		return result;
	}

	/**
	 * The link that follows the given one, or null at the end of the chain.
	 */
	protected abstract Object nextLink(Object currentLink);

	public void remove() {
		throw new UnsupportedOperationException();
	}
}

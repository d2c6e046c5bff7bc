/*
 * Adapts an Iterator to the Enumeration interface by forwarding each call to the wrapped iterator;
 * advancing either one advances the other.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An enumeration over the elements of an iterator.
 */
public class IteratorEnumeration implements Enumeration
{
	private final Iterator iterator;

	public IteratorEnumeration(Iterator iterator) {
		super();
		this.iterator = iterator;
	}

	public boolean hasMoreElements() {
		return this.iterator.hasNext();
	}

	public Object nextElement() {
		return this.iterator.next();
	}
}

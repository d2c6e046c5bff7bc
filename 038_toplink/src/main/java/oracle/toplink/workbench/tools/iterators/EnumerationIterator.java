package oracle.toplink.workbench.tools.iterators;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Iterator over the elements of an Enumeration (the reverse of IteratorEnumeration);
 * remove() is not supported.
 */
public class EnumerationIterator implements Iterator
{
	private final Enumeration enumeration;

	public EnumerationIterator(Enumeration enumeration) {
		super();
		this.enumeration = enumeration;
	}

	public boolean hasNext() {
		return this.enumeration.hasMoreElements();
	}

	public Object next() {
		return this.enumeration.nextElement();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}

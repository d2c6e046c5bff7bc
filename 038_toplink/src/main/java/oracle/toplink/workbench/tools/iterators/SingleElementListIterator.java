/*
 * Presents a single object as a read-only list iterator. The cursor sits either before the element
 * or after it, and the next field records which. It holds the element before it is returned and
 * END afterwards, so next() and previous() can step back and forth over the one element. Calls
 * that would change the list always throw UnsupportedOperationException.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import oracle.toplink.workbench.tools.ClassTools;

public class SingleElementListIterator
	implements ListIterator
{
	private Object element;
	private Object next;
		/**
		 * A private marker object, so it can never be identical to the element passed in, even
		 * when that element is null.
		 */
		private static final Object END = new Object();


	public SingleElementListIterator(Object theElement) {
		super();
		this.element = theElement;
		this.next = theElement;
	}


	// **************** ListIterator implementation ****************

	public boolean hasNext() {
		// Uses identity, not equals, so a null element still counts as not yet returned.
		return this.next == this.element;
	}

	public Object next() {
		if (this.next == END) {
			throw new NoSuchElementException();
		}
		this.next = END;
		return this.element;
	}

	public int nextIndex() {
		// Before the element the next index is 0; after it, the index is 1, one past the end of a
		// one-element list.
		return this.next == this.element ? 0 : 1;
	}

	public boolean hasPrevious() {
		return this.next == END;
	}

	public Object previous() {
		if (this.next == this.element) {
			throw new NoSuchElementException();
		}
		// Moves the cursor back in front of the element, so a later next() returns the same
		// element again.
		this.next = this.element;
		return this.element;
	}

	public int previousIndex() {
		// Mirrors nextIndex: -1 before the element and 0 after it.
		return this.next == END ? 0 : -1;
	}

	public void add(Object o) {
		throw new UnsupportedOperationException();
	}

	public void set(Object o) {
		throw new UnsupportedOperationException();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}


	// **************** Object implementation ****************

	public String toString() {
		return ClassTools.shortClassNameForObject(this) + '(' + this.element + ')';
	}

}

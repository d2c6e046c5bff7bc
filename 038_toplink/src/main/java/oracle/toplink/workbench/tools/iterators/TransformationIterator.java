/*
 * Wraps another iterator and passes each element it returns through a Transformer on the way out.
 * hasNext() and remove() go straight to the wrapped iterator, so a removal acts on that iterator's
 * source.
 */
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;

import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.Transformer;

public class TransformationIterator
	implements Iterator
{
	private Iterator nestedIterator;

	private Transformer transformer;


	public TransformationIterator(Iterator iterator) {
		// With no transformer given, the default instance from Transformer is used.
		this(iterator, Transformer.NULL_INSTANCE);
	}

	public TransformationIterator(Iterator iterator, Transformer t) {
		super();
		this.nestedIterator = iterator;
		this.transformer = t;
	}


	// **************** Iterator implementation ****************

	public boolean hasNext() {
		return this.nestedIterator.hasNext();
	}

	public Object next() {
		return this.transform(this.nestedIterator.next());
	}

	public void remove() {
		this.nestedIterator.remove();
	}


	// **************** Internal methods ****************

	protected Object transform(Object next) {
		// next() sends each element through this method, so a subclass can override it instead of
		// supplying a Transformer.
		return this.transformer.transform(next);
	}

	// **************** Object implementation ****************

	public String toString() {
		return ClassTools.shortClassNameForObject(this) + '(' + this.nestedIterator + ')';
	}

}

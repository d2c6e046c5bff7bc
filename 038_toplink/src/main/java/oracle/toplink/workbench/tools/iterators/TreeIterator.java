package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Iterates over the nodes of trees, depth first: each root, then the nodes
 * below it, taken from the children the subclass gives for a node.
 */
public abstract class TreeIterator implements Iterator
{
	private final LinkedList iterators = new LinkedList();

	public TreeIterator(Iterator roots) {
		super();
		this.iterators.add(roots);
	}

	/**
	 * The children of the node.
	 */
	protected abstract Iterator children(Object next);

	public boolean hasNext() {
		while ( ! this.iterators.isEmpty()) {
			if (((Iterator) this.iterators.getFirst()).hasNext()) {
				return true;
			}
			this.iterators.removeFirst();
		}
		return false;
	}

	public Object next() {
		if ( ! this.hasNext()) {
			throw new NoSuchElementException();
		}
		Object next = ((Iterator) this.iterators.getFirst()).next();
		this.iterators.addFirst(this.children(next));
		return next;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}

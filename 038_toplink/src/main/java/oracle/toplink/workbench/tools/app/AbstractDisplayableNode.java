/*
 * Provides a base for tree nodes that only have to say who their parent is and what their children
 * are. Every other tree query is built from those two abstract methods by wrapping them in
 * iterators. Upward queries follow getParent calls, and downward queries walk children
 * recursively. The leaf and branch tests both ask whether children yields anything. A shared
 * adapter lets a tree model pull children from any such node, under the collection name held in
 * CHILDREN.
 */
package oracle.toplink.workbench.tools.app;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;

import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.iterators.ChainIterator;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.TreeIterator;

public abstract class AbstractDisplayableNode extends AbstractModel
	implements DisplayableNode
{
	private static AbstractDisplayableTreeModel.Adapter adapter;
	
	/**
	 * Built on first call and then reused; Adapter has no fields, so every caller gets the same
	 * behaviour.
	 */
	public static AbstractDisplayableTreeModel.Adapter getAdapter() {
		if (adapter == null) {
			adapter = new Adapter();
		}
		return adapter;
	}
	
	public static class Adapter implements AbstractDisplayableTreeModel.Adapter {
		/**
		 * Casts the parent, so a tree model using this adapter must hold only DisplayableNode
		 * objects; any other type fails with ClassCastException.
		 */
		public Iterator children(Object parent) {
			return ((DisplayableNode) parent).children();
		}
		
		public String childrenName(Object parent) {
			return AbstractDisplayableNode.CHILDREN;
		}
	}
	
	public static String CHILDREN = "children";


	// ********** constructors **********

	protected AbstractDisplayableNode() {
		super();
	}
	
	
	// ********** Displayable implementation **********
	
	public abstract DisplayableNode getParent();
	
	public abstract Iterator children();
	
	/**
	 * Yields this node first, then its parent, grandparent and so on, each link found by calling
	 * getParent on the previous one.
	 */
	public Iterator lineage() {
		return new ChainIterator(this) {
			protected Object nextLink(Object currentLink) {
				return ((DisplayableNode) currentLink).getParent();
			}
		};
	}
	
	/**
	 * Reverses the lineage so the path runs root first: for C under B under A, lineage gives C, B,
	 * A and the TreePath becomes A, B, C.
	 */
	public TreePath path() {
		List path = CollectionTools.list(lineage());
		Collections.reverse(path);
		return new TreePath(path.toArray());
	}
	
	/**
	 * A fresh children iterator is built on each call, and only its first element is checked, so
	 * the children are not walked in full.
	 */
	public boolean isBranch() {
		return this.children().hasNext();
	}
	
	public boolean isLeaf() {
		return ! this.isBranch();
	}
	
	/**
	 * Excludes this node itself; the walk starts from the direct children and descends through
	 * each node's own children.
	 */
	public Iterator descendents() {
		return new TreeIterator(this.children()) {
			protected Iterator children(Object next) {
				return ((DisplayableNode) next).children();
			}
		};
	}

	/**
	 * Puts this node in front of its descendents, so leaves and branches also test the node
	 * itself: a childless node yields itself as its only leaf.
	 */
	public Iterator subTreeNodes() {
		return new CompositeIterator(
				CollectionTools.singletonIterator(this),
				this.descendents()
			);
	}

	public Iterator leaves() {
		return new FilteringIterator(this.subTreeNodes()) {
			protected boolean accept(Object next) {
				return ((DisplayableNode) next).isLeaf();
			}
		};
	}

	public Iterator branches() {
		return new FilteringIterator(this.subTreeNodes()) {
			protected boolean accept(Object next) {
				return ((DisplayableNode) next).isBranch();
			}
		};
	}
	

	// ********** Comparable implementation **********
	
	public int compareTo(Object o) {
		// Ordering is delegated to the shared Displayable comparator.
		return Displayable.COMPARATOR.compare(this, o);	
	}
	

	// ********** Displayable implementation **********
	
	public String displayString() {
		return this.toString();
	}
	
	public String iconKey() {
		return "";	
	}
}

package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Range;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

/**
 * A list model that reflects the collection held by a value model,
 * optionally keeping it sorted, and that stays in sync with the
 * collection and property change notifications of that value model.
 */
public class PrimitiveListModel extends AbstractListModel {
	/**
	 * The value model holding the collection that we reflect.
	 */
	protected ValueModel collectionHolder;

	/** private change adapter */
	protected ChangeAdapter listener;

	/** List of the values that we reflect. */
	protected List collection;

	/** The sort-policy, which is sorting the underlying collection */
	protected SortPolicy sortPolicy;


	// ******************* Constructors ******************

	/**
	 * Constructor - private - delegate constructors only
	 */
	@SuppressWarnings("unused")
	private PrimitiveListModel() {
		// initialize() is overridable and runs here, before any subclass field initializers run.
		super();
		this.initialize();
	}

	/**
	 * Constructor - the list will not be sorted
	 * (i.e. the caller is responsible for synchronizing the list of displayables).
	 */
	public PrimitiveListModel(ValueModel collectionHolder) {
		this();
		// Registers with the holder and fills the list, so subclass overrides of buildCollection()
		// run during construction.
		this.initialize(collectionHolder, this.buildNullSortPolicy());
	}

	/**
	 * Constructor - the list will be sorted with the specified comparator.
	 */
	public PrimitiveListModel(ValueModel collectionHolder, Comparator comparator) {
		this();
		this.initialize(collectionHolder, this.buildSortPolicy(comparator));
	}


	// ******************* Behavior ******************

	protected void initialize() {
		// Built before initialize(ValueModel, SortPolicy) registers it with the holder.
		this.listener = this.buildChangeAdapter();
		this.collection = new ArrayList();
	}

	protected ChangeAdapter buildChangeAdapter() {
		return new ChangeAdapter();
	}
	/**
	 * A property change means the holder now holds a different collection, so the whole list is
	 * rebuilt. Item events update the list one item at a time.
	 */
	protected class ChangeAdapter implements CollectionChangeListener, PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			PrimitiveListModel.this.collectionChanged();
		}
		public void collectionContentsChanged(CollectionChangeEvent e) {
			PrimitiveListModel.this.contentsChanged();
		}
		public void itemAdded(CollectionChangeEvent e) {
			PrimitiveListModel.this.itemAdded(e.getItem());
		}
		public void itemRemoved(CollectionChangeEvent e) {
			PrimitiveListModel.this.itemRemoved(e.getItem());
		}
	}

	protected SortPolicy buildNullSortPolicy() {
		return new NullSortPolicy();
	}

	protected SortPolicy buildSortPolicy(Comparator comparator) {
		return new DefaultSortPolicy(comparator);
	}

	protected void initialize(ValueModel collectionHolder, SortPolicy sortPolicy) {
		// Fails before any listener is registered.
		if (collectionHolder == null) {
			throw new NullPointerException();
		}
		this.collectionHolder = collectionHolder;
		this.collectionHolder.addPropertyChangeListener("value", this.listener);
		this.collectionHolder.addCollectionChangeListener("value", this.listener);
		// Set before synchronizeCollection(), because buildCollection() sorts.
		this.sortPolicy = sortPolicy;
		this.synchronizeCollection();
	}

	/**
	 * Return the size of the list model.
	 */
	public int getSize() {
		return this.collection.size();
	}

	/**
	 * Return the element at the specified index
	 */
	public Object getElementAt(int index) {
		return this.collection.get(index);
	}

	/**
	 * Utility method comparing each element in the collection to the given
	 * object using identity.
	 *
	 * @return -1 if the item could not be found
	 */
	protected int identityIndexOf(Object element) {
		// Compares by identity, so equal but distinct items are told apart. The search runs from
		// the end, so the last matching index is returned.
		int i = this.collection.size();

		while (i-- > 0) {
			if (this.collection.get(i) == element) {
				return i;
			}
		}

		return -1;
	}

	protected void synchronizeCollection() {
		// Old items are announced as removed before the new ones are announced as added.
		this.clearCollection();
		this.buildCollection();
	}

	protected void buildCollection() {
		// The holder's value must be an Iterator.
		Iterator stream = (Iterator) this.collectionHolder.getValue();
		// nothing to add or announce for an empty collection
		if (stream.hasNext()) {
			while (stream.hasNext()) {
				this.collection.add(stream.next());
			}
			// Sorted before the event fires, so listeners see the final order in one interval;
			// with 3 items, that is 0..2.
			this.sortPolicy.sortCollection();
			this.fireIntervalAdded(this, 0, this.collection.size() - 1);
		}
	}

	protected void clearCollection() {
		// clear our collection
		if ( ! this.collection.isEmpty()) {
			// The last index is taken before clear() sets the size to 0.
			int end = this.collection.size() - 1;
			this.collection.clear();
			this.fireIntervalRemoved(this, 0, end);
		}
	}

	protected void collectionChanged() {
		this.synchronizeCollection();
	}

	protected void contentsChanged() {
		this.synchronizeCollection();
	}

	protected void itemAdded(Object item) {
		// The item is appended and announced at the end; the later sort may move it and fire a
		// change over the moved positions.
		int index = this.collection.size();
		this.collection.add(item);
		this.fireIntervalAdded(this, index, index);
		this.sortCollection();
	}

	protected void itemRemoved(Object item) {
		// The item must be in the list by identity; otherwise the index is -1 and remove() throws.
		// Removing an item keeps the rest in order, so no sort follows.
		int index = this.identityIndexOf(item);
		this.collection.remove(index);
		this.fireIntervalRemoved(this, index, index);
	}

	protected void sortCollection() {
		Range range = this.sortPolicy.sortCollection();
		// Fires only when the sort reports positions that changed.
		if (range.size > 0) {
			this.fireContentsChanged(this, range.start, range.end);
		}
	}


	// ******************** sort policy strategies ********************

	protected interface SortPolicy {
		/**
		 * Start 0 and end -1 mean no positions; NullSortPolicy always returns it.
		 */
		public static final Range EMPTY_RANGE = new Range(0, -1);
		Range sortCollection();
	}

	protected class NullSortPolicy implements SortPolicy {
		@SuppressWarnings("synthetic-access")
		public Range sortCollection() {
			return SortPolicy.EMPTY_RANGE;
		}
	}

	protected class DefaultSortPolicy implements SortPolicy {
		protected Comparator comparator;
		protected DefaultSortPolicy(Comparator comparator) {
			super();
			this.comparator = comparator;
		}
		@SuppressWarnings("synthetic-access")
		public Range sortCollection() {
			// A copy of the old order, so the identity diff can find the changed span: [a, c, b]
			// sorted to [a, b, c] gives 1..2.
			List oldCollection = new ArrayList(PrimitiveListModel.this.collection);
			// Collections.sort is stable, so items the comparator sees as equal keep their
			// relative order and add nothing to the diff.
			Collections.sort(PrimitiveListModel.this.collection, this.comparator);
			return new Range(
				CollectionTools.identityDiffStart(oldCollection, PrimitiveListModel.this.collection),
				CollectionTools.identityDiffEnd(oldCollection, PrimitiveListModel.this.collection)
			);
		}
	}

}

/*
 * Exposes one named collection of a Model as a read-only collection value model whose collection
 * is called value. It listens to the subject only while it has value collection listeners. It
 * forwards the subject's item added, item removed and contents changed events under the value
 * name. Subclasses supply the contents through getValueInternal. setSubject moves the listener to
 * the new subject and tells listeners that the whole collection changed.
 */
package oracle.toplink.workbench.tools.app;

import oracle.toplink.workbench.tools.Model;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.iterators.NullIterator;

public abstract class CollectionPropertyAdapter
	extends PropertyAdapter
	implements CollectionValueModel
{
	protected CollectionChangeListener collectionChangeListener;

	public CollectionPropertyAdapter(Model subject, String collectionName) {
		super(subject, collectionName);
	}
	
	public CollectionPropertyAdapter(PropertyValueModel subjectHolder, String collectionName) {
		super(subjectHolder, collectionName);
	}
	
	/**
	 * Initialize the new instance.
	 */
	protected void initialize() {
		super.initialize();
		this.collectionChangeListener = this.buildCollectionChangeListener();
	}
	
	protected CollectionChangeListener buildCollectionChangeListener() {
		return new CollectionPropertyAdapterCollectionChangeListener();
	}
	
	public Object getValue() {
		// With no subject, the shared NullIterator is returned and getValueInternal is not called,
		// so subclass implementations only run when a subject is present.
		if (this.getSubject() == null) {
			return NullIterator.instance();
		}
		return this.getValueInternal();
	}
	
	public abstract Object getValueInternal();
	
	/**
	 * Adding and removing items both throw, so the collection can only be changed through the
	 * subject.
	 */
	public void addItem(Object item) {
		throw new UnsupportedOperationException();
	}
	
	public void removeItem(Object item) {
		throw new UnsupportedOperationException();
	}

	protected void disengageSubject() {
		this.subject.removeCollectionChangeListener(this.getPropertyName(), this.collectionChangeListener);
	}

	protected void engageSubject() {
		this.subject.addCollectionChangeListener(this.getPropertyName(), this.collectionChangeListener);
	}

	public void addCollectionChangeListener(CollectionChangeListener listener) {
		// Engagement depends on value collection listeners, checked before the add so the first
		// listener already receives forwarded events.
		if ( ! this.hasAnyCollectionChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addCollectionChangeListener(listener);
	}

	public void addCollectionChangeListener(String collectionName, CollectionChangeListener listener) {
		if ( ! this.hasAnyCollectionChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addCollectionChangeListener(collectionName, listener);
	}

	public void removeCollectionChangeListener(CollectionChangeListener listener) {
		// Removal comes first so the check sees the remaining listeners; after the last one
		// leaves, the subject listener is dropped.
		super.removeCollectionChangeListener(listener);
		if ( ! this.hasAnyCollectionChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}

	public void removeCollectionChangeListener(String collectionName, CollectionChangeListener listener) {
		super.removeCollectionChangeListener(collectionName, listener);
		if ( ! this.hasAnyCollectionChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}
	
	protected class CollectionPropertyAdapterCollectionChangeListener implements CollectionChangeListener {
		public void itemAdded(CollectionChangeEvent e) {
			// Items pass through unchanged; only the collection name is rewritten to value.
			CollectionPropertyAdapter.this.fireItemAdded("value", e.getItem());
		}
		
		public void itemRemoved(CollectionChangeEvent e) {
			CollectionPropertyAdapter.this.fireItemRemoved("value", e.getItem());
		}
		
		public void collectionContentsChanged(CollectionChangeEvent e) {
			CollectionPropertyAdapter.this.fireCollectionContentsChanged("value");
		}
	}
	
	public void setSubject(Model subject) {
		// Listener state is captured before the swap, so the old subject is disengaged and the new
		// one engaged only when this adapter has listeners; with none, neither subject is touched.
		boolean hasListeners = this.hasAnyCollectionChangeListeners("value");
		if (hasListeners) {
			this.disengageSubjectInternal();
		}
		this.subject = subject;
		if (hasListeners) {
			this.engageSubjectInternal();
		}
		// A single contents changed event is fired because switching subjects can replace every
		// item, which item added or removed events cannot describe.
		this.fireCollectionContentsChanged("value");
	}
}

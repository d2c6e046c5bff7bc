package oracle.toplink.workbench.tools.app;

import oracle.toplink.workbench.tools.Model;
import oracle.toplink.workbench.tools.events.ListChangeEvent;
import oracle.toplink.workbench.tools.events.ListChangeListener;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Implementation of {@link oracle.toplink.workbench.tools.app.ListValueModel} that wraps
 * a LIST property of an object.
 *
 */
public abstract class ListPropertyAdapter extends PropertyAdapter
		implements ListValueModel
{
	/** Listener that listens to the subject's collection. */
	protected ListChangeListener listChangeListener;
		/**
		 * Forwards the subject's list events as events on this adapter's "value" list.
		 */
		protected ListChangeListener buildListChangeListener() {
			return new ListPropertyAdapterListChangeListener();
		}


	// ******************** Constructors *******************

	/**
	 * Constructor - pass the subject and the name of the property
	 * being associated with this adapter.
	 */
	public ListPropertyAdapter(Model subject, String collectionName) {
		super(subject, collectionName);
	}

	/**
	 * Constructor - pass the subject holder and the name of the property
	 * being associated with this adapter.
	 */
	public ListPropertyAdapter(PropertyValueModel subjectHolder, String collectionName) {
		super(subjectHolder, collectionName);
	}


	// ******************** Behavior ***********************

	@Override
	protected void initialize() {
		super.initialize();
		this.listChangeListener = this.buildListChangeListener();
	}

	/**
	 * Return an empty iterator when there is no subject,
	 * otherwise delegate to {@link #getValueInternal()}.
	 */
	public Object getValue() {
		// With no subject, an empty iterator is returned, so callers such as PrimitiveListModel
		// can cast the value to an Iterator without a null check.
		if (getSubject() == null) {
			return NullIterator.instance();
		}
		return getValueInternal();
	}

	/**
	 * Called only when a subject is set.
	 */
	public abstract Object getValueInternal();

	/**
	 * The list is read-only through this adapter and changes only through the subject; the
	 * mutators always throw.
	 */
	public void insertItem(Object item, int index)
	{
		throw new UnsupportedOperationException();
	}

	public void removeItem(int index)
	{
			throw new UnsupportedOperationException();
	}

	public void replaceItem(Object item, int index)
	{
			throw new UnsupportedOperationException();
	}

	public void moveItem(int oldIndex, int newIndex)
	{
			throw new UnsupportedOperationException();
	}

	/**
	 * Remove the list change listener from the subject.
	 */
	@Override
	protected void disengageSubject() {
		this.subject.removeListChangeListener(this.getPropertyName(), this.listChangeListener);
	}

	/**
	 * Add the list change listener to the subject.
	 */
	@Override
	protected void engageSubject() {
		this.subject.addListChangeListener(this.getPropertyName(), this.listChangeListener);
	}

	/**
	 * Add a listener that will be notified when the value changes.
	 */
	@Override
	public void addListChangeListener(ListChangeListener listener) {
		// The check runs before the add, so the subject is engaged only when the first "value"
		// listener arrives.
		if ( ! this.hasAnyListChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addListChangeListener(listener);
	}

	/**
	 * Add a listener that will be notified when the specified list of the
	 * value changes.
	 * The subject is engaged only based on listeners of the "value" property
	 * (the component of the adapter that wraps the subject list).
	 */
	public void addListChangeListener(String collectionName, ListChangeListener listener) {
		// Engagement still depends only on "value" listeners, whatever list name is given here.
		if ( ! this.hasAnyListChangeListeners("value")) {
			this.engageSubjectInternal();
		}
		super.addListChangeListener(collectionName, listener);
	}

	/**
	 * Remove a listener that was being notified when the value changed.
	 */
	@Override
	public void removeListChangeListener(ListChangeListener listener) {
		// The listener is removed before the check, so removing the last "value" listener
		// disengages the subject.
		super.removeListChangeListener(listener);
		if ( ! this.hasAnyListChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}

	/**
	 * Remove a listener that was being notified when the specified list of the
	 * value changed.
	 * The subject is disengaged only based on listeners of the "value" property
	 * (the component of the adapter that wraps the subject list).
	 */
	public void removeListChangeListener(String collectionName, ListChangeListener listener) {
		super.removeListChangeListener(collectionName, listener);
		if ( ! this.hasAnyListChangeListeners("value")) {
			this.disengageSubjectInternal();
		}
	}

	protected class ListPropertyAdapterListChangeListener implements ListChangeListener {
		public void itemInserted(ListChangeEvent e) {
			// Indexes are passed through unchanged, because the adapter's list mirrors the
			// subject's list position for position.
			fireItemInserted("value", e.getItem(), e.getIndex());
		}

		public void itemRemoved(ListChangeEvent e) {
				fireItemRemoved("value", e.getIndex());
			}

		public void itemReplaced(ListChangeEvent e) {
			fireItemReplaced("value", e.getItem(), e.getIndex());
		}

		public void itemMoved(ListChangeEvent e) {
			fireItemMoved("value", e.getOldIndex(), e.getIndex());
		}

		public void listContentsChanged(ListChangeEvent e) {
			fireListContentsChanged("value");
		}
	}

	public void setSubject(Model subject) {
		// The listener state is captured once, so the new subject is engaged only if the old one
		// was.
		boolean hasListeners = this.hasAnyListChangeListeners("value");
		if (hasListeners) {
			this.disengageSubjectInternal();
		}

		this.subject = subject;

		if(hasListeners) {
			this.engageSubjectInternal();
		}

		// Always announced, because the new subject's list may share nothing with the old one.
		this.fireListContentsChanged("value");
	}
}

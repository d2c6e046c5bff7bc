package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Comparator;
import java.util.Iterator;

import oracle.toplink.workbench.tools.Model;

/**
 * A list model that wraps around a collection of displayables.
 *
 */
@SuppressWarnings("nls")
public class DisplayableListModel extends PrimitiveListModel {
	/**
	 * Listener that notifies this model when the display string
	 * of one of its items has changed.
	 */
	@SuppressWarnings("hiding")
	protected PropertyChangeListener itemDisplayStringListener;
		protected PropertyChangeListener buildItemDisplayStringListener() {
			return new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					DisplayableListModel.this.itemDisplayStringChanged(e.getSource());
				}
			};
		}

	/**
	 * Listener that notifies this model when the icon key
	 * of one of its items has changed.
	 */
	@SuppressWarnings("hiding")
	protected PropertyChangeListener itemIconKeyListener;
		protected PropertyChangeListener buildItemIconKeyListener() {
			return new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					DisplayableListModel.this.itemIconKeyChanged(e.getSource());
				}
			};
		}


	// ******************* Constructors ******************

	/**
	 * Constructor - the list will not be sorted
	 * (i.e. the caller is responsible for synchronizing the list of displayables).
	 */
	public DisplayableListModel(ValueModel collectionHolder) {
		super(collectionHolder);
	}

	/**
	 * Constructor - the list will be sorted with the specified comparator.
	 */
	public DisplayableListModel(ValueModel collectionHolder, Comparator comparator) {
		super(collectionHolder, comparator);
	}


	// ******************* Behavior ******************

	@Override
	protected void initialize() {
		super.initialize();
		// These fields have no initializers, so the values set here, while the superclass
		// constructor is still running, are kept. An initializer such as "= null" would wipe them
		// after buildCollection() had already engaged the items.
		this.itemDisplayStringListener = this.buildItemDisplayStringListener();
		this.itemIconKeyListener = this.buildItemIconKeyListener();
	}

	/**
	 * Engage the specified item (a node).
	 */
	protected void engageItem(Model item) {
		// The property names must match the names the items fire, or changes to their text or icon
		// never reach the list.
		item.addPropertyChangeListener("display string", this.itemDisplayStringListener);
		item.addPropertyChangeListener("icon key", this.itemIconKeyListener);
	}

	/**
	 * Disengage the specified item (a node).
	 */
	protected void disengageItem(Model item) {
		item.removePropertyChangeListener("icon key", this.itemIconKeyListener);
		item.removePropertyChangeListener("display string", this.itemDisplayStringListener);
	}

	/**
	 * Engage all the items in my collection (nodes).
	 */
	@Override
	protected void buildCollection() {
		super.buildCollection();
		for (Iterator stream = this.collection.iterator(); stream.hasNext(); ) {
			this.engageItem((Model) stream.next());
		}
	}

	/**
	 * Disengage all the items still in my collection (nodes).
	 */
	@Override
	protected void clearCollection() {
		// Items are disengaged while they are still in the collection, because
		// super.clearCollection() empties it.
		for (Iterator stream = this.collection.iterator(); stream.hasNext(); ) {
			this.disengageItem((Model) stream.next());
		}
		super.clearCollection();
	}

	@Override
	protected void itemAdded(Object item) {
		// The superclass adds and sorts first, then the item is listened to.
		super.itemAdded(item);
		this.engageItem((Model) item);
	}

	@Override
	protected void itemRemoved(Object item) {
		// The item is disengaged before the superclass drops it from the collection.
		this.disengageItem((Model) item);
		super.itemRemoved(item);
	}

	/**
	 * An item in the list has changed its display string.
	 */
	protected void itemDisplayStringChanged(Object item) {
		this.itemChanged(item);
	}

	/**
	 * An item in the list has changed its icon key.
	 */
	protected void itemIconKeyChanged(Object item) {
		this.itemChanged(item);
	}

	protected void itemChanged(Object item) {
		int index = this.identityIndexOf(item);
		// The item is announced at its current index, then the list is re-sorted, because a new
		// display string can change its place under the comparator.
		this.fireContentsChanged(this, index, index);
		this.sortCollection();
	}

}

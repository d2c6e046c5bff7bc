/*
 * Turns a displayable list model into a combo box model whose selection lives in a separate
 * property value model. Reads and writes of the selected item go straight to the selection holder.
 * Any value change in the holder is reported to list listeners as a contents change from -1 to -1.
 * The holder can be replaced later, which moves the listener and reports a selection change.
 */
package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Comparator;

import javax.swing.ComboBoxModel;

public class DisplayableComboBoxModel
	extends DisplayableListModel
	implements ComboBoxModel
{
	protected PropertyValueModel selectionHolder;
	protected PropertyChangeListener selectionListener;

	// ********** constructors **********

	public DisplayableComboBoxModel(ValueModel collectionHolder,
									PropertyValueModel selectionHolder) {
		super(collectionHolder);
		this.initialize(selectionHolder);
	}
	
	public DisplayableComboBoxModel(ValueModel collectionHolder,
									PropertyValueModel selectionHolder,
									Comparator comparator) {
		super(collectionHolder, comparator);
		this.initialize(selectionHolder);
	}
	
	/**
	 * Initialize the new instance.
	 */
	protected void initialize(PropertyValueModel selectionHolder) {
		// A null holder is rejected before any listener is built, since every selection call
		// depends on it.
		if (selectionHolder == null) {
			throw new NullPointerException();
		}
		this.selectionListener = this.buildSelectionListener();
		this.selectionHolder = selectionHolder;
		this.selectionHolder.addPropertyChangeListener("value", this.selectionListener);
	}
	
	/**
	 * Build the <code>PropertyChangeListener</code> that listens to the
	 * selection holder ValueModel.
	 */
	protected PropertyChangeListener buildSelectionListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				DisplayableComboBoxModel.this.fireSelectionChanged();
			}
		};
	}
	
	public Object getSelectedItem() {
		// Nothing is cached: each call reads the holder, so the result matches the holder's
		// current value.
		return this.selectionHolder.getValue();
	}
	
	public void setSelectedItem(Object selectedItem) {
		this.selectionHolder.setValue(selectedItem);
	}
	
	public ValueModel getSelectionHolder() {
		return this.selectionHolder;
	}
	
	public void setSelectionHolder(PropertyValueModel selectionHolder) {
		// The listener is taken off the old holder before the swap so that holder's later changes
		// are no longer reported here.
		this.selectionHolder.removePropertyChangeListener("value", this.selectionListener);
		this.selectionHolder = selectionHolder;
		this.selectionHolder.addPropertyChangeListener("value", this.selectionListener);
		// Fired after the swap because the new holder may hold a different selected item.
		this.fireSelectionChanged();
	}
	
	protected void fireSelectionChanged() {
		// Swing combo boxes read a contents change with both indexes -1 as a selection change, so
		// the selection refreshes without any list interval being reported.
		this.fireContentsChanged(this, -1, -1);
	}
}

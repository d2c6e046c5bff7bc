/*
 * Translates between list values and indexes with a linear equals search over the wrapped
 * ListModel, then delegates to the index-based selection of DefaultListSelectionModel. A value
 * that is not found maps to -1 and is skipped, except in setSelectedValue, where it clears the
 * selection.
 */
package oracle.toplink.workbench.tools.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;

/**
 * A list selection model that selects by the list's values instead of by
 * their indexes. Values not in the list are ignored.
 */
public class ObjectListSelectionModel extends DefaultListSelectionModel {

	private final ListModel listModel;

	public ObjectListSelectionModel(ListModel listModel) {
		super();
		this.listModel = listModel;
	}

	public ListModel getListModel() {
		return this.listModel;
	}

	/**
	 * The first index whose element equals the value, with null matching null; each call scans the
	 * list, so selecting n values costs up to n full scans.
	 */
	private int indexOf(Object value) {
		for (int i = 0; i < this.listModel.getSize(); i++) {
			Object item = this.listModel.getElementAt(i);
			if (item == null ? value == null : item.equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** The first selected value, or null. */
	public Object getSelectedValue() {
		int index = this.getMinSelectionIndex();
		return (index == -1 || index >= this.listModel.getSize()) ? null : this.listModel.getElementAt(index);
	}

	/** The selected values in list order. */
	public Object[] getSelectedValues() {
		List values = new ArrayList();
		if ( ! this.isSelectionEmpty()) {
			// Clamps to the last list index, since the selection model is separate from the list
			// and may still hold indexes past the end of a list that shrank.
			int max = Math.min(this.getMaxSelectionIndex(), this.listModel.getSize() - 1);
			for (int i = this.getMinSelectionIndex(); i <= max; i++) {
				if (this.isSelectedIndex(i)) {
					values.add(this.listModel.getElementAt(i));
				}
			}
		}
		return values.toArray();
	}

	/** Selects only the given value. */
	public void setSelectedValue(Object value) {
		int index = this.indexOf(value);
		if (index == -1) {
			this.clearSelection();
		} else {
			this.setSelectionInterval(index, index);
		}
	}

	/** Selects exactly the given values. */
	public void setSelectedValues(Iterator values) {
		// Marks the clear and the re-adds as one adjusting sequence, so listeners can wait for the
		// final event with valueIsAdjusting false instead of reacting to the interim empty
		// selection.
		this.setValueIsAdjusting(true);
		this.clearSelection();
		while (values.hasNext()) {
			int index = this.indexOf(values.next());
			if (index != -1) {
				this.addSelectionInterval(index, index);
			}
		}
		this.setValueIsAdjusting(false);
	}

	public void setSelectedValues(Collection values) {
		this.setSelectedValues(values.iterator());
	}

	public void addSelectedValues(Object[] values) {
		for (int i = 0; i < values.length; i++) {
			int index = this.indexOf(values[i]);
			if (index != -1) {
				this.addSelectionInterval(index, index);
			}
		}
	}

	public void removeSelectedValues(Object[] values) {
		for (int i = 0; i < values.length; i++) {
			int index = this.indexOf(values[i]);
			if (index != -1) {
				this.removeSelectionInterval(index, index);
			}
		}
	}
}

package oracle.toplink.workbench.tools.app;

import javax.swing.AbstractListModel;

/**
 * ArrayListModel is a ListModel backed by an array.
 * Replacing the array with setArray notifies the model's listeners.
 */
public class ArrayListModel extends AbstractListModel {

	private Object[] array;
	private static Object[] EMPTY_ARRAY = new Object[0];

	public ArrayListModel() {
		this(EMPTY_ARRAY);
	}

	public ArrayListModel(Object[] array) {
		this.array = array;
	}

	public Object getElementAt(int index) {
		return this.array[index];
	}
	
	public int getSize() {
		return this.array.length;
	}

	/**
	 * Old contents are reported removed before the new ones are added. The field is set to empty
	 * first, so listeners see size 0 during the removal. For example, replacing 3 with 5 elements
	 * fires removed [0,2], then added [0,4].
	 */
	public void setArray(Object[] newArray) {
		if (this.array.length > 0) {
			int end = this.array.length - 1;
			this.array = EMPTY_ARRAY;
			fireIntervalRemoved(this, 0, end);
		}
		if (newArray.length > 0) {
			this.array = newArray;
			fireIntervalAdded(this, 0, newArray.length - 1);
		}
	}
}

package oracle.toplink.workbench.ui.tools;

import java.beans.PropertyChangeListener;

import javax.swing.event.TableModelEvent;

import oracle.toplink.workbench.tools.Model;

/**
 * The workbench's table model of one model object: the subclass answers the
 * rows and cells, this class holds the object and the column count, and
 * listens to the object's property changes through the listener the
 * subclass builds.
 */
public abstract class AbstractTableModel extends javax.swing.table.AbstractTableModel {

	private int columnCount;
	private Object modelObject;
	private PropertyChangeListener propertyChangeHandler;

	protected AbstractTableModel() {
		super();
	}

	public int getColumnCount() {
		return this.columnCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
		this.fireTableStructureChanged();
	}

	public Object getModelObject() {
		return this.modelObject;
	}

	/** Shows the given object, moving the property listener from the old one to it. */
	public void setModelObject(Object modelObject) {
		if (this.modelObject instanceof Model && this.getPropertyChangeHandler() != null) {
			((Model) this.modelObject).removePropertyChangeListener(this.getPropertyChangeHandler());
		}
		this.modelObject = modelObject;
		if (modelObject instanceof Model && this.getPropertyChangeHandler() != null) {
			((Model) modelObject).addPropertyChangeListener(this.getPropertyChangeHandler());
		}
		this.fireTableDataChanged();
	}

	/** The listener put on the model object; by default none. */
	protected PropertyChangeListener createPropertyChangeListener() {
		return null;
	}

	protected PropertyChangeListener getPropertyChangeHandler() {
		if (this.propertyChangeHandler == null) {
			this.propertyChangeHandler = this.createPropertyChangeListener();
		}
		return this.propertyChangeHandler;
	}

	/** Every row may have changed. */
	public void fireTableModelEvent() {
		this.fireTableDataChanged();
	}

	/** The given number of rows were added from the given row on. */
	public void fireTableModelEvent(int row, int count) {
		if (count > 0) {
			this.fireTableRowsInserted(row, row + count - 1);
		}
	}

	public void fireTableModelEvent(int firstRow, int lastRow, int column, int type) {
		this.fireTableChanged(new TableModelEvent(this, firstRow, lastRow, column, type));
	}
}

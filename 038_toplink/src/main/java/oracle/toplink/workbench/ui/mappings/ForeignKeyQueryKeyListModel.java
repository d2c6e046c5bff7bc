/*
 * Table model listing the foreign-key/query-key associations of a variable one-to-one mapping's
 * reference, one row per association. setModelObject receives the mapping but stores its reference
 * as the model object, and rows, cells and edits all read the reference's associations by row
 * index. A single property handler, registered on every association, refreshes the table when a
 * field or query key changes. When it receives an association being added or removed, it
 * re-registers on the current associations and refreshes.
 */
package oracle.toplink.workbench.ui.mappings;

import java.text.NumberFormat;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

public class ForeignKeyQueryKeyListModel extends AbstractTableModel {

	// placeholder for the mapping
	private MWVariableOneToOneMapping mapping;

	private ResourceBundle resourceBundle;

	/**
	 * Data columns are 1 and 2 of three; any other column reads as null and throws on write.
	 */
	public final static int FOREIGN_KEY_COLUMN = 1;
	public final static int QUERY_KEY_COLUMN = 2;
	public final static int COLUMN_COUNT = 3;

protected class PropertyChangeHandler implements java.beans.PropertyChangeListener {
	public void propertyChange(java.beans.PropertyChangeEvent e) {
		// Only these four property names cause a refresh; every other change is ignored.
		if (e.getPropertyName() == "sourceField" ||
				e.getPropertyName() == "queryKeyName")
			ForeignKeyQueryKeyListModel.this.fireTableModelEvent();
		else if (e.getPropertyName() == MWReference.ASSOCIATION_ADDED_PROPERTY ||
				e.getPropertyName() == MWReference.ASSOCIATION_REMOVED_PROPERTY) {
			ForeignKeyQueryKeyListModel.this.adjustListenerForFieldAssociations();
			ForeignKeyQueryKeyListModel.this.fireTableModelEvent();
		}
	}
}

public ForeignKeyQueryKeyListModel() {
	super();
	this.setColumnCount(COLUMN_COUNT);
	this.resourceBundle = Resources.getResourceBundle();
}

/**
 * Adding the handler again to associations that already have it relies on the listener support
 * ignoring or tolerating duplicates.
 */
private void adjustListenerForFieldAssociations() {
	MWReference reference = this.getReference();
	java.util.Iterator it = reference.fieldAssociations();
	while (it.hasNext()) {
		((MWFieldQueryKeyAssociation) it.next()).addPropertyChangeListener(this.getPropertyChangeHandler());
	}
}

protected java.beans.PropertyChangeListener createPropertyChangeListener() {
	return new ForeignKeyQueryKeyListModel.PropertyChangeHandler();
}

// the association shown in the given row
private MWFieldQueryKeyAssociation getForeignKeyQueryKeyAssociation(int rowIndex) {
	return (MWFieldQueryKeyAssociation) this.getReference().getFieldAssociationAt(rowIndex);
}

private MWReference getReference() {
	return (MWReference) this.getModelObject();
}

public int getRowCount() {
	// A model with no reference yet shows zero rows.
	if (this.getReference() == null) {
		return 0;
	}

	return this.getReference().getAssociationCount();
}

public Object getValueAt(int row, int column) {
	MWFieldQueryKeyAssociation foreignKeyQueryKeyAssociation = this.getForeignKeyQueryKeyAssociation(row);
	switch (column) {
		case FOREIGN_KEY_COLUMN :
			return foreignKeyQueryKeyAssociation.getSourceField();
		case QUERY_KEY_COLUMN :
			return foreignKeyQueryKeyAssociation.getQueryKeyName();
		default :
			return null;
	}
}

public boolean isCellEditable(int rowIndex, int columnIndex) {
	if (columnIndex == FOREIGN_KEY_COLUMN) {
		// The foreign key is read-only when the mapping sits in an aggregate descriptor; the query
		// key column is always editable. The mapping must already be set through setModelObject.
		return (!this.mapping.isInAggregateDescriptor());
	}
	return true;
}

private void removeListenerForFieldAssociations() {
	MWReference reference = this.getReference();
	if (reference != null) {
		java.util.Iterator it = reference.fieldAssociations();
		while (it.hasNext()) {
			((MWFieldQueryKeyAssociation) it.next()).removePropertyChangeListener(this.getPropertyChangeHandler());
		}
	}
}

public void setModelObject(Object modelObject) {
	this.mapping = (MWVariableOneToOneMapping) modelObject;
	// Listeners come off the old reference's associations before super swaps the model object,
	// because getReference reads the current model object; they then go onto the new reference's
	// associations.
	this.removeListenerForFieldAssociations();
	super.setModelObject(this.mapping.getReference());
	this.adjustListenerForFieldAssociations();
}

public void setValueAt(Object object, int row, int column) {
	MWFieldQueryKeyAssociation foreignKeyQueryKeyAssociation = this.getForeignKeyQueryKeyAssociation(row);
	switch (column) {
		case FOREIGN_KEY_COLUMN :
			foreignKeyQueryKeyAssociation.setSourceField((MWDatabaseField) object);
			break;
		case QUERY_KEY_COLUMN :
			foreignKeyQueryKeyAssociation.setQueryKeyName((String) object);
			break;
		default :
			// The message gets the value, and the row and column formatted with the default
			// locale's NumberFormat.
			throw new IllegalArgumentException(this.getResourceBundle().getString("value_unknown_position",
				new Object[] {object, NumberFormat.getInstance().format(row), NumberFormat.getInstance().format(column)}));
	}
}
	public ResourceBundle getResourceBundle() {
		return this.resourceBundle;
	}
}

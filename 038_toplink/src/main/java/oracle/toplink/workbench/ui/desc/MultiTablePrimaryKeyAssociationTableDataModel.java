/*
 * Shows the field-to-field associations of the MWReference model object as table rows, one row per
 * association, with the source and target fields as cell values. The listener made here turns
 * association added or removed events into an update over all current rows, so views re-read cells
 * from the reference.
 */
package oracle.toplink.workbench.ui.desc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.TableModelEvent;

import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

public class MultiTablePrimaryKeyAssociationTableDataModel
    extends AbstractTableModel
{
    public static final int SOURCE_FIELD_COLUMN      = 1;
    public static final int TARGET_FIELD_COLUMN      = 2;
    
	public MultiTablePrimaryKeyAssociationTableDataModel() {
		super();
		setColumnCount(2);
	}
		
	protected class PropertyChangeHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();
            if (propertyName == MWReference.ASSOCIATION_ADDED_PROPERTY 
            		|| propertyName == MWReference.ASSOCIATION_REMOVED_PROPERTY) {
				// The upper row bound is read after the change, so after an addition the range
				// already covers the new association.
				fireTableModelEvent(0, getRowCount() - 1,
                        TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE);
			}
		}
	}

	protected PropertyChangeListener createPropertyChangeListener() {
		return new PropertyChangeHandler();
	}
	
	public MWReference getMWReference() {
		return (MWReference) getModelObject();
	}
	
	public int getRowCount() {
		if (getMWReference() == null)
			return 0;
			
		return getMWReference().getAssociationCount();
	}

	public Object getValueAt(int row, int column) {
		if (getMWReference() != null) {
		    MWFieldFieldAssociation ffAssoc = (MWFieldFieldAssociation) getMWReference().getFieldAssociationAt(row);
            // The row index goes straight to getFieldAssociationAt. Column 1 gives the source
            // field, column 2 the target field, and any other column falls through to null.
            switch (column) {
                case SOURCE_FIELD_COLUMN:
                	return ffAssoc.getSourceField();
                case TARGET_FIELD_COLUMN:
                	return ffAssoc.getTargetField();
            }
		}

		return null;
	}

	public void setValueAt(Object value, int row, int column) {		
	}

}

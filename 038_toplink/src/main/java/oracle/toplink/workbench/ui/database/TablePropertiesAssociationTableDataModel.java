/*
 * Shows the field associations of an MWReference, held as the model object, as Swing table rows.
 * Column 1 holds the source field and column 2 the target field, and edits to those columns write
 * back to the association. Its listener fires a one-row event when an association is added and a
 * whole-table event when associations are removed or cleared.
 */
package oracle.toplink.workbench.ui.database;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

/**
 *  TableModel used to display a table full of associations.
 */
public class TablePropertiesAssociationTableDataModel extends AbstractTableModel {
    /**
     * Loaded by bundle name on the first getResourceBundle call and reused afterwards.
     */
    private ResourceBundle resourceBundle;
    public static final int SOURCE_FIELD_COLUMN = 1;
    public static final int TARGET_FIELD_COLUMN = 2;
    /**
     * Column 3 has no case in getValueAt or setValueAt here, so it reads as null and drops edits,
     * as does column 0.
     */
    public static final int FOREIGN_KEY_IN_TARGET_TABLE_COLUMN = 3;

    public TablePropertiesAssociationTableDataModel() {
        setColumnCount(4);
    }

    public MWReference getMWReference() {
        return (MWReference)getModelObject();
    }

   /**
     * Refreshes the table when associations are added, removed or cleared on the reference
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            
            if (propertyName == MWReference.ASSOCIATION_ADDED_PROPERTY) {
                // The row index is the last position with a count of one, e.g. five associations
                // after the add give row 4.
                fireTableModelEvent(getMWReference().getAssociationCount() - 1, 1);
            } else if ((propertyName == MWReference.ASSOCIATION_REMOVED_PROPERTY) || (propertyName == MWReference.ASSOCIATIONS_CLEARED_PROPERTY)) {
                // Removals and clears fire the no-argument event, since no removed index is taken
                // from the event here.
                fireTableModelEvent();
            }
        }
    }


   protected PropertyChangeListener createPropertyChangeListener() {
       return new PropertyChangeHandler();
   } 
   
   public ResourceBundle getResourceBundle() {
       if (resourceBundle == null) {
           resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.database.UiDbBundle");
       }
       return resourceBundle;
   }
   
    public int getRowCount() {
        if (getMWReference() != null) {
            return getMWReference().getAssociationCount();
        } else {
            return 0;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (getMWReference() != null) {
            MWFieldFieldAssociation association = (MWFieldFieldAssociation)getMWReference().getFieldAssociationAt(rowIndex);
            switch (columnIndex) {
                case SOURCE_FIELD_COLUMN:
                    return association.getSourceField();
                case TARGET_FIELD_COLUMN:
                    return association.getTargetField();
            }
        }
        return null;
    }
    
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // The reference is read once so the null check and the row lookup use the same object.
        MWReference reference = getMWReference();
        MWFieldFieldAssociation association = null;
        // With no reference set, the edit is dropped.
        if (reference != null) { 
            association= (MWFieldFieldAssociation)reference.getFieldAssociationAt(rowIndex);
            switch (columnIndex) {
                case SOURCE_FIELD_COLUMN:
                    association.setSourceField((MWDatabaseField)value);
                    break;
                case TARGET_FIELD_COLUMN:
                    association.setTargetField((MWDatabaseField)value);
                    break;
            }
        }
    }
}

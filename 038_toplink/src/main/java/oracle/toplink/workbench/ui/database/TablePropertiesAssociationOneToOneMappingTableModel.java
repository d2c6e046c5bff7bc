/*
 * Adapts an MWReference, held as the model object, into a four-column Swing table with one row per
 * field association. Column 1 shows the source field and column 2 the target field. Column 3 holds
 * a Boolean telling whether the one-to-one mapping lists that association as a target foreign key.
 * Edits write back to the association or to the mapping. setMapping has to come before column 3 is
 * read or edited, because those paths call the mapping directly. A listener refreshes the rows
 * when associations are added or removed.
 */
package oracle.toplink.workbench.ui.database;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.TableModelEvent;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

/**
 *  TableModel used to display a table full of associations.
 */
public class TablePropertiesAssociationOneToOneMappingTableModel extends AbstractTableModel {
    /**
     * Null until setMapping runs; only the foreign-key column reads it.
     */
    private MWOneToOneMapping oneToOneMapping;
    public TablePropertiesAssociationOneToOneMappingTableModel() {
        // Column 0 has no case in getValueAt and yields null; the panel fills it with a selection
        // renderer.
        setColumnCount(4);
    }

    protected PropertyChangeListener createPropertyChangeListener() {
        return new PropertyChangeHandler();
    }

    public MWReference getMWReference() {
        return (MWReference)getModelObject();
    }

    public int getRowCount() {
        if (getMWReference() != null) {
            return getMWReference().getAssociationCount();
        } else {
            return 0;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        MWReference reference = getMWReference();
        if (reference != null) {
            MWFieldFieldAssociation association = (MWFieldFieldAssociation)reference.getFieldAssociationAt(rowIndex);
            switch (columnIndex) {
                case SOURCE_FIELD_COLUMN:
                    return association.getSourceField();
                case TARGET_FIELD_COLUMN:
                    return association.getTargetField();
                case FOREIGN_KEY_IN_TARGET_TABLE_COLUMN:
                    // Wrapped as a Boolean so a check-box cell can show it, e.g. true when this
                    // association is among the mapping's target foreign keys.
                    return new Boolean(oneToOneMapping.containsTargetForeignKey(association));
            }
        }
        return null;
    }
 
   public void setMapping(MWOneToOneMapping mapping) {
       oneToOneMapping = mapping;  
   }
    
    public void setValueAt(Object value, int row, int column) {
        if (getMWReference() != null) {
            MWFieldFieldAssociation association = null; 
            association= (MWFieldFieldAssociation)getMWReference().getFieldAssociationAt(row);
                        
            switch (column) {
                case SOURCE_FIELD_COLUMN:
                    association.setSourceField((MWDatabaseField)value);
                    break;
                case TARGET_FIELD_COLUMN:
                    association.setTargetField((MWDatabaseField)value);
                    break;
                case FOREIGN_KEY_IN_TARGET_TABLE_COLUMN:
                    Boolean isTargetFk = (Boolean) value;
                    // True adds the association to the mapping's target foreign keys and false
                    // removes it; the association itself is left unchanged.
                    if (isTargetFk.booleanValue()) {
                        oneToOneMapping.addTargetForeignKey(association);                      
                    } else {
                        oneToOneMapping.removeTargetForeignKey(association);
                    }          
                    break;                
            }
        }
    }
    
    
   /**
     * Refreshes the table when associations are added to or removed from the reference
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            if ((propertyName == MWReference.ASSOCIATION_ADDED_PROPERTY) || (propertyName == MWReference.ASSOCIATION_REMOVED_PROPERTY)) {
                // Passes rows 0 through getRowCount() - 1 with type UPDATE, e.g. rows 0 to 2 when
                // three associations remain.
                fireTableModelEvent(0, (getRowCount() - 1), -1, TableModelEvent.UPDATE);
            }
        }
    }
    
    public static final int FOREIGN_KEY_IN_TARGET_TABLE_COLUMN = 3;
    public static final int SOURCE_FIELD_COLUMN = 1;
    public static final int TARGET_FIELD_COLUMN = 2;
    
 
}

package oracle.toplink.workbench.ui.desc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.TableModelEvent;

import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

/**
 * A MultiTableForeignKeyAssociationTableDataModel is a TableDataModel that
 * provides the underlying data for the table that describes the way in which
 * the source table is related to the target table.
 */
public class MultiTableForeignKeyAssociationTableDataModel extends AbstractTableModel 
{
	
	public static final int SOURCE_FIELD_COLUMN = 1;
	public static final int TARGET_FIELD_COLUMN = 2;
protected class PropertyChangeHandler implements PropertyChangeListener
{
	/**
	 * Some change happened originating from the model that we might be interested in.
	 */
	public void propertyChange(PropertyChangeEvent e) 
	{
		String propertyName = e.getPropertyName();
		
		// Names are compared by identity, so only events carrying the same String constants match.
		if (propertyName == MWReference.ASSOCIATION_ADDED_PROPERTY
			|| propertyName == MWReference.ASSOCIATION_REMOVED_PROPERTY)
		{
			// Any add or remove refreshes every row. With no rows, the last row index passed is
			// -1.
			fireTableModelEvent(0, getRowCount() - 1, TableModelEvent.ALL_COLUMNS, 
										TableModelEvent.UPDATE);
		}
	}
}
public MultiTableForeignKeyAssociationTableDataModel() 
{
	super();
	// There are three columns: 0 is the view's selection icon column, which gets null, then the
	// source and target fields.
	setColumnCount(3);
}
/**
 * Creates a new property change handler.
 */
protected PropertyChangeListener createPropertyChangeListener() 
{
	return new PropertyChangeHandler();
}
public MWReference getMWReference() 
{
	return (MWReference) getModelObject();
}
public int getRowCount() 
{
	// No reference means an empty table.
	if (getMWReference() == null)
	{
		return 0;
	}
	else
	{
		return getMWReference().getAssociationCount();
	}
}
public Object getValueAt(int rowIndex, int columnIndex) 
{
	if (getMWReference() != null)
	{
		// rowIndex is assumed to be below getAssociationCount(), the bound getRowCount reports.
		MWFieldFieldAssociation tableFieldAssociation = (MWFieldFieldAssociation) getMWReference().getFieldAssociationAt(rowIndex);
	
		switch (columnIndex)
		{
			case SOURCE_FIELD_COLUMN:
				return tableFieldAssociation.getSourceField();
			case TARGET_FIELD_COLUMN:
				return tableFieldAssociation.getTargetField();
		}
	}
	return null;
}
/**
 * Setting the value of an existing field association is ignored.
 */
public void setValueAt(Object value, int row, int column) 
{
}
}

/*
 * Wraps an MWTable as a leaf state node. It has no children, casts its parent to DatabaseState,
 * and always reports itself fully mapped.
 */
package oracle.toplink.workbench.model.state;

import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.workbench.model.db.MWTable;

/**
 * Contain the state of a table.
 */
public class TableState extends AbstractModelObjectState {

	public TableState(MWTable table) {
		super(table);
	}
	
	public java.util.Iterator children() {
		return Utility.EMPTY_ITERATOR;
	}

	public DatabaseState getDatabaseState() {
		return (DatabaseState) this.getParent();
	}

	public MWTable getTable() {
		return (MWTable) this.getModelObject();
	}
	
	public boolean isFullyMapped() {
		
		return true;
	}

}

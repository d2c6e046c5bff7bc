/*
 * Adds a target column to the single-column association, each column held in its own field handle,
 * so one instance describes a column pair such as EMP.DEPT_ID=DEPT.ID. Naming, equivalence,
 * removal handling and debug output all run the superclass's source logic first and then apply the
 * same rules to the target. setTargetField fires a targetField property change. setSourceAndTarget
 * sets the source and then the target, firing two events.
 */
package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;
import java.util.Collection;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * associate two fields (columns);
 * usually used to represent a foreign key
 */
public class MWFieldFieldAssociation
		extends MWFieldAssociation {

	private MWFieldHandle targetFieldHandle;
		public static final String TARGET_FIELD_PROPERTY = "targetField";
	
	/**
	 * Returned by isTargetResponsibleForWriting; it starts false.
	 */
	private boolean targetResponsibleForWriting;


	/**
	 * construction
	 */

	private MWFieldFieldAssociation() {
		super();
	}

	public MWFieldFieldAssociation(MWModelObject parent,
								   MWDatabaseField source,
								   MWDatabaseField target) {

		super(parent, source);
		this.setTargetField(target);
	}
	
	public MWFieldFieldAssociation(MWFieldFieldAssociation fieldFieldAssociation) {
	    // Copies the parent and both field references; targetResponsibleForWriting is not carried
	    // over and starts false in the copy.
	    this(fieldFieldAssociation.getParent(),
				    	fieldFieldAssociation.getSourceField(),
				    	fieldFieldAssociation.getTargetField());		    
	}


	/**
	 * The source field handle is added first, then the target field handle.
	 *
	 * @see MWFieldAssociation#addChildrenTo
	 */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children); //add the source field children
		children.add(this.targetFieldHandle);
	}

	/**
	 * name is derived from source and target field association description
	 */
	public String getName() {
		// Example: source EMP.DEPT_ID with target DEPT.ID gives EMP.DEPT_ID=DEPT.ID; a missing
		// target adds nothing.
		String name = super.getName();

		if (this.getTargetTable() != null) {
			name += "=" + this.getTargetTable().getName();
		}
		if (this.getTargetField() != null) {
			name += "." + this.getTargetField().getName();
		}
		return name;
	}

	public MWDatabaseField getTargetField() {
		return this.targetFieldHandle.getField();
	}

	public MWTable getTargetTable() {
		if (this.getTargetField() != null) {
			return this.getTargetField().getTable();
		}
		return null;
	}

	/**
	 * provide a mechanism for comparing field associations without
	 * overriding equals
	 */
	public boolean isEquivalentTo(MWFieldFieldAssociation exampleFieldFieldAssociation) {
		// The superclass check covers the source, and the target is compared only if that check
		// passed, using the same name and both-missing rules.
		boolean returnValue = super.isEquivalentTo(exampleFieldFieldAssociation);
		if (returnValue) {
		    MWTable targetTable = this.getTargetTable();
		    MWTable exampleTargetTable = exampleFieldFieldAssociation.getTargetTable();
			if ((targetTable != null) && (exampleTargetTable != null)) {
				returnValue = (targetTable.getName().equals(exampleTargetTable.getName()));
			} else {
				returnValue = ((targetTable == null) && (exampleTargetTable == null));
			}
			
			if (returnValue) {
			    MWDatabaseField targetField = this.getTargetField();
			    MWDatabaseField exampleTargetField = exampleFieldFieldAssociation.getTargetField();
				if ((targetField != null) && (exampleTargetField != null)) {
					returnValue = (targetField.getName().equals(exampleTargetField.getName()));
				} else {
					returnValue = ((targetField == null) && (exampleTargetField == null));
				}
			}
		}
		
		return returnValue;
	}


	/**
	 * also creates the target field handle
	 */
	public void initialize() {
		super.initialize();
		this.targetFieldHandle = new MWFieldHandle(this);
	}

	public boolean isTargetResponsibleForWriting() {
		return targetResponsibleForWriting;
	}

	/**
	 * Legacy 3.5 accessors; the getters are unsupported.
	 */
	private void legacy35SetTargetFieldTable(MWTable newFieldTable) {
		this.targetFieldHandle.legacy35SetFieldTable(newFieldTable);
	}
	private void legacy35SetTargetFieldName(String newFieldName) {
		this.targetFieldHandle.legacy35SetFieldName(newFieldName);
	}
	private MWTable legacy35GetTargetFieldTable() {
		throw new UnsupportedOperationException();
	}
	private String legacy35GetTargetFieldName() {
		throw new UnsupportedOperationException();
	}


	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);
		// Both checks run, so a field that is both source and target is cleared in both places,
		// firing two events.
		if (this.getTargetField() == removedField) {
			this.setTargetField(null);
		}
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		if (this.getTargetField() != null) {
		    // As with the source, removing the target's owning table clears the target.
		    if (this.getTargetField().getTable() == removedTable) {
		        this.setTargetField(null);
		    } 
		}
	}

	public void setSourceAndTarget(MWDatabaseField source, MWDatabaseField target) {
		// These are two separate change events, so listeners that react to the first one still see
		// the old target.
		this.setSourceField(source);
		this.setTargetField(target);
	}


	/**
	 * accessing methods
	 */

	public void setTargetField(MWDatabaseField newTargetField) {
		MWDatabaseField oldTargetField = this.getTargetField();
		// The old value is captured first, so the change event carries both the old and the new
		// target.
		this.targetFieldHandle.setField(newTargetField);
		this.firePropertyChange(TARGET_FIELD_PROPERTY, oldTargetField, newTargetField);
	}

	// *****************************
	// Debugging methods
	// *****************************
	protected void toString(PrintWriter pw) {
		super.toString(pw);
		// Appends an arrow and the target field's name, or null once the target has been cleared.
		pw.print("=>");
		this.printPersistentObjectOn(this.getTargetField(), pw);
	}
}

/*
 * Model object that links an owner to one source database column, held through a field handle that
 * initialize creates and addChildrenTo reports as a child. Its name, table, ordering and
 * equivalence all come from the source field's table and column names, as in EMP.ID.
 * setSourceField fires a sourceField property change. removedField and removedTable clear the
 * field when that column or its table is removed.
 */
package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Comparator;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;

public class MWFieldAssociation
		extends MWModelObject
		implements Comparable {
	/**
	 * handle to the source field
	 */
	private MWFieldHandle sourceFieldHandle;
		public static final String SOURCE_FIELD_PROPERTY = "sourceField";


	/**
	 * construction
	 */

	protected MWFieldAssociation() {
		super();
	}

	/**
	 * setSourceField writes through sourceFieldHandle, so that handle must already exist when this
	 * runs.
	 */
	protected MWFieldAssociation(MWModelObject parent, MWDatabaseField source) {
		super(parent);
		this.setSourceField(source);
	}


	/**
	 * this method groups all the logic for deciding how to order field associations.
	 * all sort/order operations should be performed using the natural ordering.
	 * (this is consistent with {@link #isEquivalentTo}).
	 *
	 * @see java.lang.Comparable
	 */
	public int compareTo(Object object) {
		// Throws ClassCastException for any object that is not a field association. Example:
		// emp.ID and EMP.ID tie when case is ignored; the case-sensitive comparison then puts
		// EMP.ID first, because upper-case letters sort before lower-case.
		MWFieldAssociation other = (MWFieldAssociation) object;

		// first compare the names, ignoring case
		Comparable thisName = this.getName();
		Comparable otherName = other.getName();
		int result = ((Comparator) String.CASE_INSENSITIVE_ORDER).compare(thisName, otherName);

		if (result == 0) {
			// if the names are equal ignoring case, use the
			// case-sensitive ordering
			result = thisName.compareTo(otherName);
		}
		return result;
	}


	/**
	 * accessing
	 */

	public MWDatabaseField getSourceField() {
		// getName and getSourceTable test this for null, since removals set the field to null.
		return this.sourceFieldHandle.getField();
	}

	/**
	 * @see MWModelObject#addChildrenTo(Collection children)
	 */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(sourceFieldHandle);
	}

	/**
	 * name is derived from source field association description
	 */
	public String getName() {
		// Example: field ID in table EMP gives EMP.ID; when there is no field, nothing is
		// appended.
		String name = "";

		if (this.getSourceTable() != null) {
			name += this.getSourceTable().getName();
		}
		if (this.getSourceField() != null) {
			name += "." + this.getSourceField().getName();
		}
		return name;
	}
	
	public MWTable getSourceTable() {
		if (this.getSourceField() != null) {
			return this.getSourceField().getTable();
		}
		return null;
	}


	protected void initialize() {
		super.initialize();
		this.sourceFieldHandle = new MWFieldHandle(this);
	}

	/**
	 * provide a mechanism for comparing field associations without
	 * overriding equals
	 */
	public boolean isEquivalentTo(MWFieldAssociation exampleFieldAssociation) {
		// Table names are compared first and field names second, using case-sensitive equals. Two
		// missing values count as equal, while one missing value does not, so fields from
		// different objects with the same names are equivalent.
		boolean returnValue = false;
		
		MWTable sourceTable = this.getSourceTable();
		MWTable exampleSourceTable = exampleFieldAssociation.getSourceTable();
		if ((sourceTable != null) && (exampleSourceTable != null)) {
			returnValue = (sourceTable.getName().equals(exampleSourceTable.getName()));
		}
		else {
			returnValue = ((sourceTable == null) && (exampleSourceTable == null));
		}
			
		if (returnValue) {
			MWDatabaseField sourceField = this.getSourceField();
			MWDatabaseField exampleSourceField = exampleFieldAssociation.getSourceField();
			if ((sourceField != null) && (exampleSourceField != null)) {
				returnValue = (sourceField.getName().equals(exampleSourceField.getName()));
			} 
			else {
				returnValue = ((sourceField == null) && (exampleSourceField == null));
			} 
		}
		
		return returnValue;
	}

	/**
	 * Legacy 3.5 accessors; the getters are unsupported.
	 */
	private void legacy35SetSourceFieldTable(MWTable newFieldTable) {
		this.sourceFieldHandle.legacy35SetFieldTable(newFieldTable);
	}
	private void legacy35SetSourceFieldName(String newFieldName) {
		this.sourceFieldHandle.legacy35SetFieldName(newFieldName);
	}
	private MWTable legacy35GetSourceFieldTable() {
		throw new UnsupportedOperationException();
	}
	private String legacy35GetSourceFieldName() {
		throw new UnsupportedOperationException();
	}

	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);
		// Identity comparison: only the exact field object being removed clears the source.
		if (this.getSourceField() == removedField) {
			this.setSourceField(null);
		}
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		if (this.getSourceField() != null) {
			// Removing the source field's owning table clears the source as well.
			if (this.getSourceField().getTable() == removedTable) {
	            this.setSourceField(null);
	        } 
		}
	}

	public void setSourceField(MWDatabaseField newSourceField) {
		MWDatabaseField oldSourceField = this.getSourceField();
		// The old value is read before the handle changes, so listeners receive both the old and
		// the new field.
		this.sourceFieldHandle.setField(newSourceField);
		this.firePropertyChange(SOURCE_FIELD_PROPERTY, oldSourceField, newSourceField);
	}

	// *****************************
	// Debugging methods
	// *****************************

	protected void printPersistentObjectOn(MWPersistentObject po, PrintWriter pw) {
		// Accepts null, so debug output still works after the field has been cleared.
		if (po == null) {
			pw.print("null");
		}
		else {
			pw.print(po.getName());
		}
	}

	protected void toString(PrintWriter pw) {
		super.toString(pw);
		this.printPersistentObjectOn(this.getSourceField(), pw);
	}
}

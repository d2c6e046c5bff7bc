/*
 * Pairs one database field with one method as a child of a transformation mapping, holding each
 * through a handle that initialize() creates and addChildrenTo reports as a child. The setters
 * fire property-change events carrying the old and new values. The removal callbacks clear the
 * field when that exact field or its table is removed, and let the method handle react to a
 * removed method. The private legacy setters pass table, field-name and method-signature values
 * straight to the handles.
 */
package oracle.toplink.workbench.model.mappings;

import java.io.PrintWriter;
import java.util.Collection;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldHandle;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * Represents a Field/Method pair used with MWTransformationMapping
 */
public class MWFieldMethodPair extends MWModelObject {
	// ********** instance variables **********
	private MWFieldHandle fieldHandle;
	/**
	 * The accessors below read through these handles rather than keeping the field and method
	 * themselves.
	 */
	private MWMethodHandle methodHandle;

	// ********** constants **********
	/** property name */
	public static final String FIELD_PROPERTY = "field";
	/** property name */
	public static final String METHOD_SIGNATURE_PROPERTY = "methodSignature";

	// ********** constructors/initialization **********

	private MWFieldMethodPair() {
		super();
	}

	MWFieldMethodPair(MWTransformationMapping mapping, MWDatabaseField field, MWMethod method) {
		super(mapping);

		// setField and setMethod dereference both handles, so initialize() must already have
		// created them during construction.
		setField(field);
		setMethod(method);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.fieldHandle);
		children.add(this.methodHandle);
	}
	// ********** accessors **********

	public MWDescriptor getDescriptor() {
		return getMapping().getDescriptor();
	}

	public MWDatabaseField getField() {
		return this.fieldHandle.getField();
	}

	public MWTransformationMapping getMapping() {
		// The parent is cast without a check, so a pair is only valid under an
		// MWTransformationMapping; the constructor passes one as parent.
		return (MWTransformationMapping) getParent();
	}

	public MWMethod getMethod() {
		return this.methodHandle.getMethod();
	}

	// ********** initialization **********

	protected void initialize() {
		super.initialize();
		this.methodHandle = new MWMethodHandle(this);
		this.fieldHandle = new MWFieldHandle(this);
	}

	protected void legacy35PostProjectBuild() {
		// make sure that the class of the method matches the class it's in
		this.methodHandle.legacy3XSetMethodClass(this.getDescriptor().getMWClass());
		// The method handle's class is set from the owning descriptor before the superclass
		// post-build step runs.
		super.legacy35PostProjectBuild();
	}

	private String legacy3XGetMethodSignature() {
		throw new UnsupportedOperationException();
	}

	// MethodSignature
	private void legacy3XSetMethodSignature(String methodSignature) {
		methodHandle.legacy3XSetMethodSignature(methodSignature);
	}
	// ********** generated meta data **********
	private void legacy35SetFieldTable(MWTable fieldTable) {
		this.fieldHandle.legacy35SetFieldTable(fieldTable);
	}

	private void legacy35SetFieldName(String fieldName) {
		this.fieldHandle.legacy35SetFieldName(fieldName);
	}

	private MWTable legacy35GetFieldTable() {
		throw new UnsupportedOperationException();
	}

	private String legacy35GetFieldName() {
		throw new UnsupportedOperationException();
	}
	// ********** TableContainer implementation **********

	public void removedField(MWDatabaseField field) {
		super.removedField(field);
		// Compares by identity, so only the exact removed field object clears the pair;
		// setField(null) also fires a field property change.
		if (getField() == field) {
			setField(null);
		}
	}

	public void removedMethod(MWMethod removedMethod) {
		super.removedMethod(removedMethod);
		this.methodHandle.removedMethod(removedMethod);
	}

	public void removedTable(MWTable table) {
		super.removedTable(table);
		// The null test comes first because the field may already be cleared; for example, a field
		// on table T is dropped when T itself is removed.
		if ((getField() != null) && (getField().getTable() == table)) {
			setField(null);
		}
	}

	public void setField(MWDatabaseField newField) {
		// The old field is read before the handle changes so that listeners receive the previous
		// value.
		MWDatabaseField oldField = getField();
		this.fieldHandle.setField(newField);
		firePropertyChange(FIELD_PROPERTY, oldField, newField);
	}

	public void setMethod(MWMethod method) {
		MWMethod oldMethod = this.methodHandle.getMethod();
		this.methodHandle.setMethod(method);
		// The event uses the method-signature property name even though the old and new values
		// passed are MWMethod objects.
		firePropertyChange(METHOD_SIGNATURE_PROPERTY, oldMethod, method);
	}

	protected void toString(PrintWriter pw) {
		// Prints, for example, "ID => " followed by the method's string form; a missing field
		// prints "null".
		pw.print(getField() == null? "null": getField().getName());
		pw.print(" => ");
		pw.print(getMethod());
	}
}

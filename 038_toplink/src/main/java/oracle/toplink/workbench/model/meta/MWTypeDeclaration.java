/*
 * Holds a type by name together with an array depth, and resolves the name to an MWClass through
 * typeNamed only when getType is called. declaration() rebuilds the source form, which MWMethod
 * parses back by stripping "[]" pairs. buildDescriptor stores both fields as an aggregate.
 */
package oracle.toplink.workbench.model.meta;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A declared type: a class and the number of array dimensions ("String[][]"
 * is java.lang.String with dimensionality 2).
 */
public final class MWTypeDeclaration
	extends MWModelObject
{
	/**
	 * Because the type is kept as a name and not as an MWClass, getType looks it up again on every
	 * call.
	 */
	private String typeName;
	private int dimensionality;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWTypeDeclaration.class);
		descriptor.setTableName("type-declaration");
		descriptor.addDirectMapping("typeName", "type-name");
		descriptor.addDirectMapping("dimensionality", "dimensionality");
		return descriptor;
	}

	private MWTypeDeclaration() {
		super();
	}

	public MWTypeDeclaration(MWModelObject parent, MWClass type) {
		this(parent, type, 0);
	}

	public MWTypeDeclaration(MWModelObject parent, MWClass type, int dimensionality) {
		super(parent);
		// Only the class's name is kept, not the MWClass object passed in.
		this.typeName = type.getName();
		this.dimensionality = dimensionality;
	}

	public MWClass getType() {
		return this.typeNamed(this.typeName);
	}

	public String getTypeName() {
		return this.typeName;
	}

	public void setType(MWClass type) {
		Object old = this.typeName;
		this.typeName = type.getName();
		this.firePropertyChange("type", old, this.typeName);
	}

	public int getDimensionality() {
		return this.dimensionality;
	}

	/**
	 * The value is not checked. A negative depth makes isArray false and adds no brackets in
	 * declaration.
	 */
	public void setDimensionality(int dimensionality) {
		int old = this.dimensionality;
		this.dimensionality = dimensionality;
		this.firePropertyChange("dimensionality", old, dimensionality);
	}

	public boolean isArray() {
		return this.dimensionality > 0;
	}

	public boolean isVoid() {
		// True only for depth 0 together with the exact name "void".
		return this.dimensionality == 0 && "void".equals(this.typeName);
	}

	/** The declaration as source code ("java.lang.String[]"). */
	public String declaration() {
		// For example, "int" with a dimensionality of 2 gives "int[][]".
		StringBuffer sb = new StringBuffer(this.typeName);
		for (int i = 0; i < this.dimensionality; i++) {
			sb.append("[]");
		}
		return sb.toString();
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.declaration());
	}
}

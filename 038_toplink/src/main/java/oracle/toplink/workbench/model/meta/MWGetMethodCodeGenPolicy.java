package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * <p>An MWGetMethodCodeGenPolicy define aspects of generated code gen for a
 * get accessor method.
 */
public final class MWGetMethodCodeGenPolicy 
extends MWAccessorCodeGenPolicy {
	
	
	/** Construct a get method code gen policy for the given method & accessed attribute */
	MWGetMethodCodeGenPolicy(MWMethod method, MWClassAttribute accessedAttribute) {
		// The generated body returns this attribute's field, so it must not be null when the body
		// is built.
		super(method, accessedAttribute);
	}

	
	// ********** code generation **********
	/**
	 * <p>Insert arguments in the given method definition.
	 */
	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		// no arguments for get methods
	}
	
	/**
	 * <p>Insert method body in the given method definition.
	 */
	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		// e.g. "return this.name;"
		methodDef.addLine(
				new StringBuffer()
					.append("return this.").append(this.getAccessedAttribute().getName()).append(";")
					.toString());
	}
}

package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * <p>An ejb findByPrimaryKey() method code gen policy.
 */
public final class MWEjbFindByPrimaryKeyMethodCodeGenPolicy 
extends MWMethodCodeGenPolicy {
	
	/**
	 * Used for both the argument and the body, so the generated call always passes the declared
	 * parameter.
	 */
	private static final String PRIMARY_KEY_ARGUMENT_NAME = "primaryKey";
	
	/** Construct an ejb findByPrimaryKey() method code gen policy */
	MWEjbFindByPrimaryKeyMethodCodeGenPolicy(MWMethod method) {
		super(method);
	}
	
	
	/**
	 * <p>Insert arguments in the given method definition.
	 */
	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		// Assumes the method has at least one parameter; only the first one is used.
		methodDef.addArgument(
				this.getMethod().getParameterTypeDeclaration(0).declaration(),
				PRIMARY_KEY_ARGUMENT_NAME);
	}
	
	/**
	 * <p>Insert method body in the given method definition.
	 */
	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		// For return type Foo this emits "return (Foo) super.findByPrimaryKey(primaryKey);".
		methodDef.addLine(
				new StringBuffer()
					.append("return (")
					.append(this.getMethod().getReturnTypeDeclaration().declaration())
					.append(") super.findByPrimaryKey(")
					.append(PRIMARY_KEY_ARGUMENT_NAME)
					.append(");")
					.toString());
	}

}

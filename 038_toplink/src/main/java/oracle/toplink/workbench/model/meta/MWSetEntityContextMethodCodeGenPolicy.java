/*
 * Generates a setter for the entity context: one argument named by the constant and typed from the
 * method's first parameter, and a body that assigns that argument to the entity context attribute.
 */
package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Subclass that generates a method that sets the entity context attribute.
 */
public final class MWSetEntityContextMethodCodeGenPolicy
	extends MWEntityContextAccessorCodeGenPolicy
{
	/**
	 * Shared by insertArguments and insertMethodBody, so the generated assignment names the
	 * declared argument.
	 */
	private static final String ENTITY_CONTEXT_ARGUMENT_NAME = "entityContext";

	// ********** construction **********

	MWSetEntityContextMethodCodeGenPolicy(MWMethod method) {
		super(method);
	}


	// ********** code generation **********

	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		methodDef.addArgument(this.getMethod().getParameterTypeDeclaration(0).declaration(), ENTITY_CONTEXT_ARGUMENT_NAME);
	}

	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		MWClassAttribute entityContextAttribute = this.getEntityContextAttribute();
		// With no entity context attribute there is no field to assign, so the inherited body is
		// emitted instead.
		if (entityContextAttribute == null) {
			super.insertMethodBody(methodDef);
			return;
		}
		methodDef.addLine("this." + entityContextAttribute.getName() + " = " + ENTITY_CONTEXT_ARGUMENT_NAME + ";");
	}


}

/*
 * Generates a setter for a persistent attribute: one argument with the attribute's type and name,
 * assigned to the field of the same name.
 */
package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Subclass that implements set access to a persistent attribute.
 */
public final class MWSetMethodCodeGenPolicy
	extends MWAccessorCodeGenPolicy
{
	
	// ********** construction **********

	MWSetMethodCodeGenPolicy(MWMethod method, MWClassAttribute accessedAttribute) {
		super(method, accessedAttribute);
	}


	// ********** code generation **********

	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		methodDef.addArgument(this.getAccessedAttribute().typeDeclaration(), this.getAccessedAttribute().getName());
	}

	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		// Reads the argument name back from methodDef, so the body matches insertArguments;
		// attribute "id" yields "this.id = id;".
		methodDef.addLine("this." + this.getAccessedAttribute().getName() + " = " + methodDef.argumentNames().next() + ";");
	}

}

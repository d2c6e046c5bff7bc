package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.CodeDefinition;
import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * A code generation policy for model classes.
 * Policies for generating source for model classes should be
 * built around model classes.
 * @see MWClassCodeGenPolicy
 * @see MWMethodCodeGenPolicy
 */
public interface MWCodeGenPolicy {
	
	/**
	 * Write the body of <code>method</code> into the method definition.
	 */
	public void writeMethodBody(
		MWMethod method,
		NonreflectiveMethodDefinition methodDef);

	/**
	 * Write the throws clause of <code>method</code> into the method definition.
	 */
	public void writeMethodThrowsClause(
		MWMethod method,
		NonreflectiveMethodDefinition methodDef);

	/**
	 * Write a comment for the code definition.
	 */
	public void writeComment(CodeDefinition codeDefinition);
}

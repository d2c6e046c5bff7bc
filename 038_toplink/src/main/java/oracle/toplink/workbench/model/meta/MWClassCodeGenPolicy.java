package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.ClassDefinition;

/**
 * The base code generation policy for model classes.
 * Direct subclasses of this policy must return a
 * definition for the class the policy applies to.
 */
public abstract class MWClassCodeGenPolicy
{

	/**
	 * Construct an abstract policy.
	 */
	protected MWClassCodeGenPolicy() {
	}
	
	/**
	 * Return a class definition suitable for generating source code
	 * corresponding to the class the code generation policy
	 * is built around.
	 */
	public abstract ClassDefinition classDefinition();
	
	/**
	 * Return an instance of a method policy appropriate to generating
	 * code for <code>mwMethod</code>.
	 */
	abstract MWMethodCodeGenPolicy getMethodCodeGenPolicy(MWMethod mwMethod);

}

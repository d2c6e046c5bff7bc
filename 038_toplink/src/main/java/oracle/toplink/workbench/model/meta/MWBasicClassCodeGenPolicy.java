package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.ClassDefinition;

/**
 * A code generation policy for normal persistent and non-persistent
 * model classes.
 */
public final class MWBasicClassCodeGenPolicy
	extends MWClassCodeGenPolicy
{
	/** The class the policy applies to */
	private MWClass mwClass;
	
	/**
	 * Construct a new policy for <code>mwClass</code>.
	 */
	public MWBasicClassCodeGenPolicy(MWClass mwClass) {
		this.mwClass = mwClass;
	}
	
	/*
	 * @see MWClassCodeGenPolicy#classDefinition()
	 */
	public ClassDefinition classDefinition() {
		// Passes this policy so the class builds its definition through it.
		return this.mwClass.classDefinition(this);
	}

	/*
	 * @see MWClassCodeGenPolicy#getMethodCodeGenPolicy(MWMethod)
	 */
	MWMethodCodeGenPolicy getMethodCodeGenPolicy(MWMethod mwMethod)	{
		// Every method gets a new default method policy; no method is treated specially.
		return new MWDefaultMethodCodeGenPolicy(mwMethod);
	}
}

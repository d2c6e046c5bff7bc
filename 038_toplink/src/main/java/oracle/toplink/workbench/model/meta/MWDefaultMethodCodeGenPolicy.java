package oracle.toplink.workbench.model.meta;

/**
 * <p>A default (unimplemented) method code gen policy.  Used for code generation
 * for methods that are not ejb-specific.
 */
public final class MWDefaultMethodCodeGenPolicy 
extends MWMethodCodeGenPolicy {
	
	/** Construct a default method code gen policy */
	MWDefaultMethodCodeGenPolicy(MWMethod method) {
		// Adds nothing to the base policy, so the inherited default generation is used.
		super(method);
	}
}

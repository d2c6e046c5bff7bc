/*
 * Holds the one attribute an accessor method generator works on, fixed at construction and read
 * back through getAccessedAttribute by concrete subclasses.
 */
package oracle.toplink.workbench.model.meta;

/**
 * Writes a method that accesses one attribute.
 */
public abstract class MWAccessorCodeGenPolicy
	extends MWMethodCodeGenPolicy
{
	private final MWClassAttribute accessedAttribute;

	/**
	 * Package-private, so only code in this package can create these policies.
	 */
	MWAccessorCodeGenPolicy(MWMethod method, MWClassAttribute accessedAttribute) {
		super(method);
		this.accessedAttribute = accessedAttribute;
	}

	public MWClassAttribute getAccessedAttribute() {
		return this.accessedAttribute;
	}
}

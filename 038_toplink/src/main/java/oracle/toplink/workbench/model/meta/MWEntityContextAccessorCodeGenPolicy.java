package oracle.toplink.workbench.model.meta;

import java.util.Iterator;

import oracle.toplink.workbench.model.desc.ejb.MWEjbTypeNames;

/**
 * <p>Abstract code gen policy for ejb entity context accessor methods.
 */
public abstract class MWEntityContextAccessorCodeGenPolicy
extends MWMethodCodeGenPolicy
implements MWEjbTypeNames {
	
	/** Construct an abstract ejb entity context accessor method code gen policy */
	MWEntityContextAccessorCodeGenPolicy(MWMethod method) {
		super(method);
	}
	
	
	/**
	 * <p>Return the bean's javax.ejb.EntityContext attribute.
	 */
	protected MWClassAttribute getEntityContextAttribute() {
		// Types are compared by identity with this lookup. Returns the first non-array attribute
		// of that type, or null when the class has none.
		MWClass entityContextType = this.getMethod().typeNamed("javax.ejb.EntityContext");
		for (Iterator i = this.getMethod().getDeclaringType().attributes(); i.hasNext(); ) {
			MWClassAttribute attr = (MWClassAttribute) i.next();
			if (attr.getType() == entityContextType &&
					attr.getDimensionality() == 0) {
				return attr;
			}
		}
		return null;
	}
	
}

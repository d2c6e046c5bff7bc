/*
 * Supplies the code-generation policy for a descriptor's class. classDefinition passes this policy
 * to the descriptor's MWClass, which asks it for one method policy per method. A method that is
 * the standard get or set method of one of its type's attributes gets a get or set policy bound to
 * that attribute. Any other method gets the default policy.
 */
package oracle.toplink.workbench.model.meta;

import java.util.Iterator;

import oracle.toplink.tools.codegen.ClassDefinition;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * Writes the class of a descriptor: the standard get and set methods of its
 * attributes get bodies that read and write the attribute.
 */
public abstract class MWDescriptorClassCodeGenPolicy
	extends MWClassCodeGenPolicy
{
	private final MWMappingDescriptor descriptor;

	protected MWDescriptorClassCodeGenPolicy(MWMappingDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	public MWMappingDescriptor getDescriptor() {
		return this.descriptor;
	}

	public ClassDefinition classDefinition() {
		return this.descriptor.getMWClass().classDefinition(this);
	}

	/**
	 * Attributes are scanned in their iterator order and compared by identity. The first attribute
	 * whose getter or setter is this method wins, and for each attribute the getter is tested
	 * first.
	 */
	MWMethodCodeGenPolicy getMethodCodeGenPolicy(MWMethod method) {
		for (Iterator stream = method.getDeclaringType().attributes(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (method == attribute.standardGetMethod()) {
				return new MWGetMethodCodeGenPolicy(method, attribute);
			}
			if (method == attribute.standardSetMethod()) {
				return new MWSetMethodCodeGenPolicy(method, attribute);
			}
		}
		return new MWDefaultMethodCodeGenPolicy(method);
	}
}

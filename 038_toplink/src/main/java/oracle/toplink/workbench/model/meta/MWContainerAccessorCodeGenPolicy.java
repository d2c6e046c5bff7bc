package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Writes a method that changes a container attribute (a collection or a
 * map), setting the back pointer of the element when there is one.
 */
public abstract class MWContainerAccessorCodeGenPolicy
	extends MWAccessorCodeGenPolicy
{
	private final MWClassAttribute backPointerAttribute;

	MWContainerAccessorCodeGenPolicy(MWMethod method, MWClassAttribute attribute) {
		this(method, attribute, null);
	}

	MWContainerAccessorCodeGenPolicy(MWMethod method, MWClassAttribute attribute, MWClassAttribute backPointerAttribute) {
		super(method, attribute);
		this.backPointerAttribute = backPointerAttribute;
	}

	protected MWClassAttribute getBackPointerAttribute() {
		return this.backPointerAttribute;
	}

	protected MWMethod getBackPointerSetMethod() {
		return this.backPointerAttribute.standardSetMethod();
	}

	/** The code that answers the container: "this.attribute". */
	protected String attributeValueCode() {
		return "this." + this.getAccessedAttribute().getName();
	}

	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		if (this.getAccessedAttribute().isAssignableToMap()) {
			this.insertMapMethodBody(methodDef);
		} else {
			this.insertCollectionMethodBody(methodDef);
		}
	}

	protected abstract void insertCollectionMethodBody(NonreflectiveMethodDefinition methodDef);

	protected abstract void insertMapMethodBody(NonreflectiveMethodDefinition methodDef);
}

/*
 * Generates unsetEntityContext as a single statement that sets the bean's entity context attribute
 * to null. If the bean has no such attribute, it falls back to the inherited body.
 */
package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Writes an entity bean's unsetEntityContext method: the entity context
 * attribute is cleared.
 */
public class MWUnsetEntityContextMethodCodeGenPolicy
	extends MWEntityContextAccessorCodeGenPolicy
{
	MWUnsetEntityContextMethodCodeGenPolicy(MWMethod method) {
		super(method);
	}

	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		MWClassAttribute entityContextAttribute = this.getEntityContextAttribute();
		if (entityContextAttribute == null) {
			super.insertMethodBody(methodDef);
			return;
		}
		methodDef.addLine("this." + entityContextAttribute.getName() + " = null;");
	}
}

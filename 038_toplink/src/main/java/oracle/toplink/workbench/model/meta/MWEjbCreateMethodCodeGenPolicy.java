/*
 * Generates an ejbCreate body that assigns each argument to the bean attribute of the same name
 * and then writes "return null;". It uses the attribute's standard set method when there is one,
 * and a direct field assignment otherwise. methodDefinition calls insertArguments before the body
 * is written, so the argument names chosen there decide which attributes the body assigns.
 */
package oracle.toplink.workbench.model.meta;

import java.util.Iterator;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Writes an entity bean's ejbCreate method: each argument is set into the
 * attribute of the same name, and the method returns null as container
 * managed persistence requires.
 */
public class MWEjbCreateMethodCodeGenPolicy
	extends MWMethodCodeGenPolicy
{
	private final MWClass primaryKeyClass;

	MWEjbCreateMethodCodeGenPolicy(MWMethod method, MWClass primaryKeyClass) {
		super(method);
		this.primaryKeyClass = primaryKeyClass;
	}

	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		// With a primary key class and exactly one parameter, the argument is named after the
		// bean's first attribute, so the body then sets that attribute. With no attributes, or in
		// any other case, argument names are built from their types.
		if (this.primaryKeyClass != null && this.getMethod().parameterTypeDeclarationsSize() == 1) {
			Iterator attributes = this.getMethod().getDeclaringType().attributes();
			if (attributes.hasNext()) {
				methodDef.addArgument(this.getMethod().getParameterTypeDeclaration(0).declaration(), ((MWClassAttribute) attributes.next()).getName());
				return;
			}
		}
		super.insertArguments(methodDef);
	}

	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		MWClass beanClass = this.getMethod().getDeclaringType();
		for (Iterator stream = methodDef.argumentNames(); stream.hasNext(); ) {
			String argumentName = (String) stream.next();
			MWClassAttribute attribute = beanClass.attributeNamed(argumentName);
			if (attribute != null) {
				MWMethod setMethod = attribute.standardSetMethod();
				// An argument whose name matches no attribute produces no line.
				methodDef.addLine((setMethod == null) ? "this." + argumentName + " = " + argumentName + ";" : setMethod.getName() + "(" + argumentName + ");");
			}
		}
		methodDef.addLine("return null;");
	}
}

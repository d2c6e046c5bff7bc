package oracle.toplink.workbench.model.meta;

import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

public final class MWAddInsertMethodCodeGenPolicy extends
		MWContainerAccessorCodeGenPolicy {
	/**
	 * Construct a new policy that builds a method definition for an add
	 * or insert accessor to a simple collection type or map.
	 */
	MWAddInsertMethodCodeGenPolicy(MWMethod method, MWClassAttribute attribute) {
		super(method, attribute);
	}


	/**
	 * Construct a new policy that builds a method definition for an add
	 * or insert accessor to a collection type or map, where the argument
	 * collection is bidirectional.
	 */
	MWAddInsertMethodCodeGenPolicy(MWMethod method, MWClassAttribute attribute,
			MWClassAttribute backPointerAttribute) {
		super(method, attribute, backPointerAttribute);
	}

	/**
	 * Add the "index" argument followed by the element argument.
	 */
	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		// The index argument must come first. insertCollectionMethodBody reads argument 0 as the
		// index and argument 1 as the element.
		methodDef.addArgument(getMethod().getParameterTypeDeclaration(0)
				.declaration(), "index");
		addArgument(methodDef, getMethod().getParameterTypeDeclaration(1));
	}

	/**
	 * Inserts body code for add(index, element) into the collection,
	 * updating the back pointer if there is one.
	 */
	protected void insertCollectionMethodBody(NonreflectiveMethodDefinition methodDef) {
		// With any other number of arguments, no body is written.
		if (methodDef.argumentNamesSize() != 2)
			return;

		String indexName = methodDef.getArgumentName(0);
		String argumentName = methodDef.getArgumentName(1);
		// For arguments "index" and "element" this emits "<attribute>.add(index, element);".
		methodDef.addLine(attributeValueCode() + ".add("+indexName + ", "
				+ argumentName + ");");

		// The back pointer line comes after the add, for example "element.<setter>(this);".
		if (getBackPointerAttribute() != null) {
			methodDef.addLine(argumentName + "."
				+ getBackPointerSetMethod().getName() + "(this);");
		}

	}


	/**
	 * Inserts body code for put(key, value) into map
	 */
	protected void insertMapMethodBody(NonreflectiveMethodDefinition methodDef) {
		if (methodDef.argumentNamesSize() != 2)
			super.insertMethodBody(methodDef);

		// The key is argument 0 and the value is argument 1; only the value gets its back pointer
		// set.
		String keyArgumentName = methodDef.getArgumentName(0);
		String valueArgumentName = methodDef.getArgumentName(1);

		// add the method that does the work...
		methodDef.addLine(attributeValueCode() + ".put(" + keyArgumentName + ", "
				+ valueArgumentName + ");");

		if (getBackPointerAttribute() != null) {
			// update back pointer
			methodDef.addLine(valueArgumentName + "."
				+ getBackPointerSetMethod().getName()
				+ "(this);");
		}
	}

}

package oracle.toplink.workbench.model.meta;

import java.util.Iterator;

import oracle.toplink.tools.codegen.CodeDefinition;
import oracle.toplink.tools.codegen.NonreflectiveMethodDefinition;

/**
 * Writes the source of one method: its header from the method's modifiers,
 * return type, parameters and exceptions, and a body that subclasses
 * specialize (by default one that returns the default value of the return
 * type).
 */
public abstract class MWMethodCodeGenPolicy
	implements MWCodeGenPolicy
{
	private final MWMethod method;

	MWMethodCodeGenPolicy(MWMethod method) {
		super();
		this.method = method;
	}

	public MWMethod getMethod() {
		return this.method;
	}

	/** The method's definition, ready to be written. */
	public NonreflectiveMethodDefinition methodDefinition() {
		NonreflectiveMethodDefinition methodDef = new NonreflectiveMethodDefinition();
		methodDef.setName(this.method.getName());
		methodDef.setAccessLevel(this.method.getModifier().accessLevel());
		methodDef.setIsConstructor(this.method.isConstructor());
		if ( ! this.method.isConstructor()) {
			methodDef.setReturnType(this.method.getReturnTypeDeclaration().declaration());
		}
		this.insertArguments(methodDef);
		this.writeMethodThrowsClause(this.method, methodDef);
		if ( ! this.method.getModifier().isAbstract() && ! this.method.getDeclaringType().isInterface()) {
			this.writeMethodBody(this.method, methodDef);
		} else {
			methodDef.setIsAbstract(true);
		}
		this.writeComment(methodDef);
		return methodDef;
	}

	/** One argument per parameter, named after its type ("string", "string2", "intValue" ...). */
	void insertArguments(NonreflectiveMethodDefinition methodDef) {
		for (Iterator stream = this.method.parameterTypeDeclarations(); stream.hasNext(); ) {
			this.addArgument(methodDef, (MWTypeDeclaration) stream.next());
		}
	}

	/** Add an argument of the type, named after the type, unique in the method. */
	protected void addArgument(NonreflectiveMethodDefinition methodDef, MWTypeDeclaration typeDeclaration) {
		String shortName = typeDeclaration.getType().shortName();
		String base = Character.toLowerCase(shortName.charAt(0)) + shortName.substring(1)
			+ (typeDeclaration.getType().isPrimitive() ? "Value" : "") + (typeDeclaration.isArray() ? "Array" : "");
		String name = base;
		for (int i = 2; this.hasArgumentNamed(methodDef, name); i++) {
			name = base + i;
		}
		methodDef.addArgument(typeDeclaration.declaration(), name);
	}

	private boolean hasArgumentNamed(NonreflectiveMethodDefinition methodDef, String name) {
		for (Iterator stream = methodDef.argumentNames(); stream.hasNext(); ) {
			if (stream.next().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** A body that returns the default value of the return type (nothing for void). */
	void insertMethodBody(NonreflectiveMethodDefinition methodDef) {
		if (this.method.isConstructor()) {
			return;
		}
		MWTypeDeclaration returnType = this.method.getReturnTypeDeclaration();
		if (returnType.isVoid()) {
			return;
		}
		String name = returnType.getType().getName();
		String value = "null";
		if ( ! returnType.isArray() && returnType.getType().isPrimitive()) {
			value = name.equals("boolean") ? "false" : (name.equals("char") ? "' '" : "0");
		}
		methodDef.addLine("return " + value + ";");
	}

	public void writeMethodBody(MWMethod method, NonreflectiveMethodDefinition methodDef) {
		this.insertMethodBody(methodDef);
	}

	public void writeMethodThrowsClause(MWMethod method, NonreflectiveMethodDefinition methodDef) {
		for (Iterator stream = method.exceptionTypes(); stream.hasNext(); ) {
			methodDef.addException(((MWClass) stream.next()).getName());
		}
	}

	public void writeComment(CodeDefinition codeDefinition) {
		// the generated methods carry no comment
	}
}

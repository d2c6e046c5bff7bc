/*
 * Models one method or constructor of an MWClass, keeping types as names plus array depths and
 * resolving them through typeNamed only when asked. Parameters are stored as source strings such
 * as "int[][]": signature() joins these strings directly, and typeDeclarationFor splits each back
 * into a type and a dimensionality. refresh replaces modifiers, types and exceptions from an
 * ExternalMember, and buildDescriptor maps the stored names, flags and both string lists. Each
 * getter builds new MWTypeDeclaration objects, so changing a returned declaration leaves this
 * method unchanged.
 */
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKDirectCollectionMapping;
import oracle.toplink.workbench.external.meta.ExternalMember;
import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A method (or constructor) of a class: modifiers, return type, parameter
 * types and thrown exceptions. Its signature is its name followed by its
 * parameter type declarations: "setName(java.lang.String)".
 */
public final class MWMethod
	extends MWModelObject
{
	private String name;
	/**
	 * Holds java.lang.reflect.Modifier bits. initialize sets it to PUBLIC, and refresh overwrites
	 * it with the external member's modifiers.
	 */
	private int modifierCode;
	/**
	 * Holds only the element type name. The array depth is kept separately in
	 * returnTypeDimensionality, so an array return type is stored as its element name plus a depth
	 * of 1 or more.
	 */
	private String returnTypeName;
	private int returnTypeDimensionality;
	/** parameter type declarations, as source ("java.lang.String[]") */
	private List parameterDeclarations;
	/**
	 * Holds exception class names. addExceptionType keeps them unique, while refresh copies the
	 * external list exactly as given.
	 */
	private List exceptionTypeNames;
	/**
	 * Set by refresh and setConstructor. After refresh, a constructor's return type is "void" with
	 * depth 0.
	 */
	private boolean constructor;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWMethod.class);
		descriptor.setTableName("method");
		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("modifierCode", "modifiers");
		descriptor.addDirectMapping("returnTypeName", "return-type");
		descriptor.addDirectMapping("returnTypeDimensionality", "return-type-dimensionality");
		descriptor.addDirectMapping("constructor", "constructor");

		// The two lists are stored as repeated "parameter-type" and "exception-type" elements and
		// are read back into ArrayLists, the same list type that initialize creates.
		SDKDirectCollectionMapping parametersMapping = new SDKDirectCollectionMapping();
		parametersMapping.setAttributeName("parameterDeclarations");
		parametersMapping.setFieldName("parameters");
		parametersMapping.setElementDataTypeName("parameter-type");
		parametersMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(parametersMapping);

		SDKDirectCollectionMapping exceptionsMapping = new SDKDirectCollectionMapping();
		exceptionsMapping.setAttributeName("exceptionTypeNames");
		exceptionsMapping.setFieldName("exceptions");
		exceptionsMapping.setElementDataTypeName("exception-type");
		exceptionsMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(exceptionsMapping);
		return descriptor;
	}

	private MWMethod() {
		super();
	}

	MWMethod(MWClass declaringType, String name, MWClass returnType) {
		super(declaringType);
		this.name = name;
		// The return dimensionality stays 0 here, so the return type begins as a non-array type.
		this.returnTypeName = returnType.getName();
	}

	protected void initialize() {
		super.initialize();
		this.parameterDeclarations = new ArrayList();
		this.exceptionTypeNames = new ArrayList();
		this.modifierCode = Modifier.PUBLIC;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		Object old = this.name;
		this.name = name;
		this.firePropertyChange("name", old, name);
	}

	public MWClass getDeclaringType() {
		return (MWClass) this.getParent();
	}

	public MWModifier getModifier() {
		// Every call wraps the current code in a new MWModifier. Its overridden setCode writes the
		// bits back into this method and fires "modifier", and since setFlag, setPublic and
		// setPrivate all go through setCode, they update the method too.
		final MWMethod method = this;
		return new MWModifier(this, this.modifierCode) {
			public void setCode(int code) {
				super.setCode(code);
				method.modifierCode = code;
				method.firePropertyChange("modifier", code);
			}
		};
	}

	public boolean isConstructor() {
		return this.constructor;
	}

	void setConstructor(boolean constructor) {
		this.constructor = constructor;
	}

	public boolean isZeroArgumentConstructor() {
		return this.constructor && this.parameterDeclarations.isEmpty();
	}

	// ********** return type **********

	public MWTypeDeclaration getReturnTypeDeclaration() {
		// Built new from the stored name and depth on each call.
		return new MWTypeDeclaration(this, this.typeNamed(this.returnTypeName), this.returnTypeDimensionality);
	}

	public void setReturnType(MWClass returnType) {
		Object old = this.returnTypeName;
		this.returnTypeName = returnType.getName();
		// The depth is reset to 0, so an array return type needs setReturnTypeDimensionality
		// afterwards, and that call fires no event.
		this.returnTypeDimensionality = 0;
		this.firePropertyChange("returnType", old, this.returnTypeName);
	}

	void setReturnTypeDimensionality(int dimensionality) {
		this.returnTypeDimensionality = dimensionality;
	}

	public boolean hasReturnTypeAssignableTo(MWClass type) {
		// Returns false for any array and for void. For example, a return of "String[]" tested
		// against Object gives false even though String alone would qualify.
		return this.returnTypeDimensionality == 0 && ! "void".equals(this.returnTypeName)
			&& this.typeNamed(this.returnTypeName).isAssignableTo(type);
	}

	// ********** parameters **********

	private static String declarationFor(String typeName, int dimensionality) {
		// For example, ("int", 2) gives "int[][]", and a dimensionality of 0 returns the name
		// unchanged.
		StringBuffer sb = new StringBuffer(typeName);
		for (int i = 0; i < dimensionality; i++) {
			sb.append("[]");
		}
		return sb.toString();
	}

	private MWTypeDeclaration typeDeclarationFor(String declaration) {
		int dimensionality = 0;
		String typeName = declaration;
		// Trailing "[]" pairs are stripped one at a time, so "int[][]" leaves "int" with a
		// dimensionality of 2.
		while (typeName.endsWith("[]")) {
			typeName = typeName.substring(0, typeName.length() - 2);
			dimensionality++;
		}
		return new MWTypeDeclaration(this, this.typeNamed(typeName), dimensionality);
	}

	public Iterator parameterTypeDeclarations() {
		// Each stored string is parsed again into a separate list, so removing elements through
		// the returned iterator does not touch the method's parameters.
		List result = new ArrayList();
		for (Iterator stream = this.parameterDeclarations.iterator(); stream.hasNext(); ) {
			result.add(this.typeDeclarationFor((String) stream.next()));
		}
		return result.iterator();
	}

	public int parameterTypeDeclarationsSize() {
		return this.parameterDeclarations.size();
	}

	public MWTypeDeclaration getParameterTypeDeclaration(int index) {
		return this.typeDeclarationFor((String) this.parameterDeclarations.get(index));
	}

	public void addParameterTypeDeclaration(MWClass type) {
		this.addParameterTypeDeclaration(type, 0);
	}

	public void addParameterTypeDeclaration(MWClass type, int dimensionality) {
		// New parameters are appended at the end, so the order of calls is the parameter order.
		// For example, adding String and then int with depth 1 gives "name(java.lang.String,
		// int[])".
		this.parameterDeclarations.add(declarationFor(type.getName(), dimensionality));
		this.firePropertyChange("signature", this.signature());
	}

	// ********** exceptions **********

	public Iterator exceptionTypes() {
		List result = new ArrayList();
		for (Iterator stream = this.exceptionTypeNames.iterator(); stream.hasNext(); ) {
			result.add(this.typeNamed((String) stream.next()));
		}
		return result.iterator();
	}

	public void addExceptionType(MWClass exceptionType) {
		// Duplicates are detected by name, so adding the same class twice keeps a single entry.
		if ( ! this.exceptionTypeNames.contains(exceptionType.getName())) {
			this.exceptionTypeNames.add(exceptionType.getName());
		}
	}

	public boolean throwsException(MWClass exceptionType) {
		for (Iterator stream = this.exceptionTypes(); stream.hasNext(); ) {
			MWClass each = (MWClass) stream.next();
			// A match is either a declared exception itself or any class that isAssignableTo
			// reports as assignable to a declared one, so subclasses of a declared exception
			// count.
			if (each == exceptionType || exceptionType.isAssignableTo(each)) {
				return true;
			}
		}
		return false;
	}

	// ********** signature **********

	public String signature() {
		// Parameters are joined by ", " with no trailing separator, giving
		// "setName(java.lang.String)" for one parameter or "m()" for none.
		StringBuffer sb = new StringBuffer(this.name).append('(');
		for (Iterator stream = this.parameterDeclarations.iterator(); stream.hasNext(); ) {
			sb.append(stream.next());
			if (stream.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.append(')').toString();
	}

	/**
	 * Produces the same text that signature() would give after refresh with these parameter types.
	 * For example, a type of depth 2 whose element name is "int" appears as "int[][]".
	 */
	static String signatureFor(String name, ExternalType[] parameterTypes) {
		StringBuffer sb = new StringBuffer(name).append('(');
		for (int i = 0; i < parameterTypes.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(declarationFor(elementTypeName(parameterTypes[i]), parameterTypes[i].getArrayDepth()));
		}
		return sb.append(')').toString();
	}

	private static String elementTypeName(ExternalType type) {
		// For an array, the element name is used so that declarationFor can add the depth back as
		// "[]" pairs.
		return (type.getArrayDepth() == 0) ? type.getName() : type.getElementTypeName();
	}

	/** Whether the method gets or sets an attribute ("getX()", "isX()", "setX(x)"). */
	public boolean isAccessor() {
		// A constructor never counts as an accessor, whatever its name.
		if (this.constructor) {
			return false;
		}
		// A getter needs more than the bare prefix, so a method named just "get" or "is" fails. It
		// also needs no parameters and a non-void return, and the return type is not otherwise
		// checked, so an "isX" returning int still counts.
		if ((this.name.startsWith("get") && this.name.length() > 3) || (this.name.startsWith("is") && this.name.length() > 2)) {
			return this.parameterDeclarations.isEmpty() && ! "void".equals(this.returnTypeName);
		}
		// A setter needs a name longer than "set" and exactly one parameter. Its return type is
		// not checked.
		return this.name.startsWith("set") && this.name.length() > 3 && this.parameterDeclarations.size() == 1;
	}

	/** Take the modifiers, types and exceptions of the external method or constructor. */
	void refresh(ExternalMember externalMember) {
		this.modifierCode = externalMember.getModifiers();
		// Both lists are cleared before refilling, so a refresh replaces the old contents instead
		// of merging. Exception names are then added without the duplicate check that
		// addExceptionType makes.
		this.parameterDeclarations.clear();
		this.exceptionTypeNames.clear();
		ExternalType[] parameterTypes;
		ExternalType[] exceptionTypes;
		if (externalMember instanceof ExternalMethod) {
			ExternalMethod method = (ExternalMethod) externalMember;
			ExternalType returnType = method.getReturnType();
			this.returnTypeDimensionality = returnType.getArrayDepth();
			this.returnTypeName = elementTypeName(returnType);
			parameterTypes = method.getParameterTypes();
			exceptionTypes = method.getExceptionTypes();
			this.constructor = false;
		} else {
			// Any member that is not an ExternalMethod is treated as an ExternalConstructor and
			// given a "void" return of depth 0.
			oracle.toplink.workbench.external.meta.ExternalConstructor constructor = (oracle.toplink.workbench.external.meta.ExternalConstructor) externalMember;
			this.returnTypeName = "void";
			this.returnTypeDimensionality = 0;
			parameterTypes = constructor.getParameterTypes();
			exceptionTypes = constructor.getExceptionTypes();
			this.constructor = true;
		}
		for (int i = 0; i < parameterTypes.length; i++) {
			this.parameterDeclarations.add(declarationFor(elementTypeName(parameterTypes[i]), parameterTypes[i].getArrayDepth()));
		}
		for (int i = 0; i < exceptionTypes.length; i++) {
			this.exceptionTypeNames.add(exceptionTypes[i].getName());
		}
	}

	public String displayString() {
		return this.signature();
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.signature());
	}

	/** The declaration of the (first) parameter, as of a setter; null when there is none. */
	public MWTypeDeclaration getParameterTypeDeclaration() {
		return (this.parameterTypeDeclarationsSize() == 0) ? null : this.getParameterTypeDeclaration(0);
	}
}

package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.sdk.SDKDirectCollectionMapping;
import oracle.toplink.tools.codegen.ClassDefinition;
import oracle.toplink.workbench.external.meta.ExternalClass;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.tools.ClassTools;

/**
 * The design-time picture of a Java class: its superclass, interfaces,
 * modifiers, attributes and methods. A class read from the class path is
 * refreshed from its external class; a class known by name only is a stub
 * (it has no members until refreshed). Classes are stored on their own, one
 * document per class, named after the class.
 */
public final class MWClass
	extends MWPersistentObject
{
	private String superclassName;
	private Collection interfaceNames;
	private int modifierCode;
	private boolean interfaceFlag;
	private boolean stub;
	private boolean membersPopulated;
	private Collection attributes;
	private Collection methods;

	/** The value of the "stub" element that is not written: a stub is marked, a full class is not. */
	public static final Boolean STUB_NULL_VALUE = Boolean.FALSE;

	public static final String ATTRIBUTES_COLLECTION = "attributes";
	public static final String METHODS_COLLECTION = "methods";
	public static final String SUPERCLASS_PROPERTY = "superclass";
	public static final String INTERFACES_COLLECTION = "interfaces";

	private static final String[] PRIMITIVE_NAMES = {"boolean", "byte", "char", "double", "float", "int", "long", "short", "void"};

	// ********** persistence **********

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.setJavaClass(MWClass.class);
		descriptor.setTableName("class");
		descriptor.setPrimaryKeyFieldName("name");

		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("superclassName", "superclass");
		descriptor.addDirectMapping("modifierCode", "modifiers");
		descriptor.addDirectMapping("interfaceFlag", "interface");
		DirectToFieldMapping stubMapping = (DirectToFieldMapping) descriptor.addDirectMapping("stub", "stub");
		stubMapping.setNullValue(STUB_NULL_VALUE);

		SDKDirectCollectionMapping interfacesMapping = new SDKDirectCollectionMapping();
		interfacesMapping.setAttributeName("interfaceNames");
		interfacesMapping.setFieldName("interfaces");
		interfacesMapping.setElementDataTypeName("interface");
		interfacesMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(interfacesMapping);

		SDKAggregateCollectionMapping attributesMapping = new SDKAggregateCollectionMapping();
		attributesMapping.setAttributeName("attributes");
		attributesMapping.setReferenceClass(MWClassAttribute.class);
		attributesMapping.setFieldName("attributes");
		attributesMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(attributesMapping);

		SDKAggregateCollectionMapping methodsMapping = new SDKAggregateCollectionMapping();
		methodsMapping.setAttributeName("methods");
		methodsMapping.setReferenceClass(MWMethod.class);
		methodsMapping.setFieldName("methods");
		methodsMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(methodsMapping);

		return descriptor;
	}

	// ********** construction **********

	private MWClass() {
		super();
	}

	/** A stub class of the name, until refreshed or given members. */
	MWClass(MWClassRepository repository, String name) {
		super(repository, name);
		this.stub = true;
		this.membersPopulated = false;
		if (isPrimitiveName(name)) {
			this.stub = false;
			this.membersPopulated = true;
			this.modifierCode = Modifier.PUBLIC | Modifier.FINAL;
		}
	}

	protected void initialize() {
		super.initialize();
		this.interfaceNames = new ArrayList();
		this.attributes = new ArrayList();
		this.methods = new ArrayList();
		this.modifierCode = Modifier.PUBLIC;
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.attributes);
		children.addAll(this.methods);
	}

	static boolean isPrimitiveName(String name) {
		for (int i = 0; i < PRIMITIVE_NAMES.length; i++) {
			if (PRIMITIVE_NAMES[i].equals(name)) {
				return true;
			}
		}
		return false;
	}

	// ********** names **********

	public String shortName() {
		return ClassTools.shortNameForClassNamed(this.getName());
	}

	public String packageName() {
		String name = this.getName();
		int dot = name.lastIndexOf('.');
		return (dot == -1) ? "" : name.substring(0, dot);
	}

	public boolean isPrimitive() {
		return isPrimitiveName(this.getName());
	}

	public boolean isStub() {
		return this.stub;
	}

	// ********** modifier, superclass, interfaces **********

	public MWModifier getModifier() {
		final MWClass mwClass = this;
		return new MWModifier(this, this.modifierCode) {
			public void setCode(int code) {
				super.setCode(code);
				mwClass.setModifierCode(code);
			}
		};
	}

	void setModifierCode(int code) {
		int old = this.modifierCode;
		this.modifierCode = code;
		this.firePropertyChange("modifier", old, code);
	}

	public boolean isAbstract() {
		return Modifier.isAbstract(this.modifierCode);
	}

	public boolean isInterface() {
		return this.interfaceFlag;
	}

	public void setInterface(boolean interfaceFlag) {
		boolean old = this.interfaceFlag;
		this.interfaceFlag = interfaceFlag;
		this.firePropertyChange("interface", old, interfaceFlag);
	}

	public MWClass getSuperclass() {
		return (this.superclassName == null) ? null : this.typeNamed(this.superclassName);
	}

	public void setSuperclass(MWClass superclass) {
		Object old = this.superclassName;
		this.superclassName = (superclass == null) ? null : superclass.getName();
		this.firePropertyChange(SUPERCLASS_PROPERTY, old, this.superclassName);
	}

	public Iterator interfaces() {
		Collection result = new ArrayList();
		for (Iterator stream = this.interfaceNames.iterator(); stream.hasNext(); ) {
			result.add(this.typeNamed((String) stream.next()));
		}
		return result.iterator();
	}

	public void addInterface(MWClass interfaceClass) {
		if ( ! this.interfaceNames.contains(interfaceClass.getName())) {
			this.interfaceNames.add(interfaceClass.getName());
			this.fireItemAdded(INTERFACES_COLLECTION, interfaceClass);
		}
	}

	/** The interfaces of the class, its superclasses and their superinterfaces. */
	public Iterator allInterfaces() {
		Set result = new java.util.LinkedHashSet();
		for (MWClass c = this; c != null; c = c.getSuperclass()) {
			c.addInterfacesTo(result);
			if (c.getSuperclass() == c) {
				break;
			}
		}
		return result.iterator();
	}

	private void addInterfacesTo(Set result) {
		for (Iterator stream = this.interfaces(); stream.hasNext(); ) {
			MWClass each = (MWClass) stream.next();
			if (result.add(each)) {
				each.addInterfacesTo(result);
			}
		}
	}

	/** The superclasses, nearest first. */
	public Iterator lineage() {
		List result = new ArrayList();
		for (MWClass c = this; c != null && ! result.contains(c); c = c.getSuperclass()) {
			result.add(c);
		}
		return result.iterator();
	}

	public boolean isSubclassOf(MWClass type) {
		for (MWClass c = this.getSuperclass(); c != null; c = c.getSuperclass()) {
			if (c == type) {
				return true;
			}
			if (c.getSuperclass() == c) {
				break;
			}
		}
		return false;
	}

	/**
	 * Whether a value of this class can be assigned to a variable of the type:
	 * the same class, a superclass or an implemented interface. Classes not
	 * refreshed are compared through the class path when they are on it.
	 */
	public boolean isAssignableTo(MWClass type) {
		if (type == this || type.getName().equals(this.getName())) {
			return true;
		}
		if (this.isPrimitive() || type.isPrimitive()) {
			return false;
		}
		if (type.getName().equals("java.lang.Object")) {
			return true;
		}
		if (this.isSubclassOf(type)) {
			return true;
		}
		for (Iterator stream = this.allInterfaces(); stream.hasNext(); ) {
			if (stream.next() == type) {
				return true;
			}
		}
		Class thisClass = this.javaClass();
		Class otherClass = type.javaClass();
		return thisClass != null && otherClass != null && otherClass.isAssignableFrom(thisClass);
	}

	/** The class of the same name on the repository's class path, or null. */
	Class javaClass() {
		try {
			return Class.forName(this.getName(), false, this.getRepository().getClassLoader());
		} catch (Throwable ex) {
			return null;
		}
	}

	private boolean isAssignableToClassNamed(String className) {
		return this.isAssignableTo(this.typeNamed(className));
	}

	public boolean isAssignableToCollection() {
		return this.isAssignableToClassNamed("java.util.Collection");
	}

	public boolean isAssignableToMap() {
		return this.isAssignableToClassNamed("java.util.Map");
	}

	public boolean isAssignableToSet() {
		return this.isAssignableToClassNamed("java.util.Set");
	}

	public boolean isAssignableToIndirectContainer() {
		return this.isAssignableToClassNamed("oracle.toplink.indirection.IndirectContainer");
	}

	/** A concrete class, not an interface, with a public zero-argument constructor. */
	public boolean isInstantiable() {
		return ! this.isInterface() && ! this.isAbstract() && ! this.isPrimitive() && this.hasAccessibleZeroArgumentConstructor();
	}

	// ********** attributes **********

	public Iterator attributes() {
		return new ArrayList(this.attributes).iterator();
	}

	public Collection getAttributesCopy() {
		return new ArrayList(this.attributes);
	}

	public MWClassAttribute attributeNamed(String name) {
		for (Iterator stream = this.attributes.iterator(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		return null;
	}

	/** The attributes of the class and of its superclasses. */
	public Iterator allAttributes() {
		List result = new ArrayList();
		for (Iterator stream = this.lineage(); stream.hasNext(); ) {
			result.addAll(((MWClass) stream.next()).attributes);
		}
		return result.iterator();
	}

	public MWClassAttribute addAttribute(String name, MWClass type) {
		return this.addAttribute(name, type, 0);
	}

	public MWClassAttribute addAttribute(String name, MWClass type, int dimensionality) {
		MWClassAttribute attribute = new MWClassAttribute(this, name, type, dimensionality);
		this.addAttribute(attribute);
		return attribute;
	}

	public MWClassAttribute addAttribute(ExternalField externalField) {
		MWClassAttribute attribute = new MWClassAttribute(this, externalField.getName(), this.typeNamed("java.lang.Object"), 0);
		attribute.refresh(externalField);
		this.addAttribute(attribute);
		return attribute;
	}

	private void addAttribute(MWClassAttribute attribute) {
		this.attributes.add(attribute);
		this.membersPopulated = true;
		this.stub = false;
		this.fireItemAdded(ATTRIBUTES_COLLECTION, attribute);
	}

	public void removeAttribute(MWClassAttribute attribute) {
		if (this.attributes.remove(attribute)) {
			this.fireItemRemoved(ATTRIBUTES_COLLECTION, attribute);
		}
	}

	public void clearAttributes() {
		for (Iterator stream = this.getAttributesCopy().iterator(); stream.hasNext(); ) {
			this.removeAttribute((MWClassAttribute) stream.next());
		}
	}

	public Iterator ejb20Attributes() {
		Collection result = new ArrayList();
		for (Iterator stream = this.attributes.iterator(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (attribute.isEjb20Attribute()) {
				result.add(attribute);
			}
		}
		return result.iterator();
	}

	public void clearEjb20Attributes() {
		for (Iterator stream = this.ejb20Attributes(); stream.hasNext(); ) {
			this.removeAttribute((MWClassAttribute) stream.next());
		}
	}

	/**
	 * Add an EJB 2.0 (abstract, accessor-only) attribute for each abstract
	 * get method that has no attribute yet.
	 */
	public void refreshEjb20Attributes() {
		for (Iterator stream = this.methods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.getModifier().isAbstract() && method.getName().startsWith("get") && method.getName().length() > 3
					&& method.parameterTypeDeclarationsSize() == 0 && ! method.getReturnTypeDeclaration().isVoid()) {
				String attributeName = Character.toLowerCase(method.getName().charAt(3)) + method.getName().substring(4);
				if (this.attributeNamed(attributeName) == null) {
					MWTypeDeclaration returnType = method.getReturnTypeDeclaration();
					MWClassAttribute attribute = this.addAttribute(attributeName, returnType.getType(), returnType.getDimensionality());
					attribute.setEjb20Attribute(true);
				}
			}
		}
	}

	// ********** methods **********

	public Iterator methods() {
		return new ArrayList(this.methods).iterator();
	}

	/** The methods of the class and of its superclasses. */
	public Iterator allMethods() {
		List result = new ArrayList();
		for (Iterator stream = this.lineage(); stream.hasNext(); ) {
			result.addAll(((MWClass) stream.next()).methods);
		}
		return result.iterator();
	}

	/** The non-static, non-constructor methods of the class and its superclasses. */
	public Iterator allInstanceMethods() {
		List result = new ArrayList();
		for (Iterator stream = this.allMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if ( ! method.getModifier().isStatic() && ! method.isConstructor()) {
				result.add(method);
			}
		}
		return result.iterator();
	}

	public MWMethod addMethod(String name) {
		return this.addMethod(name, this.typeNamed("void"));
	}

	public MWMethod addMethod(String name, MWClass returnType) {
		MWMethod method = new MWMethod(this, name, returnType);
		this.methods.add(method);
		this.membersPopulated = true;
		this.stub = false;
		this.fireItemAdded(METHODS_COLLECTION, method);
		return method;
	}

	public MWMethod addZeroArgumentConstructor() {
		MWMethod constructor = this.addMethod(this.shortName(), this.typeNamed("void"));
		constructor.setConstructor(true);
		return constructor;
	}

	public void removeMethod(MWMethod method) {
		if (this.methods.remove(method)) {
			this.fireItemRemoved(METHODS_COLLECTION, method);
			if (this.getParent() != null) {
				this.getProject().removedMethod(method);
			}
		}
	}

	public MWMethod methodWithSignature(String signature) {
		for (Iterator stream = this.methods.iterator(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.signature().equals(signature)) {
				return method;
			}
		}
		return null;
	}

	public MWMethod methodWithSignatureFromAll(String signature) {
		for (Iterator stream = this.allMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.signature().equals(signature)) {
				return method;
			}
		}
		return null;
	}

	public boolean hasMembers() {
		return ! this.attributes.isEmpty() || ! this.methods.isEmpty();
	}

	public boolean areMembersPopulated() {
		return this.membersPopulated || this.hasMembers() || this.isPrimitive();
	}

	/**
	 * Whether instances can be built through a public zero-argument
	 * constructor: one is declared, or none is declared at all.
	 */
	public boolean hasAccessibleZeroArgumentConstructor() {
		boolean anyConstructor = false;
		for (Iterator stream = this.methods.iterator(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.isConstructor()) {
				anyConstructor = true;
				if (method.isZeroArgumentConstructor() && method.getModifier().isPublic()) {
					return true;
				}
			}
		}
		return ! anyConstructor;
	}

	// ********** refresh **********

	/** Forget the members, so that the class can be defined again. */
	public void reInitialize() {
		this.clearAttributes();
		for (Iterator stream = this.methods(); stream.hasNext(); ) {
			this.removeMethod((MWMethod) stream.next());
		}
		this.interfaceNames.clear();
		this.superclassName = "java.lang.Object";
		this.modifierCode = Modifier.PUBLIC;
		this.interfaceFlag = false;
		this.stub = false;
		this.membersPopulated = true;
	}

	public void refresh() throws ExternalClassNotFoundException {
		this.refresh(new DefaultMWClassRefreshPolicy());
	}

	/**
	 * Bring the class in step with its external class on the class path:
	 * superclass, interfaces, modifiers, attributes (through the policy) and
	 * methods.
	 */
	public void refresh(MWClassRefreshPolicy refreshPolicy) throws ExternalClassNotFoundException {
		if (this.isPrimitive()) {
			return;
		}
		ExternalType externalType = this.getRepository().externalTypeNamed(this.getName());
		if (externalType == null) {
			throw new ExternalClassNotFoundException(this.getName());
		}
		ExternalClass externalClass = externalType.getExternalClass();
		this.modifierCode = externalClass.getModifiers() & ~Modifier.INTERFACE;
		this.interfaceFlag = externalClass.isInterface();
		ExternalType superclass = externalClass.getSuperclass();
		this.superclassName = (superclass == null) ? null : superclass.getName();
		this.interfaceNames.clear();
		ExternalType[] interfaces = externalClass.getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {
			this.interfaceNames.add(interfaces[i].getName());
		}
		refreshPolicy.refreshAttributes(this, externalClass.getDeclaredFields());
		this.refreshMethods(externalClass);
		refreshPolicy.finalizeRefresh(this);
		this.stub = false;
		this.membersPopulated = true;
		this.firePropertyChange("refreshed");
	}

	private void refreshMethods(ExternalClass externalClass) {
		Collection missing = new ArrayList(this.methods);
		ExternalMethod[] externalMethods = externalClass.getDeclaredMethods();
		for (int i = 0; i < externalMethods.length; i++) {
			if (externalMethods[i].isSynthetic()) {
				continue;
			}
			String signature = MWMethod.signatureFor(externalMethods[i].getName(), externalMethods[i].getParameterTypes());
			MWMethod method = this.methodWithSignature(signature);
			if (method == null) {
				method = this.addMethod(externalMethods[i].getName(), this.typeNamed("void"));
			} else {
				missing.remove(method);
			}
			method.refresh(externalMethods[i]);
		}
		oracle.toplink.workbench.external.meta.ExternalConstructor[] constructors = externalClass.getDeclaredConstructors();
		for (int i = 0; i < constructors.length; i++) {
			if (constructors[i].isSynthetic()) {
				continue;
			}
			String signature = MWMethod.signatureFor(this.shortName(), constructors[i].getParameterTypes());
			MWMethod method = this.methodWithSignature(signature);
			if (method == null) {
				method = this.addMethod(this.shortName(), this.typeNamed("void"));
			} else {
				missing.remove(method);
			}
			method.refresh(constructors[i]);
		}
		for (Iterator stream = missing.iterator(); stream.hasNext(); ) {
			this.removeMethod((MWMethod) stream.next());
		}
	}

	/** Refresh a class the project read by name only; called once the project is built. */
	public void postProjectBuildInitialize() throws ExternalClassNotFoundException {
		this.refresh();
	}

	/** Whether the class can be found on the repository's class path. */
	public boolean isOnClassPath() {
		return this.isPrimitive() || this.getRepository().externalTypeNamed(this.getName()) != null;
	}

	// ********** code generation **********

	/**
	 * The source of the class, each method written through the method policy
	 * the class policy gives it.
	 */
	public ClassDefinition classDefinition(MWClassCodeGenPolicy policy) {
		ClassDefinition definition = new ClassDefinition();
		definition.setPackageName(this.packageName());
		definition.setName(this.shortName());
		definition.setType(this.isInterface());
		definition.setAccessLevel(this.getModifier().accessLevel());
		if (this.getSuperclass() != null) {
			definition.setSuperClass(this.getSuperclass().getName());
		}
		for (Iterator stream = this.interfaces(); stream.hasNext(); ) {
			definition.addInterface(((MWClass) stream.next()).getName());
		}
		for (Iterator stream = this.attributes.iterator(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if ( ! attribute.isEjb20Attribute()) {
				definition.addAttribute(attribute.declaration());
			}
		}
		for (Iterator stream = this.methods.iterator(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			definition.addMethod(policy.getMethodCodeGenPolicy(method).methodDefinition());
		}
		return definition;
	}

	// ********** persistence hooks **********

	protected void postProjectBuild() {
		super.postProjectBuild();
		this.membersPopulated = ! this.stub;
	}

	public String displayString() {
		return this.getName();
	}

	public int methodsSize() {
		return this.methods.size();
	}

	/** Whether a value of the other class can be assigned to a variable of this one. */
	public boolean isAssignableFrom(MWClass type) {
		return type != null && type.isAssignableTo(this);
	}

	/** The method of the name taking parameters of the named types, or null. */
	public MWMethod methodNamedWithParameters(String name, String[] parameterTypeNames) {
		StringBuffer signature = new StringBuffer(name).append('(');
		for (int i = 0; i < parameterTypeNames.length; i++) {
			if (i > 0) {
				signature.append(", ");
			}
			signature.append(parameterTypeNames[i]);
		}
		return this.methodWithSignatureFromAll(signature.append(')').toString());
	}

	/** Whether the class is the runtime's value holder interface (indirection). */
	public boolean isValueHolder() {
		return this.getName().equals("oracle.toplink.indirection.ValueHolderInterface");
	}

	/** The short name followed by the package in parentheses, e.g. "String (java.lang)". */
	public String displayStringWithPackage() {
		String packageName = this.packageName();
		return (packageName == null || packageName.length() == 0) ? this.shortName() : this.shortName() + " (" + packageName + ")";
	}

	/** The EJB 2.0 (accessor-only) attribute of the name, or null. */
	public MWClassAttribute ejb20AttributeNamed(String name) {
		MWClassAttribute attribute = this.attributeNamed(name);
		return (attribute != null && attribute.isEjb20Attribute()) ? attribute : null;
	}

	/** The attribute of the name in the class or one of its superclasses, or null. */
	public MWClassAttribute attributeNamedFromAll(String name) {
		for (Iterator stream = this.lineage(); stream.hasNext(); ) {
			MWClassAttribute attribute = ((MWClass) stream.next()).attributeNamed(name);
			if (attribute != null) {
				return attribute;
			}
		}
		return null;
	}

	/** The EJB 2.0 (accessor-only) attribute of the name in the class or one of its superclasses, or null. */
	public MWClassAttribute ejb20AttributeNamedFromAll(String name) {
		for (Iterator stream = this.lineage(); stream.hasNext(); ) {
			MWClassAttribute attribute = ((MWClass) stream.next()).ejb20AttributeNamed(name);
			if (attribute != null) {
				return attribute;
			}
		}
		return null;
	}

	/** Whether the type is a class: neither an interface nor a primitive. */
	public boolean isClass() {
		return ! this.isInterface() && ! this.isPrimitive();
	}

	/** Whether this is java.lang.Object. */
	public boolean isObject() {
		return this.getName().equals("java.lang.Object");
	}

	/**
	 * The JavaBean setter of the attribute ("set" and the capitalized attribute name, one
	 * parameter) in the class or a superclass, or null.
	 */
	public MWMethod getJavaBeanSetterMethod(MWClassAttribute attribute) {
		String name = attribute.getName();
		String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Iterator stream = this.allInstanceMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.getName().equals(setterName) && method.parameterTypeDeclarationsSize() == 1) {
				return method;
			}
		}
		return null;
	}

	/** The instance variables (of the class and its superclasses) a JavaBean setter can change. */
	public Iterator muteableBeanInstanceVariables() {
		List result = new ArrayList();
		for (Iterator stream = this.allAttributes(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if (attribute.isMappable() && this.getJavaBeanSetterMethod(attribute) != null) {
				result.add(attribute);
			}
		}
		return result.iterator();
	}
}

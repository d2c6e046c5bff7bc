package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWPersistentObject;

/**
 * An attribute (instance variable) of a class: its modifiers, its declared
 * type (class and array dimensions), the item type of a container and
 * whether it is an EJB 2.0 attribute (one known only through its abstract
 * accessors).
 */
public final class MWClassAttribute
	extends MWPersistentObject
{
	private int modifierCode;
	private String typeName;
	private int dimensionality;
	private String itemTypeName;
	private boolean ejb20Attribute;

	public static final String TYPE_PROPERTY = "type";

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWClassAttribute.class);
		descriptor.setTableName("attribute");
		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("modifierCode", "modifiers");
		descriptor.addDirectMapping("typeName", "type");
		descriptor.addDirectMapping("dimensionality", "dimensionality");
		descriptor.addDirectMapping("itemTypeName", "item-type");
		descriptor.addDirectMapping("ejb20Attribute", "ejb20");
		return descriptor;
	}

	private MWClassAttribute() {
		super();
	}

	MWClassAttribute(MWClass declaringType, String name, MWClass type, int dimensionality) {
		super(declaringType, name);
		this.typeName = type.getName();
		this.dimensionality = dimensionality;
		this.modifierCode = Modifier.PRIVATE;
	}

	public MWClass getDeclaringType() {
		return (MWClass) this.getParent();
	}

	public MWModifier getModifier() {
		final MWClassAttribute attribute = this;
		return new MWModifier(this, this.modifierCode) {
			public void setCode(int code) {
				super.setCode(code);
				attribute.modifierCode = code;
				attribute.firePropertyChange("modifier", code);
			}
		};
	}

	public MWClass getType() {
		return this.typeNamed(this.typeName);
	}

	public void setType(MWClass type) {
		Object old = this.typeName;
		this.typeName = type.getName();
		this.firePropertyChange(TYPE_PROPERTY, old, this.typeName);
	}

	public int getDimensionality() {
		return this.dimensionality;
	}

	public void setDimensionality(int dimensionality) {
		int old = this.dimensionality;
		this.dimensionality = dimensionality;
		this.firePropertyChange("dimensionality", old, dimensionality);
	}

	public MWTypeDeclaration getTypeDeclaration() {
		return new MWTypeDeclaration(this, this.getType(), this.dimensionality);
	}

	/** The item type of a container attribute, or null. */
	public MWClass getItemType() {
		return (this.itemTypeName == null) ? null : this.typeNamed(this.itemTypeName);
	}

	public void setItemType(MWClass itemType) {
		Object old = this.itemTypeName;
		this.itemTypeName = (itemType == null) ? null : itemType.getName();
		this.firePropertyChange("itemType", old, this.itemTypeName);
	}

	public boolean isEjb20Attribute() {
		return this.ejb20Attribute;
	}

	public void setEjb20Attribute(boolean ejb20Attribute) {
		boolean old = this.ejb20Attribute;
		this.ejb20Attribute = ejb20Attribute;
		this.firePropertyChange("ejb20Attribute", old, ejb20Attribute);
	}

	public boolean isAssignableToMap() {
		return this.dimensionality == 0 && this.getType().isAssignableToMap();
	}

	/** The declared type as source code. */
	public String typeDeclaration() {
		StringBuffer sb = new StringBuffer(this.typeName);
		for (int i = 0; i < this.dimensionality; i++) {
			sb.append("[]");
		}
		return sb.toString();
	}

	/** The declaration as source code ("private java.lang.String name"). */
	public String declaration() {
		String modifiers = Modifier.toString(this.modifierCode);
		return ((modifiers.length() == 0) ? "" : modifiers + " ") + this.typeDeclaration() + " " + this.getName();
	}

	public void calculateNeediness() {
		this.recalculateNeediness();
	}

	public void refresh(ExternalField externalField) {
		this.modifierCode = externalField.getModifiers();
		ExternalType type = externalField.getType();
		this.dimensionality = type.getArrayDepth();
		this.typeName = (this.dimensionality == 0) ? type.getName() : type.getElementTypeName();
		this.ejb20Attribute = false;
	}

	// ********** accessors **********

	private String capitalizedName() {
		String name = this.getName();
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private MWMethod methodNamed(String name, int parameterCount) {
		for (Iterator stream = this.getDeclaringType().methods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.getName().equals(name) && method.parameterTypeDeclarationsSize() == parameterCount) {
				return method;
			}
		}
		return null;
	}

	/** The method "getName()" (or "isName()" for a boolean) of the declaring class, or null. */
	public MWMethod standardGetMethod() {
		MWMethod method = this.methodNamed("get" + this.capitalizedName(), 0);
		if (method == null && this.typeName.equals("boolean") && this.dimensionality == 0) {
			method = this.methodNamed("is" + this.capitalizedName(), 0);
		}
		return method;
	}

	/** The method "setName(type)" of the declaring class, or null. */
	public MWMethod standardSetMethod() {
		return this.methodNamed("set" + this.capitalizedName(), 1);
	}

	/** The method "setNameValue(type)" of the declaring class (a value holder's setter), or null. */
	public MWMethod standardValueSetMethod() {
		return this.methodNamed("set" + this.capitalizedName() + "Value", 1);
	}

	/** The get and set methods the declaring class has for the attribute. */
	public Collection allAccessors() {
		Collection result = new ArrayList();
		MWMethod[] methods = {this.standardGetMethod(), this.standardSetMethod(), this.standardValueSetMethod()};
		for (int i = 0; i < methods.length; i++) {
			if (methods[i] != null) {
				result.add(methods[i]);
			}
		}
		return result;
	}

	/** Add the standard get and set methods the declaring class lacks. */
	public void generateGetAndSetMethods() {
		MWClass declaringType = this.getDeclaringType();
		if (this.standardGetMethod() == null) {
			MWMethod getMethod = declaringType.addMethod("get" + this.capitalizedName(), this.getType());
			getMethod.setReturnTypeDimensionality(this.dimensionality);
			getMethod.getModifier().setPublic(true);
			if (this.ejb20Attribute) {
				getMethod.getModifier().setAbstract(true);
			}
		}
		if (this.standardSetMethod() == null) {
			MWMethod setMethod = declaringType.addMethod("set" + this.capitalizedName());
			setMethod.addParameterTypeDeclaration(this.getType(), this.dimensionality);
			setMethod.getModifier().setPublic(true);
			if (this.ejb20Attribute) {
				setMethod.getModifier().setAbstract(true);
			}
		}
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.declaration());
	}

	private static final String VALUE_HOLDER_INTERFACE = "oracle.toplink.indirection.ValueHolderInterface";

	/** Whether the attribute holds a value holder (indirection). */
	public boolean isValueHolder() {
		return this.dimensionality == 0 && this.typeName.equals(VALUE_HOLDER_INTERFACE);
	}

	/** The type of the value: the item type of a value holder, else the attribute's type. */
	public MWClass getValueType() {
		return (this.isValueHolder() && this.itemTypeName != null) ? this.getItemType() : this.getType();
	}

	public boolean isAssignableToSet() {
		return this.dimensionality == 0 && this.getType().isAssignableToSet();
	}

	/** Whether a value of the type can be held by the attribute. */
	public boolean isAssignableFrom(MWClass type) {
		return type != null && this.dimensionality == 0 && type.isAssignableTo(this.getType());
	}

	/** Static and final attributes are not stored. */
	public boolean isMappable() {
		return ! Modifier.isStatic(this.modifierCode) && ! Modifier.isFinal(this.modifierCode);
	}

	/**
	 * The initializer of the attribute in generated source, building an
	 * instance of the class: "new pkg.Type()"; "" when the class cannot be
	 * instantiated that way.
	 */
	public String initialValue(MWClass type) {
		if (type == null || this.dimensionality > 0 || ! type.isInstantiable()) {
			return "";
		}
		return "new " + type.getName() + "()";
	}

	public boolean isAssignableToCollection() {
		return this.dimensionality == 0 && this.getType().isAssignableToCollection();
	}

	/** Whether the attribute holds a collection or a map. */
	public boolean isContainer() {
		return this.isAssignableToCollection() || this.isAssignableToMap();
	}
}

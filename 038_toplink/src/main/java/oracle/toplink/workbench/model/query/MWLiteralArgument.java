package oracle.toplink.workbench.model.query;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.ConstantExpression;
import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.meta.MWClass;

/**
 * A literal value of a type (java.lang.String unless set).
 */
public final class MWLiteralArgument
	extends MWArgument
{
	private String value;
	private String typeName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWLiteralArgument.class);
		descriptor.getInheritancePolicy().setParentClass(MWArgument.class);
		descriptor.addDirectMapping("value", "value");
		descriptor.addDirectMapping("typeName", "type");
		return descriptor;
	}

	private MWLiteralArgument() {
		super();
	}

	MWLiteralArgument(MWModelObject parent) {
		super(parent);
		this.value = "";
		this.typeName = "java.lang.String";
	}

	static MWLiteralArgument convertFromRuntime(MWBasicExpression parent, ConstantExpression expression) {
		MWLiteralArgument argument = new MWLiteralArgument(parent);
		Object value = expression.getValue();
		argument.value = argument.stringFromObjectValue(value);
		argument.typeName = (value == null) ? "java.lang.String" : value.getClass().getName();
		return argument;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		Object old = this.value;
		this.value = value;
		this.firePropertyChange("value", old, value);
	}

	public MWClass getType() {
		return this.typeNamed(this.typeName);
	}

	public void setType(MWClass type) {
		Object old = this.typeName;
		this.typeName = type.getName();
		this.firePropertyChange("type", old, this.typeName);
	}

	/** A string comparison compares strings. */
	void operatorTypeChanged() {
		this.typeName = "java.lang.String";
	}

	Expression convertToRuntime(ExpressionBuilder builder) {
		Object constant = this.value;
		try {
			constant = ConversionManager.getDefaultManager().convertObject(this.value, Class.forName(this.typeName));
		} catch (ClassNotFoundException ex) {
			// keep the string
		} catch (RuntimeException ex) {
			// keep the string
		}
		return new ConstantExpression(constant, builder);
	}

	public String displayString() {
		return "\"" + this.value + "\"";
	}

	/** Store the value in its string form. */
	public void setValue(Object value) {
		this.setValue(this.stringFromObjectValue(value));
	}

	/** The expression comparing with this literal. */
	public MWBinaryExpression getBinaryExpression() {
		return (MWBinaryExpression) this.getParent();
	}

	/**
	 * The text converted to the type, the argument left as it is; a ConversionException tells
	 * the text does not stand for a value of the type.
	 */
	public Object buildValueFromString(String text, MWClass type) throws ConversionException {
		return ConversionManager.getDefaultManager().convertObject(text, javaClassNamed(type.getName()));
	}

	/** The text converted to the type, or null when it does not convert. */
	public Object convertedValueWithoutSettingValue(String text, MWClass type) {
		try {
			return this.buildValueFromString(text, type);
		} catch (ConversionException ex) {
			return null;
		}
	}

	/** The string form the value is stored and shown in. */
	public String stringFromObjectValue(Object value) {
		return (value == null) ? null : (String) ConversionManager.getDefaultManager().convertObject(value, String.class);
	}

	/** The class of the name, or null when it cannot be loaded (the text then stays a string). */
	private static Class javaClassNamed(String className) {
		try {
			return Class.forName(className, false, ConversionManager.getDefaultLoader());
		} catch (ClassNotFoundException ex) {
			return null;
		}
	}
}

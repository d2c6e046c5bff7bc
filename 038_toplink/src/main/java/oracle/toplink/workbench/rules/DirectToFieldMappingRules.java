/*
 * Defines the validation rules for a direct-to-field mapping, the user object cast to
 * MWDirectMapping. initialize links to the MWMappedMapping suite as parent, loads the bundle and
 * registers four rules that each pair a test method with a message method by name. The two field
 * tests always pass for aggregate descriptors. The two null-value tests check that a use-when-null
 * value and its type are consistent.
 */
package oracle.toplink.workbench.rules;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.mappings.MWDirectMapping;

/**
  * Business rules for DirectToFieldMapping
  */
public class DirectToFieldMappingRules extends RuleSuite {

	/**
	 * Loaded in initialize; the message methods below read from it.
	 */
	private ResourceBundle resBundle;

	public static final String FIELD_MUST_BE_SPECIFIED = "The field must be specified.";
	public static final String FIELD_MUST_BE_LEGITIMATE = "The field must be legitimate.";
	public static final String NULL_VALUE_MUST_BE_SPECIFIED = "The null value must be specified.";
	public static final String NULL_VALUE_TYPE_MUST_BE_SPECIFIED = "The null value type must be specified.";

public String fieldLegitimateMessage() {
	return resBundle.getString("databaseFieldNotLegitimate");
}
public boolean fieldLegitimateTest() {
	MWDirectMapping mapping = getMapping();	
	// A null field passes here, because fieldNotNullTest reports that case. Only a set field on a
	// non-aggregate descriptor is checked by the class descriptor.
	return mapping.getDescriptor().isAggregateDescriptor() || (mapping.getField() == null) 
		|| (mapping.getClassDescriptor().isFieldLegitimate(mapping.getField()));
}
public String fieldNotNullMessage() {
	return resBundle.getString("noDatabaseFieldIsSelected.");
}
public boolean fieldNotNullTest() {
	MWDirectMapping mapping = getMapping();
	// Aggregate descriptors may leave the field unset.
	return mapping.getDescriptor().isAggregateDescriptor() || (mapping.getField() != null);
}
public MWDirectMapping getMapping() {
	return (MWDirectMapping) getUserObject();
}
public void initialize() {
	super.initialize();

	// The parent suite is found by class, and a missing class ends in NoClassDefFoundError.
	setParent( getRulesFor( classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping") ) );
	
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

	// The string names must match the public test and message methods exactly.
	Rule aRule = new Rule( this, "DtoFMapRule.fieldNotNullTest" );
	aRule.setDescription( FIELD_MUST_BE_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "fieldNotNullTest" ) );
	aRule.setMessageMethod( getMethodNamed( "fieldNotNullMessage" ) );
	addRule( aRule );

	aRule = new Rule( this, "DtoFMapRule.fieldLegitimate" );
	aRule.setDescription( FIELD_MUST_BE_LEGITIMATE );
	aRule.setTestMethod( getMethodNamed( "fieldLegitimateTest" ) );
	aRule.setMessageMethod( getMethodNamed( "fieldLegitimateMessage" ) );
	addRule( aRule );

	
	aRule = new Rule( this, "DtoFMapRule.nullValueTypeSpecified" );
	aRule.setDescription( NULL_VALUE_TYPE_MUST_BE_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "nullValueTypeNotSpecifiedTest" ) );
	aRule.setMessageMethod( getMethodNamed( "nullValueTypeNotSpecifiedMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "DtoFMapRule.nullValueSpecified" );
	aRule.setDescription( NULL_VALUE_MUST_BE_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "nullValueNotSpecifiedTest" ) );
	aRule.setMessageMethod( getMethodNamed( "nullValueNotSpecifiedMessage" ) );
	addRule( aRule );
	
}
public String nullValueNotSpecifiedMessage() {
	return resBundle.getString("noNullValueIsSelected");
 }
 public boolean nullValueNotSpecifiedTest() {
 	MWDirectMapping mapping = getMapping();
	// Fails only when the null value is the empty string and its type is not java.lang.String. For
	// example, "" with java.lang.Integer fails, "" with java.lang.String passes, and "0" passes
	// with any type.
	return (mapping.getUseWhenNull() == null)
		|| ( ! mapping.getUseWhenNull().equals( ""))	
		|| ((mapping.getUseWhenNullType() != null)
		&& mapping.getUseWhenNullType().equals("java.lang.String"));
}

 public String nullValueTypeNotSpecifiedMessage() {
	return resBundle.getString("noNullValueTypeIsSelected");
}
public boolean nullValueTypeNotSpecifiedTest() {
	MWDirectMapping mapping = getMapping();
	// Fails when a null value is given but no type is given for it.
	return (mapping.getUseWhenNull() == null)
		|| (mapping.getUseWhenNullType() != null);
}

/**
 * Converts ClassNotFoundException into an Error so that initialize needs no throws clause.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
}

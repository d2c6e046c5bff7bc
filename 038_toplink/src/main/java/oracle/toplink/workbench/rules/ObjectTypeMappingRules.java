/*
 * Checks an object-type mapping held as the suite's user object. Its four rules are added on top
 * of the suite got for the direct-to-field mapping class, which initialize sets as the parent.
 * Three rules pass outright when the mapping has no database values, so the database type, object
 * type and type match are only checked once at least one value exists. The fourth rule fails
 * exactly when there are no values. Messages come from the rules bundle that initialize loads.
 */
package oracle.toplink.workbench.rules;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWDatabasePlatform;
import oracle.toplink.workbench.model.db.MWDatabaseType;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.model.meta.MWClass;

public class ObjectTypeMappingRules extends RuleSuite {
	
	private ResourceBundle resBundle;
	
	public static final String DESC_VERIFY_ONE_OBJECT_TYPE_MAPPING = "Verify that at least one object-type mapping has been specified.";
	public static final String DESC_VERIFY_DATABASE_TYPE_MATCHES_FIELD_TYPE = "Verify that the database type for the mapping matches the database type for the database field.";
	public static final String DESC_VERIFY_DATABASE_TYPE_SPECIFIED = "Verify that the database type has been specified.";
	public static final String DESC_VERIFY_OBJECT_TYPE_SPECIFIED = "Verify that the object type has been specified.";
	
/**
 * A static cache shared by every instance. The first call to directToFieldMappingClass fills it by
 * loading the class by name, and later calls reuse it.
 */
private static Class DirectToFieldMappingClass;
Class directToFieldMappingClass() {
	if (DirectToFieldMappingClass == null) {
		DirectToFieldMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
	}
	return DirectToFieldMappingClass;
}


public String databaseTypeIsSpecifiedMessage() {
	return resBundle.getString("noDatabaseTypeIsSelected.");
}
/**
 * With no database values there is nothing to type, so the rule passes. Otherwise a database type
 * must be set.
 */
public boolean databaseTypeIsSpecifiedTest() {
	if (!getMapping().databaseValues().hasNext())
		return true;
	else
	return (getMapping().getDatabaseType() != null);
}

public String databaseTypeMatchesFieldTypeMessage() {
	return resBundle.getString("databaseTypeDoesNotMatch");
}
	
/**
 * Passes whenever a comparison cannot be made: no values, no field, or no type on either side.
 * Otherwise it compares the field's JDBC type name with the name the platform gives for the
 * mapping's database type class name.
 */
public boolean databaseTypeMatchesFieldTypeTest() {
	
	MWObjectTypeMapping myMapping = getMapping();
	
	if (!getMapping().databaseValues().hasNext()) {
		return true;
	}
	
	MWClass databaseType = myMapping.getDatabaseType();
	if (myMapping.getField() == null) 
		return true;
	MWDatabaseType fieldType = myMapping.getField().getType();

	if(databaseType == null || fieldType == null){
		return true;
	}
	
	String fieldJdbcTypeName = fieldType.getJdbcTypeName();
	String databaseObjectTypeJdbcType = MWDatabasePlatform.jdbcTypeNameForJavaTypeNamed(databaseType.getName());

	// Nothing to compare if either JDBC type name is unknown.
	if(fieldJdbcTypeName == null || databaseObjectTypeJdbcType == null){
		return true;
	}

	// An exact name match passes. The two cases below are one-way exceptions.
	if (fieldJdbcTypeName.equals(databaseObjectTypeJdbcType)) {
		return true;
	}
	// A CHAR object type is accepted for a VARCHAR field.
	if(databaseObjectTypeJdbcType.equals("CHAR") && fieldJdbcTypeName.equals("VARCHAR")){
		return true;
	}
	// An INTEGER object type is accepted for a NUMERIC field.
	if(databaseObjectTypeJdbcType.equals("INTEGER") && fieldJdbcTypeName.equals("NUMERIC")){
		return true;
	}
	// Example: a database type that maps to CHAR passes against a VARCHAR field. One that maps to
	// VARCHAR against a CHAR field reaches here and fails, because each exception above works in
	// one direction only.
	return false;
}

public MWObjectTypeMapping getMapping() { return (MWObjectTypeMapping) getUserObject(); }

public void initialize() {
	super.initialize();
	// The parent is resolved through directToFieldMappingClass, so the first call loads that class
	// by name. It throws NoClassDefFoundError if the class is absent.
	setParent(getRulesFor(directToFieldMappingClass()));
	
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;
	
	rule = new Rule(this, "ObjTypeMap.databaseTypeMatchesFieldTypeTest");
	rule.setDescription(DESC_VERIFY_DATABASE_TYPE_MATCHES_FIELD_TYPE);
	rule.setTestMethod(getMethodNamed("databaseTypeMatchesFieldTypeTest"));
	rule.setMessageMethod(getMethodNamed("databaseTypeMatchesFieldTypeMessage"));
	addRule(rule);

	rule = new Rule(this, "ObjTypeMap.databaseTypeIsSpecifiedTest");
	rule.setDescription(DESC_VERIFY_DATABASE_TYPE_SPECIFIED);
	rule.setTestMethod(getMethodNamed("databaseTypeIsSpecifiedTest"));
	rule.setMessageMethod(getMethodNamed("databaseTypeIsSpecifiedMessage"));
	addRule(rule);
	
	rule = new Rule(this, "ObjTypeMap.objectTypeIsSpecifiedTest");
	rule.setDescription(DESC_VERIFY_OBJECT_TYPE_SPECIFIED);
	rule.setTestMethod(getMethodNamed("objectTypeIsSpecifiedTest"));
	rule.setMessageMethod(getMethodNamed("objectTypeIsSpecifiedMessage"));
	addRule(rule);

	rule = new Rule(this, "ObjTypeMap.objectTypeMappingsHaveBeenSpecifiedTest");
	rule.setDescription(DESC_VERIFY_ONE_OBJECT_TYPE_MAPPING);
	rule.setTestMethod(getMethodNamed("objectTypeMappingsHaveBeenSpecifiedTest"));
	rule.setMessageMethod(getMethodNamed("objectTypeMappingsHaveBeenSpecifiedMessage"));
	addRule(rule);
}

	
public String objectTypeIsSpecifiedMessage() {
	return resBundle.getString("noObjectTypeIsSelected.");
}
	
/**
 * Same empty-values shortcut as the database-type rule. With values present, an object type must
 * be set.
 */
public boolean objectTypeIsSpecifiedTest() {
	if (!getMapping().databaseValues().hasNext())
		return true;
	else
		return (getMapping().getObjectType() != null);
}

public String objectTypeMappingsHaveBeenSpecifiedMessage() {
	return resBundle.getString("noObjectTypeMappingsHaveBeen");
}
	
/**
 * This is the one rule here that fails on a mapping with no database values.
 */
public boolean objectTypeMappingsHaveBeenSpecifiedTest() {
	return getMapping().databaseValues().hasNext();
}


/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
 * message, so callers need no throws clause.
 */
static Class classForName(String className) {
	try { 
		return Class.forName(className);
	} catch(ClassNotFoundException e) { 
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}

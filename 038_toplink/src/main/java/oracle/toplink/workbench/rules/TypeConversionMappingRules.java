/*
 * Validates a type conversion mapping, the suite's user object, with two rules registered in
 * initialize. One requires a database type to be chosen. The other accepts an N-type database type
 * only when the project's database platform name equals the fixed string in
 * nTypeNotSupportedOnPlatform. initialize also makes the direct-to-field mapping suite the parent,
 * so its rules are checked too, and it loads the bundle that the message methods read.
 */
package oracle.toplink.workbench.rules;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;

public class TypeConversionMappingRules extends RuleSuite {

	private ResourceBundle resBundle;

	public static final String DESC_DATABASE_TYPE_MUST_BE_SPECIFIED = "The database type must be specified.";
	public static final String N_TYPE_DATATYPES_UNSUPPORTED = "The N-Datatypes (NCharacter, NString, and NClob) are currently only supported on Oracle9Platform.";

public TypeConversionMappingRules() {
	super();
}
public String databaseTypeNotNullMessage() {
	return this.resBundle.getString("noDatabaseTypeIsSelected.");
}
public boolean databaseTypeNotNullTest() {
	return this.getMapping().getDatabaseType() != null;
}
public boolean nTypeNotSupportedOnPlatform() {
	// A type outside the mapping's nTypeDatabaseTypes passes at once. An N-type passes only when
	// the platform name matches exactly, since equals is case-sensitive. Example: an N-type
	// database type on any other platform name fails.
	if(this.getMapping().nTypeDatabaseTypes().contains(this.getMapping().getDatabaseType())) {		
		return this.getMapping().getProject().getDatabase().getPlatformName().equals("Oracle9");
	}
	return true;
}

public String nTypeNotSupportedOnPlatformMessage() {
	return this.resBundle.getString("nTypeNotSupported");
}

/**
 * @return MWTypeConversionMapping
 */
public MWTypeConversionMapping getMapping() {

	return (MWTypeConversionMapping) this.getUserObject();
}

public void initialize() {
	super.initialize();

	// the rules for direct-to-field mappings are checked as well
	this.setParent(this.getRulesFor(directToFieldMappingClass()));
	this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;
	rule = new Rule(this, "TypeConvMapRule.databaseTypeNotNullTest");
	rule.setDescription(DESC_DATABASE_TYPE_MUST_BE_SPECIFIED);
	rule.setTestMethod(this.getMethodNamed("databaseTypeNotNullTest"));
	rule.setMessageMethod(this.getMethodNamed("databaseTypeNotNullMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TypeConvMapRule.nTypeNotSupportedOnPlatform");
	rule.setDescription(N_TYPE_DATATYPES_UNSUPPORTED);
	rule.setTestMethod(this.getMethodNamed("nTypeNotSupportedOnPlatform"));
	rule.setMessageMethod(this.getMethodNamed("nTypeNotSupportedOnPlatformMessage"));
	this.addRule(rule);

}

/**
 * These methods allows us to lazy-initialize the class references
 */
private static Class directToFieldMappingClass;

	/**
	 * The first call loads the class by name and caches it in the static field; later calls return
	 * the cached Class.
	 */
	private static Class directToFieldMappingClass() {
		if (directToFieldMappingClass == null) {
			directToFieldMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
		}
		return directToFieldMappingClass;
	}
		
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Wrapping the checked exception in NoClassDefFoundError lets initialize call this
			// without a throws clause.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}

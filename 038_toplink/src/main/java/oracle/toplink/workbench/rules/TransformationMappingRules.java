/*
 * Validates a transformation mapping, the suite's user object, with seven rules registered in
 * initialize. initialize also makes the mapped mapping suite this suite's parent, so its rules
 * apply as well. Each rule pairs a test method that returns true to pass with a method that gives
 * message text from the rules resource bundle, and the message methods rely on initialize having
 * set that bundle. The indirection checks mirror those for table reference mappings but have no
 * collection branch, and they read usesIndirection directly from the mapping.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWFieldMethodPair;
import oracle.toplink.workbench.model.mappings.MWTransformationMapping;

public class TransformationMappingRules extends RuleSuite {
	private ResourceBundle resBundle;

	public static final String DESC_FIELD_METHOD_PAIRS_MUST_SPECIFY = "Field/method pairs must specify both a method and a field.";
	public static final String DESC_MAPPING_MUST_HAVE_FIELD_METHOD_PAIR = "The mapping must have at least one field/method pair.";
	public static final String DESC_TRANSFORMATION_METHOD_MUST_BE_SPECIFIED = "The transformation method must be specified.";
	public static final String DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS = "A mapping in an ejb20 descriptor must not use method accessing";

public TransformationMappingRules() {
	super();
}
public String fieldMethodPairsAreCompleteMessage() {
	// The instance variable's name fills argument {0}, so this message assumes the mapping has an
	// instance variable.
	return MessageFormat.format(this.resBundle.getString("aField/methodPairIsIncomplete"), new Object[]{ this.getMapping().getInstanceVariable().getName()} );
}
public boolean fieldMethodPairsAreCompleteTest() {
	MWTransformationMapping myMapping =  this.getMapping();
	// without field/method pairs there is nothing to test
	if (myMapping.getFieldMethodPairsCount() == 0) {
		return true;
	}
	// if we haven't been added to the project yet, we can't test anything
	MWDescriptor descriptor = myMapping.getDescriptor();
	if (descriptor == null) {
		return true;
	}
	// if aggregate descriptor, no rule
	if (descriptor.isAggregateDescriptor()) {
		return true;
	}
	// Fails at the first pair that lacks a field or a method. Example: of two pairs, if the second
	// has no method the result is false.
	for (Iterator stream = myMapping.fieldMethodPairs(); stream.hasNext();) {
		MWFieldMethodPair fieldMethodPair = (MWFieldMethodPair) stream.next();
		if (fieldMethodPair.getField() == null || fieldMethodPair.getMethod() == null) {
			return false;
		}
	}
	return true;
}
public MWTransformationMapping getMapping() {
	return (MWTransformationMapping) this.getUserObject();
}
public String hasFieldMethodPairsMessage() {
	return MessageFormat.format(this.resBundle.getString("noField/methodPairsDefined"), new Object[]{ this.getMapping().getInstanceVariable().getName()} );
}
/**
 * A read-only mapping passes with no pairs; any other mapping needs a count of at least one.
 */
public boolean hasFieldMethodPairsTest() {
	MWTransformationMapping myMapping =  this.getMapping();
	// read-only mappings are not checked
	if (myMapping.isReadOnly()) {
		return true;
	}
	return myMapping.getFieldMethodPairsCount() > 0;
}
public void initialize() {
	super.initialize();

	//if the mapping is a mappedMapping, then we check more rules.
	//if it is not a mapped mapping, then we just want the mapping rules.
	this.setParent(this.getRulesFor(mappedMappingClass()));

	this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;
	
	rule = new Rule(this, "TransMapRule.transformationMethodNotNullTest");
	rule.setDescription(DESC_TRANSFORMATION_METHOD_MUST_BE_SPECIFIED);
	rule.setTestMethod(this.getMethodNamed("transformationMethodNotNullTest"));
	rule.setMessageMethod(this.getMethodNamed("transformationMethodNotNullMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TransMapRule.fieldMethodPairsAreCompleteTest");
	rule.setDescription(DESC_FIELD_METHOD_PAIRS_MUST_SPECIFY);
	rule.setTestMethod(this.getMethodNamed("fieldMethodPairsAreCompleteTest"));
	rule.setMessageMethod(this.getMethodNamed("fieldMethodPairsAreCompleteMessage"));
	this.addRule(rule);

	rule = new Rule(this, "TransMapRule.hasFieldMethodPairsTest");
	rule.setDescription(DESC_MAPPING_MUST_HAVE_FIELD_METHOD_PAIR);
	rule.setTestMethod(this.getMethodNamed("hasFieldMethodPairsTest"));
	rule.setMessageMethod(this.getMethodNamed("hasFieldMethodPairsMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TransMapRule.mappingAndVariableDontUseIndirectionTest");
	// This reuses the description constant from the table reference suite.
	rule.setDescription(TableReferenceMappingRules.DESC_IF_THE_MAPPING_DOESNT_USE_INDIRECTION);
	rule.setTestMethod(this.getMethodNamed("mappingAndVariableDontUseIndirectionTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingAndVariableDontUseIndirectionMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TransMapRule.mappingAndVariableUseIndirectionTest");
	rule.setDescription(this.resBundle.getString("ifTheMappingUsesIndirection,"));
	rule.setTestMethod(this.getMethodNamed("mappingAndVariableUseIndirectionTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingAndVariableUseIndirectionMessage"));
	this.addRule(rule);

	rule = new Rule(this, "TransMapRule.transformationMethodIsLegitimateTest");
	// The description and the message read the same bundle key.
	rule.setDescription(this.resBundle.getString("TheDatabaseRowToObjectMethodIsNoLongerVisibleToThisMappingsContainingClass"));
	rule.setTestMethod(this.getMethodNamed("transformationMethodIsLegitimateTest"));
	rule.setMessageMethod(this.getMethodNamed("transformationMethodIsLegitimateMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TransMapRule.mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest");
	rule.setDescription(DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS);
	rule.setTestMethod(this.getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage"));
	this.addRule(rule);
}
public String mappingAndVariableDontUseIndirectionMessage() {
	return this.resBundle.getString("attributeIsTypedAsAValueHolderInterfaceButThe");
}
/**
 * Passes with no instance variable or when indirection is used; otherwise the attribute must not
 * be a value holder. Example: no indirection with a ValueHolderInterface attribute fails.
 */
public boolean mappingAndVariableDontUseIndirectionTest() {
	MWTransformationMapping myMapping =  this.getMapping();
	
	//if no instanceVariable is set, override this rule because cannot test if it is value holder
	if (myMapping.getInstanceVariable() == null) {
		return true;
	}
	
	if (myMapping.usesIndirection()) {
		return true;
	} else {
		return !myMapping.getInstanceVariable().isValueHolder();
	}
}
public String mappingAndVariableUseIndirectionMessage() {
	return this.resBundle.getString("mappingUsesIndirectionBut");
}
/**
 * EJB 2.0 descriptors are skipped before anything else. Otherwise, passes with no instance
 * variable or with no indirection; with indirection the attribute must be a value holder. Example:
 * indirection on and a plain attribute type gives false.
 */
public boolean mappingAndVariableUseIndirectionTest() {
	MWTransformationMapping myMapping =  this.getMapping();
	
	if (myMapping.getDescriptor().isEjb20Descriptor()) {
		return true;
	}
	//if no instanceVariable is set, override this rule because cannot test if it is value holder
	if (myMapping.getInstanceVariable() == null) {
		return true;
	}
	
	//if it doesn't use indirection, we don't care what attribute class is
	if (!(myMapping.usesIndirection())) {
		return true;
	} else {
		return myMapping.getInstanceVariable().isValueHolder();
	}
}
public String mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage() {
	return this.resBundle.getString("mappingsInEJB20DescriptorsDontUseMethodAccessing");
}
public boolean mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest() {
	// The rule applies only when there is a descriptor, it is an EJB 2.0 descriptor and the
	// mapping uses indirection; then method accessing makes it fail.
	if (this.getMapping().getDescriptor() != null && this.getMapping().getDescriptor().isEjb20Descriptor() && this.getMapping().usesIndirection()) {
		return !this.getMapping().usesMethodAccessing();
	}
	return true;
}
public String transformationMethodNotNullMessage() {
	return this.resBundle.getString("noMethodSpecifiedForTransforming");
}
public boolean transformationMethodNotNullTest() {
	return this.getMapping().getFieldsToAttributeMethod() != null;
}
public boolean transformationMethodIsLegitimateTest() {
	// The result comes entirely from the mapping's own hierarchy check.
	return this.getMapping().checkIfTransformationMethodIsInClassHierarchy();
}
public String transformationMethodIsLegitimateMessage() {
	return this.resBundle.getString("TheDatabaseRowToObjectMethodIsNoLongerVisibleToThisMappingsContainingClass");
}

/**
 * These methods allows us to lazy-initialize the class references
 */
	private static Class mappedMappingClass;

	/**
	 * The first call loads the class by name and caches it; later calls reuse the cached Class.
	 */
	private static Class mappedMappingClass() {
		if (mappedMappingClass == null) {
			mappedMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWMappedMapping");
		}
		return mappedMappingClass;
	}
		
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked exception becomes NoClassDefFoundError, so initialize can call this
			// without declaring it.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}

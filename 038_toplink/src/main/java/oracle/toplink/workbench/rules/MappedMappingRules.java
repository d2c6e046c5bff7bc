/*
 * Checks one mapped mapping, held as the suite's user object, against six rules that initialize
 * registers. Each rule pairs a boolean test method with a message method. The test returns true
 * when the mapping passes, and the message method reads localized text from the rules bundle. Both
 * methods are bound through getMethodNamed by their exact names. initialize must run before any
 * message method, because it loads the bundle those methods read. The checks cover method
 * accessing in EJB 2.0 descriptors, whether the get and set methods are present and visible, a
 * linked instance variable, and read-only status for mappings that use the write lock field.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;
import oracle.toplink.workbench.model.mappings.MWMappedMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;

public class MappedMappingRules extends RuleSuite {

	/**
	 * Stays null until initialize loads it, so every message method here depends on initialize
	 * having run first.
	 */
	private ResourceBundle resBundle;

	public static final String DESC_METHOD_ACCESSORS_MUST_BE_SPECIFIED = "Method accessors must be specified if using method accessing.";
	public static final String DESC_VERIFY_WRITE_LOCK_FIELD = "Verify that if a mapping reference the write lock field, then it is also read-only.";
	public static final String DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS = "A mapping in an ejb20 descriptor must not use method accessing";

/**
 * Each rule in this suite relies on this cast, so the user object must be an MWMappedMapping or a
 * ClassCastException follows.
 */
public MWMappedMapping getMapping() { return (MWMappedMapping) this.getUserObject(); }


/**
 * The mapping's name is passed as argument 0 to the bundle pattern, so the localized text can name
 * the mapping that failed.
 */
public String hasAssociatedInstanceVariableInClassMessage() {
	return MessageFormat.format(
				resBundle.getString("noAttributeIsAssociatedWith"),
				new Object[] { getMapping().getName() });
}

/**
 * A mapping with no instance variable fails; any non-null instance variable passes.
 */
public boolean hasAssociatedInstanceVariableInClassTest() {
	return getMapping().getInstanceVariable() != null;
}

/**
 * Rules are added in the order below. Each test and message method is found by the string given to
 * getMethodNamed, so renaming a method means changing its string here too.
 */
public void initialize() {
	super.initialize();
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

	Rule rule;

	rule = new Rule(this, "MapRule.mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest");
	rule.setDescription(DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS);
	rule.setTestMethod(getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest"));
	rule.setMessageMethod(getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage"));
	addRule(rule);

	rule = new Rule(this, "MapRule.methodsDefinedIfUsingMethodAccessingTest");
	rule.setDescription(DESC_METHOD_ACCESSORS_MUST_BE_SPECIFIED);
	rule.setTestMethod(getMethodNamed("methodsDefinedIfUsingMethodAccessingTest"));
	rule.setMessageMethod(getMethodNamed("methodsDefinedIfUsingMethodAccessingMessage"));
	addRule(rule);

	rule = new Rule(this, "MapRule.hasAssociatedInstanceVariableInClassTest");
	// This description is read from the bundle, so the bundle must be loaded above before this
	// line runs.
	rule.setDescription(resBundle.getString("notSureIfThisCanFail...Verify"));
	rule.setTestMethod(getMethodNamed("hasAssociatedInstanceVariableInClassTest"));
	rule.setMessageMethod(getMethodNamed("hasAssociatedInstanceVariableInClassMessage"));
	addRule(rule);

	rule = new Rule(this, "MapRule.writeLockFieldNotViolatedTest");
	rule.setDescription(DESC_VERIFY_WRITE_LOCK_FIELD);
	rule.setTestMethod(getMethodNamed("writeLockFieldNotViolatedTest"));
	rule.setMessageMethod(getMethodNamed("writeLockFieldNotViolatedMessage"));
	addRule(rule);

	rule = new Rule(this, "MapRule.getMethodLegitimateIfDefinedTest");
	rule.setDescription(resBundle.getString("theGetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor"));
	rule.setTestMethod(getMethodNamed("getMethodLegitimateIfDefinedTest"));
	rule.setMessageMethod(getMethodNamed("getMethodLegitimateIfDefinedMessage"));
	addRule(rule);
	
	rule = new Rule(this, "MapRule.setMethodLegitimateIfDefinedTest");
	rule.setDescription(resBundle.getString("theSetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor"));
	rule.setTestMethod(getMethodNamed("setMethodLegitimateIfDefinedTest"));
	rule.setMessageMethod(getMethodNamed("setMethodLegitimateIfDefinedMessage"));
	addRule(rule);
}

/**
 * Delegates the whole check to the mapping. The message below reuses the bundle key that served as
 * this rule's description.
 */
public boolean getMethodLegitimateIfDefinedTest(){
	return getMapping().checkForGetMethodsLegitimacy();
	}
public String getMethodLegitimateIfDefinedMessage(){
	return resBundle.getString("theGetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor");
	}
/**
 * Mirrors the get-method rule for the set method, with its own bundle key.
 */
public boolean setMethodLegitimateIfDefinedTest(){
	return getMapping().checkForSetMethodsLegitimacy();
	}
public String setMethodLegitimateIfDefinedMessage(){
	return resBundle.getString("theSetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor");
}

public String mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage() {
	return resBundle.getString("mappingsInEJB20DescriptorsDontUseMethodAccessing");
}

/**
 * Only descriptors flagged as EJB 2.0 are checked; all others pass outright. Example: an EJB 2.0
 * descriptor whose mapping uses method accessing returns false.
 */
public boolean mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest() {
	if (getMapping().getDescriptor().isEjb20Descriptor())
		return !getMapping().usesMethodAccessing();
	else
		return true;
}

public String methodsDefinedIfUsingMethodAccessingMessage() {
	return resBundle.getString("methodAccessorsHaveNotBeen");
}

/**
 * A mapping that does not use method accessing passes at once. Otherwise both a get and a set
 * method must be set, so a mapping with only a get method fails.
 */
public boolean methodsDefinedIfUsingMethodAccessingTest() {
	
	if (!getMapping().usesMethodAccessing()) {
		return true;
	}
	
	// Not checking the signature here.
	
	boolean answer = (getMapping().getGetMethod() != null);
	answer = answer && (getMapping().getSetMethod() != null);
	
	return answer;
}

public String writeLockFieldNotViolatedMessage() {
	return resBundle.getString("mappingReferencesWriteLock");
}

/**
 * Passes unless a field used by the mapping is the lock field, the policy stores in cache, and the
 * mapping is writable.
 */
public boolean writeLockFieldNotViolatedTest() {
	MWMapping myMapping = getMapping();

	// Aggregate descriptors return before the cast below, which treats every other descriptor as
	// an MWClassDescriptor.
	if(myMapping.getDescriptor().isAggregateDescriptor()) 
		return true;
	
	MWDescriptorLockingPolicy policy = ((MWClassDescriptor)myMapping.getDescriptor()).getLockingPolicy();
	if (policy == null) 
		return true;
	// Fields are matched to the lock field by reference identity, not equals. On a match with
	// isStoreInCache true, the mapping's read-only flag decides the result. A match without
	// storeInCache keeps looping and ends in true. Example: a writable mapping on the lock field
	// with storeInCache set returns false.
	Iterator fields = myMapping.getFieldsUsed().iterator();
	MWDatabaseField eachField;
	while (fields.hasNext()) 
	{
		eachField = (MWDatabaseField)fields.next();
		if (eachField == policy.getLockField())
		{
			if(policy.isStoreInCache())
			{
				return myMapping.isReadOnly();
			}
		}
	}
	return true;
	
}
}

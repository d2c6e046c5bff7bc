/*
 * Adds one rule for one-to-one mappings on top of the parent suite got for the table-reference
 * mapping class. A mapping that uses joining fails when its reference class descriptor equals its
 * own parent. The bundle comes from ResourceBundleManager, and the rule is given no description.
 */
package oracle.toplink.workbench.rules;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;

public class OneToOneMappingRules extends RuleSuite {
	private ResourceBundle resBundle;

/**
 * Filled on the first call and then shared by all instances.
 */
private static Class TableReferenceMappingClass;
Class tableReferenceMappingClass() {
	if (TableReferenceMappingClass == null) {
		TableReferenceMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWTableReferenceMapping");
	}
	return TableReferenceMappingClass;
}

public MWOneToOneMapping getMapping() { return (MWOneToOneMapping)this.getUserObject(); }

public void initialize() {
	super.initialize();
	setParent(getRulesFor(tableReferenceMappingClass()));
	resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.rules.RulesBundle");
	Rule rule;
	
	rule = new Rule(this, "OneToOneMappingRule.joinedMappingsSourceAndTargetNotOfTheSameTypeTest");
	rule.setTestMethod(getMethodNamed("joinedMappingsSourceAndTargetNotOfTheSameTypeTest"));
	rule.setMessageMethod(getMethodNamed("joinedMappingsSourceAndTargetNotOfTheSameTypeMessage"));
	addRule(rule);

}

/**
 * Repeats the test's condition, so text is returned only for a failing mapping. A passing one gets
 * an empty string.
 */
public String joinedMappingsSourceAndTargetNotOfTheSameTypeMessage() {
	if(getMapping().usesJoining())
		if(getMapping().getReferenceClassDescriptor().equals(getMapping().getParent()))
			return resBundle.getString("cannotUseJoiningBecauseTheSourceAndTarget");
	return "";
}

/**
 * Without joining the rule passes. With joining it fails only when the reference descriptor equals
 * the parent.
 */
public boolean joinedMappingsSourceAndTargetNotOfTheSameTypeTest() {
	if(getMapping().usesJoining())
		if(getMapping().getReferenceClassDescriptor().equals(getMapping().getParent()))
			return false;
	return true;
}


/**
 * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError carrying the same message.
 */
static Class classForName(String className) {
	try { 
		return Class.forName(className);
	} catch(ClassNotFoundException e) { 
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}

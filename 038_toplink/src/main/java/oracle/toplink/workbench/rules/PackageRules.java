/*
 * Checks a package, held as the suite's user object, with a single rule: no active descriptor may
 * be needy. The test walks the package's active descriptors and stops at the first needy one. A
 * package with no active descriptors passes. The message text comes from the bundle that
 * initialize loads.
 */
package oracle.toplink.workbench.rules;

import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;

public class PackageRules extends RuleSuite {
	private ResourceBundle resBundle;
	public static final String DESC_VERIFY_DESCRIPTORS_NOT_NEEDY = "Verify that the descriptors are not needy.";
	
public String descriptorsNotNeedyMessage() {
	return resBundle.getString("oneOfTheDescriptorsInThis");
}
	
/**
 * Returns false at the first needy descriptor without looking at the rest; an empty iterator
 * returns true.
 */
public boolean descriptorsNotNeedyTest() {
	Iterator descriptors = getPackage().activeDescriptors();
	MWDescriptor eachDescriptor;

	while (descriptors.hasNext()) {
		eachDescriptor = (MWDescriptor)descriptors.next();
		if (eachDescriptor.isNeedy())
			return false;
	}
	return true;
}

	
public MWPackage getPackage() { return (MWPackage)this.getUserObject(); }

public void initialize() {
	super.initialize();
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;

	rule = new Rule(this, "QueryKeyRule.descriptorsNotNeedyTest");
	rule.setDescription(DESC_VERIFY_DESCRIPTORS_NOT_NEEDY);
	rule.setTestMethod(getMethodNamed("descriptorsNotNeedyTest"));
	rule.setMessageMethod(getMethodNamed("descriptorsNotNeedyMessage"));
	addRule(rule);
}

}

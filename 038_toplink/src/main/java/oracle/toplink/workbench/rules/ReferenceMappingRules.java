/*
 * Defines the validation rules for reference mappings. In initialize it takes the rule suite for
 * the mapped-mapping class as its parent, loads the message bundle, and registers two Rule objects
 * whose test and message methods are found by name on this suite. Rule later calls those methods
 * on this suite, and a test that returns true means the rule holds. The message methods read the
 * bundle, so initialize must run before any message is produced.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;

public class ReferenceMappingRules extends RuleSuite {

	/** Descriptions (for Rule objects) **/
	public static final String DESC_A_REFERENCE_CLASS_MUST_BE_SELECTED = "A reference class must be selected.";
	public static final String DESC_IF_MAPPING_IS_ACTIVE = "If the mapping is active then the reference descriptor should also be active.";

	/**
	 * Static cache shared by all instances, filled on the first initialize so that later suites
	 * skip the Class.forName lookup.
	 */
	private static Class mappedMappingClassCache;

	private ResourceBundle resBundle;

	/**
	 * Return the mapping.
	 */
	public MWReferenceMapping getMapping() {
		return (MWReferenceMapping) getUserObject();
	}

	/**
	 * MessageMethod - if the mapping is active, then so should the reference descriptor
	 **/

	public String ifMappingIsActiveThenSoIsReferenceDescriptorMessage() {
		// This is only meaningful after the test fails, which needs an active mapping with a
		// non-null reference descriptor; otherwise the chained calls can throw, and Rule.message
		// then returns an empty string.
		return MessageFormat.format(resBundle.getString("referencesWhichIsNotActive."),
									 new Object[] { getMapping().getInstanceVariable().getName(),
													getMapping().getReferenceDescriptor().getMWClass().shortName()}); //$NON-NLS-1$
	}

	public boolean ifMappingIsActiveThenSoIsReferenceDescriptorTest() {
		MWReferenceMapping myMapping = getMapping();
		MWDescriptor referenceDescriptor = myMapping.getReferenceDescriptor();

		// it is OK to be non-active or to have no reference descriptor
		boolean mappingActive = myMapping.isActive();
		// A mapping with no reference descriptor passes even when active.
		boolean mappingInactiveOrNoReferenceDescriptor = (! mappingActive) || (referenceDescriptor == null);

		// it is OK to be active as long as the ref desc is also active
		boolean mappingActiveAndReferenceDescriptorActive = mappingActive
				&& (referenceDescriptor != null)
				&& referenceDescriptor.isActive();

		// Example: an active mapping whose reference descriptor is inactive makes both terms
		// false, so the rule is violated.
		return mappingInactiveOrNoReferenceDescriptor
			|| mappingActiveAndReferenceDescriptorActive;
	}

	/**
	 * @see RuleSuite#initialize()
	 **/
	public void initialize() {
		super.initialize();

		Class mappedClass = mappedMappingClassCache;

		if (mappedClass == null) {
			mappedClass = classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping");

			mappedMappingClassCache = mappedClass;
		}

		// The mapped-mapping suite is set as parent before this suite adds its own two rules.
		setParent(getRulesFor(mappedClass));

		resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
		Rule rule;

		rule = new Rule(this, "RefMapRule.referenceClassChosenTest");
		rule.setDescription(DESC_A_REFERENCE_CLASS_MUST_BE_SELECTED);
		rule.setTestMethod(this.getMethodNamed("referenceClassChosenTest"));
		rule.setMessageMethod(this.getMethodNamed("referenceClassChosenMessage"));
		addRule(rule);

		rule = new Rule(this, "RefMapRule.ifMappingIsActiveThenSoIsReferenceDescriptorTest");
		rule.setDescription(DESC_IF_MAPPING_IS_ACTIVE);
		rule.setTestMethod(this.getMethodNamed("ifMappingIsActiveThenSoIsReferenceDescriptorTest"));
		rule.setMessageMethod(this.getMethodNamed("ifMappingIsActiveThenSoIsReferenceDescriptorMessage"));
		addRule(rule);

	}

	/**
	 * MessageMethod - a reference descriptor must be selected.
	 **/
	public String referenceClassChosenMessage() {
		return resBundle.getString("noReferenceDescriptorIsSelected."); //$NON-NLS-1$
	}

	/**
	 * TestMethod - a reference descriptor must be selected.
	 **/
	public boolean referenceClassChosenTest() {
		return getMapping().testReferenceDescriptorChosen();
	}

	// ********** helper methods **********

	static private Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Wraps the checked exception in an Error, so initialize needs no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}

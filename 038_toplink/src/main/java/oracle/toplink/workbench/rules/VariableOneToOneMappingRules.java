package oracle.toplink.workbench.rules;

import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWClassIndicatorValue;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * Validation rules for variable one-to-one mappings.
 */
public class VariableOneToOneMappingRules extends RuleSuite {
    /**
     * Loaded in initialize(); every message method and several rule descriptions read it, so it is
     * null until then.
     */
    private ResourceBundle resBundle;

    /**
     * The description of the rule that tests if the mapping has a reference defined. 
     */
    public final static String DESC_A_REFERENCE_MUST_BE_SELECTED = "A reference must be selected.";

    /**
     * The description of the rule that tests if the mapping has an indicator field selected.
     */
    public final static String DESC_AN_INDICATOR_FIELD_MUST_BE_SELECTED = "An indicator field must be selected.";

    /**
     * The description of the rule that tests if the mapping has indicator values
     * when the reference descriptor has implementors.
     */
    public final static String DESC_MUST_HAVE_INDICATOR_VALUES_IF = "Must have indicator values if reference descriptor has implementors.";

    /**
     * The description of the rule that tests if descriptors that are not implementors have no indicator values defined 
     */
    public final static String NON_IMPLEMENTOR_HAS_NO_INDICATOR_VALUE = "If the interface descriptor does not contains the descriptor as an impelmentor, then there should be class indicator value";

    public final static String DESC_FOREIGN_KEYS_ARE_SPECIFIED = "All foreign keys must be specified";
    public final static String DESC_IF_THE_MAPPING_DOESNT_USE_INDIRECTION = "If the mapping doesn't use indirection, then the attribute must not be a ValueHolderInterface.";
    public final static String DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS = "A mapping in an ejb20 descriptor must not use method accessing";
    /**
     * Filled by checkQueryKeysForValidityTest() when it fails and read by
     * checkQueryKeysForValidityMessage().
     */
    private Vector invalidQueryKeyNames; 
	/**
	 * Cached class of MWReferenceMapping, whose rules are the parent of this suite.
	 */
	private static Class mwReferenceMappingClass;

	public MWVariableOneToOneMapping getMapping() {
		return (MWVariableOneToOneMapping) getUserObject();
	}

    public String nonImplementorsHaveNoIndicatorValuesMessage() {
        MWDescriptor descriptor = null;
        // Reports the last included indicator value whose descriptor is not an implementor of the
        // reference interface descriptor.
        Iterator iter = getMapping().getClassIndicatorPolicy().includedClassIndicatorValues();
        while( iter.hasNext()) {
            MWClassIndicatorValue indicatorValue = (MWClassIndicatorValue)iter.next();
            if(!CollectionTools.collection(getMapping().getReferenceInterfaceDescriptor().implementors()).contains(indicatorValue.getDescriptorValue())) {
                descriptor = indicatorValue.getDescriptorValue();
            }
        }
        return resBundle.getString("cannotSpecifyIndicatorValueForNonImplementor", new Object[]{descriptor.getShortName(), getMapping().getReferenceInterfaceDescriptor().getShortName()});
    }
	/**
	 * If the interface descriptor does not contains the descriptor as an impelmentor, then there should be class indicator value
	 */
	public boolean nonImplementorsHaveNoIndicatorValuesTest() {
		MWClassIndicatorPolicy  policy = getMapping().getClassIndicatorPolicy();
        Iterator iter = policy.includedClassIndicatorValues();
        while( iter.hasNext()) { 
            MWClassIndicatorValue indicatorValue = (MWClassIndicatorValue)iter.next();
            // A non-implementor only fails the test if an indicator value has actually been
            // entered for it.
            if(!CollectionTools.collection(getMapping().getReferenceInterfaceDescriptor().implementors()).contains(indicatorValue.getDescriptorValue())) {
                if(indicatorValue.getIndicatorValue() != null) {
                    return false;
                }
            }
        }
        return true;
    }

	/**
	 * Error msg if there are no class indicator values specified in the mapping
	 */

	public String hasIndicatorValuesMessage() {
		return resBundle.getString("noIndicatorValuesAreSpecified.");
	}

	/**
	 * Return true if the reference descriptor has no implementors (also returns true if there is
	 * no reference descriptor at all). Otherwise, the test fails if no indicator values are specified.
	 */
	public boolean hasIndicatorValuesTest() {
		MWVariableOneToOneMapping myMapping = getMapping();

		// The null check is ordered before the cast, so a missing reference descriptor passes
		// without being cast. A present one is always treated as an MWInterfaceDescriptor.
		return myMapping.getClassIndicatorPolicy().classIndicatorValuesSize() > 0 ||
			   myMapping.getReferenceDescriptor() == null ||
			   (((MWInterfaceDescriptor) myMapping.getReferenceDescriptor()).getImplementorsCount() == 0);
	}

	/**
	 * Error msg if an indicator field is not specified in the mapping
	 */
	public String indicatorFieldNotNullMessage() {
		return resBundle.getString("noIndicatorFieldIsSelected.");
	}

	/**
	 * Check to see if the mapping has an indicator  field selected
	 * or not. Return true if it is an aggregate descriptor or there is uniqueness on the foreign key fields
	 * already selected
	 */
	public boolean indicatorFieldNotNullTest() {
		boolean uniqueForeignKeyFields = true;
		 MWFieldQueryKeyAssociation association;
		 MWDatabaseField sField;
		 MWReference reference = getMapping().getReference();
		 Iterator i = (reference == null) ? new Vector().iterator() : reference.getFieldQueryKeyAssociations().iterator();
		 //make sure that there is at least one association and all assosiations have be unique foreign key fields
		 if (reference == null || reference.getAssociationCount() == 0 ) {
			 // With no associations there are no key fields to be unique, so this path alone
			 // cannot pass the test.
			 uniqueForeignKeyFields = false; 
		 }
		 while (i.hasNext()) {
			association = (MWFieldQueryKeyAssociation)i.next(); 
			sField = association.getSourceField();
			// Associations without a source field are skipped and do not count against uniqueness.
			if (sField != null) {
				// Uses non-short-circuit & so every association is visited. With two associations,
				// one on a primary key and one on a plain column, the result is false and an
				// indicator field is required.
				uniqueForeignKeyFields = uniqueForeignKeyFields & (sField.isPrimaryKey() || sField.isUnique());
			}
		 }
		// Passes if the owning descriptor is an aggregate, an indicator field is set, or every
		// non-null source key field is a primary key or unique.
		return (getMapping().getDescriptor().isAggregateDescriptor() || getMapping().getClassIndicatorPolicy().getField() != null || uniqueForeignKeyFields);
	}

	/**
	 * Registers the rules of this suite.
	 */
	public void initialize() {
		super.initialize();
		// Starts with an empty list so the message method has something to iterate even if the
		// test has not failed yet.
		setInvalidQueryKeyNames(new Vector());

		// The MWReferenceMapping class is looked up by name once and kept in a static field for
		// later instances.
		Class c = mwReferenceMappingClass;
		if (c == null) {
			c = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
			mwReferenceMappingClass = c;
		}
		// This suite's parent is the rule suite for MWReferenceMapping.
		setParent(getRulesFor(c));
        // This must run before the rules below, since some descriptions are read from this bundle.
        resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.rules.RulesBundle");

        Rule rule = new Rule(this, "VariableOneToOneMappingRule.indicatorFieldSelected");
		rule.setDescription(DESC_AN_INDICATOR_FIELD_MUST_BE_SELECTED);
		rule.setTestMethod(getMethodNamed("indicatorFieldNotNullTest"));
		rule.setMessageMethod(getMethodNamed("indicatorFieldNotNullMessage"));
		addRule(rule);

        rule = new Rule(this, "VariableOneToOneMappingRule.hasIndicatorValues");
		rule.setDescription(DESC_MUST_HAVE_INDICATOR_VALUES_IF);
		rule.setTestMethod(getMethodNamed("hasIndicatorValuesTest"));
		rule.setMessageMethod(getMethodNamed("hasIndicatorValuesMessage"));
		addRule(rule);

		rule = new Rule(this, "TableRefMapRule.referenceNotNullTest");
		rule.setDescription(DESC_A_REFERENCE_MUST_BE_SELECTED);
		rule.setTestMethod(getMethodNamed("referenceNotNullTest"));
		rule.setMessageMethod(getMethodNamed("referenceNotNullMessage"));
		addRule(rule);

		rule = new Rule(this, "VariableOneToOneMappingRule.referenceContainsFieldAssociationsTest");
		// The description comes from the bundle, so it depends on the load above.
		rule.setDescription(resBundle.getString("theReferenceMustHaveAtLeast"));
		rule.setTestMethod(getMethodNamed("referenceContainsFieldAssociationsTest"));
		rule.setMessageMethod(getMethodNamed("referenceContainsFieldAssociationsMessage"));
		addRule(rule);

		rule = new Rule(this, "TableRefMapRule.mappingAndVariableDontUseIndirectionTest");
		rule.setDescription(DESC_IF_THE_MAPPING_DOESNT_USE_INDIRECTION);
		rule.setTestMethod(getMethodNamed("mappingAndVariableDontUseIndirectionTest"));
		rule.setMessageMethod(getMethodNamed("mappingAndVariableDontUseIndirectionMessage"));
		addRule(rule);

		rule = new Rule(this, "TableRefMapRule.mappingAndVariableUseIndirectionTest");
		rule.setDescription(resBundle.getString("ifTheMappingUsesIndirection,"));
		rule.setTestMethod(getMethodNamed("mappingAndVariableUseIndirectionTest"));
		rule.setMessageMethod(getMethodNamed("mappingAndVariableUseIndirectionMessage"));
		addRule(rule);

		rule = new Rule(this, "VariableOneToOneMappingRule.checkQueryKeysForValidityTest");
		rule.setDescription(resBundle.getString("theFollowingSpecifiedQueryKeyNamesAreNoLongerValid"));
		rule.setTestMethod(getMethodNamed("checkQueryKeysForValidityTest"));
		rule.setMessageMethod(getMethodNamed("checkQueryKeysForValidityMessage"));
		addRule(rule);

		rule = new Rule(this, "VariableOneToOneMappingRule.foreignKeysAreSpecifiedTest");
		rule.setDescription(DESC_FOREIGN_KEYS_ARE_SPECIFIED);
		rule.setTestMethod(getMethodNamed("foreignKeysAreSpecifiedTest"));
		rule.setMessageMethod(getMethodNamed("foreignKeysAreSpecifiedMessage"));
		addRule(rule);
		
		rule = new Rule(this, "VariableOneToOneMappingRule.mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest");
		rule.setDescription(DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS);
		rule.setTestMethod(getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest"));
		rule.setMessageMethod(getMethodNamed("mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage"));
		addRule(rule);

        rule = new Rule(this, "VariableOneToOneMappingRule.nonImplementorsHaveNoIndicatorValues");
		rule.setDescription(NON_IMPLEMENTOR_HAS_NO_INDICATOR_VALUE);
		rule.setTestMethod(getMethodNamed("nonImplementorsHaveNoIndicatorValuesTest"));
		rule.setMessageMethod(getMethodNamed("nonImplementorsHaveNoIndicatorValuesMessage"));
		addRule(rule);
	}
	
	public boolean checkQueryKeysForValidityTest() {
		// The names are kept so the message can list them. A passing run leaves the previously
		// stored list in place.
		Vector names = getMapping().getNamesOfInvalidQueryKeys();
		if (names.size() > 0) {
			setInvalidQueryKeyNames(names);
			return false;
		}
		return true;
	}
	
	public String checkQueryKeysForValidityMessage() {
		String message = resBundle.getString("theFollowingSpecifiedQueryKeyNamesAreNoLongerValid");
		Iterator names = getInvalidQueryKeyNames().iterator();
		while (names.hasNext()) {
			// Each name is followed by a space. For names "a" and "b" the text ends in "a b ".
			message = message + (String) names.next() + " ";
		}
		return message;
	}

	public String foreignKeysAreSpecifiedMessage() {
		return resBundle.getString("foreignKeysMustBeSpecified");
	}

	public boolean foreignKeysAreSpecifiedTest() {
		boolean pass = true;
		if (getMapping().getReference() == null) {
			return true;
		}
		for (Iterator it = getMapping().getReference().fieldAssociations(); it.hasNext();) {
			MWFieldQueryKeyAssociation association = (MWFieldQueryKeyAssociation) it.next();
			pass &= (association.getSourceField() != null);
		}
		// An empty association list passes, and so does any association list when the owning
		// descriptor is an aggregate.
		return (getMapping().getDescriptor().isAggregateDescriptor() || pass);
	}

	public String mappingAndVariableDontUseIndirectionMessage() {
		if ((getMapping() != null) && (getMapping().isCollectionMapping())) {
			return resBundle.getString("attributeIsTypedAsAValueHolderInterface");
		} else {
			return resBundle.getString("attributeIsTypedAsAValueHolderInterfaceButThe");
		}
	}

	public boolean mappingAndVariableDontUseIndirectionTest() {
		MWVariableOneToOneMapping mapping = getMapping();
		if (mapping == null) {
			return true;
		}
		// Fails only when the attribute is a value holder but the mapping does not use
		// indirection.
		return (mapping.getInstanceVariable() == null) || (mapping.usesIndirection()) ||
				!mapping.getInstanceVariable().isValueHolder();
	}

	public String mappingAndVariableUseIndirectionMessage() {
		return resBundle.getString("mappingUsesIndirectionBut");
	}

	public boolean mappingAndVariableUseIndirectionTest() {
		MWVariableOneToOneMapping mapping = getMapping();
		//indirection is not required with ejb 2.0 cmp descriptors
		if (mapping.getDescriptor().isEjb20Descriptor()) {
			return true;
		}

		// Fails only when the mapping uses indirection but the attribute is not a value holder.
		return (mapping.getInstanceVariable() == null) || (!mapping.usesIndirection()) ||
				(mapping.getInstanceVariable().isValueHolder());
	}

	public String mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage() {
		return resBundle.getString("mappingsInEJB20DescriptorsDontUseMethodAccessing");
	}

	public boolean mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest() {
		//Non-EJB 2.0 descriptors and mappings that don't use indirection may use method accessing
		if (getMapping().getDescriptor().isEjb20Descriptor() && getMapping().usesIndirection()) {
			return !getMapping().usesMethodAccessing();
		}
		return true;
	}

	/**
	 * Error msg, if the test fails
	 */
	public String referenceContainsFieldAssociationsMessage() {
		return resBundle.getString("noQueryKeyAssociationsHave");
	}

	/**
	 * Return true if there is a target reference set, and it has at least one QueryKey
	 * association listed. Return true if there is no reference set yet (partial test)
	 */
	public boolean referenceContainsFieldAssociationsTest() {
		// A missing reference is left to referenceNotNullTest, so only that rule reports it.
		if (!referenceNotNullTest()) {
			return true;
		}

		MWReference reference = getMapping().getReference();

		return reference.getAssociationCount() > 0;
	}

	/**
	 * Error message if no target reference is selected.
	 */
	public String referenceNotNullMessage() {
		return resBundle.getString("noTableReferenceIsSelected.");
	}

	/**
	 * Check to see if any reference is selected for this mapping
	 * or not.
	 */
	public boolean referenceNotNullTest() {
		return getMapping().getReference() != null;
	}

	private void setInvalidQueryKeyNames(Vector invalidQueryKeyNames) {
		this.invalidQueryKeyNames = invalidQueryKeyNames;
	}

	private Vector getInvalidQueryKeyNames() {
		return this.invalidQueryKeyNames;
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception is rethrown as an Error so callers need not declare it. The
			// original message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

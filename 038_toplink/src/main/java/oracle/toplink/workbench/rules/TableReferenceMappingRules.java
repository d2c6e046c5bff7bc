/*
 * Validates a table reference mapping through named rules registered in initialize. Each rule
 * pairs a boolean test method with a method that returns message text from the rules resource
 * bundle. The mapping under test is the suite's user object, read through getMapping, and
 * initialize also makes the reference mapping suite this suite's parent. The tests return true to
 * pass, and they also return true when there is too little data to judge, such as no mapping, no
 * instance variable or no reference. The bundle field is set only in initialize, so the message
 * methods rely on initialize having run first.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;

public class TableReferenceMappingRules extends RuleSuite {

	private ResourceBundle resBundle;

	public static final String DESC_A_REFERENCE_MUST_BE_SELECTED = "A reference must be selected.";
	/**
	 * These descriptions are public so other suites can reuse them; the transformation mapping
	 * suite uses the indirection description, so editing its text changes both suites.
	 */
	public static final String DESC_IF_THE_MAPPING_DOESNT_USE_INDIRECTION = "If the mapping doesn't use indirection, then the attribute must not be a ValueHolderInterface.";
	public static final String DESC_A_CORRECT_RELATIONSHIP_PARTNER_MUST_BE_SPECIFIED = "If the mapping maintains a bidirectional relationship, it must have a 1-1, 1-M, or M-M relationship partner.";
	public static final String DESC_A_RELATIONSHIP_MUST_BE_MUTUAL = "A valid relationship must have both mappings specifying each other as relationship partners.";
	public static final String DESC_REFERENCE_MUST_HAVE_VALID_TARGET_TABLE = "A reference must be valid, it must have a correct target table chosen";

public TableReferenceMappingRules() {
	super();
}
public MWTableReferenceMapping getMapping() {
	return (MWTableReferenceMapping) getUserObject();
}
public void initialize() {
	super.initialize();

	// the rules for reference mappings are checked as well
	this.setParent(this.getRulesFor(referenceMappingClass()));

	// The bundle is loaded for the JVM default locale at initialization, so later locale changes
	// do not affect the messages of an initialized suite.
	this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;
	// The strings given to getMethodNamed must equal the public method names below, so renaming a
	// test or message method means changing its string here as well.
	rule = new Rule(this, "TableRefMapRule.referenceNotNullTest");
	rule.setDescription(DESC_A_REFERENCE_MUST_BE_SELECTED);
	rule.setTestMethod(this.getMethodNamed("referenceNotNullTest"));
	rule.setMessageMethod(this.getMethodNamed("referenceNotNullMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TableRefMapRule.referenceValid");
	rule.setDescription(DESC_REFERENCE_MUST_HAVE_VALID_TARGET_TABLE);
	rule.setTestMethod(this.getMethodNamed("referenceValidTest"));
	rule.setMessageMethod(this.getMethodNamed("referenceValidMessage"));
	this.addRule(rule);
		
	rule = new Rule(this, "TableRefMapRule.referenceContainsFieldAssociationsTest");
	// This description and the one at the fourth rule come from the bundle rather than from a
	// constant, so they are localized while the other descriptions are fixed English.
	rule.setDescription(this.resBundle.getString("theReferenceMustHaveAtLeast"));
	rule.setTestMethod(this.getMethodNamed("referenceContainsFieldAssociationsTest"));
	rule.setMessageMethod(this.getMethodNamed("referenceContainsFieldAssociationsMessage"));
	this.addRule(rule);
		
	rule = new Rule(this, "TableRefMapRule.mappingAndVariableDontUseIndirectionTest");
	rule.setDescription(DESC_IF_THE_MAPPING_DOESNT_USE_INDIRECTION);
	rule.setTestMethod(this.getMethodNamed("mappingAndVariableDontUseIndirectionTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingAndVariableDontUseIndirectionMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TableRefMapRule.mappingAndVariableUseIndirectionTest");
	rule.setDescription(this.resBundle.getString("ifTheMappingUsesIndirection,"));
	rule.setTestMethod(this.getMethodNamed("mappingAndVariableUseIndirectionTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingAndVariableUseIndirectionMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TableRefMapRule.mappingHasCorrectRelationshipPartnerIfBidirectionalRelationshipMaintainedTest");
	rule.setDescription(DESC_A_CORRECT_RELATIONSHIP_PARTNER_MUST_BE_SPECIFIED);
	rule.setTestMethod(this.getMethodNamed("mappingHasCorrectRelationshipPartnerIfBidirectionalRelationshipMaintainedTest"));
	rule.setMessageMethod(this.getMethodNamed("mappingHasCorrectRelationshipPartnerIfBidirectionalRelationshipMaintainedMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TableRefMapRule.relationshipIsMutualTest");
	rule.setDescription(DESC_A_RELATIONSHIP_MUST_BE_MUTUAL);
	rule.setTestMethod(this.getMethodNamed("relationshipIsMutualTest"));
	rule.setMessageMethod(this.getMethodNamed("relationshipIsMutualMessage"));
	this.addRule(rule);
}
/**
 * The key is chosen by whether the mapping is a collection mapping, matching the two branches of
 * the test below; a null mapping falls to the non-collection key.
 */
public String mappingAndVariableDontUseIndirectionMessage() {
	if (this.getMapping() != null && getMapping().isCollectionMapping()) {
		return this.resBundle.getString("attributeIsTypedAsAValueHolderInterface");
	} else {
		return this.resBundle.getString("attributeIsTypedAsAValueHolderInterfaceButThe");
	}
}
/**
 * A collection mapping passes when it has no instance variable, or when it uses indirection that
 * is not transparent (value holder indirection); otherwise its attribute must not be a value
 * holder. For example, a collection mapping with transparent indirection and a
 * ValueHolderInterface attribute fails. A non-collection mapping passes with any indirection.
 */
public boolean mappingAndVariableDontUseIndirectionTest() {
	MWTableReferenceMapping mapping = getMapping();
	if (mapping == null) {
		return true;
	}
	if ((mapping != null) && mapping.isCollectionMapping()) {
		MWCollectionMapping collectionMapping = (MWCollectionMapping) mapping;
		//if no instanceVariable is set, override this rule because cannot test if it is value holder
		if (collectionMapping.getInstanceVariable() == null) {
			return true;
		} else if (collectionMapping.getIndirectionPolicy().usesIndirection() &&
					!collectionMapping.getCollectionIndirectionPolicy().usesTransparentIndirection())
			//it uses value holder indirection, so the attribute may be a valueholderinterface
			return true;
		else
			return (!collectionMapping.getInstanceVariable().isValueHolder());
	} else {
		//if no instanceVariable is set, override this rule because cannot test if it is value holder
		if (mapping.getInstanceVariable() == null) {
			return true;
		} else if (mapping.getIndirectionPolicy().usesIndirection())
			return true;
		else
			return !mapping.getInstanceVariable().isValueHolder();
	}
}
/**
 * The key follows the same split as the test: collection mappings in an EJB 2.0 descriptor get one
 * key, other collection mappings a second, and every other mapping the general indirection key. A
 * null mapping gets an empty string, since the test passes for it.
 */
public String mappingAndVariableUseIndirectionMessage() {
	MWMapping mapping = this.getMapping();
	if (mapping == null) {
		 return "";
	}
	if (mapping.getDescriptor().isEjb20Descriptor()) {
		if (mapping.isCollectionMapping()) {
			return this.resBundle.getString("mappingMayNotUseVHIndirection");
		}
	} else {
		if (mapping.isCollectionMapping()) {
			return this.resBundle.getString("mappingUsesValueHolderIndirection");
		}
	}
	return this.resBundle.getString("mappingUsesIndirectionBut");
}
/**
 * This is the converse of the rule above: when indirection is used, the attribute must be a value
 * holder, unless the collection indirection is transparent.
 */
public boolean mappingAndVariableUseIndirectionTest() {
	MWTableReferenceMapping mapping = this.getMapping();
	if (mapping == null) {
		 return true;
	}
	if (mapping.isCollectionMapping()) {
		MWCollectionMapping collectionMapping = (MWCollectionMapping) mapping;
		//EJB2.0 doesn't support using value holders for collection mappings so don't check
		if (mapping.getDescriptor().isEjb20Descriptor()) {
			// This check comes before the instance variable check, so in an EJB 2.0 descriptor a
			// collection mapping fails only for value holder indirection, whether or not an
			// attribute is set. Example: usesIndirection true and transparent false gives false.
			return collectionMapping.usesTransparentIndirection() || !collectionMapping.usesIndirection();
		}
		//if no instanceVariable is set, override this rule because cannot test if it is value holder
		if (collectionMapping.getInstanceVariable() == null) {
			return true;
		}
		//if it doesn't use indirection, we don't care what attribute class is
		if (!collectionMapping.getIndirectionPolicy().usesIndirection()) {
			return true;
		} else if (collectionMapping.getCollectionIndirectionPolicy().usesTransparentIndirection())
			//it uses indirection and it uses transparent indirection
			return true;
		else
			return collectionMapping.getInstanceVariable().isValueHolder();
	} else {
		// A one-to-one mapping in an EJB 2.0 descriptor is skipped entirely.
		if (mapping.isOneToOneMapping() && mapping.getDescriptor().isEjb20Descriptor()) {
			return true;
		}
		//if no instanceVariable is set, override this rule because cannot test if it is value holder
		if (mapping.getInstanceVariable() == null) {
			return true;
		}
		//if it doesn't use indirection, we don't care what attribute class is
		if (!mapping.getIndirectionPolicy().usesIndirection()) {
			return true;
		} else {
			// Example: indirection on with an attribute that is not a value holder returns false.
			return mapping.getInstanceVariable().isValueHolder();
		}
	}
}
/**
 * The two keys cover the two ways the test below fails: no partner at all, or a partner that does
 * not report itself as valid.
 */
public String mappingHasCorrectRelationshipPartnerIfBidirectionalRelationshipMaintainedMessage() {
	MWTableReferenceMapping trMapping = getMapping();
	if (trMapping.getRelationshipPartnerMapping() == null) {
		return this.resBundle.getString("relationshipPartnerNotSpecified");
	} else {
		return this.resBundle.getString("relationshipPartnerNotValid");
	}
}
/**
 * The rule only applies while the mapping maintains a bidirectional relationship. It then requires
 * a non-null partner whose isValidRelationshipPartner is true.
 */
public boolean mappingHasCorrectRelationshipPartnerIfBidirectionalRelationshipMaintainedTest() {
	MWTableReferenceMapping trMapping = getMapping();
	if (trMapping.isMaintainsBidirectionalRelationship()) {
		return (trMapping.getRelationshipPartnerMapping() != null && trMapping.getRelationshipPartnerMapping().isValidRelationshipPartner());
	} else {
		return true;
	}
}
public String referenceContainsFieldAssociationsMessage() {

	// The reference's name fills argument {0}, so this reads getReference and assumes one is set;
	// the test below passes whenever the reference is null.
	return (MessageFormat.format(this.resBundle.getString("theReferenceDoesNotHaveAny"), new Object[]{ getMapping().getReference().getName()}));
}
public boolean referenceContainsFieldAssociationsTest() {
	if (!referenceNotNullTest()) {
		return true; //referenceContainsFieldAssociationsTest should always return true if referenceNotNullTest is false
				// in order to keep from obscuring the referenceNotNullTest rule
	}

	MWReference reference = this.getMapping().getReference();
	// A reference with zero field associations fails.
	return (reference.getAssociationCount() > 0);
}
public String referenceNotNullMessage() {
	return this.resBundle.getString("noTableReferenceIsSelected.");
}
public boolean referenceNotNullTest() {
	return this.getMapping().getReference() != null;
}
public String referenceValidMessage() {
	return this.resBundle.getString("tableReferenceInvalid");
}
/**
 * The reference passes only if it is among the mapping's candidate references, so a reference
 * whose target table is not a valid choice fails here.
 */
public boolean referenceValidTest() {
	return this.getMapping().candidateReferences().contains(this.getMapping().getReference());	
}
public String relationshipIsMutualMessage() {
	return resBundle.getString("relationshipNotMutual");
}
/**
 * This fails only when this mapping maintains a bidirectional relationship, its partner is a table
 * reference mapping, and that partner either does not maintain one or names another mapping. The
 * check uses ==, so the partner must point at this very object. Example: A names B, but B names C,
 * so A fails. A partner that is not a table reference mapping passes here.
 */
public boolean relationshipIsMutualTest() {
	MWTableReferenceMapping trMapping = getMapping();
	MWMapping rpMapping = trMapping.getRelationshipPartnerMapping();
	if ((trMapping.isMaintainsBidirectionalRelationship()) && (rpMapping != null) && rpMapping.isTableReferenceMapping()) {
		MWTableReferenceMapping trrpMapping = (MWTableReferenceMapping) rpMapping;
		return (trrpMapping.isMaintainsBidirectionalRelationship() && (trrpMapping.getRelationshipPartnerMapping() == trMapping));
	} else {
		return true;
	}
}

/**
 * These methods allows us to lazy-initialize the class references
 */
private static Class referenceMappingClass;

	/**
	 * The first call loads the class by name and caches it in the static field; later calls return
	 * the cached Class.
	 */
	private static Class referenceMappingClass() {
		if (referenceMappingClass == null) {
			referenceMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
		}
		return referenceMappingClass;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked ClassNotFoundException is turned into NoClassDefFoundError, an Error, so
			// callers such as initialize need not declare it.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}

/*
 * Defines the validation rules for a direct collection mapping, which is the suite's user object
 * cast to MWDirectCollectionMapping. initialize links this suite to the rule suite for
 * MWCollectionMapping as its parent, loads the localized bundle and registers eight rules. Each
 * rule pairs a boolean test method with a message method, both looked up by name on this class.
 * Test methods read the mapping's current state, and message methods return bundle text, so
 * initialize must run before any message is asked for. Tests that need a reference return true
 * when it is absent, so that only referenceNotNullTest reports a missing reference.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWFieldAssociation;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;

/**
  * Business rules for DirectCollectionMapping
  */
public class DirectCollectionMappingRules extends RuleSuite {

	/**
	 * Localized text for messages and for some rule descriptions; it is null until initialize
	 * loads it.
	 */
	private ResourceBundle resBundle;
	
	/**
	 * Fixed English descriptions used for three of the rules; the other descriptions come from the
	 * bundle at registration time.
	 */
	public static final String DESC_VERIFY_DIRECT_FIELD_SPECIFIED = "Verify that the direct field has been specified.";
	public static final String DESC_REFERENCE_MUST_HAVE_VALID_TARGET_TABLE = "A reference must be valid, it must have a correct target table chosen";
	public static final String DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS = "A mapping in an ejb20 descriptor must not use method accessing";

public String directFieldSpecifiedMessage() {
	return resBundle.getString("noDirectFieldIsSpecified.");
}
public boolean directFieldSpecifiedTest() {
	// Passes as soon as any direct field is set; it does not check which field it is.
	return (getMapping().getDirectField() != null);
}
public MWDirectCollectionMapping getMapping() {
	return (MWDirectCollectionMapping) getUserObject();
}
public void initialize() {
	super.initialize();

	// classForName turns a missing class into NoClassDefFoundError, so a bad class name fails here
	// and not later.
	setParent( getRulesFor( classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping") ) );

	// Must come before the rules below, since three of their descriptions are read from this
	// bundle.
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

	// The strings given to getMethodNamed must match the public method names in this class
	// exactly, or the rule is bound to the wrong method or to none.
	Rule aRule = new Rule( this, "DirectCollectionRule.mappingAndVariableDontUseIndirectionTest");
	aRule.setDescription( "If the mapping doesn't use indirection, then the attribute must not be a ValueHolderInterface.");
	aRule.setTestMethod( getMethodNamed( "mappingAndVariableDontUseIndirectionTest" ) );
	aRule.setMessageMethod( getMethodNamed( "mappingAndVariableDontUseIndirectionMessage" ) );
	addRule( aRule );

	aRule = new Rule( this, "DirectCollectionRule.mappingAndVariableUseIndirectionTest");
	aRule.setDescription( resBundle.getString("ifTheMappingUsesIndirection,"));
	aRule.setTestMethod( getMethodNamed( "mappingAndVariableUseIndirectionTest" ) );
	aRule.setMessageMethod( getMethodNamed( "mappingAndVariableUseIndirectionMessage" ) );
	addRule( aRule );

	aRule = new Rule( this, "DirectCollectionRule.directFieldSpecifiedTest" );
	aRule.setDescription( DESC_VERIFY_DIRECT_FIELD_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "directFieldSpecifiedTest" ) );
	aRule.setMessageMethod( getMethodNamed( "directFieldSpecifiedMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "DirectCollectionRule.referenceNotNullTest" );
	aRule.setDescription( "A reference must be selected." );
	aRule.setTestMethod( getMethodNamed( "referenceNotNullTest" ) );
	aRule.setMessageMethod( getMethodNamed( "referenceNotNullMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "TableRefMapRule.referenceValid" );
	aRule.setDescription( DESC_REFERENCE_MUST_HAVE_VALID_TARGET_TABLE );
	aRule.setTestMethod( getMethodNamed( "referenceValidTest" ) );
	aRule.setMessageMethod( getMethodNamed( "referenceValidMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "DirectCollectionRule.referenceContainsFieldAssociationsTest" );
	aRule.setDescription( resBundle.getString("theReferenceMustHaveAtLeast"));
	aRule.setTestMethod( getMethodNamed( "referenceContainsFieldAssociationsTest" ) );
	aRule.setMessageMethod( getMethodNamed( "referenceContainsFieldAssociationsMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "DirectCollectionRule.referenceFieldAssociationsAreCompleteTest" );
	aRule.setDescription( resBundle.getString("keyPairsHaveNotBeenSpecifiedForReferences"));
	aRule.setTestMethod( getMethodNamed( "referenceFieldAssociationsAreCompleteTest" ) );
	aRule.setMessageMethod( getMethodNamed( "referenceFieldAssociationsAreCompleteMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "DirectCollectionRule.mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest" );
	aRule.setDescription( DESC_A_EJB20_MAPPING_MUST_NOT_USER_METHOD_ACCESS );
	aRule.setTestMethod( getMethodNamed( "mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest" ) );
	aRule.setMessageMethod( getMethodNamed( "mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage" ) );
	addRule( aRule );
}
public String mappingAndVariableDontUseIndirectionMessage() {

	return resBundle.getString("attributeIsTypedAsAValueHolderInterface");
}
public boolean mappingAndVariableDontUseIndirectionTest() {
	MWDirectCollectionMapping dcMapping = getMapping();
	// Fails only when an instance variable exists, is a value holder, and the mapping either uses
	// no indirection or uses transparent indirection. For example, a value-holder attribute with
	// indirection off fails, while the same attribute with non-transparent indirection passes.
	return (dcMapping.getInstanceVariable() == null) || (dcMapping.getIndirectionPolicy().usesIndirection() && ! dcMapping.getCollectionIndirectionPolicy().usesTransparentIndirection()) || ! dcMapping.getInstanceVariable().isValueHolder();
}
public String mappingAndVariableUseIndirectionMessage() {

	return resBundle.getString("mappingUsesValueHolderIndirection");
}
public boolean mappingAndVariableUseIndirectionTest() {
	MWDirectCollectionMapping dcMapping = getMapping();
	// EJB 2.0 descriptors are exempt, so this rule never fails for them.
	if ( dcMapping.getDescriptor().isEjb20Descriptor() ) {	
		return true;	
	}	
	// Fails only when an instance variable exists, the mapping uses non-transparent indirection,
	// and the variable is not a value holder, which is the mirror of the previous rule.
	return (dcMapping.getInstanceVariable() == null) || (! (dcMapping.getIndirectionPolicy().usesIndirection()) || dcMapping.getCollectionIndirectionPolicy().usesTransparentIndirection()) || dcMapping.getInstanceVariable().isValueHolder();
}

public String mappingsInEJB20CMPDescriptorsDontUseMethodAccessingMessage() {
	return resBundle.getString("mappingsInEJB20DescriptorsDontUseMethodAccessing");
}
public boolean mappingsInEJB20CMPDescriptorsDontUseMethodAccessingTest() {
	// Only EJB 2.0 descriptors whose mapping uses value-holder indirection are constrained; every
	// other mapping passes.
	if ( getMapping().getDescriptor().isEjb20Descriptor() && getMapping().getIndirectionPolicy().usesValueHolderIndirection()) {
		return ! getMapping().usesMethodAccessing();
	} else {
		return true;
	}
}
public String referenceContainsFieldAssociationsMessage() {
	// Passes the reference name to MessageFormat as argument 0, so it reads the reference. Its
	// test can fail only when a reference is set.
	return MessageFormat.format( resBundle.getString("theReferenceDoesNotHaveAny"), getMapping().getReference().getName());
}
public boolean referenceContainsFieldAssociationsTest() {
	// A missing reference is left to referenceNotNullTest, so this rule does not report the same
	// problem twice.
	if ( ! referenceNotNullTest()) {
		return true; //that test will fail
	}
	MWReference reference = getMapping().getReference();
	return reference.getAssociationCount() > 0;
}
public String referenceFieldAssociationsAreCompleteMessage() {
	return resBundle.getString("keyPairsHaveNotBeenSpecifiedForReferences");
}
public boolean referenceFieldAssociationsAreCompleteTest() {
	
	if ( ! referenceNotNullTest()) {
		return true; //that test will fail
	}
	MWReference reference = getMapping().getReference();
	// An empty reference is reported by referenceContainsFieldAssociationsTest, not here.
	if (reference.getAssociationCount() == 0) {
		return true; //that test will fail
	}
	// Every association needs a source field, and field-to-field associations also need a target
	// field. With two associations where the second has no target field, the loop returns false on
	// that second association.
	for (Iterator assItr = reference.getFieldAssociationsCopy().iterator(); assItr.hasNext();) {
		MWFieldAssociation association = (MWFieldAssociation) assItr.next();
		if (association.getSourceField() == null) {
			return false;
		}
		if (association instanceof MWFieldFieldAssociation) {
			if (((MWFieldFieldAssociation) association).getTargetField() == null) {
				return false;
			}
		}
	}
	return true;
}
public String referenceNotNullMessage() {
	return resBundle.getString("noTableReferenceIsSelected.");
}
public boolean referenceNotNullTest() {
	return getMapping().getReference() != null;
}
public String referenceValidMessage() {
	return resBundle.getString("tableReferenceInvalid");
}
public boolean referenceValidTest() {
	// Passes only when the selected reference is one of the mapping's current candidate
	// references.
	return getMapping().candidateReferences().contains(getMapping().getReference());
}

/**
 * Package-level helper that converts the checked ClassNotFoundException into an Error, so
 * initialize needs no throws clause.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException exception)  {
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
}

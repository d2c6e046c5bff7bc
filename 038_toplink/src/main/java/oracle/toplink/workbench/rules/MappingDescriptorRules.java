/*
 * Checks one workbench mapping descriptor against a fixed set of named rules covering mappings,
 * instantiation, copy, inheritance and event policies, and duplicate class members. initialize
 * loads the resource bundle, links this suite to the rule suite for MWDescriptor as its parent,
 * and registers each Rule with a description and a pair of methods found by name: a boolean test
 * that returns true when the descriptor passes, and a String message that explains a failure.
 * Every test and message reads the descriptor under check through getDescriptor, and each message
 * recomputes its own data instead of reusing the test's work. Messages and bundle-based
 * descriptions need initialize to have run first, because resBundle is only set there.
 */
package oracle.toplink.workbench.rules;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.desc.MWClassIndicatorValue;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInheritancePolicy;
import oracle.toplink.workbench.model.desc.MWInstantiationPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.CollectionTools;

/**
  *  Rules for Descriptors
 **/

public class MappingDescriptorRules extends RuleSuite {
    /**
     * Set only in initialize and read by every bundle-based description and message method, so
     * those methods rely on initialize having run; until then the field is null.
     */
    private ResourceBundle resBundle;

    /**
     * Literal descriptions for the rules that do not take their description from the resource
     * bundle; initialize passes each one to Rule.setDescription.
     */
    public static final String DESC_VERIFY_METHOD_FIELD_SPECIFIED = "Verify that a method field is specified if the descriptor has an instantiation policy.";
    public static final String DESC_VERIFY_INFO_FOR_FACTORY_OPTION = "Verify that all required info is specified for the factory option if the descriptor has an instantiation policy.";
    public static final String DESC_MAPPINGS_ARE_NOT_NEEDY = "Verify that descriptor's mappings are not needy.";
    public static final String COPY_POLIC_IF_EXISTS_HAS_METHOD_SPECIFIED = "No method specified for copy policy.";
    public static final String COPY_POLIC_HAS_LEGITIMATE_METHOD_SPECIFIED = "No legitimate method specified for copy policy.";
    public static final String INHERITANCE_CLASS_EXTRAC_METHOD_LEGITIMACY_TEST = "No legitimate method specified for class extraction method.";
    public static final String INSTANTIATION_USE_METHOD_LEGITIMACY_TEST = "No legitimate method specified for instantiation method.";
    public static final String INSTANTIATION_FACTORY_METHOD_LEGITIMACY_TEST = "No legitimate method specified for factory method.";
    public static final String INSTANTIATION_FACTORY_INSTANTIATION_METHOD_LEGITIMACY_TEST = "No legitimate method specified for instantiation factory method.";
    public static final String INSTANTIATION_ZERO_ARGUMENT_CONSTRUCTOR_TEST = "Classes that are to be instantiated by a zero argument constructor must have one accessible.";
    public static final String ABSTRACT_CLASS_HAS_NO_INDICATOR_VALUE = "Abstract classes should not have an indicator value in the root descriptor";

    // cached MWDescriptor class, loaded on first use
    private static Class mwDescriptorClass;

    /**
     * Builds no rules; the rule list is only filled when initialize is called.
     */
    public MappingDescriptorRules() {
        super();
    }

    /**
      * Declares the rules of this suite.
     **/
    public void initialize() {
        // The superclass setup runs before the bundle is loaded and before any rule is added
        // below.
        super.initialize();
        // Must come before the first bundle-based description, because the events-policy rules
        // below call resBundle.getString while they are registered.
        resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.rules.RulesBundle");
        // The MWDescriptor class is resolved once and cached in the static field; every later call
        // reuses it. classForName turns a missing class into an Error, so initialize needs no
        // catch block here.
        this.setParent(this.getRulesFor(mwDescriptorClass == null ? (mwDescriptorClass = MappingDescriptorRules.classForName("oracle.toplink.workbench.model.desc.MWDescriptor")) : mwDescriptorClass));

        // Mappings are not needy test
        Rule r = new Rule(this, "MappingDescRule.mappingsNotNeedyTest");
        // Each test and message method is located by its name string, so renaming one of the
        // public methods below also requires changing the matching string here. A test returns a
        // boolean and a message returns a String.
        r.setDescription(DESC_MAPPINGS_ARE_NOT_NEEDY);
        r.setTestMethod(getMethodNamed("mappingsNotNeedyTest") );
        r.setMessageMethod(getMethodNamed("mappingsNotNeedyMessage") );
        this.addRule(r);

        // Instantiation policy has a non-null method test
        r = new Rule(this, "ClassDescRule.instantiationMethodNotNullTest");
        // Pairs with instantiationMethodNotNullTest, which fails only for a Method-type
        // instantiation policy that has no use method.
        r.setDescription(DESC_VERIFY_METHOD_FIELD_SPECIFIED);
        r.setTestMethod(getMethodNamed("instantiationMethodNotNullTest") );
        r.setMessageMethod(getMethodNamed("instantiationMethodNotNullMessage") );
        this.addRule(r);


        // Verify that the required fields for an object-factory option exist
        r = new Rule(this, "ClassDescRule.instantiationFactoryInfoSpecifiedTest");
        // Pairs with instantiationFactoryInfoSpecifiedTest, which fails only for a Factory-type
        // policy that has no instantiation method.
        r.setDescription(DESC_VERIFY_INFO_FOR_FACTORY_OPTION);
        r.setTestMethod(getMethodNamed("instantiationFactoryInfoSpecifiedTest") );
        r.setMessageMethod(getMethodNamed("instantiationFactoryInfoSpecifiedMessage") );
        this.addRule(r);

        // Instantiation policy use method legitimacy
        r = new Rule(this, "MappingDescRule.instantiationUseMethodLegitimacyTest");
        // Checks the use method only when one is set; a missing use method is left to the not-null
        // rule above.
        r.setDescription(INSTANTIATION_USE_METHOD_LEGITIMACY_TEST);
        r.setTestMethod(getMethodNamed("instantiationUseMethodLegitimacyTest") );
        r.setMessageMethod(getMethodNamed("instantiationUseMethodLegitimacyMessage") );
        this.addRule(r);

        // Instantiation policy instantiation method legitimacy
        r = new Rule(this,"MappingDescRule.instantiationFactoryInstantiationMethodLegitimacyTest");
        // Checks the factory's instantiation method; the test only runs when both that method and
        // a factory type are set.
        r.setDescription(INSTANTIATION_FACTORY_INSTANTIATION_METHOD_LEGITIMACY_TEST);
        r.setTestMethod(getMethodNamed("instantiationFactoryInstantiationMethodLegitimacyTest") );
        r.setMessageMethod(getMethodNamed("instantiationFactoryInstantiationMethodLegitimacyMessage") );
        this.addRule(r);

        // Instantiation policy factory method legitimacy
        r = new Rule(this,"MappingDescRule.instantiationFactoryMethodLegitimacyTest");
        // Checks the factory method under the same two conditions: the method and a factory type
        // must both be set.
        r.setDescription(INSTANTIATION_FACTORY_METHOD_LEGITIMACY_TEST);
        r.setTestMethod(getMethodNamed("instantiationFactoryMethodLegitimacyTest") );
        r.setMessageMethod(getMethodNamed("instantiationFactoryMethodLegitimacyMessage") );
        this.addRule(r);

        // Instantiation - Classes that are to be instantiated by a zero-argument constructor have an accessible one
        r = new Rule(this,"MappingDescRule.instantiationZeroArgumentConstructorTest");
        // This test also covers descriptors that have no instantiation policy at all, because it
        // then requires the class to have an accessible zero-argument constructor.
        r.setDescription(INSTANTIATION_ZERO_ARGUMENT_CONSTRUCTOR_TEST);
        r.setTestMethod(getMethodNamed("instantiationZeroArgumentConstructorTest") );
        r.setMessageMethod(getMethodNamed("instantiationZeroArgumentConstructorMessage") );
        this.addRule(r);

        // Copy policy if it exists has a method specified
        r = new Rule(this, "MappingDescRule.copyPolicyIfExistsHasMethodSpecifiedTest");
        // This rule and the next split the copy-policy cases between them, so at most one of the
        // two fails for a given descriptor.
        r.setDescription(COPY_POLIC_IF_EXISTS_HAS_METHOD_SPECIFIED);
        r.setTestMethod(getMethodNamed("copyPolicyIfExistsHasMethodSpecifiedTest") );
        r.setMessageMethod(getMethodNamed("copyPolicyIfExistsHasMethodSpecifiedMessage") );
        this.addRule(r);

        // Copy policy has a legitimate method specified
        r = new Rule(this, "MappingDescRule.copyPolicyHasLegitimateMethodSpecifiedTest");
        r.setDescription(COPY_POLIC_HAS_LEGITIMATE_METHOD_SPECIFIED);
        r.setTestMethod(getMethodNamed("copyPolicyHasLegitimateMethodSpecifiedTest"));
        r.setMessageMethod(getMethodNamed("copyPolicyHasLegitimateMethodSpecifiedMessage"));
        this.addRule(r);

        // Inheritance policy class extraction method legitimacy
        r = new Rule(this, "MappingDescRule.inheritanceClassExtractionMethodLegitimacyTest");
        // The test descends into the class's methods only when a class extraction method is
        // actually selected.
        r.setDescription(INHERITANCE_CLASS_EXTRAC_METHOD_LEGITIMACY_TEST);
        r.setTestMethod(getMethodNamed("inheritanceClassExtractionMethodLegitimacyTest"));
        r.setMessageMethod(getMethodNamed("inheritanceClassExtractionMethodLegitimacyMessage"));
        this.addRule(r);

        // Events policy postBuild method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostBuildMethodLegitimateTest");
        // Each events-policy rule uses the same bundle key for its description and for the text
        // its message method returns.
        r.setDescription(resBundle.getString("theEventsPolicysPostBuildMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostBuildMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostBuildMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postClone method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostCloneMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostCloneMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostCloneMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostCloneMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postMerge method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostMergeMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostMergeMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostMergeMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostMergeMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postRefresh method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostRefreshMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostRefreshMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostRefreshMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostRefreshMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy preUpdate method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPreUpdateMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPreUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPreUpdateMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPreUpdateMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy aboutToUpdate method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyAboutToUpdateMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysAboutToUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyAboutToUpdateMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyAboutToUpdateMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postUpdate method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostUpdateMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostUpdateMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostUpdateMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy preInsert method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPreInsertMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPreInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPreInsertMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPreInsertMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy aboutToInsert method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyAboutToInsertMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysAboutToInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyAboutToInsertMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyAboutToInsertMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postInsert method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostInsertMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostInsertMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostInsertMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy preWriting method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPreWritingMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPreWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPreWritingMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPreWritingMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postWriting method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostWritingMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostWritingMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostWritingMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy preDeleting method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPreDeletingMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPreDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPreDeletingMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPreDeletingMethodLegitimateMessage"));
        this.addRule(r);

        // Events policy postDeleting method legitimacy
        r = new Rule(this, "MappingDescRule.eventsPolicyPostDeletingMethodLegitimateTest");
        r.setDescription(resBundle.getString("theEventsPolicysPostDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass"));
        r.setTestMethod(getMethodNamed("eventsPolicyPostDeletingMethodLegitimateTest"));
        r.setMessageMethod(getMethodNamed("eventsPolicyPostDeletingMethodLegitimateMessage"));
        this.addRule(r);

        // Descriptor Type Inheritance Mismatch test
        r = new Rule(this, "MappingDescRule.descriptorTypeInheritanceMismatch");
        // Same key as descriptorTypeInheritanceMismatchMessage, so the description and the failure
        // text are the same string.
        r.setDescription(resBundle.getString("descriptorInheritanceHierarchyCannotContainBothAggregateAndClassDescriptors"));
        r.setTestMethod(getMethodNamed("descriptorTypeInheritanceMismatchTest"));
        r.setMessageMethod(getMethodNamed("descriptorTypeInheritanceMismatchMessage"));
        this.addRule(r);

        // Inheritence policy root class includes inheritence policy
        r = new Rule(this, "MappingDescRule.inheritencePolicyRootClassIncludesInheritencePolicyTest");
        // Also shared with its message method, which returns the text for this same key.
        r.setDescription(resBundle.getString("theSelectedParentDescriptorForThisDescriptorsInheritencePolicyDoesNotHaveAnAssociatedInheritencePolicy"));
        r.setTestMethod(getMethodNamed("inheritencePolicyRootClassIncludesInheritencePolicyTest"));
        r.setMessageMethod(getMethodNamed("inheritencePolicyRootClassIncludesInheritencePolicyMessage"));
        this.addRule(r);

        // Verify methods are unique
        r = new Rule(this, "MappingDescRule.verifyMethodsAreUnique");
        // The methodsUnique entry is also used as a MessageFormat pattern by
        // verifyMethodsUniqueMessage, which fills its first argument with the duplicate method
        // name.
        r.setDescription(resBundle.getString("methodsUnique"));
        r.setTestMethod(getMethodNamed("verifyMethodsUniqueTest"));
        r.setMessageMethod(getMethodNamed("verifyMethodsUniqueMessage"));
        this.addRule(r);

        // Verify attributes are unique
        r = new Rule(this, "MappingDescRule.verifyAttributesAreUnique");
        // The attributesUnique entry is likewise formatted with the name of the duplicate
        // attribute.
        r.setDescription(resBundle.getString("attributesUnique"));
        r.setTestMethod(getMethodNamed("verifyAttributesUniqueTest"));
        r.setMessageMethod(getMethodNamed("verifyAttributesUniqueMessage"));
        this.addRule(r);

        // Accessors agree with instance variables
        r = new Rule(this, "MappingDescRule.accessorsAgreeWithInstanceVariables");
        // The test recalculates each attribute's neediness, and the message reads the stored
        // neediness message of each attribute.
        r.setDescription(resBundle.getString("accessorsAgreeWithInstanceVariables"));
        r.setTestMethod(getMethodNamed("accessorsAgreeWithInstanceVariablesTest"));
        r.setMessageMethod(getMethodNamed("accessorsAgreeWithInstanceVariablesMessage"));
        this.addRule(r);

        // Class Indicator Values cannot be assigned to a descriptor mapping to an abstract class
        r = new Rule(this, "MappingDescRule.abstractClassesHaveNoIndicatorValues");
        r.setDescription(ABSTRACT_CLASS_HAS_NO_INDICATOR_VALUE);
        r.setTestMethod(getMethodNamed("abstractClassesHaveNoIndicatorValuesTest"));
        r.setMessageMethod(getMethodNamed("abstractClassesHaveNoIndicatorValuesMessage"));
        this.addRule(r);

        // OneToOneMappings with joining cannot be mapped to the same descriptor
        r = new Rule(this, "MappingDescRule.joinedMappingsNotMappedToTheSameDescriptorTest");
        // The test and the message group only mappings that report usesJoining, keyed by their
        // reference descriptor.
        r.setTestMethod(getMethodNamed("joinedMappingsNotMappedToTheSameDescriptorTest"));
        r.setMessageMethod(getMethodNamed("joinedMappingsNotMappedToTheSameDescriptorMessage"));
        this.addRule(r);

    }
    
    /**
     * Buckets every joined mapping by its reference descriptor and reports the first bucket that
     * holds more than one mapping. Example: a and b join to D and c joins to E, giving D:[a,b] and
     * E:[c]; the message is the bundle text followed by "a b ". HashMap iteration order is
     * unspecified, so when several descriptors are shared, which one gets reported is not fixed.
     */
    public String joinedMappingsNotMappedToTheSameDescriptorMessage() {
        HashMap joinedDescriptors = new HashMap();
        String message; 
        Iterator i = this.getDescriptor().mappedMappings();
        
        while (i.hasNext()) {
            MWMapping mapping = (MWMapping) i.next();
            if (mapping.usesJoining()) {
                // Relies on every mapping that uses joining being an MWOneToOneMapping; any other
                // type would throw ClassCastException at this cast.
                MWDescriptor referenceDescriptor = ((MWOneToOneMapping) mapping).getReferenceDescriptor();
                // Grouped by reference descriptor, so the key lookup depends on MWDescriptor's
                // equals and hashCode.
                if (joinedDescriptors.containsKey(referenceDescriptor)) {
                    Vector joinedMappings = (Vector) joinedDescriptors.get(referenceDescriptor);
                    joinedMappings.add(mapping);
                } else {
                    Vector joinedMappings = new Vector();
                    joinedMappings.add(mapping);
                    joinedDescriptors.put(referenceDescriptor, joinedMappings);
                }
            }
        }
        
        i = joinedDescriptors.values().iterator();
        while (i.hasNext()) {
            Vector joinedMappings = (Vector) i.next();
            // Only a bucket holding two or more mappings is a violation; a single joined mapping
            // per descriptor is allowed.
            if (joinedMappings.size() > 1) {
                message = resBundle.getString("mappingsUseJoiningAndMappedToSameReferenceDescriptor");
                
                Iterator mappingNames = joinedMappings.iterator();
                while (mappingNames.hasNext()) {
                    MWMapping mapping = (MWMapping) mappingNames.next();
                    // Each name is followed by one space, so the message ends with a trailing
                    // space.
                    message += mapping.getName() + " ";
                }
                
                return message;
                
            }
        }
        
        // An empty string means no reference descriptor was shared, which matches a passing test.
        return "";
    }
    
    /**
     * Fails as soon as a second joined mapping points at a reference descriptor already seen. The
     * Vector lookup is linear, so the check is quadratic in the number of joined mappings.
     */
    public boolean joinedMappingsNotMappedToTheSameDescriptorTest() {
        Collection joinedDescriptors = new Vector();
        
        Iterator i = this.getDescriptor().mappedMappings();
        while (i.hasNext()) {
            MWMapping mapping = (MWMapping) i.next();
            if (mapping.usesJoining()) {
                MWDescriptor referenceDescriptor = ((MWOneToOneMapping) mapping).getReferenceDescriptor();
                if (joinedDescriptors.contains(referenceDescriptor)) {
                    return false;
                } else {
                    joinedDescriptors.add(referenceDescriptor);
                }
            }
        }
        
        return true;
    }
    
    public MWMappingDescriptor getDescriptor() {
        // The rule framework's user object is the descriptor under check; the cast throws if any
        // other object was set.
        return (MWMappingDescriptor) this.getUserObject();
    }
    
    /**
     * Keeps the last abstract, non-EJB 2.0 class whose indicator value is non-null, so only one descriptor is
     * named even when several qualify. It requires at least one such value, since otherwise
     * descriptor is still null when its short name is read.
     */
    public String abstractClassesHaveNoIndicatorValuesMessage() {
        MWDescriptor descriptor = null;   
        
        // Walks the same values as abstractClassesHaveNoIndicatorValuesTest with the same two
        // conditions, but without that test's root and indicator-field guards.
        Iterator i = this.getDescriptor().getInheritancePolicy().getClassIndicatorPolicy().includedClassIndicatorValues();
        while (i.hasNext()) {
            MWClassIndicatorValue value = (MWClassIndicatorValue) i.next();
            if (value.getDescriptorValue().getMWClass().isAbstract()) {
                if (!value.getDescriptorValue().isEjb20Descriptor() && value.getIndicatorValue() != null) {
                    descriptor = value.getDescriptorValue();
                }
            }
        }    
        
        return resBundle.getString("abstractClassesShouldNotHaveClassIndicatorValues", descriptor.getShortName());
    } 
    
    public boolean abstractClassesHaveNoIndicatorValuesTest() {
        // The null check must stay first in the condition below, because the short-circuit OR is
        // what stops the later calls from dereferencing a missing policy. Class-name indicators
        // are also exempt from the check.
        MWInheritancePolicy inheritancePolicy = this.getDescriptor().getInheritancePolicy();
        
        // only root descriptors using an explicit class indicator field are checked
        if (inheritancePolicy == null || 
            !inheritancePolicy.isRoot() ||
            !inheritancePolicy.getClassIndicatorPolicy().useClassIndicatorField() ||
            inheritancePolicy.getClassIndicatorPolicy().classNameIsIndicator()) {
                return true;
        }
        
        // abstract classes cannot have indicator values
        Iterator i = inheritancePolicy.getClassIndicatorPolicy().includedClassIndicatorValues();
        while (i.hasNext()) {
            MWClassIndicatorValue value = (MWClassIndicatorValue) i.next();
            // The value's descriptor is tested for an abstract class first; EJB 2.0 descriptors
            // and values whose indicator is still null never fail the rule.
            if (value.getDescriptorValue().getMWClass().isAbstract()) {
                if (!value.getDescriptorValue().isEjb20Descriptor() && value.getIndicatorValue() != null) {
                    // Returns at the first offending value, so it only proves that one exists.
                    return false;
                }    
            }        
        }
                
        return true;
    }    

    /**
     * Returns the first non-empty neediness message among the class's attributes, or null when
     * none has one. It does not call calculateNeediness, so it reflects whatever each attribute
     * last computed, normally during the test.
     */
    public String accessorsAgreeWithInstanceVariablesMessage() {
        Iterator attributes = CollectionTools.vector(getDescriptor().getMWClass().attributes()).iterator();
        while (attributes.hasNext()) {
            MWClassAttribute attribute = (MWClassAttribute)attributes.next();
            if (!attribute.getNeedinessMessage().equals(""))
                return attribute.getNeedinessMessage();
        }
        return null;
    }

    /**
     * Recalculates neediness attribute by attribute and stops at the first attribute with a
     * non-empty message, so any attributes after it keep their earlier neediness state.
     */
    public boolean accessorsAgreeWithInstanceVariablesTest() {
        Iterator attributes = CollectionTools.vector(getDescriptor().getMWClass().attributes()).iterator();
        while (attributes.hasNext()) {
            MWClassAttribute attribute = (MWClassAttribute)attributes.next();
            attribute.calculateNeediness();
            if (!attribute.getNeedinessMessage().equals("") )
                return false;
        }
        return true;
    }

    /**
     * Passes when there is no copy policy, when a method is set, or when the policy type is the
     * instantiation type. It fails only for a non-instantiation copy policy whose method is null.
     */
    public boolean copyPolicyIfExistsHasMethodSpecifiedTest() {
        if (this.getDescriptor().getCopyPolicy() == null) return true;
        if (this.getDescriptor().getCopyPolicy().getMethod() != null) return true;
        if (this.getDescriptor().getCopyPolicy().getPolicyType() == "instantiation") return true;
        return false;
    }
    
    /**
     * The mirror of the rule above: a null method passes here and is left to that rule, so only a
     * method that is present gets checked against the owning class.
     */
    public boolean copyPolicyHasLegitimateMethodSpecifiedTest() {
        if (this.getDescriptor().getCopyPolicy() == null) return true;
        if (this.getDescriptor().getCopyPolicy().getMethod() == null) return true;
        if (this.getDescriptor().getCopyPolicy().getPolicyType() == "instantiation") return true;
        return this.getDescriptor().getCopyPolicy().checkIfMethodIsInOwningClass();
    }

    public String copyPolicyHasLegitimateMethodSpecifiedMessage() {
        // The trailing period is part of the bundle key, so it must match the resource entry
        // exactly.
        return resBundle.getString("theMethodSpecifiedForTheCopyPolicyOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.");
    }

    public String copyPolicyIfExistsHasMethodSpecifiedMessage() {
        return resBundle.getString("noMethodSpecifiedForCopyPolicy");
    }

    public String descriptorTypeInheritanceMismatchMessage() {
        return resBundle.getString("descriptorInheritanceHierarchyCannotContainBothAggregateAndClassDescriptors");
    }

    /**
     * Only the root of the hierarchy checks its descendants, so a mismatch is reported once, on
     * the root, rather than on every subclass.
     */
    public boolean descriptorTypeInheritanceMismatchTest() {
        if(this.getDescriptor().getInheritancePolicy() == null) return true;
        if(! this.getDescriptor().getInheritancePolicy().isRoot()) return true;
        else{
            // checkDescendantsForDescriptorTypeMismatch returns true when it finds a mismatch, so
            // it is negated to give the pass value.
            return ! this.getDescriptor().getInheritancePolicy().checkDescendantsForDescriptorTypeMismatch();
        }
    }

    /**
     * Each events-policy test follows this shape: a descriptor with no events policy passes, and
     * otherwise the policy's own legitimacy check for that event decides.
     */
    public boolean eventsPolicyPostBuildMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostBuildMethodLegitimacy();
        else return true;
    }

    /**
     * Each events-policy message returns the same bundle text used as its rule's description in
     * initialize.
     */
    public String eventsPolicyPostBuildMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPostBuildMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPostCloneMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostCloneMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostCloneMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPostCloneMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPostMergeMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostMergeMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostMergeMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPostMergeMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPostRefreshMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostRefreshMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostRefreshMethodLegitimateMessage() {
        return  resBundle.getString("theEventsPolicysPostRefreshMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPreUpdateMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPreUpdateMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPreUpdateMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPreUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyAboutToUpdateMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkAboutToUpdateMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyAboutToUpdateMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysAboutToUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    /**
     * Same shape as the other events-policy tests, delegating to the post-update check.
     */
    public boolean eventsPolicyPostUpdateMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostUpdateMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostUpdateMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPostUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPreInsertMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPreInsertMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPreInsertMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPreInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyAboutToInsertMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkAboutToInsertMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyAboutToInsertMethodLegitimateMessage() {
        return  resBundle.getString("theEventsPolicysAboutToInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPostInsertMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostInsertMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostInsertMethodLegitimateMessage() {
        return  resBundle.getString("theEventsPolicysPostInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPreWritingMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPreWritingMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPreWritingMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPreWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPostWritingMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostWritingMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostWritingMethodLegitimateMessage() {
        return resBundle.getString("theEventsPolicysPostWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public boolean eventsPolicyPreDeletingMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPreDeletingMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPreDeletingMethodLegitimateMessage() {
        return  resBundle.getString("theEventsPolicysPreDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    /**
     * The last of the events-policy tests; the null-policy pass case is the same as in the others.
     */
    public boolean eventsPolicyPostDeletingMethodLegitimateTest() {
        if (this.getDescriptor().getEventsPolicy() != null)
            return this.getDescriptor().getEventsPolicy().checkPostDeletingMethodLegitimacy();
        else return true;
    }

    public String eventsPolicyPostDeletingMethodLegitimateMessage() {
        return  resBundle.getString("theEventsPolicysPostDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass");
    }

    public String instantiationMethodNotNullMessage() {
        // Failure text for instantiationMethodNotNullTest, which is registered with
        // DESC_VERIFY_METHOD_FIELD_SPECIFIED.
        return  resBundle.getString("useMethodIsSelectedForThe");
    }

    public boolean inheritanceClassExtractionMethodLegitimacyTest() {
        // The first else binds to the inner if. The second test runs only when the inheritance
        // policy, the class indicator policy, the use of an extraction method and the method
        // itself are all present; every other case passes.
        if ((this.getDescriptor().getInheritancePolicy() != null) &&
                (this.getDescriptor().getInheritancePolicy().getClassIndicatorPolicy() != null) &&
                (this.getDescriptor().getInheritancePolicy().getClassIndicatorPolicy().useClassExtractionMethod()))
            if (this.getDescriptor().getInheritancePolicy().getClassIndicatorPolicy().getClassExtractionMethod() != null)
                return inheritanceClassExtractionMethodLegitimacyTest2();
            else return true;
        else return true;
    }

    /**
     * True if the class has a zero-argument method named like the class extraction method.
     */
    public boolean inheritanceClassExtractionMethodLegitimacyTest2() {
        // Only the name of the configured extraction method is used. It is matched against the
        // class's methods by name and parameter count, and the return type is not compared.
        // Example: extraction method getType, with the class declaring only getType(String), gives
        // false.
        String methodName = this.getDescriptor().getInheritancePolicy().
                getClassIndicatorPolicy().
                getClassExtractionMethod().
                getName();
        for ( Iterator stream = this.getDescriptor().getMWClass().allMethods(); stream.hasNext();  ) {
            MWMethod method = (MWMethod) stream.next();
            if ( (methodName.equals(method.getName())) &&
                    ((method.parameterTypeDeclarationsSize() == 0)) )
                return true;
        }
        return false;
    }

    public String inheritanceClassExtractionMethodLegitimacyMessage() {
        return resBundle.getString("theMethodYouHaveSpecifiedForTheInheritancePolicysClassExtractionMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.");
    }

    public boolean inheritencePolicyRootClassIncludesInheritencePolicyTest() {
        // Passes with no inheritance policy or no parent; it fails only when the chosen parent
        // descriptor has no inheritance policy of its own.
        MWInheritancePolicy inheritPolicy = this.getDescriptor().getInheritancePolicy();

        if (inheritPolicy == null) return true;
        if (inheritPolicy.getParentDescriptor() == null) return true;

        MWMappingDescriptor parent = inheritPolicy.getParentDescriptor();
        if (parent.getInheritancePolicy() == null)
            return false;
        else return true;
    }

    public String inheritencePolicyRootClassIncludesInheritencePolicyMessage() {
        return resBundle.getString("theSelectedParentDescriptorForThisDescriptorsInheritencePolicyDoesNotHaveAnAssociatedInheritencePolicy");
    }

    public boolean instantiationUseMethodLegitimacyTest() {
        // Checks the use method only for a Method-type policy with a use method set; a missing use
        // method is reported by instantiationMethodNotNullTest instead.
        if ((this.getDescriptor().getInstantiationPolicy() != null) &&
                (this.getDescriptor().getInstantiationPolicy().getPolicyType().equals("Method")) &&
                (this.getDescriptor().getInstantiationPolicy().getUseMethod() != null))
            return this.getDescriptor().getInstantiationPolicy().checkUseMethodLegitemacy();
        else return true;
    }

    public String instantiationUseMethodLegitimacyMessage() {
        return  resBundle.getString("theMethodYouHaveSpecifiedForTheInstantiationPolicysMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.");
    }

    public boolean instantiationFactoryMethodLegitimacyTest() {
        // Requires both a factory method and a factory type before delegating; if either is
        // missing, this rule passes.
        if ((this.getDescriptor().getInstantiationPolicy() != null) &&
                (this.getDescriptor().getInstantiationPolicy().getPolicyType().equals("Factory")) &&
                (this.getDescriptor().getInstantiationPolicy().getFactoryMethod() != null) &&
                (this.getDescriptor().getInstantiationPolicy().getFactoryType() != null))
            return this.getDescriptor().getInstantiationPolicy().checkFactoryMethodLegitemacy();
        else return true;
    }

    public String instantiationFactoryMethodLegitimacyMessage() {
        return resBundle.getString("theMethodYouHaveSpecifiedForTheInstantiationPolicysFactoryMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.");
    }

    public boolean instantiationFactoryInstantiationMethodLegitimacyTest() {
        // Same guard as the factory-method rule, but on the instantiation method; a missing
        // instantiation method is reported by instantiationFactoryInfoSpecifiedTest.
        if ((this.getDescriptor().getInstantiationPolicy() != null) &&
                (this.getDescriptor().getInstantiationPolicy().getPolicyType().equals("Factory")) &&
                (this.getDescriptor().getInstantiationPolicy().getInstantiationMethod() != null) &&
                (this.getDescriptor().getInstantiationPolicy().getFactoryType() != null))
            return this.getDescriptor().getInstantiationPolicy().checkInstantiationMethodLegitemacy();
        else return true;
    }

    public String instantiationFactoryInstantiationMethodLegitimacyMessage() {
        return  resBundle.getString("theMethodYouHaveSpecifiedForTheInstantiationPolicysFactoryInstantiationMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.");
    }

    public String instantiationFactoryInfoSpecifiedMessage() {
        return  resBundle.getString("useFactoryIsSpecifiedForThe");
    }

    /**
     * Passes for no policy or a non-Factory policy; a Factory policy fails only when its
     * instantiation method is null.
     */
    public boolean instantiationFactoryInfoSpecifiedTest() {
        MWInstantiationPolicy policy = this.getDescriptor().getInstantiationPolicy();
        if (policy == null) return true;
        if (policy.getPolicyType() != "Factory") return true;
        return (policy.getInstantiationMethod() != null);
    }

    /**
     * The Method-type counterpart: fails only when a Method policy has no use method.
     */
    public boolean instantiationMethodNotNullTest() {
        MWInstantiationPolicy policy = this.getDescriptor().getInstantiationPolicy();
        if (policy == null) return true;
        if (policy.getPolicyType() != "Method") return true;
        return (policy.getUseMethod() != null);
    }

    /**
     * A policy that does not use the default constructor passes. With no policy, or a
     * default-constructor policy, the class must offer an accessible zero-argument constructor.
     * Example: a descriptor with no instantiation policy whose class has only a constructor taking
     * an int fails.
     */
    public boolean instantiationZeroArgumentConstructorTest() {
        if (this.getDescriptor().getInstantiationPolicy() != null && 
            !this.getDescriptor().getInstantiationPolicy().usesDefaultConstructor()) {
                return true;
        } 
        
        return this.getDescriptor().getMWClass().hasAccessibleZeroArgumentConstructor(); 
    }

    public String instantiationZeroArgumentConstructorMessage() {
        // The bundle key here is the constant-style name, unlike the camel-case keys used by the
        // other messages.
        return resBundle.getString("INSTANTIATION_ZERO_ARGUMENT_CONSTRUCTOR_ERROR_MESSAGE");
    }
    
    public String mappingsNotNeedyMessage() {
        return resBundle.getString("someMappingsAreIncomplete.");
    }

    /**
     * Iterates every mapping of the descriptor and fails at the first one that reports isNeedy; a
     * descriptor with no mappings passes.
     */
    public boolean mappingsNotNeedyTest() {
        for (Iterator stream = this.getDescriptor().mappings();stream.hasNext();){
            MWMapping mapping = (MWMapping) stream.next();
            if (mapping.isNeedy()) return false;
        }
        return true;
    }
    
    /**
     * Only neighbouring attributes are compared.
     */
    public String verifyAttributesUniqueMessage() {
        // Stays null when no adjacent pair shares a name, and MessageFormat then fills the null
        // argument into the pattern.
        String lastAttributeName = null;
        MWMappingDescriptor descriptor = this.getDescriptor();
        Iterator iter = CollectionTools.collection(descriptor.getMWClass().attributes()).iterator();
        if(iter.hasNext()){
            MWClassAttribute firstAttribute = (MWClassAttribute) iter.next();
            String firstName = null;
            // firstName holds the previous attribute's name and firstAttribute advances to the
            // current one, so each step compares one neighbouring pair. Example: a, b, b stops at
            // the second b and reports "b".
            while(iter.hasNext()){
                firstName   = firstAttribute.getName();
                firstAttribute = (MWClassAttribute) iter.next();
                if(firstAttribute.getName().equals(firstName)){
                    lastAttributeName = firstAttribute.getName();
                    break;
                }
            }
        }
        return MessageFormat.format(resBundle.getString("attributesUnique"),new Object[] {lastAttributeName});
    }
    
    /**
     * Same neighbour comparison as the message, so a, b, a passes because the two a entries are
     * not adjacent. An empty or one-element list skips the loop and passes.
     */
    public boolean verifyAttributesUniqueTest() {
        MWMappingDescriptor descriptor = this.getDescriptor();
        Iterator iter = CollectionTools.collection(descriptor.getMWClass().attributes()).iterator();
        if(iter.hasNext()){
            MWClassAttribute firstAttribute = (MWClassAttribute) iter.next();
            String firstName = null;
            while(iter.hasNext()){
                firstName   = firstAttribute.getName();
                firstAttribute = (MWClassAttribute) iter.next();
                if(firstAttribute.getName().equals(firstName))
                    return false;
            }
        }
        return true;
    }
    
    /**
     * Only neighbouring methods are compared.
     */
    public String verifyMethodsUniqueMessage() {
        // Compares full signatures but reports only the method name, so overloads with the same
        // name and different signatures are not duplicates. Example: foo(), bar(), bar() reports
        // "bar".
        String lastMethodName = null;
        MWMappingDescriptor descriptor = this.getDescriptor();
        Iterator iter = CollectionTools.collection(descriptor.getMWClass().methods()).iterator();
        if(iter.hasNext()){
            MWMethod firstMethod = (MWMethod) iter.next();
            String firstMethodSignature = null;
            while(iter.hasNext()){
                firstMethodSignature   = firstMethod.signature();
                firstMethod = (MWMethod) iter.next();
                if(firstMethod.signature().equals(firstMethodSignature)){
                    lastMethodName = firstMethod.getName();
                    break;
                }
            }
        }
        return MessageFormat.format(resBundle.getString("methodsUnique"),new Object[] {lastMethodName});
    }
    
    public boolean verifyMethodsUniqueTest() {
        MWMappingDescriptor descriptor = this.getDescriptor();
        Iterator iter = CollectionTools.collection(descriptor.getMWClass().methods()).iterator();
        if(iter.hasNext()){
            MWMethod firstMethod = (MWMethod) iter.next();
            String firstMethodSignature = null;
            while(iter.hasNext()){
                // Each step compares the previous method's signature with the current one; the
                // first equal adjacent pair fails the test.
                firstMethodSignature   = firstMethod.signature();
                firstMethod = (MWMethod) iter.next();
                if(firstMethod.signature().equals(firstMethodSignature))
                    return false;
            }
        }
        return true;
    }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so
     * callers such as initialize can resolve a class inline without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
}

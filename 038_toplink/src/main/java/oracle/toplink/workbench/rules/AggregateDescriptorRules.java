package oracle.toplink.workbench.rules;

import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;

/**
 * This class defines rules for aggregate descriptors.
 */
public class AggregateDescriptorRules extends RuleSuite {

    private ResourceBundle resBundle;

    public static final String DESC_AGGREGATE_TARGET_CLASSES_THAT = "Aggregate target classes that are shared by multiple source classes cannot have One-To-Many or Many-To-Many mappings.";
    public static final String DESC_VERIFY_PARENT_AND_CHILDREN_AGGREGATES = "Verify that the parent and children of an aggregate descriptor are also aggregates.";

    /**
     * The MWMappingDescriptor class is looked up by name once and shared through this static field
     * by every instance; initialize fills it on first use.
     */
    private static Class cachedMWMappingDescriptorClass;

public AggregateDescriptorRules() {
    super();
}
    /**
     * Casts the user object, so this suite must only be attached to an MWAggregateDescriptor; any
     * other type throws ClassCastException here.
     */
    public MWAggregateDescriptor getDescriptor() {
    return (MWAggregateDescriptor) this.getUserObject();
}
    public String ifAggregateThenNoOtherReferencesMessage() {
        return resBundle.getString("classesCannotReferenceAnAggregate");
    }
    /**
     * Fails as soon as any mapping of any class descriptor in the project is a table reference
     * mapping pointing at this aggregate, because an aggregate may not be referenced that way.
     */
    public boolean ifAggregateThenNoOtherReferencesTest() {
        MWAggregateDescriptor myDescriptor = this.getDescriptor();

    //  if we are not an aggregate then quit right now
    if (!myDescriptor.isAggregateDescriptor()) {
        return true;
    }

    //don't run if the descriptor has not been added to the project
    if (myDescriptor.getPackage() == null) {
        return true;
    }

        //  for myDescriptor.getPackage().getProject() get all the descriptors
        // if any of them has a MWTableReferenceMapping whose
        //  reference descriptor is == myDescriptor
        //  then error.
        Iterator allDescriptors = myDescriptor.getPackage().getProject().getAllClassDescriptors().iterator();
        while(allDescriptors.hasNext()) {
            MWMappingDescriptor descriptor = (MWMappingDescriptor) allDescriptors.next();
            Iterator mappings = descriptor.mappings();
            while(mappings.hasNext()) {
                MWMapping mapping = (MWMapping) mappings.next();
                if (!(mapping instanceof MWTableReferenceMapping)) {
                    continue;
                }

                MWTableReferenceMapping tableRefMapping = (MWTableReferenceMapping) mapping;

                // The match is by identity, not equals, so only this very descriptor instance
                // counts.
                if (tableRefMapping.getReferenceDescriptor() == myDescriptor) {
                    return false;
                }

            }
        }

        // if no table reference mapping points to the aggregate then return true
    return true;
}
    public String ifAggregateThenParentAndChildShouldBeAggregateMessage() {
        return resBundle.getString("theParentAndChildrenOfAnAggregate");
    }
    public boolean ifAggregateThenParentAndChildShouldBeAggregateTest() {
        // parent and children are not checked; the rule always passes
    return true;
}
    public String ifSharedAggregateThenNoBackReferencesMessage() {
        return resBundle.getString("anAggregateSharedByMultiple");
    }
    /**
     * Counts the aggregate mappings in the whole project that target this descriptor; when it is
     * shared by two or more, any collection mapping on the aggregate fails the rule.
     */
    public boolean ifSharedAggregateThenNoBackReferencesTest() {
        //if the descriptor is not an aggregate then quit
        MWAggregateDescriptor myDescriptor = this.getDescriptor();

    //  if we are not an aggregate then quit right now
    if (!myDescriptor.isAggregateDescriptor()) {
        return true;
    }

    // get the descriptor for this aggregate
    // walk over all of the other descriptors in the project
    // if the descriptor has an MWAggregateMapping whose reference descriptor is mine
    // increment a counter
    int count = 0;

    //don't test if we are not in the project
    if (myDescriptor.getPackage() == null) {
        return true;
    }

        Iterator allDescriptors = myDescriptor.getPackage().getProject().getAllClassDescriptors().iterator();
        while(allDescriptors.hasNext()) {
            MWMappingDescriptor descriptor = (MWMappingDescriptor) allDescriptors.next();
            Iterator mappings = descriptor.mappings();
            while(mappings.hasNext()) {
                MWMapping mapping = (MWMapping) mappings.next();
                if (mapping instanceof MWAggregateMapping) {
                    MWAggregateMapping aggMapping = (MWAggregateMapping) mapping;
                    if (aggMapping.getReferenceDescriptor() == myDescriptor) {
                        // Each mapping counts on its own, so one source class holding two
                        // aggregate mappings to this descriptor already reaches 2 and triggers the
                        // collection check.
                        count++;
                    }
                }
            }
        }

        //if only one or zero aggregate mappings point to me then test succeeds return true
    if (count < 2) {
        return true;
    }

    // if I have any collection mappings then return false;
    Iterator mappings = myDescriptor.mappings();
    while(mappings.hasNext()) {
        MWMapping mapping = (MWMapping) mappings.next();
        if (mapping.isCollectionMapping()) {
            return false;
        }
    }
    // else we have no colleciton mappings so return true
    return true;
}
    /**
     * The bundle must be loaded before the rules are built, since the second rule takes its
     * description from it; a missing key throws MissingResourceException here.
     */
    public void initialize() {
    super.initialize();
    resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

    Class mappingDescriptorClass = cachedMWMappingDescriptorClass;
    if (mappingDescriptorClass == null) {
        mappingDescriptorClass = classForName("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
        cachedMWMappingDescriptorClass = mappingDescriptorClass;
    }
    // Makes the suite for MWMappingDescriptor the parent of this one.
    setParent(this.getRulesFor(mappingDescriptorClass));

    // The strings passed to getMethodNamed name the public methods above, so renaming a method
    // means changing its string here too.
    Rule rule = new Rule(this, "AggregateDescRule.ifAggregateThenParentAndChildShouldBeAggregateTest");
    rule.setDescription(DESC_VERIFY_PARENT_AND_CHILDREN_AGGREGATES);
    rule.setTestMethod(getMethodNamed("ifAggregateThenParentAndChildShouldBeAggregateTest"));
    rule.setMessageMethod(getMethodNamed("ifAggregateThenParentAndChildShouldBeAggregateMessage"));
    this.addRule(rule);

    rule = new Rule(this, "AggregateDescRule.ifAggregateThenNoOtherReferencesTest");
    rule.setDescription(resBundle.getString("classesCannotReferenceAnAggregate"));
    rule.setTestMethod(getMethodNamed("ifAggregateThenNoOtherReferencesTest"));
    rule.setMessageMethod(getMethodNamed("ifAggregateThenNoOtherReferencesMessage"));
    this.addRule(rule);

    rule = new Rule(this, "AggregateDescRule.ifSharedAggregateThenNoBackReferencesTest");
    rule.setDescription(DESC_AGGREGATE_TARGET_CLASSES_THAT);
    rule.setTestMethod(getMethodNamed("ifSharedAggregateThenNoBackReferencesTest"));
    rule.setMessageMethod(getMethodNamed("ifSharedAggregateThenNoBackReferencesMessage"));
    this.addRule(rule);

    }
/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers need
 * no throws clause; only the message is kept, not the cause.
 */
static Class classForName(String className) {
try {
    return Class.forName(className);
} catch (ClassNotFoundException classNotFoundEx) {
    throw new NoClassDefFoundError(classNotFoundEx.getMessage());
}
}
}

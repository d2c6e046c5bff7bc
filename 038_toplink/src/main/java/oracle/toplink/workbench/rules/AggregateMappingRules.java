/*
 * Validates an aggregate mapping, taken from the suite's user object, with two rules: each
 * path-to-field entry must name a database field, and no two writable paths may share a field.
 * initialize resolves MWReferenceMapping once into a static cache, makes that class's suite the
 * parent, loads RulesBundle for the default locale and registers each rule as a test method and a
 * message method looked up by name. The message methods read that bundle, so initialize must run
 * before any of them. Both tests pass a mapping whose own descriptor is an aggregate without
 * looking at its fields.
 */
package oracle.toplink.workbench.rules;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.model.mappings.MWAggregatePathToField;

/**
 * This class defines rules for aggregate mappings.
 */
public class AggregateMappingRules extends RuleSuite {
    private ResourceBundle resBundle;
    public static final String DESC_FIELDS_MUST_BE_SPECIFIED = "Fields must be specified.";
    /**
     * Shared by every instance; Class.forName is called only while this is still null.
     */
    private static Class cachedMWReferenceMappingClass;

public AggregateMappingRules() {
    super();
}
    public String fieldsAreUniqueMessage() {
        return resBundle.getString("aggregateFieldsMustBeUnique");
    }
    public boolean fieldsAreUniqueTest() {
        MWAggregateMapping mapping = this.getMapping();

        // Nested aggregates are not tested
        if (mapping.getDescriptor() instanceof MWAggregateDescriptor) {
            return true;
        }

        if (mapping.isReadOnly()) {
            // A read-only mapping passes without any of its paths being examined.
            return true;
        }

        // No need to test read-only fields
        Collection pathToFields = mapping.getPathsToFieldsCopy();
        int numFields = pathToFields.size();
        // HashSet.add returns false for a field already present, which is what signals a clash;
        // for example writable paths to F1, F2, F1 fail on the third, while the same list with the
        // third path read-only passes.
        HashSet writeableFieldsSet = new HashSet(numFields);

        Iterator pathToFieldsIterator = pathToFields.iterator();
        while(pathToFieldsIterator.hasNext()) {
            MWAggregatePathToField pathToField = (MWAggregatePathToField) pathToFieldsIterator.next();
            // A path with no field yields null, which the set also holds, so two writable paths
            // that both lack a field count as a duplicate.
            MWDatabaseField field = pathToField.getField();
            if (pathToField.isPathReadOnly()) {
                continue;
            }
            if (!writeableFieldsSet.add(field)) {
                return false;
            }
        }
        return true;
    }
    public String fieldsSpecifiedMessage() {
        return resBundle.getString("aggregateFieldsAreNotSpecified.");
    }
    public boolean fieldsSpecifiedTest() {
        MWAggregateMapping myMapping = this.getMapping();

    //if my descriptor is an aggregate then return true
        MWDescriptor descriptor = myMapping.getDescriptor();

    //don't run if the mapping has no descriptor
    if (descriptor == null) {
        // A mapping not yet attached to a descriptor passes rather than being checked.
        return true;
    }

    if (descriptor.isAggregateDescriptor()) {
        return true;
    }

        Iterator fields = myMapping.getPathsToFieldsCopy().iterator();

        // return false if any of the mappings to fields don't have a field.
        while(fields.hasNext()) {
            MWAggregatePathToField ptofield = (MWAggregatePathToField) fields.next();
            if (ptofield.getField() == null) {
                // Fails on the first entry with no field; a mapping with no paths at all passes.
                return false;
            }
        }

        return true;
}
    public MWAggregateMapping getMapping() {
    return (MWAggregateMapping) this.getUserObject();
}
    public void initialize() {
    super.initialize();

    Class referenceMappingClass = cachedMWReferenceMappingClass;
    if (referenceMappingClass == null) {
        referenceMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
        cachedMWReferenceMappingClass = referenceMappingClass;
    }
    setParent(this.getRulesFor(referenceMappingClass));
    // Loaded before the rules are registered because the uniqueness rule's description is read
    // from this bundle.
    resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

    // in and out rules for the aggregate mapping
    Rule rule = new Rule(this, "AggMapRule.fieldsSpecifiedTest");
    rule.setDescription("Fields must be specified.");
    rule.setTestMethod(getMethodNamed("fieldsSpecifiedTest"));
    rule.setMessageMethod(getMethodNamed("fieldsSpecifiedMessage"));
    this.addRule(rule);

    rule = new Rule(this, "AggMapRule.fieldsAreUniqueTest");
    rule.setDescription(resBundle.getString("aggregateFieldsMustBeUnique"));
    rule.setTestMethod(getMethodNamed("fieldsAreUniqueTest"));
    rule.setMessageMethod(getMethodNamed("fieldsAreUniqueMessage"));
    this.addRule(rule);

    }
/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so initialize
 * declares no exception but still fails if the class is absent.
 */
static Class classForName(String className) {
try {
    return Class.forName(className);
} catch (ClassNotFoundException classNotFoundEx) {
    throw new NoClassDefFoundError(classNotFoundEx.getMessage());
}
}
}

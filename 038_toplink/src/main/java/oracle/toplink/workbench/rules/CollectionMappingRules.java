/*
 * Validates a collection mapping, the suite's user object, against eight rules: container class
 * set, instantiable, matching the Collection or Map container type, fitting the attribute,
 * implementing Collection or Map, implementing IndirectContainer under transparent indirection,
 * key method present for a Map, and key method still legitimate. Every container-class test other
 * than containerClassNotNullTest passes when the class is null, so an unset container is reported
 * once, by that rule. initialize makes the MWTableReferenceMapping suite the parent, caching that
 * class statically, and loads the default-locale RulesBundle that every message method reads, so
 * it must run first.
 */
package oracle.toplink.workbench.rules;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.meta.MWClass;

/**
 * This class defines rules for collection mappings.
 */
public class CollectionMappingRules extends RuleSuite {

    private ResourceBundle resBundle;

  public static final String DESC_CONTAINER_CLASS_SPECIFIED = "The container class must be specified.";
  public static final String DESC_CONTAINER_CLASS_IS_INSTANTIABLE = "The container class must not be abstract or an interface.";
  public static final String DESC_CONTAINER_CLASS_AGREES_WITH_CONTAINER_TYPE = "If the container type is Collection, the container class must be typeable as a Collection - similarly for Map.";
  public static final String DESC_CONTAINER_CLASS_AGREES_WITH_ATTRIBUTE = "The container class must be usable for the attribute type.";
  public static final String DESC_CONTAINER_CLASS_IS_VALID = "The container class must implement Collection or Map.";
  public static final String DESC_CONTAINER_CLASS_IS_VALID_FOR_TRANSPARENT_INDIRECTION = "For transparent indirection, the collection type must implement IndirectContainer.";
    public static final String DESC_KEY_METHOD_MUST_BE_SPECIFIED = "The key method must be specified if the collection type is a Map.";

    /**
     * Shared by every instance; Class.forName runs only while this is still null.
     */
    private static Class cachedMWTableReferenceMappingClass;

public CollectionMappingRules() {
    super();
}
    public void initialize() {
        super.initialize();

  Class tableReferenceMappingClass = cachedMWTableReferenceMappingClass;
  if (tableReferenceMappingClass == null) {
      tableReferenceMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWTableReferenceMapping");
      cachedMWTableReferenceMappingClass = tableReferenceMappingClass;
  }
  this.setParent(this.getRulesFor(tableReferenceMappingClass));
  // Must be loaded before registration, since the key-method legitimacy rule takes its description
  // from this bundle.
  resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

        Rule rule = new Rule(this, "CollectionMapRule.containerClassNotNullTest");
        rule.setDescription(DESC_CONTAINER_CLASS_SPECIFIED);
        rule.setTestMethod(getMethodNamed("containerClassNotNullTest"));
        rule.setMessageMethod(getMethodNamed("containerClassNotNullMessage"));
        this.addRule(rule);

        // The rule name differs from the method name; the test is found by the getMethodNamed
        // string, so that string must track any rename of the method.
        rule = new Rule(this, "CollectionMapRule.containerClassInstantiableTest");
        rule.setDescription(DESC_CONTAINER_CLASS_IS_INSTANTIABLE);
        rule.setTestMethod(getMethodNamed("containerClassIsInstantiableTest"));
        rule.setMessageMethod(getMethodNamed("containerClassIsInstantiableMessage"));
        this.addRule(rule);

        // Here too the rule name leaves off the Test suffix of the method it runs.
        rule = new Rule(this, "CollectionMapRule.containerClassAgreesWithContainerType");
        rule.setDescription(DESC_CONTAINER_CLASS_AGREES_WITH_CONTAINER_TYPE);
        rule.setTestMethod(getMethodNamed("containerClassAgreesWithContainerTypeTest"));
        rule.setMessageMethod(getMethodNamed("containerClassAgreesWithContainerTypeMessage"));
        this.addRule(rule);

        rule = new Rule(this, "CollectionMapRule.containerClassAgreesWithAttributeTest");
        rule.setDescription(DESC_CONTAINER_CLASS_AGREES_WITH_ATTRIBUTE);
        rule.setTestMethod(getMethodNamed("containerClassAgreesWithAttributeTest"));
        rule.setMessageMethod(getMethodNamed("containerClassAgreesWithAttributeMessage"));
        this.addRule(rule);

        rule = new Rule(this, "CollectionMapRule.containerClassIsValidTest");
        rule.setDescription(DESC_CONTAINER_CLASS_IS_VALID);
        rule.setTestMethod(getMethodNamed("containerClassIsValidTest"));
        rule.setMessageMethod(getMethodNamed("containerClassIsValidMessage"));
        this.addRule(rule);

        rule = new Rule(this, "CollectionMapRule.containerClassIsValidForTransparentIndirectionTest");
        rule.setDescription(DESC_CONTAINER_CLASS_IS_VALID_FOR_TRANSPARENT_INDIRECTION);
        rule.setTestMethod(getMethodNamed("containerClassIsValidForTransparentIndirectionTest"));
        rule.setMessageMethod(getMethodNamed("containerClassIsValidForTransparentIndirectionMessage"));
        this.addRule(rule);

  rule = new Rule(this, "CollectionMapRule.keyMethodNotNullTest");
  rule.setDescription(DESC_KEY_METHOD_MUST_BE_SPECIFIED);
  rule.setTestMethod(getMethodNamed("keyMethodNotNullTest"));
  rule.setMessageMethod(getMethodNamed("keyMethodNotNullMessage"));
  this.addRule(rule);

  rule = new Rule(this, "CollectionMapRule.keyMethodIsLegitimateTest");
  // Description and message use the same bundle key, so the rule's description and its failure
  // text are the same string.
  rule.setDescription(resBundle.getString("TheKeyMethodSpecifiedForThisMappingIsNoLongerVisibleToTheOwningDescriptorsClass."));
  rule.setTestMethod(getMethodNamed("keyMethodIsLegitimateTest"));
  rule.setMessageMethod(getMethodNamed("keyMethodIsLegitimateMessage"));
  this.addRule(rule);

  }
    public MWCollectionMapping getMapping() {
    return (MWCollectionMapping) this.getUserObject();
}
    public boolean containerClassNotNullTest() {
        // This is the one container-class check that fails on null; the others defer to it.
        return (this.getMapping().getContainerClass() != null);
}
    public String containerClassNotNullMessage() {
        return resBundle.getString("noContainerClassIsSelected.");
}
    /**
     * A null container class passes here; the unset case is reported by
     * containerClassNotNullTest.
     */
    public boolean containerClassIsInstantiableTest() {
        MWClass containerClass = this.getMapping().getContainerClass();
        return (containerClass == null) || containerClass.isInstantiable();
}
    public String containerClassIsInstantiableMessage() {
        return resBundle.getString("CONTAINER_CLASS_IS_NOT_INSTANTIABLE_ERROR_MESSAGE");
}
    /**
     * Any mapping that does not use the Collection container type is checked as a Map; there is no
     * third case. A null container class passes here.
     */
    public boolean containerClassAgreesWithContainerTypeTest() {
        if (this.getMapping().getContainerClass() == null) {
            return true;
        }
        if (this.getMapping().usesCollectionContainerType()) {
            // Example: a mapping using the Collection type whose container class is assignable
            // only to Map fails here; any other container type is checked against Map instead.
            return this.getMapping().getContainerClass().isAssignableToCollection();
        } else {
            return this.getMapping().getContainerClass().isAssignableToMap();
        }
}
    public String containerClassAgreesWithContainerTypeMessage() {
        String showMessage;
        // Branches on the same condition as the test, so the text names the type the container was
        // checked against.
        if (this.getMapping().usesCollectionContainerType()) {
            showMessage = resBundle.getString("CONTAINER_CLASS_DOES_NOT_AGREE_WITH_CONTAINER_TYPE_COLLECTION_ERROR_MESSAGE");
        } else {
            showMessage = resBundle.getString("CONTAINER_CLASS_DOES_NOT_AGREE_WITH_CONTAINER_TYPE_MAP_ERROR_MESSAGE");
        }
        return showMessage;
}
    /**
     * For a value holder attribute the container must fit the held value type rather than the
     * attribute's own type; otherwise the attribute type itself must accept the container class.
     * A null container class passes here.
     */
    public boolean containerClassAgreesWithAttributeTest() {
        if (this.getMapping().getContainerClass() == null) {
            return true;
        }
        if (this.getMapping().getInstanceVariable().isValueHolder()) {
            // Only the value holder case looks through to the held type; both branches call
            // isAssignableFrom on the expected type with the container class as the argument, not
            // the reverse.
            return this.getMapping().getInstanceVariable().getValueType().isAssignableFrom(this.getMapping().getContainerClass());
        } else {
            return this.getMapping().getInstanceVariable().isAssignableFrom(this.getMapping().getContainerClass());
        }
}
    public String containerClassAgreesWithAttributeMessage() {
        return resBundle.getString("CONTAINER_CLASS_DOES_NOT_AGREE_WITH_ATTRIBUTE_ERROR_MESSAGE");
}
    public boolean containerClassIsValidTest() {
        MWClass collectionType = this.getMapping().getContainerClass();
        // Passes for a class assignable to either interface, whatever the mapping's container
        // type; a Map-only class on a Collection-type mapping passes here and is reported by
        // containerClassAgreesWithContainerTypeTest instead.
        return (collectionType == null)
                || (collectionType.isAssignableToCollection())
                || (collectionType.isAssignableToMap());
}
    public String containerClassIsValidMessage() {
        return resBundle.getString("containerClassMustImplementCollectionOrMap");
}
    public boolean containerClassIsValidForTransparentIndirectionTest() {
        // Mappings without transparent indirection pass whatever their container class.
        if (!this.getMapping().usesTransparentIndirection())
            return true;

        MWClass collectionType = this.getMapping().getContainerClass();

        // With transparent indirection the container class must also be assignable to
        // IndirectContainer; a null class still passes.
        return (collectionType == null) || collectionType.isAssignableToIndirectContainer();
}
    public String containerClassIsValidForTransparentIndirectionMessage() {
        return resBundle.getString("containerClassMustImplementIndirectContainer");
}
public boolean keyMethodNotNullTest() {
    MWCollectionMapping myMapping = this.getMapping();
    // A Collection container type needs no key method; every other type is treated as a Map and
    // must have one, whether or not a container class is set.
    if (myMapping.usesCollectionContainerType()) {
        return true;
    } else {
        return myMapping.getKeyMethod() != null;
    }
}
public String keyMethodNotNullMessage() {
    return resBundle.getString("theContainerClassIsAMap,");
}
public boolean keyMethodIsLegitimateTest() {
    // Delegates wholly to the mapping and does not branch on container type here, so whatever
    // checkKeyMethodLegitimacy returns for a Collection-type mapping decides the result.
    return getMapping().checkKeyMethodLegitimacy();
}
public String keyMethodIsLegitimateMessage() {
    return resBundle.getString("TheKeyMethodSpecifiedForThisMappingIsNoLongerVisibleToTheOwningDescriptorsClass.");
}
/**
 * Turns ClassNotFoundException into NoClassDefFoundError so initialize needs no throws clause; a
 * missing class surfaces as an Error there.
 */
static Class classForName(String className) {
try {
    return Class.forName(className);
} catch (ClassNotFoundException classNotFoundEx) {
    throw new NoClassDefFoundError(classNotFoundEx.getMessage());
}
}
}

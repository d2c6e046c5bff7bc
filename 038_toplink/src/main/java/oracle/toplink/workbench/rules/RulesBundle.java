/*
 * Maps rule-problem keys to the English message text shown for each problem, as a Java
 * ListResourceBundle. The static two-column table holds the key and message pairs, and getContents
 * hands that table to ListResourceBundle, which reads it once per bundle instance to build its key
 * lookup. Callers fetch a message by its exact key through the inherited getString or getObject,
 * and a key that is absent throws MissingResourceException unless a parent bundle supplies it.
 * Because the class name has no locale suffix, ResourceBundle.getBundle falls back to this bundle
 * for any locale that lacks a more specific variant.
 */
package oracle.toplink.workbench.rules;

import java.util.ListResourceBundle;

/**
 * RuleProblem bundle.
 */
public class RulesBundle extends ListResourceBundle {


	/**
	 * Each row is one pair: column 0 is the lookup key and column 1 is the message. Keys must
	 * match exactly, including trailing periods or commas, so "noDatabaseFieldIsSelected." with
	 * its final dot is a different key from the same text without it. ListResourceBundle rejects a
	 * null key or value with NullPointerException when it loads, and a repeated key would let the
	 * later pair replace the earlier one. Messages with {0} and {1} follow java.text.MessageFormat
	 * syntax, where '' prints as one apostrophe. Values ending in ": " or a space stop
	 * mid-sentence and read as a prefix for further text.
	 */
	static final Object[][] contents = new Object[][] {
		{
			"noContainerClassIsSelected.",
			"No container class is selected."
		},{
			"CONTAINER_CLASS_IS_NOT_INSTANTIABLE_ERROR_MESSAGE",
			"The container class must be instantiable."
		},{
			"CONTAINER_CLASS_DOES_NOT_AGREE_WITH_CONTAINER_TYPE_COLLECTION_ERROR_MESSAGE",
			"The container policy uses a Collection class, but the container class is not a Collection."
		},{
			"CONTAINER_CLASS_DOES_NOT_AGREE_WITH_CONTAINER_TYPE_MAP_ERROR_MESSAGE",
			"The container policy uses a Map class, but the container class is not a Map."
		},{
			"CONTAINER_CLASS_DOES_NOT_AGREE_WITH_ATTRIBUTE_ERROR_MESSAGE",
			"The container class does not agree with the instance variable."
		},{
			"containerClassMustImplementCollectionOrMap",
			"The container class for this mapping must implement java.util.Collection or java.util.Map."
		},{
			"containerClassMustImplementIndirectContainer",
			"The container class for this mapping must implement oracle.toplink.indirection.IndirectContainer."
		},{
			"theContainerClassIsAMap,",
			"The container class is a Map, but the key method is not selected."
		},{
			"TheKeyMethodSpecifiedForThisMappingIsNoLongerVisibleToTheOwningDescriptorsClass.",
			"The Key Method specified for this mapping is no longer visible to the owning descriptor's class."
		},{
			"CLASS_IS_NOT_PUBLIC_ERROR_MESSAGE",
			"The descriptor's class is not public."
		},{
			"thisClassIsASubclassOfAFinal",
			"This class is a subclass of a final class."
		},{
			"cannotSpecifyIndicatorValueForNonImplementor",
			"{0} is not an implementor of the {1} interface descriptor so it cannot have an indicator value"
		},{
			"abstractClassesShouldNotHaveClassIndicatorValues",
			"No class indicator value should be defined for the abstract class {0}."
		},{
			"aField/methodPairIsIncomplete",
			"A field/method pair is incomplete in the {0} mapping."
		},{
			"aLockingPolicyIsSpecified,",
			"A locking policy is specified, but the lock field is not specified."
		},{
			"accessorsAgreeWithInstanceVariables",
			"The accessors for an instance variable must have return type and parameters in agreement with that instance variable's type."
		},{
			"aggregateFieldsAreNotSpecified.",
			"Aggregate fields are not specified."
		},{
			"aggregateFieldsMustBeUnique",
			"Aggregate mapping fields must be unique."
		},{
			"anAggregateSharedByMultiple",
			"An aggregate shared by multiple source descriptors cannot have one-to-many or many-to-many mappings."

		},{
			"anIndicatorFieldMustBeSelected.",
			"An indicator field must be selected."
		},{
			"associatedInterfacesRequire",
			"Associated interfaces require query keys for "
		},{
			"attributeIsTypedAsAValueHolderInterface",
			"Attribute is typed as a ValueHolderInterface but the mapping does not use Value Holder Indirection."
		},{
			"attributeIsTypedAsAValueHolderInterfaceButThe",
			"Attribute is typed as a ValueHolderInterface but the mapping does not use Indirection."
		},{
			"attributesUnique",
			"Two attributes ({0}) cannot have the same name."
		},{
			"bldrRuleSuite.getMethodNamed",
			"RuleSuite.getMethodNamed(): can''t find method named ''{0}''."
			}, {
			"cacheAllStatementsIsTrueButBindAllParametersIsFalse",
			"The project caches all statments by default for queries, but does not bind all parameters."
		},{
			"cacheStatementTrueButBindAllParametersIsFalse",
			"The query {0} has Cache Statement set to true, but does not bind parameters."
		},{
			"cannotUseJoiningBecauseTheSourceAndTarget",
			"Cannot 'Use Joining' because the source and target(reference) descriptors are of the same type."
		},{
			"classesCannotReferenceAnAggregate",
			"Classes cannot reference an aggregate target with one-to-one, one-to-many, or many-to-many mappings."
		},{
			"databaseFieldNotLegitimate",
			"The database field specified does not exist on this descriptor's associated tables."
		},{
			"databaseTypeDoesNotMatch",
			"The database type for the mapping does not match the database type of the database field."
		},{
			"descriptorInheritanceHierarchyCannotContainBothAggregateAndClassDescriptors",
			"The inheritance hierarchy originating in this descriptor cannot contain both aggregate and non-aggregate child descriptors."
		},{
			"expressionOnQueryIsInvalidBecauseParameterNotSpecified",
			"The expression (line {0}) on query {1} is invalid because a parameter has not been specified."
		},{
			"expressionOnQueryIsInvalidBecauseQueryKeyNotSpecified",
			"The expression (line {0}) on query {1} is invalid because a query key has not been specified."
		},{
			"expressionOnQueryIsInvalidBecauseUnaryOperatorNotUsed",
			"The expression (line {0})  on query {1} is invalid. When querying on a reference mapping, only unary operators (Is Null, Not Null) are supported."
		},{
			"fieldTypesHaveNotBeenSpecified",
			"One or more field types have not been specified."
		},{
			"followingQueryKeysDoNotHaveAssociatedDatabaseFields",
			"The following Query Keys do not have associated database fields: "
		},{
			"foreignKeysMustBeSpecified",
			"Not all query key associations have foreign key fields specified."
		},{
			"ifTheMappingUsesIndirection,",
			"If the mapping uses indirection, then the attribute must be a ValueHolderInterface."
		},{
			"INSTANTIATION_ZERO_ARGUMENT_CONSTRUCTOR_ERROR_MESSAGE",
			"The class does not have an accessible zero argument constructor."
		},{
			"isEjbInfoCompatiblePersistenceTypeMessage",
			"EJB Class information is not compatible with project persistence type."
		},{
			"keyPairsHaveNotBeenSpecifiedForReferences",
			"A key pair has not been completely specified for a reference."
		},{
			"manyToManyMappingsHaveSameRelationTable",
			"More than one writable many-to-many mapping cannot use the same relation table."
		},{
			"mappingMayNotUseVHIndirection",
			"One-to-One and Many-to-Many mappings in EJB 2.0 CMP descriptors may not use ValueHolder indirection."
		},{
			"mappingReferencesWriteLock",
			"Mapping references write lock field stored in cache, but is not read-only."
		},{
			"mappingsInEJB20DescriptorsDontUseMethodAccessing",
			"Mappings in EJB 2.0 CMP descriptors should not use method accessing."
		},{
			"mappingUsesIndirectionBut",
			"Mapping uses Indirection but its associated attribute is not a ValueHolderInterface."
		},{
			"mappingUsesValueHolderIndirection",
			"Mapping uses Value Holder Indirection but its associated attribute is not a ValueHolderInterface."
		},{
			"methodAccessorsHaveNotBeen",
			"Method accessors have not been selected."
		},{
			"methodsUnique",
			"Two methods ({0}) cannot have the same signature."
		},{
			"multiTableReferenceShouldBeDefined",
			"Multitable reference should be defined from the base table ({0}) to the derived table."
		},{
			"multiTableReferenceShouldNotBeOnDatabase",
			"The multitable reference should not be defined on the database."
		},{
			"sequenceCounterFieldNotSpecified",
			"The project uses a custom sequence table, but the counter field is not specified."
		},{
			"sequenceNameFieldNotSpecified",
			"The project uses a custom sequence table, but the name field is not specified."
		},{
			"noAttributeIsAssociatedWith",
			"No attribute is associated with the mapping named ''{0}''."
		},{
			"noClassInInheritanceTreeIs",
			"No class in inheritance tree is marked as root."
		},{
			"noClassIndicatorFieldIsSelected",
			"No class indicator field is selected for this root class."
		}, {
			"noDatabaseFieldIsSelected.",
			"No database field is selected."
		},{
			"noDatabaseTypeIsSelected.",
			"No database type is selected."
		},{
			"noDirectFieldIsSpecified.",
			"No direct field is specified."
		},{
			"noField/methodPairsDefined",
			"No field/method pairs defined for the {0} mapping."
		},{
			"noIndicatorFieldIsSelected.",
			"No indicator field is selected."
		},{
			"noIndicatorValuesAreSpecified.",
			"No indicator values are specified."
		},{
			"noMethodSpecifiedForCopyPolicy",
			"No method specified for copying policy."
		},{
			"noMethodSpecifiedForTransforming",
			"No method specified for transforming a database row into this attribute."
		},{
			"noNullValueIsSelected",
			"No null value has been specified."
		},{
			"noNullValueTypeIsSelected",
			"No null value type has been selected."
		},{
			"noObjectTypeIsSelected.",
			"No object type is selected."
		},{
			"noObjectTypeMappingsHaveBeen",
			"No object-type mappings have been specified."
		},{
			"noPrimaryKeySSpecifiedInTable.",
			"No primary keys specified in {0} table."
		},{
			"noQueryKeyAssociationsHave",
			"No query key associations have been defined."
		},{
			"noReferenceDescriptorIsSelected.",
			"No reference descriptor is selected."
		},{
			"noRelationTableIsSelected.",
			"No relation table is selected."
		},{
			"noSequenceFieldNameChosen",
			"No sequence field name is selected."
		},{
			"noSequenceNameChosen",
			"No sequence name is selected."
		},{
			"noSourceReferenceIsSelected.",
			"No source reference is selected."
		},{
			"noTableReferenceIsSelected.",
			"No table reference is selected."
		},{
			"noTargetReferenceIsSelected.",
			"No target reference is selected."
		},{
			"notSureIfThisCanFail...Verify",
			"Not sure if this can fail...Verify that each mapping has an attribute associated with it."
		},{
			"nTypeNotSupported",
			"NCharacter, NString, and NClob database types are currently only supported on Oracle9 platform."
		},{
			"oneOfTheDescriptorsInThis",
			"One of the descriptors in this package is incomplete."
		},{
			"oneOfThePackagesIsNeedy.",
			"One of the packages is incomplete."
		},{
			"oneOfTheTablesIsNeedy",
			"One of the tables is incomplete."
		},{
			"deploymentConnectionIsNeedy",
			"No deployment connection has been set."
		},{
			"primaryKeysDoNotMatchAcross",
			"Primary keys do not match across associated tables and no references specified in multitable policy info."
		},{
			"primaryKeysSDoNotMatchParent",
			"Primary keys do not match parent's primary keys."
		},{
			"queriesUnique",
			"Two queries ({0}) cannot have the same signature."
		},{
			"queryDoesNotMaintainCacheButDoesRefreshIdentityMapResult",
			"The query ({0}) does not maintain cache but does refresh the identity map results."
		},{
			"queryDoesNotMaintainCacheButDoesRefreshRemoteIdentityMapResult",
			"The query ({0}) does not maintain cache but does refresh the remote identity map results."
		},{
			"queryRefreshIdentityMapResultsButDoesNotRefreshRemoteIdentityMapResult",
			"The query ({0}) refreshes identity map results but does not refresh remote identity map results."
		},{
			"queryUsesLockingButDoesNotRefreshIdentityMapResult",
			"The query ({0}) uses pessimistic locking but does not refresh the identity map result."
		},{
			"referencesWhichIsNotActive.",
			"{0} references {1} which is not active."
		},{
			"relationshipNotMutual",
			"The specified relationship partner mapping does not specify this mapping as its own relationship partner."
		},{
			"relationshipPartnerNotSpecified",
			"No relationship partner is specified."
		},{
			"relationshipPartnerNotValid",
			"The relationship partner must be a One-to-One, One-to-Many, or Many-to-Many mapping."
		},{
			"rootClassDoesNotIncludeAn",
			"Root class does not include an indicator mapping for this descriptor."
		},{
			"someMappingsAreIncomplete.",
			"Some mappings are incomplete."
		},{
			"tableReferenceInvalid",
			"Table reference is invalid because of the target table chosen."
		},{
			"theDatabaseIsNeedy.",
			"No deployment connection is selected."
		},{
			"TheDatabaseRowToObjectMethodIsNoLongerVisibleToThisMappingsContainingClass",
			"The Database Row to Object Method is no longer visible to this mapping's containing class."
		},{
			"theEventsPolicysAboutToInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's About-To-Insert method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysAboutToUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's About-To-Update method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPreDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Pre-Deleting method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPreInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Pre-Insert method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPreUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Pre-Update method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPreWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Pre-Writing method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostBuildMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Build method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostCloneMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Clone method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostDeletingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Deleting method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostInsertMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Insert method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostMergeMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Merge method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostRefreshMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Refresh method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostUpdateMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Update method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theEventsPolicysPostWritingMethodSpecifiedIsNoLongerAVisibleMemberOfThisDescriptorsAssociatedClass",
			"The events policy's Post-Writing method specified is no longer a visible member of this descriptor's associated class."
		},{
			"theFollowingFieldsHaveMultiple",
			"The following fields have multiple writable mappings: "
		},{
			"mappingsUseJoiningAndMappedToSameReferenceDescriptor",
			"The following mappings 'Use Joining' and are mapped to the same reference descripor: "
		},{
			"theFollowingPrimaryKeyFields",
			"The following primary key fields have no writable mappings: "
		},{
			"theFollowingPrimaryKeyFieldsAre",
			"The following primary key fields are unmapped: "
		},{
			"theFollowingSpecifiedQueryKeyNamesAreNoLongerValid",
			"The following specified Query Key Names are no longer valid: "
		},{
			"theGetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor",
			"The \"get\" method specified for this mapping's method accessing field is no longer visible to this descriptor."
		},{
			"theMethodSpecifiedForTheCopyPolicyOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.",
			"The method specified for the copy policy on this descriptor is no longer a visible member of this class."
		},{
			"theMethodYouHaveSpecifiedForTheInheritancePolicysClassExtractionMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.",
			"The method you have specified for the inheritance policy's class extraction method on this descriptor is no longer a visible member of this class."
		},{
			"theMethodYouHaveSpecifiedForTheInstantiationPolicysMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.",
			"The method you have specified for the instantiation policy's method on this descriptor is no longer a visible member of this class."
		},{
			"theMethodYouHaveSpecifiedForTheInstantiationPolicysFactoryInstantiationMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.",
			"The method you have specified for the instantiation policy's factory instantiation method on this descriptor is no longer a visible member of this class."
		},{
			"theMethodYouHaveSpecifiedForTheInstantiationPolicysFactoryMethodOnThisDescriptorIsNoLongerAVisibleMemberOfThisClass.",
			"The method you have specified for the instantiation policy's factory method on this descriptor is no longer a visible member of this class."
		},{
			"theParentAndChildrenOfAnAggregate",
			"The parent and children of an aggregate descriptor must also be aggregates."
		},{
			"theReferenceDoesNotHaveAny",
			"The reference ''{0}'' does not have any field associations."
		},{
			"theReferenceMustHaveAtLeast",
			"The reference must have at least one field association."
		},{
			"theSelectedParentDescriptorForThisDescriptorsInheritencePolicyDoesNotHaveAnAssociatedInheritencePolicy",
			"The selected parent descriptor for this descriptor's inheritance policy does not have an associated inheritance policy."
		},{
			"theSetMethodSpecifiedForThisMappingsMethodAccessingFieldIsNoLongerVisibleToThisDescriptor",
			"The \"set\" method specified for this mapping's method accessing field is no longer visible to this descriptor."
		},{
			"theSourceReferenceDoesNot",
			"The source reference does not contain any field associations."
		},{
			"theSourceReferenceMustBeSpecified.",
			"The source reference must be specified."
		},{
			"theTargetReferenceDoesNot",
			"The target reference does not contain any field associations."
		},{
			"theTargetReferenceMustBeSpecified.",
			"The target reference must be specified."
		},{
			"thereIsNoDatabaseAssociated",
			"There is no database associated with the query key ''{0}''."
		},{
			"thisRootClassHasNoClassIndicator",
			"This root class has no class indicator mappings for its hierarchy."
		},{
			"useFactoryIsSpecifiedForThe",
			"'Use factory' is specified for the Instantiation policy, but all required info is not specified."
		},{
			"useMethodIsSelectedForThe",
			"'Use method' is selected for the Instantiation policy, but no method is selected."
		},{
			"verifyQueryTypeSpecified",
			"The following Queries have no Query Type selected:  "
		},{
			"writableMappingsDefinedFor",
			"Writable mappings defined for the class indicator field - {0}."
		},{
			"writeLockWritable",
			"Write lock field is stored in object, but there is not a writable mapping to the field."
		}
	};


	/**
	 * Returns the contents.
	 */
	@Override
    public Object[][] getContents() {

		// The same static array is returned on every call rather than a copy, so a write into it
		// changes the messages for every bundle instance loaded afterwards. ListResourceBundle
		// reads this array once, when a bundle instance first needs its lookup, so an instance
		// that has already loaded does not show later changes.
		return contents;
	}
}

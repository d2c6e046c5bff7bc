/*
 * Holds the English display strings for the mappings package, mostly short message patterns whose
 * {0} marks a value to insert. Keys such as "mapping.typeConversion" and "mapping.unmapped" match
 * the MAPPING_ID constants that getMappingType and iconKey return.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.ListResourceBundle;

public class ModelMappingsBundle extends ListResourceBundle {
	/**
	 * Lookups must use each key exactly as written, including the leading comma in
	 * ",FieldSetByMethod" and the trailing period in "noValidConversionTypeAvailable.".
	 */
	static final Object[][] contents = new Object[][] {
		{
			"CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL",
			"/* The instance variable \"{0}\" is mapped as an aggregate that does not allow null.  It must be initialized here. */",
		},
		{
			"CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL_IMPLEMENTATION_CLASS_NOT_DETERMINED",
			"/* Implementation class could not be determined. */",
		},
		{
			"CODE_GEN_COMMENT_FOR_ONE_TO_ONE_MAPPING_THAT_CONTROLS_WRITING_OF_PRIMARY_KEY",
			"/* The instance variable \"{0}\" is mapped as a 1-1 that controls writing of a primary key.  It must be initialized here. */",
		},
		{
			"CODE_GEN_COMMENT_FOR_ONE_TO_ONE_MAPPING_THAT_CONTROLS_WRITING_OF_PRIMARY_KEY_IMPLEMENTATION_CLASS_NOT_DETERMINED",
			"/* Implementation class could not be determined. */",
		},
		{
			",FieldSetByMethod",
			", field set by method {0}.",
		},
		{
			"<noAttribute>",
			"<no attribute>",
		},
		{
			"cannotFindFieldsInAnAggregate",
			"Cannot find fields in an aggregate descriptor.",
		},
		{
			"cannotSetFieldsInAMapping",
			"Cannot set fields in a mapping in an aggregate descriptor.",
		},
		{
			"noValidConversionTypeAvailable.",
			"No valid conversion type available.",
		},
		{
			"mapping",
			"Mapping {0} -> ",
		},
		{
			"mapping_type_unknown",
			"The mapping type is unknown for ",
		},
		{
			"mapping.aggregate",
			"Aggregate mapping, {0}",
		},
		{
			"mapping.directCollection",
			"Direct collection mapping, {0}",
		},
		{
			"mapping.directToField",
			"Direct to field mapping, {0}",
		},
		{
			"mapping.manyToMany",
			"Many to many mapping, {0}",
		},
		{
			"mapping.objectType",
			"Object type mapping, {0}",
		},
		{
			"mapping.oneToMany",
			"One to many mapping, {0}",
		},
		{
			"mapping.oneToOne",
			"One to one mapping, {0}",
		},
		{
			"mapping.serialized",
			"Serialized mapping, {0}",
		},
		{
			"mapping.transformation",
			"Transformation mapping, {0}",
		},
		{
			"mapping.typeConversion",
			"Type conversion mapping, {0}",
		},
		{
			"mapping.unmapped",
			"Unmapped mapping, {0}",
		},
		{
			"mapping.variableOneToOne",
			"Variable one to one mapping, {0}",
		},
	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}

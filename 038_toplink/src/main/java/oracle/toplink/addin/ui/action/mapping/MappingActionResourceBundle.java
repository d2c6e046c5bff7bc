package oracle.toplink.addin.ui.action.mapping;

import java.util.ListResourceBundle;

/**
 * English labels for the Map As menu, where "&" marks the mnemonic letter. The keys must match the
 * strings used by MapAsDropDownAction and MappingAction.
 */
public final class MappingActionResourceBundle extends ListResourceBundle {
	/**
	 * MappingActionResourceBundle properties resource bundle constructor. Load
	 * and initialize the resources.
	 */
	public MappingActionResourceBundle() {
		super();
		// The contents are filled here because getContents returns the field as is, and the field
		// is null until this call.
		initContents();
	}

	// ACCESSOR METHODS

	/**
	 * @return The contents of this resource bundle.
	 */
	public Object[][] getContents() {
		return contents;
	}

	// IMPLEMENTATION METHODS

	/**
	 * Class implementation. Set the contents here.
	 */
	void initContents() {
		// Mnemonic letters are distinct within the menu. For example, "On&e to Many" and "O&ne to
		// One" use E and N because Object Type already takes O.
		contents = new Object[][] { 
				{ "mapAs",							"&Map As" },
				{ "mapAs.toolTipText",				"Change the Mapping Type" },
				{ "mapping.aggregate",				"&Aggregate" },
				{ "mapping.directCollection",		"Direct &Collection" },
				{ "mapping.directToField",			"&Direct to Field" },
				{ "mapping.manyToMany",				"&Many to Many" },
				{ "mapping.objectType",				"&Object Type" }, 
				{ "mapping.oneToMany",				"On&e to Many" },
				{ "mapping.oneToOne",				"O&ne to One" },
				{ "mapping.serialized",				"&Serialized" },
				{ "mapping.transformation",			"&Transformation" },
				{ "mapping.typeConversion",			"T&ype Conversion" },
				{ "mapping.unmapped",				"&Unmapped" },
				{ "mapping.variableOneToOne",		"&Variable One to One" } 
		};
	}

	/**
	 * Class implementation. The value is loaded by a call to initContents.
	 */
	private Object[][] contents;
}

/*
 * Supplies the English text of the automap wizard as a ListResourceBundle, with keys grouped by
 * page prefixes such as "introductionPage.", "mapping." and "summaryPage.". The constructor builds
 * the key/value array through initContents, and getContents hands that same array to
 * ListResourceBundle, which reads it when the first lookup loads the bundle. The Japanese bundle
 * in this package holds the same keys, so ResourceBundle.getBundle can choose either by locale and
 * fall back to this one for any key it cannot find.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.ListResourceBundle;

/**
 * Being public and final with a public no-argument constructor lets ResourceBundle.getBundle
 * create it by class name.
 */
public final class AutomapResourceBundle extends ListResourceBundle {

	// **************** Contents ********************************************
	
	private Object[][] contents;
	
	/**
	 * Builds a fresh two-column array on each call, each row a key and its display text, and the
	 * keys must match those of the Japanese bundle for lookups to translate. A null key or value
	 * throws NullPointerException when ListResourceBundle loads the rows, and a repeated key lets
	 * the later row replace the earlier one. Calling this again after the first lookup replaces
	 * the field but not the rows already loaded.
	 */
	void initContents() {
		// The introduction text separates its paragraphs with <br> tags, which show as breaks only
		// where the text is drawn as HTML. Most summary rows start with " - " and end in a space,
		// so appended text stays apart. "summaryPage.mapAs" carries a {0} placeholder, so
		// MessageFormat with the argument "One to One" gives " - Map as One to One".
		this.contents = new Object[][] {
			// **************** General **********************************
			
			{"automap.title",		"Automap Wizard"},
			
			// **************** Introduction Page ***********************
			
			{"introductionPage.description",	"This wizard will help you automatically map your TopLink descriptors to database tables. You will be asked to select a database connection, the descriptors to map, and specific mapping types, as well as reference descriptors and database fields, when applicable.<br>Descriptors that are already mapped will not appear in this wizard.<br>A warning icon indicates missing or incomplete information.<br>Note: After entering the mapping information, the Automap Wizard may update some pre-existing mapping information, based on your entries."},
			{"introductionPage.title",			"Welcome to the Automap Wizard"},

			// **************** Descriptors Page ************************
			
			{"tree.expandAll.toolTipText",		"Expand all the nodes"},
			{"tree.collapseAll.toolTipText",	"Collapse all the nodes"},
			{"tree.smartExpand.toolTipText",	"Expand only unmapped nodes"},

			// **************** Mapping Types ***************************
			
			{"mapping.aggregate",				"Aggregate"},
			{"mapping.directCollection",		"Direct Collection"},
			{"mapping.directToField",			"Direct to Field"},
			{"mapping.objectType",				"Object Type"},
			{"mapping.oneToMany",				"One to Many"},
			{"mapping.oneToOne",				"One to One"},
			{"mapping.manyToMany",				"Many to Many"},
			{"mapping.serialized",				"Serialized"},
			{"mapping.transformation",			"Transformation"},
			{"mapping.typeConversion",			"Type Conversion"},
			{"mapping.variableOneToOne",		"Variable One to One"},
			{"mapping.unmapped",				"Unmapped"},
			
			// **************** Associate Page **************************
			
			{"associationPage.title",			"Associate with Database Table"},
			{"associationPage.message",			"Select the descriptors to automap and choose a primary table for each selected descriptor, and secondary tables, if applicable."},
			{"<none selected>",					"<none selected>"},
			{"primaryTable",					"Primary Table:"},
			
			// **************** Associated Tables Dialog ****************
			
			{"associatedTables",				"Additional Tables:"},
			{"associatedTables.update",			"Update..."},
			{"availableTables",					"&Available Tables:"},
			{"dialog.associatedTables.title",	"Select"},
			{"dialog.associatedTables.description", "Select which tables will be associated with the descriptor, excluding the primary table."},
			{"dialog.associatedTables.description.title", "Select Additional Tables"},
			{"selectedTables",					"&Selected Tables:"},

			// **************** Map As Page *****************************
			
			{"mapAs",							"Map As:"},
			{"mapAsPage.title",					"Determine the Mapping Type"},
			{"mapAsPage.message",				"Verify the selected mapping type for each attribute."},

			// **************** Mapping Description Page ****************
			
			{"mappingDescriptionPage.title",	"Mapping Description"},
			{"mappingDescriptionPage.message",	"For direct mappings, verify the selected database field. For relationship mappings, verify the reference descriptor and the table reference."},
			{"classIndicatorField",				"Class Indicator Field:"},
			{"databaseField",					"Database Field:"},
			{"databaseType",					"Database Type:"},
			{"directField",						"Direct Field:"},
			{"referenceDescriptor",				"Reference Descriptor:"},
			{"relationTable",					"Relation Table:"},
			{"sourceReference",					"Source Reference:"},
			{"tableReference",					"Table Reference:"},
			{"targetReference",					"Target Reference:"},

			// **************** Summary Page ****************************
			
			{"summaryPage.associatedTables",	" - Associated Tables: "},
			{"summaryPage.classIndicatorField",	" - Class Indicator Field: "},
			{"summaryPage.databaseField",		" - Database Field: "},
			{"summaryPage.databaseType",		" - Database Type: "},
			{"summaryPage.directField",			" - Direct Field: "},
			{"summaryPage.mapAs",				" - Map as {0}"},
			{"summaryPage.primaryTable",		" - Primary Table: "},
			{"summaryPage.referenceDescriptor",	" - Reference Descriptor: "},
			{"summaryPage.relationTable",		" - Relation Table: "},
			{"summaryPage.sourceReference",		" - Source Reference: "},
			{"summaryPage.tableReference",		" - Table Reference: "},
			{"summaryPage.targetReference",		" - Target Reference: "},
			{"summaryPage.unmapped",			"<unselected>"},
			{"summaryPage.title",				"You have finished creating your mappings."},
			{"summaryPage.message",				"To browse any mapping, expand the descriptor node in the explorer."},
		};
	}
	
	
	// **************** ListResourceBundle **********************************
	
	public Object[][] getContents() {
		// Returns the array built by the constructor itself rather than a copy, so it is not null
		// once construction has finished.
		return this.contents;
	}	
	
	
	// **************** Constructors ****************************************
	
	/**
	* Constructor for the AutomapResourceBundle.
	*/
	public AutomapResourceBundle() {
		// Must run here because ListResourceBundle may call getContents on the first lookup, where
		// an unset field would return null.
		initContents();
	}
}

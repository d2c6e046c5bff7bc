/*
 * Supplies the default English text for dialogs and controls in this package as key and value
 * pairs that java.util.ResourceBundle looks up by key. ListResourceBundle calls getContents to
 * build its lookup table, so the static contents array is the single place these strings live, and
 * locale bundles such as BasicUiUtilBundle_ja override entries by repeating the same keys.
 */
package oracle.toplink.workbench.ui.tools;

import java.util.ListResourceBundle;

public class BasicUiUtilBundle extends ListResourceBundle {

	/**
	 * Each row is a two-element pair of a String key and its display text. Any key missing from a
	 * locale bundle falls back to the text here, so keys must stay identical across bundles. Some
	 * texts put an ampersand before a letter inside the word; the bundle returns that text
	 * unchanged.
	 */
	static final Object[][] contents = {
		{"classSelector.title",                "Class Selector"},
		{"newReference.title",                 "New Reference"},
		{"newReference.description",           "Create a new association between a source and a target table."},
 		{"new.title",                          "New"},
		{"remove.message",                     "Are you sure you want to remove the selected items?"},
		{"remove.title",                       "Remove Selected Items"},
		{"<AllTypes>",                         "<All Types>"},
		{"<Ignore>",                           "<Ignore>"},
		{"<NoCatalog>",                        "<No Catalog>"},
        {"<NoSchema>",                         "<No Schema>"},
		{"add",                                "Add..."},
		{"remove",                             "Remove"},
		{"selectedItems",                      "Selected Items:"},
		{"availableTables",                    "&Available Tables:"},
		{"availableItems",                     "&Available Items:"},
		{"catalog",                            "Ca&talog:"},
		{"getTableNames",                      "&Get Table Names"},
		{"name",                               "&Name:"},
		{"onDatabase",                         "&On Data Source"},
		{"schemaPattern",                      "Schema &Pattern:"},
		{"selectClass",                        "&Select the Class:"},
		{"selectedItems",                      "&Selected Items:"},
		{"selectedTables",                     "&Selected Tables"},
		{"sourceTable",                        "&Source Table:"},
		{"tableNamePattern",                   "Table &Name Pattern:"},
		{"targetTable",                        "&Target Table:"},
		{"tableType",                          "&Table Type:"},
		{"sorter_not_informed_of_change",      "Sorter not informed of a change in model."},
		{"table_cannot_be_null",               "The table model cannot be null."},
		{"order_must_be",                      "The order can be one of these: ASCENDANT_ORDER, DESCENDANT_ORDER or NO_ORDER."},
	};

	/**
	 * Returns the shared static array itself rather than building a new one, so every lookup is
	 * served from this one table.
	 */
	public Object[][] getContents()	{
		return contents;
	}
}

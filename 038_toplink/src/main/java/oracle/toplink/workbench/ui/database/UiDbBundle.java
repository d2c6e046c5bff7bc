/*
 * Holds the English texts of the database panels as a ListResourceBundle: one static table of
 * key/text pairs, handed out by getContents, from which the bundle machinery builds its key
 * lookup. Keys ending in .title and .message pair a dialog's title with its body text. Plain keys
 * serve as column headers, labels and lines of table-generation reports. The later block holds
 * buttons and field labels whose texts carry a mnemonic marker. For example, "Deplo&yment Login:"
 * shows as "Deployment Login:" with y as its mnemonic.
 */
package oracle.toplink.workbench.ui.database;

import java.util.ListResourceBundle;

/**
 * The texts of the database panels (tables, fields, references, logins). "&" marks the
 * mnemonic; texts with {0}, {1}... are MessageFormat patterns. UiDbBundle_ja translates them.
 */
public class UiDbBundle extends ListResourceBundle {

    /**
     * Each row is one {key, text} pair, and callers find a text only by its exact key string. Keys
     * need not be identifiers, so "<AllTypes>", "add..." and "sub-size" are valid keys, and
     * "subsize" and "sub-size" are two separate keys with the same text. Asking for a key that no
     * bundle in the chain holds makes ResourceBundle.getObject throw MissingResourceException.
     * Placeholders are numbered by argument position. For example, "isBackpointerFor" with the
     * arguments A, b, C, d reads "A.b is a back pointer for C.d.", and
     * "directCollectionHasEntries" with A, b, 3 reads "Direct collection A.b has 3 entries.".
     */
    static final Object[][] contents = new Object[][] {
        {    "selectTable.title", "Select" },
        {    "selectTable.description", "Select another associated table." },
        {    "selectTable.description.title", "Select Table" },

        {    "enterTheNameOfTheNewLogin.message", "Enter the name of the new login:" },

        {    "changingTheDatabasePlatform.title", "Save Project" },
        {    "changingTheDatabasePlatform.message", "Changing the database platform may change the field types of the table definitions. Do you want to save the project first?" },

        {    "chooseATargetTable.title", "Choose a Target Table" },
        {    "chooseASourceTable.title", "Choose a Source Table" },

        {    "databasePlatforms.title", "Choose a New Database Platform" },

        {    "loginAlreadyExists.title", "Login Already Exists" },
        {    "loginAlreadyExists.message", "The login \"{0}\" already exists. Enter another name." },

        {    "importTablesFromDatabase.title", "Import Tables from Database" },

        {    "newReference.title", "New Reference" },

        {    "problemToGetPrimaryKeys.title", "Please Note:" },
        {    "problemToGetPrimaryKeys.message", "An error occurred while getting the primary keys from the database. This may mean the database driver does not support this command. You must specify the primary key fields of the tables by hand." },

        {    "referenceNameMustBeUnique.message", "The reference name must be unique." },
        {    "repeatedName.title", "Repeated Name" },
        {    "repeatedName.message", "The name cannot be blank and must be unique." },

        {    "removeField.title", "Remove Selected Data Source Fields" },
        {    "removeField.message", "Remove the selected data source fields?" },
        {    "removeReference.title", "Remove Selected References" },
        {    "removeReference.message", "Remove the selected references?" },

        {    "removeLoginInfo.title", "Removing Login Information" },
        {    "removeLoginInfo.message", "Are you sure you want to remove this login information?" },

        {    "unableToCreateClassesAndDescriptors.title", "Unable to Create Classes and Descriptors" },
        {    "unableToCreateClassesAndDescriptors.message", "There was a problem while trying to save the project." },
        {    "value_unknown_position", "Value ({0}) must be set at an unknown position ({1}, {2})." },
        {    "<AllTypes>", "<All Types>" },
        {    "<Ignore>", "<Ignore>" },
        {    "<NoCatalog>", "<No Catalog>" },
        {    "<NoSchema>", "<No Schema>" },
        {    "addNewLogin", "Add New Login" },
        {    "allowsNull", "Allows Null" },
        {    "assumption", "Assumption: {0}" },
        {    "availableTables", "Available Tables" },
        {    "couldNotFindMapping", "Could not find a descriptor for class {2} in mapping {0} of descriptor {1}" },
        {    "creatingTables", "Creating tables..." },
        {    "creatingTablesFor", "Creating tables for: {0}" },
        {    "constraintLocation", "Constraint Location" },
        {    "constraintLocation.source", "Source Foreign Key" },
        {    "constraintLocation.target", "Target Foreign Key" },
        {    "directCollectionHasEntries", "Direct collection {0}.{1} has {2} entries." },
        {    "descriptorDoesNotHaveAPrimaryTable", "Descriptor {0} does not have a primary table." },
        {    "error", "* Error: {0}" },
        {    "fields", "Fields" },
        {    "generateTablesFromDescriptors", "Generate Tables from Descriptors" },
        {    "identity", "Identity" },
        {    "isBackpointerFor", "{0}.{1} is a back pointer for {2}.{3}." },
        {    "mappingCollectionVariables", "Mapping Collection Variables" },
        {    "mappingNonCollectionVariables", "Mapping Non-Collection Variables" },
        {    "name", "Name" },
        {    "noKeyFieldFound", "No key field found for {0}. Adding one field to continue." },
        {    "noneSelected", "None Selected" },
        {    "note", " Note: {0}" },
        {    "pleaseEditJavaSourceFileAppropriately", " Please edit the Java source file appropriately." },
        {    "primaryKey", "Primary Key" },
        {    "references", "References" },
        {    "referenceName", "Reference Name" },
        {    "refersToWhichHasNoBackpointer", "{0}.{1} refers to {2}, which has no back pointer. Creating a separate relation table." },
        {    "selectedTables", "Selected Tables" },
        {    "sourceField", "Source Field" },
        {    "size", "Size" },
        {    "subsize", "Sub-Size" },
        {    "targetField", "Target Field" },
        {    "targetTable", "Target Table" },
        {    "thereIsNoOneToOneBackpointer", "There is no one-to-one back pointer for many-to-many mapping {0} of descriptor {1}." },
        {    "type", "Type" },
        {    "unableToFindKeyFieldsForInSuperclasses", "Unable to find key fields for {0} in the superclasses." },
        {    "unique", "Unique" },
        {    "isUnique", "{0} Unique" },
        {    "urgent", "Urgent: {0}" },
        {    "fullyQualified", "&Import Fully Qualified Names" },
        {    "new_field", "NewField" },
        {    "newLogin", "NewLogin" },
        {    "sub-size", "Sub-Size" },

        {    "add", "&Add" },
        {    "addAssociation", "A&dd" },
        {    "add...", "&Add..." },
        {    "addField", "&Add Field" },
        {    "addANewLogin.toolTipText", "Add a New Login" },
        {    "catalog", "&Catalog:" },
        {    "change", "&Change..." },
        {    "database", "&Database:" },
        {    "databasePlatform", "&Database Platform:" },
        {    "definedLogins", "D&efined Logins:" },
        {    "deploymentLogin", "Deplo&yment Login:" },
        {    "developmentLogin", "Deve&lopment Login:" },
        {    "driverClass", "&Driver Class:" },
        {    "enterNameOfNewReference", "&Enter the name of the new reference:" },
        {    "errorMapOneToManyMapping", "Error (3): should not be here in TableGenerator.mapOneToManyMapping()" },
        {    "errorCyclicDependency", "Error: cyclic dependency in TableGenerator.sortClasses()" },
        {    "getTableNames", "&Get Table Names" },
        {    "keyPairs", "&Key Pairs:" },
        {    "onDatabase", "&On Database" },
        {    "password", "&Password:" },
        {    "remove", "&Remove" },
        {    "remove...", "&Remove..." },
        {    "removeAssociation", "Re&move" },
        {    "removeTheSelectedLogin.toolTipText", "Remove the Selected Login" },
        {    "rename", "R&ename..." },
        {    "renameField.title", "Rename Database Field" },
        {    "renameField.message", "Enter the new name of the database field:" },
        {    "addField.title", "Add Database Field" },
        {    "addField.message", "Enter the name of the new database field:" },
        {    "renameReference.title", "Rename Reference" },
        {    "renameReference.message", "Enter the new name of the reference:" },
        {    "savePassword", "Sa&ve Password" },
        {    "schema", "&Schema:" },
        {    "schemaPattern", "&Schema Pattern:" },
        {    "selectTheSourceTable", "&Select the Source Table:" },
        {    "selectedTable", "&Selected Table:" },
        {    "selectTheTargetTable", "Select the Tar&get Table:" },
        {    "tableName", "Table &Name:" },
        {    "tableNamePattern", "&Table Name Pattern:" },
        {    "tableReferences", "&Table References:" },
        {    "tables", "&Tables:" },
        {    "tableType", "Table Typ&e:" },
        {    "url", "&URL:" },
        {    "username", "U&sername:" }
    };

    /**
     * ListResourceBundle calls this method when it builds its lookup table on first use. It stores
     * each text under its key, so this array is the only source of the English texts.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows.
        return contents;
    }
}

/*
 * Provides the default English strings for the project pages as a java.util.ListResourceBundle,
 * which reads getContents when a key is first looked up. The constructor must fill contents before
 * that happens, because a null array at that point makes the first lookup fail. Keys include the
 * connection and sequencing labels used by the database info page and the defaults page's tab
 * name, titles, check box texts and note; a "&" inside a label precedes the letter the label
 * marks.
 */
package oracle.toplink.addin.ui.view.project;

import java.util.ListResourceBundle;

public final class ProjectResourceBundle extends ListResourceBundle {
    private Object[][] contents;

    void initContents() {
        // Each inner pair is a key and its text. Because ListResourceBundle builds its lookup
        // table once, calling this method again after the first lookup does not change the texts
        // that are returned.
        contents = new Object[][] { {
        "connections", "Deplo&yment Connection:"}, {
        "connections.accessible", "Create a new Connection"}, {
        "databasePlatformName", "Database &Platform:"}, {
        "default", "Generic"}, {
        "deploymentConnection.title", "Deployment Connection"}, {
        "deploymentConnection.description", "Ensure that the deployment connection you are selecting contains the correct database information. Are you sure you want to change it ?"}, {
        "driver", "Dr&iver:"}, {
        "error", "(Value Cannot Be Displayed)"}, {
        "new", "&New..."}, {
        "selectedConnection", "Information for ''{0}'':"}, {
        "selectedConnection.none", "No Connection is Selected"}, {
        "sequencing", "Sequencing"}, {
        "url", "UR&L:"}, {
        "username", "Userna&me:"}, //DatabaseInfoPage
        {
        "databaseInfo", "Database Info"},
        //DefaultsPage
        {
        "defaults", "Defaults"}, {
        "generateDD.title", "Deployment Descriptor Generation"},
        {
        "generateMappingStatusReport.title", "Mapping Status Report"},
        {
        "generateFullyQualifiedTableNames", "&Qualify Table Names With Schema Name."},
        {
        "generateFullyQualifiedTableNames.note", "NOTE: Table names will always be qualified with the schema name if more than one schema is referenced."},
        {
        "generateMappingStatusReport", "&Generate Mapping Status Report on Make or Rebuild for this TopLink Mappings."},
        {
        "outputPath", "&Output Path:"}, {
        "fileName", "File Name:"} };
    }

    /**
     * Implementation of method in ListResourceBundle
     */
    public Object[][] getContents() {
        // Returns the array built in the constructor; ListResourceBundle rejects a null key or
        // value in it with NullPointerException.
        return contents;
    }

    /**
     * The constructor initializes the contents member variable
     * by calling method initContents();
     */
    public ProjectResourceBundle() {
        initContents();
    }
}

/*
 * Supplies the English text of a wizard that builds Java classes from database tables, as a
 * ListResourceBundle keyed by dotted string names. The constructor fills the private key/value
 * array, and ListResourceBundle reads it through getContents on the first lookup and caches the
 * result. The Japanese bundle in the same package carries the same keys, and this class, having no
 * locale suffix, is the base bundle that ResourceBundle.getBundle uses when no locale-specific
 * bundle matches.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import java.util.ListResourceBundle;

public final class WizardResourceBundle extends ListResourceBundle {
    /**
     * Rows of {key, value}; this stays null until initContents runs, and a null array at the first
     * lookup would make ListResourceBundle fail.
     */
    private Object[][] contents;
    
    /**
     * Package-private, and builds a fresh array on each call; once ListResourceBundle has loaded
     * its lookup table, running this again changes only what getContents returns, not what lookups
     * find.
     */
    void initContents() {
        // Each key must be unique, and neither a key nor a value may be null, since
        // ListResourceBundle throws on nulls. The {0} markers stay as literal text here, so a
        // caller must substitute them, for example with MessageFormat. The double {0}{0} in the
        // longer texts uses the same argument twice.
        contents = new Object[][]{
        // Messages used for the gallery entry.
        {"gallery.longLabel","Launches the Create Java Objects from Tables wizard, with which you create Java objects from existing database tables.{0}{0}To enable this option, you must select a project or a TopLink package within a project in the Application Navigator."},
        {"gallery.shortLabel","Java Objects from Tables"},

        // Title of the wizard
        {"wizard.title","Create Java Objects from Tables"},

        // Messages for the welcome screen
        {"welcome.description","This wizard will help you create Java objects from database tables.{0}{0}You will be asked to select a database connection, the database tables, and Java class definitions.{0}{0}Ensure that the database connection you are selecting contains the correct information since the TopLink deployment connection will be reset to that database connection."},
        {"welcome.header","Welcome to the Create Java Objects from Tables Wizard"},
        {"welcome.title","Welcome"},

        // Messages for the database connection wizard page.
        {"connection.header","Select the database connection that contains the tables or views from which to create Java objects."},
        {"connection.title","Select DB Connection"},

        // Messages for selecting the TopLink map from which to generate
        // Java objects

         {"pojoWizard.location.chooseTlMapDescription","Select the Object-Relational TopLink Map for which you would like to generate Java objects and descriptors:"},
         {"pojoWizard.location.tlMapNameLabel","TopLink Map:"},
         {"pojoWizard.location.noneSelected","<none selected>"},
         {"pojoWizard.location.platformLabel","&Database Platform:"},

         {"pojoWizard.tables.title","Select Tables"},

         {"pojoWizard.options.title","General Options"},
         {"pojoWizard.options.defaultPackage","&Package Name:"},
         {"pojoWizard.options.browse","Bro&wse"},

        // Messages for the page that specifies the names of the entity classes.
        {"entities.title", "Specify Object Details"},
        {"entities.description", "For each Table Name, specify the Java class and source directory for each Java object being generated."},
        {"browse.label", "Browse"},
        {"classname.label", "&Java Class:"},
        {"details.pageTitle", "Class Definitions"},
        {"details.table.label", "&Table Name:"},
        {"sourcedir.label", "Source Directory:"},
        // Messages for the finish page
        {"finish.header","You have completed the Java Objects from Tables wizard."},
        {"finish.title","Summary"},
        {"finish.summary.javaClass", "Java Class"},
        {"finish.summary.multiplejobs", "Click Finish to create the following Java objects:"},
        {"finish.summary.singlejob", "Click Finish to create the following Java object:"},

        // Exception messages
        {"descriptorExistsException.title","Descriptor Already Exists"},
        {"descriptorExistsException.message","The classes that you generate must have unique names."},

        // Progress UI Explorer title
        {"progressBar.title","Java Object Generation - Progress"},

        // Error Messages
        {"error.invalidObjectName","{0} is not a valid Java object name"},
        {"error.invalidClassName","{0} is not a valid Java class name"},
        {"error.emptyObjectName","Class names must be non-empty.  Please provide a class name to associate with table {0}."},
        {"error.descriptorAlreadyExists","Descriptor {0} already exists in this project.  Please choose another name for this descriptor."}
        };
    }

    /**
     * Hands back the live array, not a copy, so a caller that edits it changes the stored rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Calls initContents before any lookup can happen, which keeps getContents from returning
     * null.
     */
    public WizardResourceBundle() {
        initContents();
    }
}

/*
 * Supplies the English texts for the map creation wizards as a list-based resource bundle: texts
 * for the EJB 2 CMP map wizard, texts for the plain map wizard, and one error message. A {0} marks
 * where a formatting argument goes. For example, the map wizard passes a line separator for the
 * gallery label, so each {0}{0} becomes a blank line, and the not-unique error receives the
 * rejected map name. The table is built in the constructor and handed out through getContents.
 */
package oracle.toplink.addin.wizard.mapcreation;

import java.util.ListResourceBundle;

public final class WizardResourceBundle extends ListResourceBundle {
    
    /**
     * Fills the table the bundle answers from. This must happen before the first lookup, because
     * ListResourceBundle builds its key map from getContents and would otherwise receive null.
     */
    void initContents() {
        // Each row pairs a key with its text, and keys must be distinct. The dialog code looks
        // them up by these exact names, such as topLinkMapWizard.location.header for the dialog
        // header and topLinkMapWizard.name for the short label.
        contents = new Object[][] { 
            /* TopLink EJB 2 CMP Map Wizard Resources */
            {"topLinkCMPMapWizard.name", "TopLink Object-Relational Map (EJB 2 CMP)"},
            {"topLinkCMPMapWizard.gallery.longLabel", "Creates a new EJB 2, CMP-enabled TopLink Map associated with the selected Project.  This TopLink Map may be used to map entity beans and regular java classes to a data source.  {0}{0} Note: Only one EJB 2 TopLink Map may be associated with a Project."},
            {"topLinkCMPMapWizard.title", "Create EJB 2 CMP Object-Relational Map"},
            {"topLinkCMPMapWizard.welcome.title", "Welcome"},
            {"topLinkCMPMapWizard.welcome.header", "Welcome to the EJB 2 CMP TopLink Object-Relational Map Wizard"},
            {"topLinkCMPMapWizard.welcome.description", "This wizard will help you create a new EJB 2 TopLink Map instance.{0}{0}You will be asked to select a name for the TopLink map and a database connection.{0}{0}Ensure that the database connection you are selecting contains the correct information since the TopLink deployment connection will be set to that database connection."},
            
            /* TopLink Map Wizard Resources */
            {"topLinkMapWizard.name", "TopLink Object-Relational Map"},
            {"topLinkMapWizard.gallery.longLabel", "Creates a new TopLink Map associated with the selected Project.  This TopLink Map may be used to map java classes to a data source.  {0}{0} Note: Multiple TopLink Maps may be associated with a Project."},
            {"topLinkMapWizard.title", "Create Object-Relational Map"},
            {"topLinkMapWizard.welcome.title", "Welcome"},
            {"topLinkMapWizard.welcome.header", "Welcome to the TopLink Object-Relational Map Wizard"},
            {"topLinkMapWizard.welcome.description", "This wizard will help you create a new TopLink Map instance.{0}{0}You will be asked to select a name for the TopLink map and a database connection.{0}{0}Ensure that the database connection you are selecting contains the correct information since the TopLink deployment connection will be set to that database connection."},
            {"topLinkMapWizard.location.tlMapNameLabel", "&TopLink Map Name:"},
            {"topLinkMapWizard.location.dbPlatformLabel", "&Database Platform:"},
            {"topLinkMapWizard.location.deploymentConnectionLabel", "&Deployment Connection:"},
            {"default", "<Generic>"},
            {"topLinkMapWizard.location.title", "Location"},
            {"topLinkMapWizard.location.header", "Select a name for the TopLink map and a database connection."},
            {"topLinkCmpMapWizard.location.header", "Select a database connection."},
            {"topLinkMapWizard.finish.title", "Finish"},
            {"topLinkMapWizard.finish.header", "You have completed the TopLink Map wizard."},
            {"topLinkMapWizard.finish.description", "Click Finish to create the new TopLink Map."},
            {"topLinkMapWizard.progress.title", "TopLink Map Creation - Progress"},
            {"topLinkMapWizard.progress.start", "Creating TopLink Map..."},
            {"topLinkMapWizard.progress.finish", "TopLink Map creation is complete."},
            
            /* Error messages */
            {"topLinkMapWizard.error.tlMapNameNotUnique", "This project already contains a TopLink Map named {0}.  Please choose another name for the TopLink Map."},
        };
    }
    /**
     * Holds the key and text rows; it stays null until the constructor calls initContents.
     */
    private Object[][] contents;

    /**
     * Returns the array itself, not a copy; ListResourceBundle reads it when a key is first
     * needed.
     */
    public Object[][] getContents() {
        return contents;
    }

    public WizardResourceBundle() {
        super();
        // Runs in the constructor so the table is ready as soon as the bundle exists, before any
        // getString call can reach getContents.
        initContents();
    }
}

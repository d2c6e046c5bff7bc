/*
 * Supplies the default English UI texts for the session facade wizard as a ListResourceBundle,
 * looked up by key. The constructor fills the key/value table once, and getContents hands that
 * table to the ResourceBundle lookup machinery.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.ListResourceBundle;

/**
 * Localized strings for the TopLink EJB session facade add-in.
 */
public final class AddinEjbFacadeResourceBundle extends ListResourceBundle {
    /**
     * Rows of {String key, String text}; assigned only by initContents, so it stays null until the
     * constructor has run.
     */
    private Object[][] contents;
    void initContents() {
        // The ten keys here are the same ten used in the _ja bundle. A key that the localized
        // bundle lacks is resolved from this base bundle when the bundles are loaded through
        // ResourceBundle.getBundle.
        contents = new Object[][] {
            {"sessionFacadeWizardTitlePage",            "Session Facade -- Select Service Methods"},        
            {"coreFacadeMethodsTitle",                  "<Core Facade Methods>"},
            {"SESSIONS_LABEL",                          "Sessions Con&figuration:"},
            {"NEW_SESSIONS_BUTTON",                     "Ne&w..."},
            {"SESSION_LABEL",                           "&Session:"},
            {"CHOOSE_TOPLINK_SESSIONS",                 "Choose a TopLink Session..."},
            {"TOPLINK_SESSIONS_PROGRESS",               "TopLink Sessions Creation - Progress"},
            {"TOPLINK_SESSIONS_PROGRESS_START",         "Creating TopLink Sessions..."},
            {"TOPLINK_SESSIONS_PROGRESS_FINISH",        "TopLink Sessions creation is complete."},
            {"TOPLINK_SESSIONS_DESCRIPTION",            "Please select a TopLink Sessions Configuration and Session " +
                                                        "to use for persistence services in this Session Bean:"}
        };
    }

    /**
     * Returns the array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * initContents must run here, or getContents would hand back null.
     */
    public AddinEjbFacadeResourceBundle() {
        initContents();
    }
}

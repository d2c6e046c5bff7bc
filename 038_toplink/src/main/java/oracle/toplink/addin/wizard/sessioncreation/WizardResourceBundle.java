/*
 * Supplies the default-locale strings for the session-creation wizard as a ListResourceBundle of
 * key and text pairs: the wizard title and gallery texts, plus labels and default names used on
 * the pane.
 */
package oracle.toplink.addin.wizard.sessioncreation;

import java.util.ListResourceBundle;

/**
 * INTERNAL:
 * <p><b>Purpose</b>:Represents un localized strings used by the wizard
 * <p><b>Responsibilities</b>:<ul>
 * <li>Hold all un localized String, resource key pairs</ul>
 */
public final class WizardResourceBundle extends ListResourceBundle {
    /**
     * Filled by initContents in the constructor before any lookup, and returned as-is by
     * getContents.
     */
    private Object[][] contents;

    /**
     * Package-private, and called only from the constructor. Some texts embed an '&' before a
     * letter, such as "Session Na&me:". INITIAL_SESSIONS_XML_NAME is "sessions" without an
     * extension. If such a name reaches the pane, updateEnablement appends ".xml".
     */
    void initContents() {
        /** The contents of this <code>ResourceBundle</code> in a two dimensional String array */
        this.contents = new Object[][]{
                {"wizard.name", "TopLink Sessions Configuration"},
                {"gallery.longLabel", "Creates the TopLink sessions configuration file, sessions.xml, which provides a simple and flexible way " +
                        "to configure, modify, and troubleshoot the application database sessions.  Individual session instances are contained " +
                        "within the session configuration."},
                {"topLinkSessionsWizard.title", "Create Sessions Configuration"},
                {"topLinkSessionsWizard.header", "Use this dialog to create the TopLink sessions configuration file (sessions.xml). The session is the facade " +
                        "through which your application accesses TopLink functionality. The location is by default relative to the source path."},
                {"SESSIONS_NAME_LABEL",
                        "&Name:"},
                {"SESSIONS_LOCATION_LABEL",
                        "&Location:"},
                {"SESSION_NAME_LABEL",
                        "Session Na&me:"},
                {"CREATE_INITIAL_SESSION_CHECKBOX",
                        "&Create Initial Session"},
                {"SESSION_TYPE_GROUPBOX",
                        "Session Type"},
                {"SESSION_TYPE_DATABASE_RADIOBUTTON",
                        "&Database"},
                {"SESSION_TYPE_SERVER_RADIOBUTTON",
                        "Ser&ver"},
                {"TOPLINK_MAPPINGS_LABEL",
                        "&TopLink Mapping:"},
                {"NONE_SELECTED",
                        "<none selected>"},
                {"INITIAL_SESSIONS_XML_NAME",
                        "sessions"},
                {"NEW_SESSION_NAME",
                        "default"},
                {"OVERRIDE_LOGIN",
                        "&Override Login"}
        };
    }

    /**
     * Returns the same array each time; ListResourceBundle builds its key lookup from it.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Runs initContents right after the superclass constructor so contents is set before any key
     * is looked up.
     */
    public WizardResourceBundle() {
        super();
        initContents();
    }
}

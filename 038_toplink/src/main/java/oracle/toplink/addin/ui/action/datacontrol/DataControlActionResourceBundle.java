/*
 * Supplies the default text for the data control deployment resource dialog as a
 * ListResourceBundle. Its key/value table is built once, in the constructor, and getContents
 * returns it.
 */
package oracle.toplink.addin.ui.action.datacontrol;

import java.util.ListResourceBundle;

public final class DataControlActionResourceBundle
    extends ListResourceBundle {
    /**
     * Set by initContents before getContents can run, because the constructor calls initContents
     * first; ListResourceBundle reads this table to answer lookups.
     */
    private Object[][] contents;

    void initContents() {
        // The renderer values hold {0} and {1} placeholders for values the caller supplies. In
        // each label the & comes before one letter, and the marked letters (S, E, L, T) differ
        // from label to label.
        contents = new Object[][] {
            {
                "deploymentResourceDialog.title", 
                "Select Deployment Resource"
            },
            {
                "deploymentResourceDialog.description", 
                "Please select the deployment resource for this data control."
            },
            {
                "sessionsXmlRadioButton", 
                "&Sessions Configuration"
            },
            {
                "sessionRenderer.broker", 
                "{0} (Broker)"
            },
            {
                "sessionRenderer.database", 
                "{0} (Database)"
            },
            {
                "sessionRenderer.server", 
                "{0} (Server)"
            },
            {
                "sessionsChooser", 
                "S&essions:"
            },
            {
                "sessionsLocationChooser", 
                "&Location:"
            },
            {
                "sessionsLocationRenderer", 
                "{0} ({1})"
            },
            {
                "toplinkDDRadioButton", 
                "&TopLink Deployment Descriptor"
            },
        };
    }

    public Object[][] getContents() {
        return contents;
    }

    public DataControlActionResourceBundle() {
        initContents();
    }
}

/*
 * Supplies the default text for workbench model messages as a ListResourceBundle, so
 * ResourceBundle lookups find each message by its key. Locale-specific subclasses, such as the
 * Japanese one, fall back to these entries for any key they lack.
 */
package oracle.toplink.workbench.model;

import java.util.ListResourceBundle;

public class ModelBundle extends ListResourceBundle {


    /**
     * Each row pairs a key with a message pattern. When a pattern is formatted with MessageFormat,
     * {0} takes the first argument and each doubled quote becomes one literal quote.
     */
    static final Object[][] contents = new Object[][] {
        {"RuntimeException_message",                         "A runtime exception has occurred.  Please contact customer support."},

        {"compareTo()_parm_is_incompatible",                  "The compareTo() parameter is incompatible: {0}"},
        {"invalid_parent",                                    "Invalid Parent: {0}"},
        {"missing_parent",                                    "This object is missing a parent: {0}"},
        {"endProject",                                       "End TopLink Map ''{0}''"},
        {"project",                                          "TopLink Map ''{0}'' -> "}, 
        {"projectDoesNotContainAnyErrors",                   "TopLink Map ''{0}'' does not contain any errors."}
    };


    public ModelBundle() {
    }

    public Object[][] getContents() {
        return contents;
    }
}

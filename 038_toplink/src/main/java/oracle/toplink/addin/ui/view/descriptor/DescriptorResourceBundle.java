/*
 * Supplies English strings for the descriptor pages as a ListResourceBundle. These cover the tab
 * labels the policy pages look up through resourceRepository, plus text for a class with no
 * descriptor and for the create-descriptor action. The key-value table is built once in the
 * constructor, and getContents hands back that same array on each call.
 */
package oracle.toplink.addin.ui.view.descriptor;

import java.util.ListResourceBundle;

public final class DescriptorResourceBundle extends ListResourceBundle {

    // *************************************************************************
    // ************************ Resources **************************************
    // *************************************************************************
    // afterLoad - Tab label.
    // copy - Tab label.
    // customSQL - Tab label.
    // descriptorInfo - Tab label.
    // events - Tab label.
    // identity - Tab label.
    // inheritance - Tab label.
    // instantiation - Tab label.
    // interfaceAlias - Tab label.
    // locking - Tab label.
    // multiTableInfo - Tab label.
    // namedQueries - Tab label.
    // *************************************************************************
    public DescriptorResourceBundle() {
        super();
        // getContents returns null until this has run, so the table is filled here, before any
        // lookup can reach it.
        initContents();
    }

    public Object[][] getContents() {
        return contents;
    }

    void initContents() {

        // Holds seventeen entries. A key missing both here and in any parent bundle makes
        // getString throw MissingResourceException, so keys the pages request, such as afterLoad,
        // must stay present.
        contents = new Object[][] {

            { "afterLoad",              "After Load" },
            { "copy",                   "Copy" },
            { "customSQL",              "Custom SQL" },
            { "descriptorInfo",         "Descriptor Info" },
            { "events",                 "Events" },
            { "identity",               "Identity" },
            { "inheritance",            "Inheritance" },
            { "instantiation",          "Instantiation" },
            { "interfaceAlias",         "Interface Alias" },
            { "locking",                "Locking" },
            { "multiTableInfo",         "Multitable Info" },
            { "namedQueries",           "Named Queries" },
            { "queries",                "Queries" },
            { "queryKeys",              "Query Keys" },
            { "unmapped.descriptor",    "No TopLink descriptor is associated with this class." },
            { "createDescriptor",       "&Create TopLink Descriptor" },
            { "createDescriptor.accessible", "Create a TopLink descriptor for a class" },
        };
    }

    private Object contents[][];
}

/*
 * English resource bundle for the add-in's actions and dialogs: menu labels, a tooltip, dialog
 * titles, descriptions and messages as key/value rows. The table is built once in the constructor
 * and returned unchanged by getContents.
 */
package oracle.toplink.addin.ui.action.addin;

import java.util.ListResourceBundle;

public final class AddinActionResourceBundle extends ListResourceBundle {
    private Object[][] contents;

    void initContents() {
        // Keys such as "selectClass.description" are read through prefix-based lookups like
        // getDescription("selectClass", ...), which fills {0} with a line separator, so {0}{0}
        // yields a blank line.
        contents = new Object[][] { 
                // automap
                { "automap", "&Automap" }, 
                { "automap.toolTipText", "Launch the Automap Wizard" },
                // generate mapping status report 
                {"generateMappingStatusReport", "&Generate Mapping Status Report"},
                // add or remove descriptor wizard
                {"addRemoveTypeAction", "&Add or Remove Descriptors..."},
                {"selectClass.description", "Select the classes to be mapped with TopLink descriptors or remove any classes in order to remove the corresponding TopLink descriptors.{0}{0}Adding or removing descriptors for classes requires that the associated TopLink Mappings be saved.  Click OK to complete the save.  Canceling will result in the descriptors not being added or removed."},
                {"selectClass.description.title", "Manage TopLink Descriptors"},
                {"selectClass.title", "TopLink Descriptors"},
                //Generate test client
                { "generateTestClient", "New Sample Java &Client..."} ,
                {"GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.title","Overwrite {0}"},
                {"GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.message","''{0}'' already exists. Do you want to overwrite it?"},
                { "editTopLinkMappingsDynamic", "&Mapping Defaults..."} ,
                {"debug.generateMappingStatusReport.start","Starting TopLink Mapping Status Report generation..."},
                {"debug.generateMappingStatusReport.finish","TopLink Mapping Status Report generation complete."},
                {"generateTestClientDialog","Multiple descriptors are defined for this class.  Please choose the TopLink Map you would like to generate this sample client for:"},
                {"generateTestClientDialog.title","Choose a TopLink Map..."}
                

        };
    }

    /**
     * ListResourceBundle reads this array to build its lookup table, so the array must be filled
     * before the first key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    public AddinActionResourceBundle() {
        super();
        // initContents must run here, because ListResourceBundle may call getContents on the first
        // lookup.
        initContents();
    }
}

/*
 * Holds the default text for the map path settings panel as key/value rows. The constructor builds
 * the rows before ListResourceBundle reads them through getContents.
 */
package oracle.toplink.addin.ui.projectsettings;

import java.util.ListResourceBundle;

public final class ProjectSettingsResourceBundle extends ListResourceBundle {

    private Object[][] contents;

    void initContents() {
        // The toplinkPathFailed value starts with a space because the panel appends it directly
        // after the label text and the typed path.
        contents = new Object[][] {
            {
                "toplinkPathNote", "The TopLink Map Path property defines where TopLink Map related files are stored in the Project.  Note: Changing this path will require all TopLink Maps contained in the project to be copied to the new path."
            },
            {
                "toplinkMapFiles", "&TopLink Maps Path: "
            },
            {
                "toplinkBrowse", "&Browse..."
            },
            {
                "toplinkPathFailed", " is invalid.  The path may contain illegal characters, may be too long, or may not be accessible."
            },
        };
    }
    
    
    public Object[][] getContents(){
        return contents;
    };
    /** Constructor, initalizes contents  */
    public ProjectSettingsResourceBundle() {
        initContents();
    }
    
}

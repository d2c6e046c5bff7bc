/*
 * English messages for the TopLink manager: errors shown when a descriptor or a mappings project
 * cannot be loaded, and start and finish notices for generating deployment descriptors and
 * sessions.
 */
package oracle.toplink.addin.manager;

import java.util.ListResourceBundle;

public final class ManagerResourceBundle extends ListResourceBundle {
    private Object[][] contents;

    /**
     * Some values carry a {0} placeholder, such as the class name in problemOpeningDescriptor, and
     * some embed <br> line breaks. The array is filled from the constructor before getContents is
     * read.
     */
    void initContents() {
        contents = new Object[][] {{"problemOpeningDescriptor", "There was a problem encountered loading this descriptor. Please check and ensure that the class \"{0}\" is in a consistent state."}
        , {"openProjectError", "There was a problem encountered loading the TopLink Mappings project:<br>{0}"}
        , {"mwpRemovedError", "Unable to locate the TopLink Mappings project.<br>Please verify that the file has not been removed from disk."}, {"debug.generateDeploymentDescriptor.start", "Starting TopLink deployment descriptor generation..."}
        , {"debug.generateDeploymentDescriptor.finish", "TopLink deployment descriptor generation complete."}
        , {"debug.newTopLinkSessions.start", "Generating {0}..."}, {"debug.newTopLinkSessions.finish", "{0} generation complete."}};
    }

    public Object[][] getContents() {
        return contents;
    }

    public ManagerResourceBundle() {
        initContents();
    }
}

/*
 * Supplies the default message texts for the properties-page code as a ListResourceBundle. The
 * table is built in the constructor, so getContents has it ready when the bundle is first read.
 * The texts use java.text.MessageFormat syntax: {0} and {1} are filled from the argument arrays in
 * PropertiesPageManager, where {0} is the editable object and {1} the page in messages that take
 * both, and each \'\' pair becomes one literal quote.
 */
package oracle.toplink.tsceditor.ui.view;

import java.util.ListResourceBundle;

public final class ViewListResourceBundle extends ListResourceBundle {
    private Object[][] contents;

    /**
     * Messages with one argument, such as assertion.read and assertion.save, use only {0}, which
     * receives the page.
     */
    void initializeContents() {
        contents = new Object[][] {
            {"propertiesPage.error","The page cannot be displayed due to an internal error."},
            {"multiSelection", "Multi-selection"},
            {"multipleSelection", "Selected elements:"},
            {"assertion.createComponent", "A problem occured while creating the properties page: \'\'{1}\'\' with the editable object: \'\'{0}\'\'." },
            {"assertion.installListeners", "A problem occured while installing the listeners to the editable object: \'\'{0}\'\' from the properties page: \'\'{1}\'\'."},
            {"assertion.populate", "A problem occured while populating the properties page: \'\'{1}\'\' with the editable object: \'\'{0}\'\'."},
            {"assertion.read", "A problem occured while the properties page was updating its state: \'\'{0}\'\'."},
            {"assertion.save", "A problem occured while saving the properties of the page: \'\'{0}\'\'."},
            {"assertion.setEditableObject", "A problem occured while setting the editable object: \'\'{0}\'\' to the properties page: \'\'{1}\'\'."},
            {"assertion.uninstallListeners", "A problem occured while uninstalling the listeners from the editable object from the properties page: \'\'{0}\'\'."},
            {"assertion.unpopulate", "A problem occured while unpopulating the properties page: \'\'{0}\'\'."},
            {"assertion.unsetEditableObject", "A problem occured while setting the editable object to null of the properties page: \'\'{0}\'\'."},
            {"getPropertiesPage.null", "Cannot retrieve a properties page with null as the page id"},
            {"registerWorkspaceFactory.isAssignableFrom", "Supplied factory \'\'{0}\'\' doesn\'\'t create a PropertiesPage"},
            {"registerWorkspaceFactory.registered", "There is already a registered PropertiesPage for: {0}"}
            };
    }

    public Object[][] getContents() {
        return contents;
    }

    public ViewListResourceBundle() {
        initializeContents();
    }
}

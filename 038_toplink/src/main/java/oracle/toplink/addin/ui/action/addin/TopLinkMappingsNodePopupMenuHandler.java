/*
 * Fills the context menu for a TopLink mappings node with two add-in actions. registerAddinActions
 * binds each action class to a string key; each class is loaded by name and cached in a static
 * field. update then looks both actions up by those keys and adds their menu items to the popup.
 */
package oracle.toplink.addin.ui.action.addin;

import oracle.ide.controller.ContextMenu;

public class TopLinkMappingsNodePopupMenuHandler extends PopupMenuHandler {
    private static Class addRemoveTypeActionClass;
    private static Class generateStatusReportActionClass;

    protected void registerAddinActions() {
        registerAction("#addin#addRemoveType", ((addRemoveTypeActionClass == 
                                                 null) ? (addRemoveTypeActionClass = 
                                                          loadClass("oracle.toplink.addin.ui.action.addin.AddRemoveTypeAction")) : addRemoveTypeActionClass));
        registerAction("#addin#generateStatusReport", ((generateStatusReportActionClass == 
                                                        null) ? (generateStatusReportActionClass = 
                                                                 loadClass("oracle.toplink.addin.ui.action.addin.GenerateProjectStatusReportAction")) : generateStatusReportActionClass));
    }

    /**
     * Uses the same keys that registerAddinActions registered, and always adds the add/remove type
     * item before the status report item.
     */
    protected void update(ContextMenu popup) {
        AddinAbstractAction action = 
            (AddinAbstractAction)getAction("#addin#addRemoveType");
        popup.add(action.getMenuItem());
        action = 
                (AddinAbstractAction)getAction("#addin#generateStatusReport");
        popup.add(action.getMenuItem());
    }

    /**
     * Same as the loader in Resources: ClassNotFoundException becomes the unchecked
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}

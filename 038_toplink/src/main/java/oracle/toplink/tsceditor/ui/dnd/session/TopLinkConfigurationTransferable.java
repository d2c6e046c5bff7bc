/*
 * Wraps a TopLinkConfiguration editable object for copy-only transfers. It offers the object
 * either as the editable object itself or as the configuration's name in string form. The custom
 * flavor's representation class is looked up by name once, when the flavor is built.
 */
package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.TransferHandler;

import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;

public class TopLinkConfigurationTransferable extends TransferableHandler {
    /**
     * Built during class initialization by calling the lazy loader below. This works because that
     * static field has no initializer, so it is not reset after this line runs.
     */
    public static final DataFlavor TOPLINK_CONFIGURATION_FLAVOR = new DataFlavor(
                                                                      classTopLinkConfigurationEditableObject(),
                                                                      "TopLinkConfiguration EditableObject");

    public TopLinkConfigurationTransferable() {
        super();
    }

    @Override
    public boolean canExport(int action) {
        // Only COPY is exportable; MOVE and COPY_OR_MOVE return false.
        return (action == TransferHandler.COPY);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
                                                             IOException {
        // The cast runs before the flavor check, so the wrapped object must be a
        // TopLinkConfigurationEditableObject whatever flavor is requested.
        TopLinkConfigurationEditableObject editableObject = (TopLinkConfigurationEditableObject) getObject();
        TopLinkConfiguration topLinkConfiguration = editableObject.getTopLinkConfiguration();

        if (flavor.equals(TOPLINK_CONFIGURATION_FLAVOR)) {
            return editableObject;
        }
        if (flavor.equals(DataFlavor.stringFlavor)) {
            return topLinkConfiguration.getName();
        }
        throw new UnsupportedFlavorException(flavor);
    }

    @Override
    protected void initialize() {
        // The custom flavor is listed ahead of the plain string flavor.
        DataFlavor[] dataFlavors = {
            TOPLINK_CONFIGURATION_FLAVOR, DataFlavor.stringFlavor};

        setDataFlavors(dataFlavors);
    }

    /**
     * Lazily loaded class of the editable object carried by the flavor.
     */
    private static Class classTopLinkConfigurationEditableObject;
    static Class classTopLinkConfigurationEditableObject() {
        if (classTopLinkConfigurationEditableObject == null) {
            classTopLinkConfigurationEditableObject = loadClass("oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject");
        }
        return classTopLinkConfigurationEditableObject;
    }
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}

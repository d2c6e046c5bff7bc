package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * <p><b>Description</b>:
 *     Supports the clipboard Transferable interface for an object of type 
 *     EditableObject.
 */
public abstract class TransferableHandler implements Transferable {
    // The object that was copied to the clipboard
    private Object object;
    // The data flavor supported for this object
    private DataFlavor[] dataFlavors;
public TransferableHandler() {
    super();
    // initialize runs before subclass fields are set. Subclasses must call setDataFlavors in it,
    // or the flavor methods throw NullPointerException.
    initialize();
}
/**
 * Indicate whether the object can be exported for the given action.
 */
public abstract boolean canExport(int action);
protected Object getObject() {
    return object;
}
/**
 * Return the data flavors supported by the receiver.
 */
public DataFlavor[] getTransferDataFlavors() {
    // A copy is returned so callers cannot alter the stored flavors.
    return dataFlavors.clone();
}
/**
 * Initialize the receiver
 */
protected abstract void initialize();
/**
 * Return true if the data flavor is supported.
 */
public boolean isDataFlavorSupported(DataFlavor flavor) {
    // This is a backward linear scan. A match needs DataFlavor.equals, not identity.
    int index = dataFlavors.length;
    while (--index >= 0) {
        if (flavor.equals(dataFlavors[index])) {
            return true;
        }
    }
    return false;
}
/**
 * Initialize the receiver's data flavors.
 * This operation must be invoked by sub-classes since we do not want the 
 * mandate  their implementation of the methods.
 */
protected void setDataFlavors(DataFlavor[] dataFlavors) {
    this.dataFlavors = dataFlavors;
}
public void setObject(Object object) {
    this.object = object;
}
}

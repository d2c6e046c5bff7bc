package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Collection;

import oracle.javatools.clipboard.ClipboardStack;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ModelObject;

public class CollectionTransferHandler extends AbstractTransferHandler {
    private Collection items;
public CollectionTransferHandler(EditableObject editableObject) {
    super(editableObject);
}
public CollectionTransferHandler(ModelObject modelObject) {
    super(modelObject);
}
/**
 * Indicate if the contents of the clipboard can be used to delete the select items.
 */
public boolean canDelete() {
    // Deletion is allowed whatever the items are.
    return true;
}
/**
 * Indicate if the contents of the clipboard can be pasted under the mouse 
 * pointer location.
 */
public boolean canImport(DataFlavor[] transferFlavors) {
    // count only reaches 0 or 1, so the result is exactly the delegated canImport answer.
    int count = 0;
    TransferHandler transferHandler = null;

    // The editable object's handler takes precedence over the model object's. With no handler,
    // nothing can be imported.
    if (getEditableObject() != null) {
        transferHandler = getEditableObject().getTransferHandler();
    } else if (getModelObject() != null) {
        transferHandler = getModelObject().getTransferHandler();
    }
    if (transferHandler == null) {
        return false;
    }
    if (transferHandler.canImport(transferFlavors)) {
        ++count;
    }
        
    return (count > 0);
    
}
/**
 * Copy and paste data between a source and a target objects, 
 * or between an application and the system clipboard.
 */
public void exportToClipboard(Clipboard clipboard, int action) {
    CollectionTransferable transferable;

    // Unlike the base class, the action is ignored, so DELETE also puts the items on the
    // clipboard. If setItems was never called, the payload is null.
    transferable = new CollectionTransferable();
    transferable.setObject(getItems());
    ClipboardStack.pushCurrentClipboard();
    clipboard.setContents(transferable, null);

}
protected Collection getItems() {
    return items;
}
/**
 * Paste the contents of the clipboard under the mouse pointer location
 */
public boolean importData(Transferable transferable) {
    TransferHandler transferHandler = null;

    // The same precedence as canImport applies. With no handler, the paste is refused.
    if (getEditableObject() != null) {
        transferHandler = getEditableObject().getTransferHandler();
    } else if (getModelObject() != null) {
        transferHandler = getModelObject().getTransferHandler();
    }
    if (transferHandler == null) {
        return false;
    }
    return transferHandler.importData(transferable);
}
public void setItems(java.util.Collection items) {
    this.items = items;
}
}

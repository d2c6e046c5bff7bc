package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JList;

import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.ui.utility.EditableList;
import oracle.toplink.uitools.DefaultListModel;

public class ModelObjectListTransferHandler extends ComponentTransferHandler {
    private ModelObject owner;
public ModelObjectListTransferHandler() {
    super();
}
public ModelObjectListTransferHandler(ModelObject modelObject) {
    super();
    setOwner(modelObject);
}
/**
 * Indicate whether the contents of the list can be deleted.
 */
public boolean canDelete(JComponent component) {
    // Non-lists and empty selections give false. Otherwise the result is true when at least one
    // selected ModelObject has a handler that allows deletion.
    if (!(component instanceof JList)) {
        return false;
    }

    JList list = (JList) component;
    Object[] selectedValues = list.getSelectedValues();
    if (selectedValues.length == 0) {
        return false;
    }
    
    int count = 0;
    int index = selectedValues.length;
    while (--index >= 0) {
        ModelObject modelObject = (ModelObject) selectedValues[index];
        TransferHandler transferHandler = modelObject.getTransferHandler();
        if ((transferHandler != null) && transferHandler.canDelete()) {
        ++count;
        }
    }
    return (count > 0);
}
/**
 * Indicate whether the contents of the list can be exported.
 */
public boolean canExport(JComponent component, int action) {
    // The export check follows the same rule as canDelete, using each item's transferable and the
    // given action.
    if (!(component instanceof JList)) {
        return false;
    }

    JList list = (JList) component;
    Object[] selectedValues = list.getSelectedValues();
    if (selectedValues.length == 0) {
        return false;
    }
    
    int count = 0;
    int index = selectedValues.length;
    while (--index >= 0) {
        ModelObject modelObject = (ModelObject) selectedValues[index];
        TransferableHandler transferHandler = modelObject.getTransferable();
        if ((transferHandler != null) && transferHandler.canExport(action)) {
            ++count;
        }
    }
    return (count > 0);
}
/**
 * Indicate if the contents of the clipboard can be pasted under the mouse 
 * pointer location.
 */
public boolean canImport(JComponent component, DataFlavor[] transferFlavors) {
    if (!(component instanceof JList)) {
        return false;
    }

    TransferHandler transferHandler;
    // With no owner, or an owner with no handler, nothing can be imported.
    if (getOwner() == null) {
        return false;
    }

    transferHandler = getOwner().getTransferHandler();
    if (transferHandler == null) {
        return false;
    }
         
    return transferHandler.canImport(transferFlavors);
}
/**
 * Copy and paste data between a source and a target objects, 
 * or between an application and the system clipboard.
 */
public void exportToClipboard(JComponent component, Clipboard clipboard, int action) {
    if (!(component instanceof JList)) {
        return;
    }

    TransferHandler transferHandler;
    // Callers must pass an EditableList here. Any other JList fails this cast.
    EditableList list = (EditableList) component;
    Object[] selectedValues = list.getSelectedValues();

    // COPY (1), MOVE (2) and COPY_OR_MOVE (3) write to the clipboard. DELETE (4) does not.
    if ((action & TransferHandler.COPY_OR_MOVE) != 0) {
        // One selection uses the item's own handler. Any other count, including zero, is wrapped
        // in a CollectionTransferHandler owned by this handler's owner.
        if (selectedValues.length == 1) {
            ModelObject modelObject = (ModelObject) selectedValues[0];
            transferHandler = modelObject.getTransferHandler();
        } else {
            CollectionTransferHandler tranferHandler;

            tranferHandler = new CollectionTransferHandler(getOwner());
            tranferHandler.setItems(Arrays.asList(selectedValues));
            transferHandler = tranferHandler;
        }
        transferHandler.exportToClipboard(clipboard, action);
    }
    // MOVE (2) and DELETE (4) remove the selection from the model. Only MOVE has exported it
    // first. The model must be the uitools DefaultListModel.
    if ((action == TransferHandler.MOVE) || (action == TransferHandler.DELETE)) {
        ((DefaultListModel) list.getModel()).removeAll(selectedValues);
    }
}
/**
 * Paste the contents of the clipboard under the mouse pointer location.
 * Support type specific sub-type.
 */
public boolean importData(JComponent component, Transferable transferable) {
    if (!(component instanceof JList)) {
        return false;
    }
    
    TransferHandler transferHandler;

    // Unlike canImport, the owner and its handler are assumed non-null here.
    transferHandler = getOwner().getTransferHandler();
    return transferHandler.importData(transferable);
}
public ModelObject getOwner() {
    return owner;
}
public void setOwner(ModelObject owner) {
    this.owner = owner;
}
}

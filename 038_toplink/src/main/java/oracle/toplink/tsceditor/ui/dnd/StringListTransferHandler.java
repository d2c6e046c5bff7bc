package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JList;

import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.uitools.ListModel;

public class StringListTransferHandler extends ComponentTransferHandler {
    private ModelObject owner;
public StringListTransferHandler() {
    super();
}
public StringListTransferHandler(ModelObject parent) {
    super();
    setOwner(parent);
}
/**
 * Indicate whether the contents of the list can be deleted.
 */
public boolean canDelete(JComponent component) {
    // Any non-empty selection can be deleted. There is no per-item check.
    if (!(component instanceof JList)) {
        return false;
    }

    JList list = (JList) component;
    Object[] selectedValues = list.getSelectedValues();
        
    return (selectedValues.length > 0);      
}
/**
 * Indicate whether the contents of the list can be exported.
 */
public boolean canExport(JComponent component, int action) {
    // Any non-empty selection can be exported, whatever the action.
    if (!(component instanceof JList)) {
        return false;
    }

    JList list = (JList) component;
    Object[] selectedValues = list.getSelectedValues();
            
    return selectedValues.length > 0;      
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

    JList list = (JList) component;
    Object[] selectedValues = list.getSelectedValues();

    // A single selection goes out as plain text and must be a String, with no ClipboardStack push.
    // Larger or empty selections go through CollectionTransferHandler, which does push.
    if (selectedValues.length == 1) {
        String element = (String) selectedValues[0];
        StringSelection selection = new StringSelection(element);

        clipboard.setContents(selection, null);

        // 2 and 4 are MOVE and DELETE. The element is removed after it is exported, and the model
        // must be the uitools ListModel.
        if (action == 2 || action == 4) {
            ((ListModel) list.getModel()).removeElement(element);
        }
    } else {
        CollectionTransferHandler tranferHandler = new CollectionTransferHandler(getOwner());
        Collection items = Arrays.asList(selectedValues);
        tranferHandler.setItems(items);
        tranferHandler.exportToClipboard(clipboard, action);

        // Removal uses the same list that was exported.
        if (action == 2 || action == 4) {
            ((ListModel) list.getModel()).removeAll(items);
        }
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

    // The owner is not null-checked here, unlike canImport.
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

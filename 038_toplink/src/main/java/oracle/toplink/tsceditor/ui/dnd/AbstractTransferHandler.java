/*
 * Base for clipboard handlers bound to one object, either an EditableObject or a ModelObject,
 * depending on which constructor was used. Exporting asks that object for its TransferableHandler,
 * stores the object in it, pushes the current clipboard onto the ClipboardStack, and then places
 * the transferable on the given clipboard.
 */
package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.Clipboard;

import oracle.javatools.clipboard.ClipboardStack;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ModelObject;

public abstract class AbstractTransferHandler implements TransferHandler {
    private EditableObject editableObject;
    private ModelObject modelObject;
public AbstractTransferHandler(EditableObject editableObject) {
    super();
    setEditableObject(editableObject);
}
public AbstractTransferHandler(ModelObject modelObject) {
    super();
    setModelObject(modelObject);
}
public void exportToClipboard(Clipboard clipboard, int action) {
    // A delete writes nothing to the clipboard.
    if (action == TransferHandler.DELETE) {
        return;
    }
        
    TransferableHandler transferable;
    // The editable object is used when it is set; otherwise the model object must be non-null, or
    // this throws.
    if (getEditableObject() != null) {    
        transferable = getEditableObject().getTransferable();
        transferable.setObject(getEditableObject());
    } else {
        transferable = getModelObject().getTransferable();
        transferable.setObject(getModelObject());
    }
    ClipboardStack.pushCurrentClipboard();
    clipboard.setContents(transferable, null);
}
public EditableObject getEditableObject() {
    return editableObject;
}
public ModelObject getModelObject() {
    return modelObject;
}
public void setEditableObject(EditableObject editableObject) {
    this.editableObject = editableObject;
}
public void setModelObject(ModelObject modelObject) {
    this.modelObject = modelObject;
}
}

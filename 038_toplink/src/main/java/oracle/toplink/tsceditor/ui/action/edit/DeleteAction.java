package oracle.toplink.tsceditor.ui.action.edit;

import java.awt.datatransfer.Clipboard;

import javax.swing.TransferHandler;

import oracle.toplink.tsceditor.ui.action.FocusComponentAction;
import oracle.toplink.tsceditor.ui.dnd.TransferableComponent;
import oracle.toplink.tsceditor.ui.edit.EditingManager;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;

/**
 * FocusComponentAction to handle a delete operation.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class DeleteAction extends FocusComponentAction
{
/**
 * Delegates the deletion to the transfer handler of the focus component.
 */
public void execute() throws Exception
{
    try
    {
        // Export with the action code 4, which the component's transfer
        // handler treats as a delete.
        TransferableComponent component =
            (TransferableComponent) getFocusComponent();
        // The cast above requires the focus component to be a TransferableComponent. Both the
        // transfer handler and the Swing component come from that wrapper.
        TransferHandler transferHandler = component.getTransferHandler();
        // exportToClipboard needs a clipboard, so the system clipboard of the wrapped component's
        // toolkit is supplied.
        Clipboard clipboard = component.getComponent().getToolkit().
            getSystemClipboard();
        // 4 is none of TransferHandler's COPY, MOVE or COPY_OR_MOVE (1, 2, 3). Only a handler that
        // checks for it gives it meaning, so it must match what that handler expects.
        transferHandler.exportToClipboard(component.getComponent(),
            clipboard, 4);
    }
    finally
    {
        // The finally clears focus even if the cast or export throws.
        setFocusComponent(null);
    }
}

/**
 * Initialize the content for the delete action.
 */
protected void initialize()
{
    super.initialize();
    // Disabled until isDeleteAllowed approves the focus component in update.
    setEnabled(false);

    setName("delete");

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    // The accelerator key is "delete." plus the OS name, found through the parent bundle that
    // Resources sets.
    IconResource iconResource = getIconResource();

    // Set the displayable text
    setText(bundle.getString("delete"));

    // Set the mnemonic.
    setMnemonic(bundle.getMnemonic("delete"));

    // Set the accelerator.
    setAccelerator(bundle.getAccelerator("delete." 
        + Utility.getUtility().getOSName()));

    // Set the tool tip text
    setToolTipText(bundle.getToolTipText("delete"));

    // Set the long tool tip text
    setLongToolTipText(bundle.getLongToolTipText("delete"));

    // Set the small icon
    iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("delete"));

    // Set the large icon
    iconResource.setLargeIcon(IconLibrary.getIconLibrary().getIcon("delete.large"));
}

/**
 * Update nested render objects.
 */
public void update()
{
    super.update();

    // :TRICKY:
    //
    // This is a rather transparent optimization. The super class has already 
    // notified the subject of focus changes.
    //
    // We need to do additional checks for delete, so can re-use the tests 
    // that the editing manager is already applying.
    EditingManager mgr = EditingManager.getManager();
    // Delete rules live in the editing manager.
    boolean enabled = mgr.isDeleteAllowed(getFocusComponent());
    setEnabled(enabled);
}
}

package oracle.toplink.tsceditor.ui.action.edit;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.TransferHandler;

import oracle.toplink.tsceditor.ui.action.FocusComponentAction;
import oracle.toplink.tsceditor.ui.edit.EditingManager;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;

/**
 * FocusComponentAction to handle a paste operation.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CutAction
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class PasteAction extends FocusComponentAction
{
/**
 * The JDK Action that provides the paste behavior.
 */
private Action pasteAction;

/**
 * Performs a paste on the focus component through the Swing paste action.
 */
public void execute() throws Exception
{
    try
    {
        // Use the DnD paste behavior to handle a paste operation.  We
        // do this because we already have code in place to handle drag-drop
        // pasting and we can re-use it for pasting using a cut-paste 
        // operation.
        ActionEvent event = getActionEvent();
        event = new ActionEvent(getFocusComponent(), event.getID(),
             event.getActionCommand(), event.getModifiers());
        pasteAction.actionPerformed(event);
    }
    finally
    {
        setFocusComponent(null);
    }
}

/**
 * Initialize the content for the paste action.
 */
protected void initialize()
{
    super.initialize();
    pasteAction = TransferHandler.getPasteAction();
    setEnabled(false);

    setName("paste");

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    IconResource iconResource = getIconResource();

    // Set the displayable text
    setText(bundle.getString("paste"));

    // Set the mnemonic.
    setMnemonic(bundle.getMnemonic("paste"));

    // Set the accelerator.
    setAccelerator(bundle.getAccelerator("paste." 
        + Utility.getUtility().getOSName()));

    // Set the tool tip text
    setToolTipText(bundle.getToolTipText("paste"));

    // Set the long tool tip text
    setLongToolTipText(bundle.getLongToolTipText("paste"));

    // Set the small icon
    iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("paste"));

    // Set the large icon
    iconResource.setLargeIcon(IconLibrary.getIconLibrary().getIcon("paste.large"));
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
    // We need to do additional checks for paste, so can re-use the tests 
    // that the editing manager is already applying.
    EditingManager mgr = EditingManager.getManager();
    boolean enabled = mgr.isPasteAllowed(getFocusComponent());
    setEnabled(enabled);
}
}

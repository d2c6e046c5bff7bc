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
 * FocusComponentAction to handle a copy operation.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CutAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class CopyAction extends FocusComponentAction
{
/**
 * The JDK Action that provides the copy behavior.
 */
private Action copyAction;

/**
 * Performs a copy on the focus component through the Swing copy action.
 */
public void execute() throws Exception
{
    try
    {
        // Use the DnD copy behavior to handle a copy operation.  We
        // do this because we already have code in place to handle 
        // drag-drop copy and we can re-use it for copy in a copy-
        // paste operation.
        ActionEvent event = getActionEvent();
        // TransferHandler's shared copy action finds its target through the event source. The
        // event is therefore rebuilt with the focus component as source, because the original
        // source is whatever fired this action.
        event = new ActionEvent(getFocusComponent(), event.getID(),
             event.getActionCommand(), event.getModifiers());
        copyAction.actionPerformed(event);
    }
    finally
    {
        // Clearing the focus component in finally means even a failed copy leaves no stale target
        // for the next execute.
        setFocusComponent(null);
    }
}

/**
 * Initialize the content for the copy action.
 */
protected void initialize()
{
    super.initialize();
    copyAction = TransferHandler.getCopyAction();
    // Starts disabled; update turns it on only when the editing manager allows a copy on the focus
    // component.
    setEnabled(false);

    setName("copy");

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    // The accelerator key is "copy." plus the OS name, so each platform can bind its own keys.
    // EditListResourceBundle holds no such keys; Resources makes AcceleratorResourceBundle its
    // parent.
    IconResource iconResource = getIconResource();

    // Set the displayable text
    setText(bundle.getString("copy"));

    // Set the mnemonic.
    setMnemonic(bundle.getMnemonic("copy"));

    // Set the accelerator.
    setAccelerator(bundle.getAccelerator("copy." 
        + Utility.getUtility().getOSName()));

    // Set the tool tip text
    setToolTipText(bundle.getToolTipText("copy"));

    // Set the long tool tip text
    setLongToolTipText(bundle.getLongToolTipText("copy"));

    // Set the small icon
    iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("copy"));

    // Set the large icon
    iconResource.setLargeIcon(IconLibrary.getIconLibrary().getIcon("copy.large"));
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
    // We need to do additional checks for copy, so can re-use the tests 
    // that the editing manager is already applying.
    EditingManager mgr = EditingManager.getManager();
    // Enablement rests entirely on isCopyAllowed, so copy rules belong in the editing manager, not
    // here.
    boolean enabled = mgr.isCopyAllowed(getFocusComponent());
    setEnabled(enabled);
}
}

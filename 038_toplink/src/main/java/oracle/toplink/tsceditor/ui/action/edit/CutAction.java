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
 * FocusComponentAction to handle a cut operation.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class CutAction extends FocusComponentAction
{
/**
 * The JDK Action that provides the cut behavior.
 */
private Action cutAction;

/**
 * Performs a cut on the focus component through the Swing cut action.
 */
public void execute() throws Exception
{
    try
    {
        // Use the DnD cutting behavior to handle a cutting operation.  We
        // do this because we already have code in place to handle drag-drop
        // cutting and we can re-use it for cutting in a cut-paste operation.
        ActionEvent event = getActionEvent();
        // The shared cut action resolves its target from the event source, so the source is
        // swapped for the focus component. The ID, command and modifiers are kept from the
        // triggering event.
        event = new ActionEvent(getFocusComponent(), event.getID(),
             event.getActionCommand(), event.getModifiers());
        cutAction.actionPerformed(event);
    }
    finally
    {
        // The finally clears the focus component even when the cut throws, so no stale target
        // survives into the next execute.
        setFocusComponent(null);
    }
}

/**
 * Initialize the content for the cut action.
 */
protected void initialize()
{
    super.initialize();
    cutAction = TransferHandler.getCutAction();
    // Disabled until update confirms with the editing manager that a cut is allowed on the focus
    // component.
    setEnabled(false);

    setName("cut");

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    // The accelerator key is "cut." plus the OS name. This action's bundle has no such keys; they
    // come through the AcceleratorResourceBundle parent that Resources sets.
    IconResource iconResource = getIconResource();

    // Set the displayable text
    setText(bundle.getString("cut"));

    // Set the mnemonic.
    setMnemonic(bundle.getMnemonic("cut"));

    // Set the accelerator.
    setAccelerator(bundle.getAccelerator("cut." 
        + Utility.getUtility().getOSName()));

    // Set the tool tip text
    setToolTipText(bundle.getToolTipText("cut"));

    // Set the long tool tip text
    setLongToolTipText(bundle.getLongToolTipText("cut"));

    // Set the small icon
    iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("cut"));

    // Set the large icon
    iconResource.setLargeIcon(IconLibrary.getIconLibrary().getIcon("cut.large"));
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
    // We need to do additional checks for cut, so can re-use the tests 
    // that the editing manager is already applying.
    EditingManager mgr = EditingManager.getManager();
    // Cut rules live in isCutAllowed; this action adds no checks of its own.
    boolean enabled = mgr.isCutAllowed(getFocusComponent());
    setEnabled(enabled);
}
}

package oracle.toplink.tsceditor.ui.action.edit;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.tree.TreeModel;

import oracle.toplink.tsceditor.AcceleratorResourceBundle;
import oracle.toplink.tsceditor.ui.action.FocusComponentAction;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.utility.ResourceBundle;

/**
 * FocusComponentAction to handle a selectAll operation.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CutAction
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class SelectAllAction extends FocusComponentAction
{
/**
 * Method returns true if a non-zero number of elements are in the 
 * JList's model.
 */
private boolean canSelectAllInList(Component component)
{
    JList list = (JList) component;
    ListModel model = list.getModel();
    // An empty model disables the action, so execute never selects the interval 0 to -1.
    return model.getSize() > 0;
}

/**
 * Method returns true if the JTextField contains text.
 */
private boolean canSelectAllInTextField(Component component)
{
    JTextField textField = (JTextField) component;
    return textField.getDocument().getLength() > 0;
}

/**
 * Method returns true if the root of the JTree's model has children.
 */
private boolean canSelectAllInTree(Component component)
{
    JTree tree = (JTree) component;
    TreeModel model = tree.getModel();
    // Only the root's direct children are counted; a root without children leaves the action
    // disabled even when the root itself is shown.
    return model.getChildCount(model.getRoot()) > 0;
}

/**
 * Method to handle a selectAll operation if focus is on a
 * <code>JTextField</code>, <code>JList</code> or <code>JTree</code>;
 * else do nothing.
 */
public void execute() throws Exception
{
    try
    {
        // Perform the operation for each object.
        Component component = getFocusComponent();
        if (component instanceof JTextField)
        {
            JTextField textField = (JTextField) component;
            textField.selectAll();
        }
        else if (component instanceof JList)
        {
            JList list = (JList) component;
            // A model of five elements selects indices 0 through 4.
            list.setSelectionInterval(0, list.getModel().getSize() - 1);
        }
        else if (component instanceof JTree)
        {
            JTree tree = (JTree) component;
            // getRowCount counts only viewable rows, so children of collapsed nodes stay
            // unselected.
            tree.setSelectionInterval(0, tree.getRowCount() - 1);
        }
    }
    finally
    {
        // Any other component type falls through to here and nothing is selected; focus is cleared
        // either way.
        setFocusComponent(null);
    }
}

/**
 * Initialize the content for the selectAll action.
 */
protected void initialize()
{
    super.initialize();
    setEnabled(false);

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    // Set the displayable text
    setText(bundle.getString("selectAll"));

    // Set the mnemonic.
    setMnemonic(bundle.getMnemonic("selectAll"));

    // Set the tool tip text
    setToolTipText(bundle.getToolTipText("selectAll"));

    // Set the long tool tip text
    setLongToolTipText(bundle.getLongToolTipText("selectAll"));

    // Set the accelerator.
    bundle = AcceleratorResourceBundle.getResourceBundle();
    // The accelerator comes straight from AcceleratorResourceBundle, keyed by "selectAll." plus
    // the OS name. The bundle variable now points at that bundle, not the edit one.
    setAccelerator(bundle.getAccelerator("selectAll." 
        + Utility.getUtility().getOSName()));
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
    // notified the subject of focus changes. Re-use all the checks.
    //
    // The action is enabled only for an enabled text field, tree or list
    // that has something to select.
    Component component = getFocusComponent();
    // Because && binds tighter than ||, each instanceof guards the cast in its own helper. The
    // null check must stay before isEnabled, which would otherwise throw on an empty focus.
    boolean enabled =
        (component != null) && component.isEnabled() && 
        ((component instanceof JTextField) && 
         canSelectAllInTextField(component) ||
         (component instanceof JTree) && 
         canSelectAllInTree(component) ||
         (component instanceof JList) &&
         canSelectAllInList(component));

    // Set whether the action is enabled or not.
    setEnabled(enabled);
}
}

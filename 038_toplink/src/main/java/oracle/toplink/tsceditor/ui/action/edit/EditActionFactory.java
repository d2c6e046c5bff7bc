package oracle.toplink.tsceditor.ui.action.edit;

import oracle.toplink.uitools.action.AbstractActionFactory;
import oracle.toplink.utility.ResourceBundle;

/**
 * ActionFactory for managing edit actions.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.CutAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.DeleteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public class EditActionFactory extends AbstractActionFactory
{
/**
 * Initialize the edit factory.
 */
protected void initialize()
{
    // The factory's name is the localized "edit" string, so it differs per locale.
    super.initialize();

    // Get the resource bundle for localization
    ResourceBundle bundle = Resources.getResourceBundle();

    // Set the name of the menu.
    setName(bundle.getString("edit"));
}

/**
 * Register the actions for the menu.
 *
 * @see oracle.toplink.uitools.action.AbstractActionFactory#registerActions
 */
public void registerActions()
{
    // Each id is tied to a class given only as a string. Renaming or moving an action class must
    // be matched here, and the compiler will not catch a mismatch.
    registerAction("#edit#cut",
        "oracle.toplink.tsceditor.ui.action.edit.CutAction");
    registerAction("#edit#copy",
        "oracle.toplink.tsceditor.ui.action.edit.CopyAction");
    registerAction("#edit#paste",
        "oracle.toplink.tsceditor.ui.action.edit.PasteAction");
    registerAction("#edit#delete",
        "oracle.toplink.tsceditor.ui.action.edit.DeleteAction");
    registerAction("#edit#selected-all",
        "oracle.toplink.tsceditor.ui.action.edit.SelectAllAction");
}
}

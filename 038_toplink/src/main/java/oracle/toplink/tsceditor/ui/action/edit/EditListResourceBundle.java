package oracle.toplink.tsceditor.ui.action.edit;

import java.util.ListResourceBundle;

/**
 * The ListResourceBundle used to instance unique localized resources for
 * the Edit actions.
 *
 * @see oracle.toplink.tsceditor.ui.action.edit.CopyAction
 * @see oracle.toplink.tsceditor.ui.action.edit.CutAction
 * @see oracle.toplink.tsceditor.ui.action.edit.PasteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.SelectAllAction
 * @see oracle.toplink.tsceditor.ui.action.edit.DeleteAction
 * @see oracle.toplink.tsceditor.ui.action.edit.EditActionFactory
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle_ja
 */
public final class EditListResourceBundle extends ListResourceBundle
{
/**
 * This is the list of elements for the bundle.
 */
private Object[][] contents = {
    {"copy", "C&opy"},
    {"copy.toolTipText", "Copy"},
    {"copy.longToolTipText", "Copies the selected items into memory."},
    {"cut", "Cu&t"},
    {"cut.toolTipText", "Cut"},
    {"cut.longToolTipText", "Cuts the selected items into memory"},
    {"delete", "&Delete"},
    {"delete.toolTipText", "Delete"},
    {"delete.longToolTipText", "Deletes the selected items."},
    {"edit", "Edit"},
    {"paste", "Past&e"},
    {"paste.toolTipText", "Paste"},
    {"paste.longToolTipText", "Pastes the content of the memory into " +
        "the selected item."},
    {"selectAll", "Select &All"},
    {"selectAll.toolTipText", "Select All"},
    {"selectAll.longToolTipText", "Selects all the items."},
};

/**
 * Return the contents of the bundle.
 *
 * @see java.util.ListResourceBundle#getContents
 */
public java.lang.Object[][] getContents()
{
    // For each action name there are three keys: name, name.toolTipText and name.longToolTipText.
    // The actions pass the bare name. The text values put an ampersand before one letter, and the
    // same key is read for the mnemonic. Keep these keys in step with EditListResourceBundle_ja.
    return contents;
}
}

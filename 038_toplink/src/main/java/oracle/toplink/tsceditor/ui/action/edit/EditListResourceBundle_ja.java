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
 * @see oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle
 */
public final class EditListResourceBundle_ja
    extends ListResourceBundle
{
/**
 * This is the list of elements for the bundle.
 */
private Object[][] contents = {
    {"copy", "コピー(&O)"},
    {"copy.toolTipText", "コピー"},
    {"copy.longToolTipText", "選択した項目をメモリーにコピーします。"},
    {"cut", "切取り(&T)"},
    {"cut.toolTipText", "切取り"},
    {"cut.longToolTipText", "選択した項目をメモリーから切り取ります"},
    {"delete", "削除(&D)"},
    {"delete.toolTipText", "削除"},
    {"delete.longToolTipText", "選択した項目を削除します。"},
    {"edit", "編集"},
    {"paste", "貼付け(&E)"},
    {"paste.toolTipText", "貼付け"},
    {"paste.longToolTipText", "メモリーの内容を選択した項目に貼り付けます。"},
    {"selectAll", "すべて選択(&A)"},
    {"selectAll.toolTipText", "すべて選択"},
    {"selectAll.longToolTipText", "すべての項目を選択します。"},
};

/**
 * Return the contents of the bundle.
 *
 * @see java.util.ListResourceBundle#getContents
 */
public java.lang.Object[][] getContents()
{
    // Holds the same sixteen keys as EditListResourceBundle. Each text keeps the English mnemonic
    // letter, in parentheses after an ampersand, so a key added to one bundle belongs in the
    // other.
    return contents;
}
}

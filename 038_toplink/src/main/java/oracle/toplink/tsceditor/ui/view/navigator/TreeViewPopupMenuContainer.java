package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Set;

import oracle.toplink.uitools.action.PopupMenuAction;

/**
 * <p>
 * Defines the interface (API) for a popup menu in a <code>TreeView</code>/<code>TreeNode</code>.
 * </p>
 */
public interface TreeViewPopupMenuContainer
{
    /**
     * <p>
     * Create a <code>PopupMenuAction</code> that will display on a mouse right-click
     * on the <code>TreeView</code>'s <code>JTree</code>/<code>JTreeTable</code>.
     * </p>
     *
     * @param selectedEditableObjectTypes  The set of currently selected <code>EditableObject</code>
     *                                     types in the <code>TreeView</code>
     *
     * @return PopupMenuAction
     */
    public PopupMenuAction createPopupMenu(Set selectedEditableObjectTypes);
}

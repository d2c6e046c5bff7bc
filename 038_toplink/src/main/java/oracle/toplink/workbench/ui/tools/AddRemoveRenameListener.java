package oracle.toplink.workbench.ui.tools;

/**
 * The listener interface for receiving Add, Remove, and Rename action events that
 * are sent on an instance of {@link AddRemoveListPanel}. 
 */
public interface AddRemoveRenameListener extends AddRemoveListener {

/**
 * Renames the selected item.
 */
public void renameSelectedItem();
}

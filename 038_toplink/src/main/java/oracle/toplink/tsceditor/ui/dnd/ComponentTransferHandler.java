package oracle.toplink.tsceditor.ui.dnd;

import javax.swing.JComponent;

/**
 * Swing's TransferHandler gains delete and export checks that take the component as an argument.
 */
public abstract class ComponentTransferHandler extends javax.swing.TransferHandler {
/**
 * Indicate whether the selected contents can be deleted.
 */
public abstract boolean canDelete(JComponent component);
/**
 * Indicate whether the selected contents can be exported for a specific operation.
 */
public abstract boolean canExport(JComponent component, int action);
}

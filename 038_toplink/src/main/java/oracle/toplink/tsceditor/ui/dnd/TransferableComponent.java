package oracle.toplink.tsceditor.ui.dnd;

import javax.swing.JComponent;

/**
 * This pairs a component with the Swing transfer handler, not the interface of the same name in
 * this package.
 */
public interface TransferableComponent {
/**
 * Return the swing component that is displaying the transferable object.
 * @return javax.swing.JComponent
 */
public JComponent getComponent();
     
/**
 * Return the handler for the transfer operations of the transferable object.
 * @return javax.swing.TransferHandler
 */
public javax.swing.TransferHandler getTransferHandler(); 
}

package oracle.toplink.uitools.plaf;

import javax.swing.plaf.ButtonUI;

/**
 * PushButtonUI defines the UI delegate interface for the PushButton class.
 */
public class PushButtonUI extends ButtonUI {
}

package oracle.toplink.uitools;

import javax.swing.JComponent;

/**
 * Defines the invoker of the pop up menu in regards to a component. The
 * component responds to pop up menu events and the invoker shows a
 * corresponding pop up menu.
 */
public interface PopupMenuInvoker
{
    /**
     * The component registered to this invoker.
     *
     * @return The component registered to this invoker
     */
    JComponent getComponent();

    /**
     * When expected, this invoker invokes a pop up menu.
     */
    void invokePopupMenu();
}

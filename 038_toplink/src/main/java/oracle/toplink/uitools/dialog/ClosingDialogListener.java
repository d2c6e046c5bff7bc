package oracle.toplink.uitools.dialog;

import java.util.EventListener;

/**
 * <p>
 * The <code>ClosingDialogListener</code> is notified before a {@link Dialog}
 * is closing.
 * </p><p>
 * A <code>Dialog</code> can be closed when the user clicks one of the action
 * buttons on the dialog or when {@link Dialog#setVisible(boolean)} is called
 * with <code>false</code>.
 * </p>
 */
public interface ClosingDialogListener
    extends EventListener
{

    /**
     * <code>Dialog</code> is about to be closed.
     * <p>
     * If the <code>Dialog</code> can be closed then return <code>true</code>
     * otherwise <code>false</code>.
     * </p>
     *
     * @return <code>true</code> indicates that the <code>Dialog</code> should
     *         be closed; returning <code>false</code> will abort the operation
     *         and keep the <code>Dialog</code> open
     */
    public boolean preClosingDialog();

    /**
     * <code>Dialog</code> is closing.
     */
    public void postClosingDialog();
}

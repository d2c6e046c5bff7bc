package oracle.toplink.uitools.dialog;

/**
 * <p>
 * The <code>ClosingDialogAdapter</code> is a convenience implementation
 * of the {@link ClosingDialogListener} interface that performs no actions
 * when called.
 * </p>
 */
public abstract class ClosingDialogAdapter
    implements ClosingDialogListener
{
    public ClosingDialogAdapter() {
        super();
    }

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
    public boolean preClosingDialog() {
        // The default lets the dialog close. Override and return false to keep it open.
        return true;
    }

    /**
     * <code>Dialog</code> is closing.
     */
    public void postClosingDialog() {
    }
}

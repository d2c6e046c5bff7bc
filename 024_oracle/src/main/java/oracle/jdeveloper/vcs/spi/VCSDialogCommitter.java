/*
 * Commits a dialog's content on a background thread when the dialog is asked to close, and keeps
 * it open until the commit reports success. vetoableChange vetoes every closing event. It either
 * rejects invalid options at once or starts a worker that runs the optional customizer's checks
 * and then doCommitOperation. The worker closes the dialog on the event thread only if that call
 * returned true. Subclasses override doCommitOperation and validateOptions, and failures go to a
 * lazily created exception handler with the dialog as parent.
 */
package oracle.jdeveloper.vcs.spi;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Map;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.WaitCursor;

public abstract class VCSDialogCommitter implements VetoableChangeListener
{

    public VCSDialogCommitter()
    {
        this(null);
    }

    public VCSDialogCommitter(VCSOptionsCustomizer optionsCustomizer)
    {
        _optionsCustomizer = optionsCustomizer;
    }

    /**
     * Responds to the dialog's closing event by starting the commit
     * operation on a worker thread and vetoing the close; the dialog is
     * closed by the worker once the commit succeeds.
     *
     * @param changeEvent the property change event.
     * @throws PropertyVetoException for every closing event.
     */
    public void vetoableChange(PropertyChangeEvent changeEvent)
        throws PropertyVetoException
    {
        // Other property changes pass through without a veto.
        if (!JEWTDialog.isDialogClosingEvent(changeEvent))
        {
            return;
        }

        // Invalid options veto synchronously, and no worker starts.
        if (!validateOptions())
        {
            throw new PropertyVetoException("", changeEvent); // Veto!
        }

        final JEWTDialog dialog = (JEWTDialog)changeEvent.getSource();
        final WaitCursor cursor = new WaitCursor(dialog.getContent());

        cursor.show();
        // OK stays disabled while the worker runs, so a second press cannot start another commit
        // before this one ends.
        dialog.setOKButtonEnabled(false);

        Thread committer =
            new Thread("Version Control Commit Thread")
            {
                public final void run()
                {
                    boolean committed = false;
                    try
                    {
                        Map options = null;
                        if (_optionsCustomizer != null)
                        {
                            // The customizer's own validation runs on the worker; if it throws,
                            // doCommitOperation is skipped and the handler reports the error.
                            _optionsCustomizer.validateOptions();
                            options = _optionsCustomizer.getOptions();
                        }
                        committed = doCommitOperation(options); // true => Close
                    }
                    catch (Exception e)
                    {
                        getExceptionHandler().handleException(e, dialog);
                    }
                    finally
                    {
                        // The cursor is hidden and OK re-enabled on every path, including failure;
                        // the button change is queued to the event thread.
                        cursor.hide();

                        EventQueue.invokeLater(new Runnable()
                                               {
                                                 public final void run()
                                                 {
                                                     dialog.setOKButtonEnabled
                                                         (true);
                                                 }
                                               });
                    }

                    // committed stays false after any exception, so the dialog remains open for
                    // the user to retry or cancel.
                    if (committed)
                    {
                        EventQueue.invokeLater(new Runnable()
                                               {
                                                 public final void run()
                                                 {
                                                     dialog.hide();
                                                     dialog.dispose();
                                                 }
                                               });
                    }
                }
            };

        // Start the proposed commit operation
        committer.start();

        // Veto to stay open, pending results!
        throw new PropertyVetoException("", changeEvent);
    }

    protected boolean validateOptions()
    {
        return true; // default; assume valid.
    }

    // Returns true to close, false to stay open.
    protected boolean doCommitOperation(Map options) throws Exception
    {
        return doCommitOperation();
    }

    // Returns true to close, false to stay open.
    protected boolean doCommitOperation() throws Exception
    {
        return true; // true => Close!
    }

    protected VCSExceptionHandler getExceptionHandler()
    {
        // The handler is created on first use and reused afterwards.
        if (_exceptionHandler == null)
        {
            _exceptionHandler = new VCSExceptionHandler();
        }
        return _exceptionHandler;
    }

    private final VCSOptionsCustomizer _optionsCustomizer;
    private VCSExceptionHandler        _exceptionHandler;
}

/*
 * Runs a wizard's commit work on a background thread so the dialog stays responsive while it runs.
 * commit disables the wizard's buttons, shows a wait cursor, starts a thread that calls the
 * subclass's commitImpl, and then throws a TraversalException so the wizard does not close right
 * away. Every later UI change is queued onto the event thread. On success the cursor is restored
 * and the dialog hidden. On false, or on a RuntimeException, the cursor is restored and the
 * buttons are enabled again, and for the exception an exception dialog is shown first.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.Cursor;
import java.awt.EventQueue;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.controls.WaitCursor;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

public abstract class AsynchronousCommitListener implements CommitListener {
    private final WizardDialog m_wizardDialog;
    
    protected AsynchronousCommitListener(WizardDialog wizardDialog) {
        m_wizardDialog = wizardDialog;
    }
    
    protected String getThreadName() {
        return "Anonymous Asynchronous Wizard Commit Thread";
    }
    
    /**
     * Runs on the background thread, not the event thread. Return true to close the wizard, or
     * false to leave it open with its buttons enabled again.
     */
    protected abstract boolean commitImpl(TraversableContext context);
    
    /**
     * Does no check here; all the work starts in commit.
     */
    public void checkCommit(final ApplyEvent applyEvent) throws TraversalException {
    }

    public void commit(final ApplyEvent applyEvent) throws TraversalException {
        final TraversableContext context = applyEvent.getTraversableContext();

        // Disables the buttons so the user cannot traverse or finish again while the commit thread
        // is still working.
        context.getWizardCallbacks().wizardEnableButtons(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        m_wizardDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        final WaitCursor wc = new WaitCursor();
        wc.attach(m_wizardDialog);
        wc.show();

        final Runnable runnable = new Runnable() {
            public void run() {
                try {
                    boolean finishedOkay = commitImpl(context);
                    if (finishedOkay) {
                        EventQueue.invokeLater(new Runnable() {
                            public void run() {
                                wc.hide();
                                wc.detach(m_wizardDialog);
                                m_wizardDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                m_wizardDialog.setVisible(false);
                            }
                        });
                    } else {
                        resetWizard();
                    }
                } catch (final RuntimeException rE) {
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            ExceptionDialog.showExceptionDialog(VCSWindowUtils.getCurrentWindow(), rE);
                            resetWizard();
                        }
                    });
                }
            }

            // Queues the reset on the event thread. It is called directly from the commit thread,
            // and also from inside an event-thread task, where it queues one more task after the
            // exception dialog.
            private void resetWizard() {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        wc.hide();
                        wc.detach(m_wizardDialog);
                        m_wizardDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        context.getWizardCallbacks().wizardEnableButtons(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
                    }
                });
            }
        };

        // The thread takes its name from getThreadName, which subclasses may override.
        Thread thread = new Thread(runnable, getThreadName());
        thread.start();
        // Keep the wizard open; the commit thread closes or resets it.
        throw new TraversalException(null);
    }

    public void rollback(ApplyEvent applyEvent) {}

    public void cancel(ApplyEvent applyEvent) {}

}

package oracle.jdeveloper.cm.dt.ui;

import java.awt.Component;

import oracle.ide.dialogs.ProgressBar;

/**
 * Wrapper class for progress bars that supports restarting the UI even after its thread has been
 * started.
 * 
 * The restartability is needed for cases where some type of user action might launch the
 * progress bar UI more than once.
 * 
 */
public class RestartableProgressBar implements Runnable {
    
    /**
     * Creates the restartable progress bar.
     * 
     * @param parent A parent window or component.
     * @param dialogTitle The dialog title.
     * @param runnable A delegate runnable.  This delegate runnable does all of the work,
     * this class merely provides a thin wrapper to enable restartability.
     * @param useBusyBar Indicates whether or not to use an unstructured busy bar.
     */
    public RestartableProgressBar(Component parent, String dialogTitle, Runnable runnable, 
        boolean useBusyBar) {

        _parent = parent;
        _dialogTitle = dialogTitle;
        _useBusyBar = useBusyBar;
        m_progressBar = new ProgressBar(parent, dialogTitle, runnable, useBusyBar);
        // Status only moves from NOT_STARTED to RUNNING to COMPLETE and never goes back, so the
        // real bar is started at most once.
        m_status = STATUS_NOT_STARTED;
    }

    public void setCancelable(boolean canCancel) {

        m_progressBar.setCancelable(canCancel);
    }

    public boolean isCancelable() {

        return m_progressBar.isCancelable();
    }

    public void start(String initialText, String stepText) {

        /*
         * If the progress bar is starting up for the first time, then spawn its thread and
         * wait until it completes. If this thread is not started for the first time, then
         * spawn off a dummy progress bar to occupy the UI, until the thread
         * exits. Essentially this means that this class can be started many times safely.
         */
        int status = getStatus();
        if (STATUS_NOT_STARTED == status) {
            // RUNNING is set before the bar starts, so a start call made while it runs takes the
            // dummy branch.
            setThreadComplete(false);
            m_progressBar.start(initialText, stepText);
            // If the user cancelled, the status stays RUNNING, so hasUserCancelled keeps returning
            // true and later starts show a dummy bar.
            if (!m_progressBar.hasUserCancelled()) {
                setDoneStatus();
            }
        }
        else if (STATUS_RUNNING == status) {

            // The dummy bar runs this object. run() waits for the real bar and then closes the
            // dummy.
            m_dummyBar = new ProgressBar(_parent, _dialogTitle, this, _useBusyBar);
            m_dummyBar.start(initialText, null);
            if (!m_dummyBar.hasUserCancelled()) {
                m_dummyBar.setDoneStatus();
            }
            // run() reads this single field, so it must be set before the dummy starts. It is
            // cleared once the dummy ends.
            m_dummyBar = null;
        }
    }

    public void updateProgress(int completionStatus, String progressText, String stepText) {

        m_progressBar.updateProgress(completionStatus, progressText, stepText);
    }

    public void updateProgress(String progressText, String stepText) {

        m_progressBar.updateProgress(progressText, stepText);
    }

    public boolean hasUserCancelled() {

        // A cancel only counts while running. Once COMPLETE, this returns false.
        return STATUS_RUNNING == getStatus() && m_progressBar.hasUserCancelled();
    }

    public void sleepForUIToRepaint() {

        m_progressBar.sleepForUIToRepaint();
    }

    public void waitUntilDone() {

        m_progressBar.waitUntilDone();
    }

    public void setDoneStatus() {

        m_progressBar.setDoneStatus();
        setThreadComplete(true);
    }

    public void run() {

        m_progressBar.waitUntilDone();
        m_dummyBar.setDoneStatus();
    }

    /**
     * The status is shared with the bar's runnable thread, so it is read and written only under
     * this object's lock.
     */
    public synchronized int getStatus() {

        return m_status;
    }

    public synchronized void setThreadComplete(boolean complete) {

        // false means RUNNING, never NOT_STARTED.
        m_status = complete ? STATUS_COMPLETE : STATUS_RUNNING;
    }
    private Component _parent;

    private boolean _useBusyBar;

    private String _dialogTitle;

    private ProgressBar m_progressBar;

    private ProgressBar m_dummyBar;

    private int m_status;

    private static final int STATUS_NOT_STARTED = 0;

    private static final int STATUS_RUNNING = 1;

    private static final int STATUS_COMPLETE = 2;

}

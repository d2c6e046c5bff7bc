package oracle.jdeveloper.webservices.model;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.PrintWriter;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.nulls.NullPrintWriter;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.WebServicesLogPage;

/**
 * The GeneratorUI class handles all of the Generator user interface logic for
 * a given generation.  Namely, it creates the progress window and the
 * log window.  It also provides a java.io.PrintWriter that
 * writes to the log if one was requested.
 */
public class GeneratorUI
{
	private boolean m_useLogWindow;
	private boolean m_useProgressWindow;
	private boolean m_isStarted;
	private LogPrintWriter m_logWriter;
	private ProgressBar m_progress;
	private Component m_parentComponent;

	public GeneratorUI(boolean useLogWindow,
		boolean useProgressWindow,
		Component parentComponent)
	{
		m_useLogWindow = useLogWindow;
		m_useProgressWindow = useProgressWindow;
		// A null parent means dialogs are owned by the IDE main window.
		if (parentComponent == null)
			m_parentComponent = Ide.getMainWindow();
		else
			m_parentComponent = parentComponent;
	}

	/**
	 * Flag checked by the Generator to ensure that
	 * the Generator is only started once.
	 */
	public boolean isStarted()
	{
		return m_isStarted;
	}

	/**
	 * Starts this UI and then runs the action in an appropriate
	 * context given the generator's options.
	 * If a log window was requested, it will be created.
	 * If a progress window was requested, it will be created
	 * and the action will be run by the progress window.
	 * If no progress window is requested,
	 * then the action will be run directly.
	 */
	public void start(Runnable action)
	{
		// Only the first call runs the action; later calls return without doing anything.
		if (!isStarted())
		{
			m_isStarted = true;

			if (m_useLogWindow)
			{
				WebServicesLogPage logPage =
					WebServicesLogPage.createOrAccessLogPage(true);
				m_logWriter = new LogPrintWriter(logPage);
			}
			if (m_useProgressWindow)
			{
				m_progress = new ProgressBar(m_parentComponent,
							     GeneratorArb.
								getString(0),
								new GeneratorAction(action),
								true);
				// Indicate that the user cannot cancel the generate.
				m_progress.setCancelable(false);
			}

			if (m_useProgressWindow)
			{
				m_progress.start(GeneratorArb.
					getString(0), 
						null);
				// Blocks the caller until the action has finished. Without a progress window, the
				// action runs directly on the calling thread.
				m_progress.waitUntilDone();
			}
			else
			  action.run();
			
		}
	}

	/**
	 * Sets the progress text for the progress window.  This
	 * will be ignored if there is no progress window.
	 * If the progressText parameter is supplied, then it will
	 * be displayed as the nature of the overall progress.
	 * If the stepText parameter is supplied, then it will
	 * be displayed as the nature of just the current step being
	 * performed.
	 */
	public void setProgressText(String progressText, String stepText)
	{
		if (m_progress != null)
			m_progress.updateProgress(progressText, stepText);
	}

	/**
	 * Returns a java.io.PrintWriter for this UI.
	 */
	public PrintWriter getLogWriter()
	{
		// With no log window, a fresh writer is returned each time and its output is discarded.
		if (m_logWriter != null)
			return m_logWriter;
		else
			return new NullPrintWriter();
	}

	/**
	 * Writes a String to the log window.  Does nothing
	 * if there is no log window.
	 */
	public void println(String text)
	{
		if (m_logWriter != null)
			m_logWriter.println(text);
	}

	/**
	 * Prints a String to the log window.  Does nothing
	 * if there is no log window.
	 */
	public void print(String text)
	{
		if (m_logWriter != null)
			m_logWriter.print(text);
	}

	/**
	 * Sends an error message in a modal way.  If a progress
	 * UI exists, then a modal message dialog is created.
	 * Otherwise, the message is printed in-line.
	 */
	public void message(String text)
	{
		// A dialog is shown whenever a progress window was created, even if it has already closed.
		if (m_progress != null)
			MessageDialog.error(m_parentComponent,
					    text,
					    GeneratorArb.getString
					      (4),
					    null);
		else
			println(text);
	}

	/**
	 * Shows the specified exception in a dialog if there is a
	 * progress window, otherwise prints its message to the log
	 * window, if there is one.  The work is done on the event
	 * dispatch thread.
	 */
	public void handleException(final Exception exception)
	{
		// Dialogs must be shown on the event dispatch thread, so calls from other threads are
		// queued there.
		if (EventQueue.isDispatchThread())
		{
			handleExceptionImpl(exception);
		}
		else
		{
			EventQueue.invokeLater(new Runnable()
					       {
						       public void run()
						       {
							       handleExceptionImpl(exception);
						       }
					       });
		}
	}

	private void handleExceptionImpl(Exception exception)
	{
		if (m_progress != null)
		{
			// Close the progress dialog before showing the error dialog
			m_progress.setDoneStatus();
			try
			{
				// Rethrown only so the catch clauses can choose a dialog by exception type; the
				// specific types must stay before Exception.
				throw exception;
			}
			catch(WebServiceException e)
			{
				MessageDialog.error(m_parentComponent,
						    e.getMessage(),
						    WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE),
						    null);
			}
			catch(GenerationException ge)
			{
				// Without a cause, only the message is shown; otherwise the exception dialog shows
				// the cause with the message as detail.
				if (ge.getCause() == null)
					MessageDialog.error(Ide.getMainWindow(),
							    ge.getMessage(),
							    WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
							    null);
				else
					ExceptionDialog.
					      showExceptionDialog(new Context(),
								  ge.getCause(),
								  WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
								  ge.getMessage(),
								  null);
			}
			catch(Exception ex)
			{
				ExceptionDialog.showExceptionDialog(new Context(),
								    ex,
								    WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE));
			}
		}
		else
		{
			// Without a progress window, the message goes to the log and is lost if there is no
			// log window.
			println(exception.getMessage());
		}
	}

	/**
	 * Returns true if the user cancelled the progress
	 * dialog.
	 */
	public boolean hasUserCancelled()
	{
		if (m_progress != null)
			return m_progress.hasUserCancelled();
		else
			return false;
	}

	private class GeneratorAction
		implements Runnable
	{
		private Runnable m_action;

		public GeneratorAction(Runnable action)
		{
			m_action = action;
		}

		public void run()
		{
			try
			{
				// Done status is set on both paths so waitUntilDone() in start() returns.
				m_action.run();
				// Close progress bar upstream
				m_progress.setDoneStatus();
			}
			catch (Throwable ex)
			{
				// close progress bar upstream
				m_progress.setDoneStatus();
				ExceptionDialog.
					  showExceptionDialog(new Context(),
							      ex,
							      GeneratorArb.
							        getString(26),
							      ex.getMessage(),
							      null);
			}
		}
	}

}

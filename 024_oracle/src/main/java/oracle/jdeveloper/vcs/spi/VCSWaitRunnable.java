package oracle.jdeveloper.vcs.spi;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

/**
 * Abstract wrapper for running an operation with potentially long execution
 * time.
 * <p>
 * The operation is guarded by an wait cursor and the exceptions are handled
 * by a corresponding exception handler. The implementer of the class must
 * provide the specific operation code and may use an option customizer for
 * component based option customization.
 * </p>
 */
public abstract class VCSWaitRunnable implements Runnable
{
  private final VCSExceptionHandler _exceptionHandler;
  private VCSOptionsCustomizer _optionsCustomizer;
  private IndeterminateProgressMonitor _progressMonitor;
  
  /**
   * Written on the thread that calls run(), then read on the event dispatch thread and by
   * getException.
   */
  private Exception _exception; 

  /**
   * Constructor without exception handler, exceptions are printed.
   *
   * @see VCSExceptionHandler
   */
  public VCSWaitRunnable()
  {
    this(null);
  }

  /**
   * Constructor with exception handler that handles all exceptional cases from
   * the operation.
   *
   * @param exceptionHandler The exception handler.
   */
  public VCSWaitRunnable(final VCSExceptionHandler exceptionHandler)
  {
    this(exceptionHandler, null);
  }

  /**
   * Constructor with exception handler that handles all exceptional cases from
   * the operation and the options customizer.
   * 
   * @param exceptionHandler The exception handler.
   * @param optionsCustomizer The options customizer.
   */
  public VCSWaitRunnable(final VCSExceptionHandler exceptionHandler,
                         final VCSOptionsCustomizer optionsCustomizer)
  {
    _exceptionHandler = exceptionHandler;
    setOptionsCustomizer(optionsCustomizer);
  }
  
  /**
   * Sets the indeterministic progress monitor for reporting progress of the
   * operation.
   * 
   * @param progressMonitor The indeterministic progress monitor, or
   *                        <code>null</code> for none.
   */
  public void setIndeterminateProgressMonitor(final IndeterminateProgressMonitor progressMonitor)
  {
    _progressMonitor = progressMonitor;
  }
  
  /**
   * Returns the indeterministic progress monitor.
   * 
   * @return The indeterministic progress monitor, or <code>null</code> if
   *         none is set.
   */
  public IndeterminateProgressMonitor getIndeterminateProgressMonitor()
  {
    return _progressMonitor;
  }

  /**
   * Sets an options customizer.
   *
   * @param optionsCustomizer The options customizer.
   */
  public void setOptionsCustomizer(final VCSOptionsCustomizer optionsCustomizer)
  {
    _optionsCustomizer = optionsCustomizer;
  }

  /**
   * Return the set options customizer.
   *
   * @return The options customizer, or <code>null</code> when no customizer
   * is set.
   */
  public VCSOptionsCustomizer setOptionsCustomizer()
  {
    return _optionsCustomizer;
  }
  
  /**
   * Returns a caught exception during the run.
   * @return The exception, <code>null</code> if none.
   */
  public Exception getException()
  {
    return _exception;
  }

  /**
   * Runs the implemented method with an wait cursor and guarded by the
   * execution exception handler. 
   */
  public void run()
  {
    // The main window uses the IDE's shared wait cursor. Any other current window, such as a
    // dialog, gets its own, so the cursor changes over the window in use.
    final Window currentWindow = VCSWindowUtils.getCurrentWindow();
    final WaitCursor waitCursor =
      (currentWindow == IdeUtil.getMainWindow()) ?
      Ide.getWaitCursor() : new WaitCursor(currentWindow);
    waitCursor.show();
    
    // Cleared so that getException reports only this run when the same instance is run again.
    _exception = null;
    try
    {
      // Check options panel
      if (_optionsCustomizer != null)
      {
        // A validation exception is caught like a runImpl exception. In that case neither the
        // progress monitor nor runImpl is started.
        _optionsCustomizer.validateOptions();
      }

      // Start progress monitor if set
      if (_progressMonitor != null)
      {
        _progressMonitor.start();
      }
      
      // Run the operation
      runImpl();
    }
    catch (Exception e)
    {
      _exception = e;
    }
    finally
    {  
      // Close progress dialog
      if (_progressMonitor != null)
      {
        // Runs in finally, so the monitor is closed on both success and failure.
        _progressMonitor.close();
      }

      // The cursor, post-operation step and exception reporting run later on the event dispatch
      // thread. run() returns before any of them happen.
      EventQueue.invokeLater(new Runnable()
      {
        public final void run()
        {
          // A local copy, so an exception from runPostOperationAWT is reported but not stored in
          // _exception. getException keeps only validation or runImpl failures.
          Exception exception = _exception;
          if (exception == null)
          {
            try
            {
              // Give change to the implementor to handle post operation in AWT thread with a possible Exception
              runPostOperationAWT();
            }
            catch (Exception ex)
            {
              exception = ex;
            }
          }
          
          // Hidden before the exception handler runs, so the wait cursor is not left showing while
          // the failure is reported.
          waitCursor.hide();
          
          if (exception == null) return;
          if (_exceptionHandler != null)
          {
            _exceptionHandler.handleException(exception);
          }
          else
          {
            exception.printStackTrace();
          }
        }
      });
    }
  }

  /**
   * Runs the operation implementation.
   * 
   * @throws Exception During the operation is an Exception thrown.
   */
  protected abstract void runImpl() throws Exception; 

  /**
   * Overwrite implementation to perform operations in the AWT thread after background thread ended.
   *
   * @throws Exception Thrown with exception handling as exception from run implementation.
   */
  protected void runPostOperationAWT() throws Exception
  {
  }
  
  /**
   * Returns the options customizer custom options.
   * 
   * @return The custom options, or <code>null</code> if no customizer is set.
   */
  protected final Map getOptions()
  {
    return _optionsCustomizer != null ? _optionsCustomizer.getOptions() : null;
  }
}

package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdeveloper.resource.VCSArb;

/**
 * A generic mechanism for performing repeated operations on a set of
 * <code>URL</code>s.  This class is usually extended by an anonymous inner
 * class which implements the invocation which one wishes to perform
 * repeatedly.
 * <p>
 * Extend this class and implement the abstract {@link #doInvocation(URL, URL[])}
 * method which will be called for each batch of URLs obtained from the
 * {@link #getState()} <code>VCSDirectoryInvokableState</code> instance.  The
 * state is initialized with the maximum number of arguments to constrain each
 * batch to.  Each batch is passed to {@link #doInvocation(URL, URL[])}
 * together with the parent directory of its first URL.  Progress is reported
 * according to how many URLs have been processed as a fraction of the total
 * number of URLs held by the state.
 */

public abstract class VCSDirectoryInvokable
{
  public static final int DEFAULT_MILLIS_TO_DECIDE_TO_POPUP = 500;
  public static final int DEFAULT_MILLIS_TO_POPUP = 2000;

  private static final int PROGRESS_MAX = 100;

  private final VCSDirectoryInvokableState _state;
  private DeterminateProgressMonitor _monitor;
  private int _progress;
  private boolean _ignoreSubdirs;

  /**
   * Constructs an instance which does not filter subdirectories from the
   * URLs which constrain each individual invocation of {@link
   * #doInvocation(URL,URL[])}.
   * @param state The state using which to obtain URLs and which to notify of
   * incremental progress.
   * @param maxArgs See
   * {@link VCSDirectoryInvokableState#initialize(int)}.
   */

  public VCSDirectoryInvokable( VCSDirectoryInvokableState state, 
                                int maxArgs )
  {
    this( state, maxArgs, false );
  }

  /**
   * Constructs an instance.
   * @param state See {@link #VCSDirectoryInvokable(VCSDirectoryInvokableState,
   * int)}.
   * @param maxArgs See
   * {@link VCSDirectoryInvokableState#initialize(int)}.
   * @param ignoreSubdirs <code>true</code> if directories contained in a given
   * array of URLs should not be passed as arguments into a given invocation of
   * {@link #doInvocation(URL,URL[])}. If set to <code>true</code> then the
   * invocation should typically specify a recursive operation.
   */

  public VCSDirectoryInvokable( VCSDirectoryInvokableState state, 
                                int maxArgs, 
                                boolean ignoreSubdirs )
  {
    _state = state;
    // Every construction initializes the given state with maxArgs.
    _state.initialize( maxArgs );
    _ignoreSubdirs = ignoreSubdirs;
  }

  /**
   * Acquire state passed into constructor.
   * @return Non-<code>null</code> state. 
   */

  public VCSDirectoryInvokableState getState()
  {
    return( _state );
  }

  /**
   * Set an incremental progress monitor which will track the progress of
   * {@link #runInvokable()} from 0 to <code>100%</code> and which may be
   * cancelled.
   * @param monitor Instance to set.  Specify <code>null</code> to indicate
   * that cancellation and progress tracking is not required.  If set, then
   * {@link #initializeProgressMonitor(oracle.javatools.dialogs.progress.DeterminateProgressMonitor)}
   * will be called.
   */

  public void setProgressMonitor( DeterminateProgressMonitor monitor )
  {
    _monitor = monitor;
    if( _monitor != null )
    {
      // The hook runs when the monitor is set, not when the traversal starts.
      initializeProgressMonitor( _monitor );
    }
  }

  /**
   * Acquire the progress monitor passed into {@link #setProgressMonitor(oracle.javatools.dialogs.progress.DeterminateProgressMonitor)}.
   * @return The monitor used by this instance, or <code>null</code> if
   * {@link #setProgressMonitor(oracle.javatools.dialogs.progress.DeterminateProgressMonitor)}
   * was not called, or was called with <code>null</code>.
   */

  public DeterminateProgressMonitor getProgressMonitor()
  {
    return( _monitor );
  }

  /**
   * Template hook called when a progress monitor is set.  The base
   * implementation ensures that the monitor has a popup decision value of
   * {@link #DEFAULT_MILLIS_TO_DECIDE_TO_POPUP} milliseconds, and
   * {@link #DEFAULT_MILLIS_TO_POPUP} milliseconds to popup.
   * @param monitor Non-<code>null</code> instance to initialize.
   */

  protected void initializeProgressMonitor( DeterminateProgressMonitor monitor )
  {
    monitor.setMillisToDecideToPopup( DEFAULT_MILLIS_TO_DECIDE_TO_POPUP );
    monitor.setMillisToPopup( DEFAULT_MILLIS_TO_POPUP );
  }

  /**
   * Perform the traversal by repeatedly obtaining batches of URLs from
   * {@link #getState()} and running the command of interest on each one (by
   * calling {@link #doInvocation(URL, URL[])}
   * upon), and updating the state (by calling
   * {@link VCSDirectoryInvokableState#notifyProcessed(URL[])} before the
   * invocation, and
   * {@link VCSDirectoryInvokableState#notifyCompleted(URL[])} after it).
   * Progress will be tracked only if a monitor is present, and the monitor
   * is closed when the traversal ends.  If the monitor is cancelled (i.e.
   * {@link DeterminateProgressMonitor#isCanceled()} is true), then the
   * traversal ends before the next batch.
   * @return <code>false</code> if the traversal was cancelled or
   * {@link #doInvocation(URL,URL[])} returned <code>false</code>, otherwise
   * <code>true</code>.
   * @throws Exception Traversal or underlying operation failed and therefore
   * execution was aborted.
   */

  public boolean runInvokable() throws Exception
  {
    try
    {
      // Reset so that a repeated run counts progress from zero.
      _progress = 0;
      // With no URLs, no batch is fetched and true is returned. This guard also keeps getN() from
      // being zero where it is used as a divisor in the progress calculation.
      if( 0 < _state.getN() )
      {
        if( _monitor != null )
        {
          _monitor.setMaximum( PROGRESS_MAX );
        }
        return( runInvokableImpl() );
      }
      return( true );
    }
    finally
    {
      // Closes the monitor on every exit path, including the empty case, cancellation, a false
      // result and exceptions.
      if( _monitor != null )
      {
        _monitor.close();
      }
    }
  }

  /**
   * Responsible for performing 'the command of interest' on a given directory
   * and a set of files or a set of sub-directories, or both, of this directory
   * to which this action should apply.
   * @param dir Parent directory of the files to peform this method on.
   * @param urlsToShow Array of files contained in the parent directory that
   * will constrain this action.  If subdirectories are ignored, this array
   * may be empty.
   * @return <code>true</code> if processing is to continue to the next batch
   * of URLs, and <code>false</code> to abort the entire traversal immediately.
   * @throws Exception Underlying operation failed and therefore execution
   * was aborted.
   */

  protected abstract boolean doInvocation( URL dir, URL[] urlsToShow ) throws Exception;

  /*
   * Direct implementation of runInvokable().
   */

  private boolean runInvokableImpl() throws Exception 
  {
    URL[] array;

    while( ( array = _state.nextURLs() ) != null )
    {
      // Cancellation is checked only between batches, so a running doInvocation always finishes. A
      // cancelled batch gets neither notifyProcessed nor notifyCompleted.
      if( _monitor != null && _monitor.isCanceled() )
      {
        return( false );
      }
      // Counts every URL handed out, including those in batches skipped because they have no
      // parent.
      _progress += array.length;
      // An empty batch, or one whose first URL has no parent, gets a null parent. That batch skips
      // the progress update, notifyProcessed and doInvocation, but still gets notifyCompleted.
      URL parent = ( 0 < array.length ? URLFileSystem.getParent( array[ 0 ] ) : null );
      if( parent != null )
      {
        if( _monitor != null )
        {
          // Scaled to 0..100 in floating point so integer division does not truncate to 0, then
          // capped at 99 so the bar never shows complete before close. For example, 30 of 40 URLs
          // gives 75, and 40 of 40 gives 100, which is capped to 99.
          _monitor.setProgress( Math.min( PROGRESS_MAX - 1, (int)( (double) _progress / _state.getN() * PROGRESS_MAX ) ) );
          String note = null;
          // A single batch shows only the directory name. Otherwise the note adds the batch
          // position and the batch count.
          if( _state.getBatchCount() <= 1 )
          {
            note = VCSArb.format( 71, URLFileSystem.getFileName( parent ) );
          }
          else
          {
            Object[] params = new Object[ 3 ];
            params[ 0 ] = URLFileSystem.getFileName( parent );
            // Batch position is the count minus (remaining minus one). For example, a count of 5
            // with 3 remaining shows 3 of 5.
            params[ 1 ] = String.valueOf( _state.getBatchCount() - ( _state.getBatchesRemainingCount() - 1 ) );
            params[ 2 ] = String.valueOf( _state.getBatchCount() );
            note = VCSArb.format( 72, params );
          }
          _monitor.getPanel().setNote( note );
        }
        // The state is notified before the invocation, so the notification stands even if
        // doInvocation returns false or throws.
        _state.notifyProcessed( array );
        // filter out directories from the passed in array
        URL[] filteredArray = array;
        if( _ignoreSubdirs )
        {
          // The URLs are copied into a list so directories can be removed. Each remove drops one
          // equal element, and the loop runs once per array entry, so duplicate directories are
          // all removed.
          Collection<URL> c = new ArrayList<URL>( array.length * 2 );
          c.addAll( Arrays.asList( array ) );
          for( int i = 0; i < array.length; i++ )
          {
            if( URLFileSystem.isDirectoryPath( array[ i ] ) )
            {
              c.remove( array[ i ] );
            }
          }
          filteredArray = c.toArray( new URL[ c.size() ] );
        }
        // call doInvocation()
        if( 0 < array.length )
        {
          // When subdirectories are ignored, a batch made only of directories still reaches
          // doInvocation, with an empty array.
          if( !doInvocation( parent, filteredArray ) )
          {
            // Returning here skips notifyCompleted for this batch.
            return( false );
          }
        }
      }
      // Not reached for a batch whose invocation returned false or threw.
      _state.notifyCompleted( array );
    }
    return( true );
  }
}

package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.Arrays;

import oracle.ide.Addin;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.vcs.VCS;
import oracle.ide.vcs.VCSRegistry;

/**
 * The VCS extension class is the entry point to the VCS SPI allowing VCS
 * extensions to provide UI and functionality into the IDE.
 */

public abstract class VCSExtension implements ShutdownHook,
                                              VCS,
                                              Addin
{
  // create in getExceptionHandler()
  private VCSExceptionHandler _exceptionHandler;

  /**********************************************
   *
   *  IDE INTEGRATION
   *
   **********************************************/

  /**
   * Obey the IDE contract and return non-null.  The default ID is
   * that of this instance's class name.
   * 
   * @return ID String, must be non-null
   */
  public String getId()
  {
    // The default ID is the fully qualified class name, so all instances of one class share the
    // same ID.
    return( getClass().getName() );
  }

  // final: statuses always come from getStatusCache(), or are unrecognized
  public final VCSStatus[] getStatus( URL[] urls ) throws Exception
  {
    // Statuses come only from the cache. Without a cache, every URL is reported as
    // STATUS_UNRECOGNIZED, in an array as long as the input, and an empty input gives an empty
    // array.
    VCSStatusCache cache = getStatusCache();
    if( cache != null )
    {
      return( cache.get( urls ) );
    }
    VCSStatus[] resultSet = new VCSStatus[ urls.length ];
    Arrays.fill( resultSet, VCSStatusConstants.STATUS_UNRECOGNIZED );
    return( resultSet );
  }

  /**
   * Get the class to handle version control exceptions.
   *
   * @return VCSExceptionHandler.
   */
  public VCSExceptionHandler getExceptionHandler()
  {
    // Created on first use and returned on every later call.
    if ( null == _exceptionHandler )
    {
      _exceptionHandler = new VCSExceptionHandler();
    }
    return( _exceptionHandler );
  }

  /**
   * Get the VCS status cache providing status information to the IDE. By
   * default this method returns null and no status information is available
   * from the extension.
   * 
   * @return VCSStatusCache
   */
  public VCSStatusCache getStatusCache()
  {
    // Returning null here makes getStatus report every URL as unrecognized.
    return( null );
  }

  /**
   * Return extension specific URL filter.
   *
   * @return URLFilter
   */
  public URLFilter getURLFilter()
  {
    return( null );
  }

  /**
   * This method will provide a specific implementation of the
   * VCSExtensionInformation to provide specialized version control information
   * allowing selected tools integration.
   * <p>
   * By default this method returns a VCSExtensionInformation object with the
   * class name without fully-qualification of the object that is the
   * extension of VCSExtension as the customizer name to be identified to the
   * IDE.
   *
   * @return VCSExtensionInformation object
   */
  public VCSExtensionInformation getInformation()
  {
    // not every extension class name is fully-qualified but the default
    // customizer name doesn't require full-qualification so lop off
    // anything up to and including the last '.'
    String className = this.getClass().getName();
    // take characters after the last '.'
    int offset       = className.lastIndexOf( '.' );
    // keep the full name if the class name ends in a '.'
    if( ( offset >= 0 ) && ( offset < ( className.length() - 1 ) ) )
    {
      // For example, "a.b.MyExtension" becomes "MyExtension". A name with no '.', or one that ends
      // in '.', is kept whole.
      className = className.substring( offset + 1 );
    }
    return( new VCSExtensionInformation( className ) );
  }

  /**
   * This method will provide a specific implementation of the
   * VCSHistoryProvider. By default this method returns null, disabling the
   * history features.
   * 
   * @return VCSHistoryProvider
   */
  public VCSHistoryProvider getHistoryProvider()
  {
    return( null );
  }

  /**
   * This method will provide a specific implementation of the
   * VCSPropertyDescriptor allowing the IDE's file properties display to contain
   * versioning related details. Otherwise, by default this method returns
   * null.
   * 
   * @see VCSPropertyDescriptor
   * 
   * @return VCSPropertyDescriptor
   */
  public VCSPropertyDescriptor getPropertyDescriptor()
  {
    return( null );
  }

  /**
   * Ensure the file is writable if necessary. By default this only reports
   * whether the file is currently writable.
   *
   * @param url URL to set read/write
   *
   * @return true = true if file is read/write, false = otherwise
   *
   * @throws Exception It is highly recommended that you throw an exception
   * when the VCS system determines that the file cannot be saved due to
   * versioning restrictions.
   */
  public boolean setReadWrite( URL url ) throws Exception
  {
    // The default leaves the file unchanged and only reports whether it is currently writable.
    return( !URLFileSystem.isReadOnly( url ) );
  }

  /**
   * Returns the check out command, or null by default.
   */
  public String getCheckOutCommand()
  {
    return( null );
  }

  /**
   * Returns whether the extension can be activated.
   * 
   * @return true can activate
   */
  public boolean canActivate()
  {
    return( true );
  }

  /**
   * Called to activate the extension.
   */
  public abstract void activate();

  /**
   * Returns whether the extension can be deactivated.
   * 
   * @return true can deactivate
   */
  public boolean canDeactivate()
  {
    return( true );
  }

  /**
   * Called to deactivate the extension.
   */
  public abstract void deactivate();

  /**
   * called at Addin start up. Do not do UI here! Register the extension and
   * the Exit command shutdown hook, making sure that canShutdown and
   * shutdown are overridden elsewhere as necessary.
   */
  public void initialize()
  {
    // make this available as an extension to the IDE
    VCSRegistry.register( this );
    // ensure that Exit command can interact with the VCS SPI
    ExitCommand.addShutdownHook( this );
  }

  /**
   * @return true can shut down
   */
  public boolean canShutdown()
  {
    return( true );
  }

  /**
   * Called on shutdown; does nothing by default.
   */
  public void shutdown()
  {
  }
}

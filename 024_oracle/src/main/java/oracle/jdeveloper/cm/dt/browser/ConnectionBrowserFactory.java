/*
 * Keeps a map from connection type to browser class name, filled by registerConnectionBrowser and
 * emptied entry by entry by removeConnectionBrowser. getConnectionBrowser takes a browsable
 * target, gets its connection descriptor from ConnectionManager by name, maps the descriptor's
 * type to a class name and creates that class by reflection. Unknown types and the caught
 * reflection failures give null instead of a browser.
 */
package oracle.jdeveloper.cm.dt.browser;

import java.io.IOException;
import java.util.HashMap;

import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionBrowsable;

/**
 * Singleton class for registering ConnectionBrowsers based on connection type.
 */
public final class ConnectionBrowserFactory
{

  /**
   * Stays null until the first registration; the remove and lookup methods treat null as an empty
   * map.
   */
  private HashMap connectionBrowsers ;

// two phase construction
  void init()
  {
    connectionBrowsers = null ;
  }

/**
 * Private singleton instance.
 */
  private static ConnectionBrowserFactory instance = null ;

/**
 * Private constructor. This object is only constructed by the singleton
 * accessor.
 */
  private ConnectionBrowserFactory()
  {
    init() ;
  }

/**
 * Singleton get instance method.
 */
  public static synchronized ConnectionBrowserFactory getInstance()
  {
    // The method is synchronized, so concurrent first calls still create just one factory.
    if( instance == null )
      instance = new ConnectionBrowserFactory() ;
    return instance ;
  }

  public void
  registerConnectionBrowser(String connectionType,
                            String connectionBrowserClass )
  {
    if( connectionBrowsers == null )
      connectionBrowsers = new HashMap( 5, 1.0f ) ;
    // Registering the same type again replaces the earlier class name.
    connectionBrowsers.put(connectionType, connectionBrowserClass ) ;
  }

  public void removeConnectionBrowser(String connectionType)
  {
    if( connectionBrowsers != null )
      connectionBrowsers.remove(connectionType) ;
  }

  public String getConnectionBrowserClassName(String connectionType)
  {
    if( connectionBrowsers == null )
      return null ;
    return(String)connectionBrowsers.get(connectionType) ;
  }

  public ConnectionBrowser
  getConnectionBrowser(ConnectionBrowsable target)
  {
    if( target == null )
      return null ;
    
    // catch the exceptions thrown while negotiating connection browsing
    try
    {
      String connName =  target.getConnectionName();
      ConnectionManager cm = ConnectionManager.getInstance();
      ConnectionDescriptor desc = cm.getConnectionDescriptor(connName);
      
      String bclass = getConnectionBrowserClassName(desc.getConnectionType()); 
      if( bclass == null)
        return null;
      // The named class needs an accessible no-argument constructor, and the result is cast to
      // ConnectionBrowser.
      ConnectionBrowser b = (ConnectionBrowser) Class.forName(bclass).newInstance();
      return b;
      
    } catch (InstantiationException iEx)
    {
    } catch (LinkageError leErr)
    {
    } catch (ClassNotFoundException cnfEx)
    {
    } catch (IllegalAccessException iaEx)
    { 
    }

    // Reached only after one of the caught instantiation or class-loading failures.
    return null ;
  }

}

package oracle.jdeveloper.jsp;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;

/**
 * Collects the registered instances of oracle.jdeveloper.runner.EmbeddedServerExtension and
 * registers a single delegating extension with oracle.jdeveloper.runner.EmbeddedServerAdmin. The
 * delegating extension and its callbacks call out to all registered extensions in registration
 * order; exceptions thrown by an extension are printed and otherwise ignored.
 */
public final class CollaboratingEmbeddedServerExtensionManager
{
  /**
   * Single per JVM instance of this class.
   */
  private static final CollaboratingEmbeddedServerExtensionManager
    m_CollaboratingEmbeddedServerExtensionManager = new 
                                CollaboratingEmbeddedServerExtensionManager();

  /**
   * List of registered instances of type oracle.jdeveloper.runner.
   * EmbeddedServerExtension.
   */
  private ArrayList m_EmbeddedServerExtensions;

  /**
   * JspSourceNode class, loaded by name only on the first registration and cached here; it stays
   * null until then.
   */
  private static Class jspSourceNodeClass;

  /**
   * Single instance per JVM of the class oracle.jdeveloper.jsp.
   * CollaboratingEmbeddedServerExtensionManager.
   */
  public static CollaboratingEmbeddedServerExtensionManager 
    getCollaboratingEmbeddedServerExtensionManager()
  {
    // The instance is created during class initialization, so every caller gets the same one, and
    // its list already exists.
    return m_CollaboratingEmbeddedServerExtensionManager;
  }

  /**
   * Stores the given extension. On the first registration the delegating
   * extension is registered with oracle.jdeveloper.runner.EmbeddedServerAdmin
   * for oracle.jdeveloper.model.JspSourceNode.
   */
  public void registerEmbeddedServerExtension( EmbeddedServerExtension 
                                               embeddedServerExtension )
  {
    // The list itself is the lock. The constructor creates it, so it is never null here. The add
    // and the size check run under the same lock, so of two concurrent first registrations only
    // one sees a size of 1.
    synchronized ( m_EmbeddedServerExtensions )
    {
        // Duplicates are not rejected. An extension registered twice is asked twice for a
        // callback.
        m_EmbeddedServerExtensions.add( embeddedServerExtension );
        // A size of 1 means this is the first registration, so the delegating extension is
        // registered with EmbeddedServerAdmin exactly once. Later extensions reach it through the
        // shared list and are not registered themselves.
        if ( 1 == m_EmbeddedServerExtensions.size() ) 
        {
          DelegatingEmbeddedServerExtension delegatingEmbeddedServerExtension
           = new DelegatingEmbeddedServerExtension();

          Class nodeClass = jspSourceNodeClass;
          if( nodeClass == null )
            nodeClass = jspSourceNodeClass = loadClass( "oracle.jdeveloper.model.JspSourceNode" );

          // The extension has already been added above. If loading the class or this call throws,
          // the list keeps the extension. Later calls then see a size above 1, so this step is not
          // repeated.
          EmbeddedServerAdmin.register( delegatingEmbeddedServerExtension, 
                                        nodeClass );
        }      
    }
  }

  /**
   * Private constructor enforced singleton pattern for the class.
   */
  private CollaboratingEmbeddedServerExtensionManager()
  {
    // Must run before any registration, because the list it creates is the lock used by every
    // method.
    initialize();
  }

  /**
   * Return a snapshot array of the registered extensions implementing
   * oracle.jdeveloper.runner.EmbeddedServerExtension.
   */
  private EmbeddedServerExtension [] getEmbeddedServerExtensions()
  {
    // The copy is made under the lock so callers can loop and call into extensions without holding
    // it. A registration made during such a loop does not change what that loop sees.
    synchronized ( m_EmbeddedServerExtensions )
    {
      return ( EmbeddedServerExtension [] )
                 m_EmbeddedServerExtensions.toArray( 
                     new EmbeddedServerExtension[
                             m_EmbeddedServerExtensions.size() ] );
    }
  }

  /**
   * This class delegates to the registered implementations of the
   * oracle.jdeveloper.runner.EmbeddedServerExtension interface.
   */
  private final class DelegatingEmbeddedServerExtension
    implements EmbeddedServerExtension
  {
    /**
     * Asks every registered extension for a callback and combines the non
     * null ones into a delegating callback -- or returns null if there are
     * none.
     */
    public EmbeddedServerCallback createEmbeddedServerCallback( EmbeddedServerAdmin
                                                               eserverAdmin )
    {
      // Built anew on each call. The resulting callback covers exactly the extensions registered
      // at this moment, and later registrations only affect the next call.
      ArrayList collaboratingEmbeddedServerCallbacks = new ArrayList();
      EmbeddedServerExtension [] collaboratingEmbeddedServerExtensions =
                                   CollaboratingEmbeddedServerExtensionManager
                                    .this.getEmbeddedServerExtensions();

      for ( int metaIndex1 = 0 ; 
            metaIndex1 < collaboratingEmbeddedServerExtensions.length ;
            metaIndex1++ )
      {
        // A failing extension is skipped, and the others still contribute their callbacks.
        try
        {
          EmbeddedServerCallback embeddedServerCallback = 
                                  collaboratingEmbeddedServerExtensions[
                                    metaIndex1 ]
                                      .createEmbeddedServerCallback( eserverAdmin );

          // A null callback means the extension takes no part in this launch.
          if ( null != embeddedServerCallback ) 
          {
            collaboratingEmbeddedServerCallbacks.add( embeddedServerCallback );
          }        
        }
        catch ( Exception exception )
        {
          // Only Exception is caught. An Error thrown by an extension propagates to the caller and
          // ends the loop.
          exception.printStackTrace();
        }
      }

      // With no callbacks this returns null rather than an empty delegating callback, the same
      // result as a single extension that supplies none.
      if ( false == collaboratingEmbeddedServerCallbacks.isEmpty() )
      {
        return new DelegatingEmbeddedServerCallback(
                       collaboratingEmbeddedServerCallbacks );
      }
      else return null;
    }    
  }

  /**
   * This class delegates to the collaborating instances of
   * oracle.jdeveloper.runner.EmbeddedServerCallback.
   */
  private final class DelegatingEmbeddedServerCallback 
    extends EmbeddedServerCallback
  {
    /**
     * List of registered instances of type oracle.jdeveloper.runner.
     * EmbeddedServerCallback.
     */
    private final EmbeddedServerCallback [] 
      m_CollaboratingEmbeddedServerCallbacks;

    /**
     * The only constructor this class may use -- initialize this instance of 
     * the class.
     */
    public DelegatingEmbeddedServerCallback(
      ArrayList collaboratingEmbeddedServerCallbacks )
    {
      super();
      // The list is copied once, so the set and order of callbacks stay fixed for the life of this
      // callback.
      m_CollaboratingEmbeddedServerCallbacks = (EmbeddedServerCallback [])
        collaboratingEmbeddedServerCallbacks.toArray( 
          new EmbeddedServerCallback[
            collaboratingEmbeddedServerCallbacks.size() ] );
    }

    /**
     * Returns true if any collaborating callback prevents the browser.
     */
    public boolean preventBrowser()
    {
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          // Stops at the first true, so later callbacks are not asked. A callback that throws
          // counts as false, and the search goes on.
          if ( true == m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ]
                           .preventBrowser() )
          {
            return true;
          }    
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return false;
    }

    /**
     * Returns true if any collaborating callback overrides the target URL.
     * <p>
     *
     * For each of the URL parts {protocol, userinfo, host, port, contextroot,
     * path, query, ref} the value of the first overriding callback, in
     * registration order, that supplies a value is used.
     */
    public boolean isOverridingTargetURL()
    {
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          // Stops at the first true. A callback that throws is treated as not overriding, and the
          // remaining ones are still asked.
          if ( true == m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ]
                           .isOverridingTargetURL() )
          {
            return true;
          }    
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return false;
    }

    /**
     * Return the protocol part of the the URL to be associated with the target
     * URL of the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLProtocol()
    {
      // Example with callbacks A, B and C in registration order. A is not overriding but returns
      // "https", B is overriding but returns null, and C is overriding and returns "http". A is
      // skipped because it does not override, B is skipped because its value is null, and "http"
      // from C is returned. If no callback qualifies, null leaves the protocol to the IDE runtime.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        // A callback that throws is reported, and the next one is tried.
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLProtocol();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLProtocol() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Return the userinfo part of the the URL to be associated with the target
     * URL of the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLUserInfo()
    {
      // Each URL part is resolved on its own, so the userinfo may come from one callback and the
      // host from another.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLUserInfo();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLUserInfo() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Return the host part of the the URL to be associated with the target
     * URL of the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLHost()
    {
      // isOverridingTargetURL is asked again for every URL part. A callback whose answer changes
      // between calls may therefore supply some parts and not others.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLHost();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLHost() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }


    /**
     * Return the port part of the the URL to be associated with the target
     * URL of the launch -- or -1 if the IDE runtime is to be the provider.
     */
    public int getTargetURLPort()
    {
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            // Here -1 marks "no value" in place of null. Any other value, including 0, is taken as
            // the port.
            int argumentValue
              = delegateEmbeddedServerCallback.getTargetURLPort();

            if ( -1 != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( -1 !=  m_CollaboratingEmbeddedServerCallbacks[
                                  metaIndex2 ].getTargetURLPort() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      // Returning -1 leaves the port to the IDE runtime.
      return -1;
    }

    /**
     * Return the contextroot part of the the URL to be associated with the 
     * target URL of the launch -- or null if the IDE runtime is to be the 
     * provider.
     */
    public String getTargetURLContextRoot()
    {
      // An empty string is a value, not null, so it is returned and ends the search.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLContextRoot();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLContextRoot() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Return the path part of the URL to be associated with the target URL of
     * the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLPath()
    {
      // An overriding callback that returns null for the path does not end the search; the choice
      // passes to the next callback.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLPath();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLPath() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Return the query part of the URL to be associated with the target URL of
     * the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLQuery()
    {
      // Query strings are not merged across callbacks. Only the first overriding callback that
      // supplies one is used.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLQuery();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLQuery() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Return the ref part of the URL to be associated with the target URL of 
     * the launch -- or null if the IDE runtime is to be the provider.
     */
    public String getTargetURLRef()
    {
      // Same first-overriding, first-non-null rule as the other URL parts.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          EmbeddedServerCallback delegateEmbeddedServerCallback
            = m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ];

          // If there is more than one class extension that is 
          // registered, only one of the fields of protocol, userinfo, host 
          // and etc. should be set not null, otherwise there will be a clash 
          // in the essential value where only one of the value will be 
          // consider the value of the essential, whereas the rest of the
          // values are ignored.

          if ( true == delegateEmbeddedServerCallback.isOverridingTargetURL() )
          {
            String argumentValue
              = delegateEmbeddedServerCallback.getTargetURLRef();

            if ( null != argumentValue )
            {
              // The remaining callbacks are queried, but their values are
              // not used.
              for ( int metaIndex2 = ( metaIndex1 + 1 ) ; 
                    metaIndex2 < m_CollaboratingEmbeddedServerCallbacks
                                   .length ;
                    metaIndex2++ )
              {
                try
                {
                  if ( true == m_CollaboratingEmbeddedServerCallbacks[
                                 metaIndex2 ].isOverridingTargetURL() )
                  {
                    if ( null != m_CollaboratingEmbeddedServerCallbacks[
                                   metaIndex2 ].getTargetURLRef() )
                    {
                    }
                  }
                }
                catch ( Exception exception )
                {
                  exception.printStackTrace();
                }
              }

              return argumentValue;
            }
          }        
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }

      return null;
    }

    /**
     * Returns true if any collaborating callback prefers a hot deploy. Every
     * callback is asked and may add its reasons to reasonsWhyNot.
     */
    public boolean preferHotDeploy( List reasonsWhyNot )
    {
      // Unlike preventBrowser, this loop never stops early. Every callback is asked so each can
      // add its reasons to the shared reasonsWhyNot list, even after one has returned true.
      boolean returnResult = false;

      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          if ( true == m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ]
                           .preferHotDeploy( reasonsWhyNot ) )
          {
            returnResult = true;
          }
        }
        catch ( Exception exception )
        {
          // A callback that throws counts as not preferring a hot deploy. Anything it had already
          // added to reasonsWhyNot stays in the list.
          exception.printStackTrace();
        }
      }

      return returnResult;
    }

    /**
     * Notifies every collaborating callback, in registration order, that the
     * embedded server has been initialized. The parameter isNewServerProcess
     * indicates whether a new server process has been created.
     */
    public void postInitEmbeddedServer(boolean isNewServerProcess)
    {
      // Every callback is notified, even when an earlier one throws.
      for ( int metaIndex1 = 0 ; 
            metaIndex1 < m_CollaboratingEmbeddedServerCallbacks.length ;
            metaIndex1++ )
      {
        try
        {
          m_CollaboratingEmbeddedServerCallbacks[ metaIndex1 ]
            .postInitEmbeddedServer( isNewServerProcess );
        }
        catch ( Exception exception )
        {
          exception.printStackTrace();
        }
      }        
    }
  }

  /**
   * For use by instance initialization
   */
  void initialize()
  {
    // Creates the list that is also the lock in registerEmbeddedServerExtension and
    // getEmbeddedServerExtensions.
    m_EmbeddedServerExtensions = new ArrayList();
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
   * registerEmbeddedServerExtension needs no throws clause and the error reaches its caller.
   */
  static Class loadClass( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      throw( new NoClassDefFoundError( e.getMessage() ) );
    }
  }

}

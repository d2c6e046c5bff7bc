/*
 * Keeps a fixed table of four debug connector kinds, indexed by the FACTORY_ constants, with each
 * slot holding a display name, a version string and the class to instantiate. The static
 * initializer loads and registers the Ferrari, JPDA attach and JPDA listen connector classes when
 * this class is loaded. The Probe slot stays empty unless registerDebugConnector fills it. Callers
 * look up a slot by index or by name, then call newInstance to create a new connector of that
 * kind.
 */
package oracle.jdevimpl.debugger.support;

import oracle.jdevimpl.debugger.ferrari.DebugFerrariConnector;
import oracle.jdevimpl.debugger.jdi.DebugJDIConnectorAttach;
import oracle.jdevimpl.debugger.jdi.DebugJDIConnectorListen;

public final class DebugFactory
{
  private DebugFactory()
  {
  }

  /**
   * Factories
   *
   * <p>Examples:
   * <ul>
   * <li>To get DebugConnector for Ferrari/OJVM debugging:
   *    <pre>
   *    DebugFactory.newInstance(DebugFactory.FACTORY_Ferrari)
   *    </pre>
   * </ul>
   */
  public static final int FACTORY_Ferrari_Attach = 0;
  /**
   * The unsuffixed constants are aliases of the attach variants, so FACTORY_Ferrari and
   * FACTORY_Ferrari_Attach both select slot 0, and getName(FACTORY_JPDA) returns "JPDA Attach".
   */
  public static final int FACTORY_Ferrari            = FACTORY_Ferrari_Attach;
  public static final int FACTORY_JPDA_Attach        = 1;
  public static final int FACTORY_JPDA               = FACTORY_JPDA_Attach;
  public static final int FACTORY_JPDA_Listen        = 2;
  public static final int FACTORY_Probe_Attach       = 3;
  public static final int FACTORY_Probe              = FACTORY_Probe_Attach;

  /**
   * Size of every per-slot array; each index check below accepts only 0 to 3.
   */
  private static final int FACTORY_COUNT = 4;

  private static final String[]  names   = {"OJVM"
                                             , "JPDA Attach"
                                             , "JPDA Listen"
                                             , "Probe"};
  private static final String[]  versions = new String[FACTORY_COUNT];
  private static final Class[]   connectorClasses = new Class[FACTORY_COUNT];
                                            // class to create instance of
                                            // registered Connector

  private static Class ferrariConnectorClass;
  private static Class jdiConnectorAttachClass;
  private static Class jdiConnectorListenClass;

  static
  {
    Class c;
    c = ferrariConnectorClass;
    // These cache fields have no initializer, so they are null when this block runs and loadClass
    // is called. A missing class surfaces as NoClassDefFoundError, which, being an Error,
    // propagates out of class initialization unwrapped.
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.debugger.ferrari.DebugFerrariConnector");
      ferrariConnectorClass = c;
    }
    registerDebugConnector(FACTORY_Ferrari, c,
                           DebugFerrariConnector.getVersion());

    c = jdiConnectorAttachClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.debugger.jdi.DebugJDIConnectorAttach");
      jdiConnectorAttachClass = c;
    }
    registerDebugConnector(FACTORY_JPDA_Attach, c,
                           DebugJDIConnectorAttach.getVersion());
    c = jdiConnectorListenClass;
    if (c == null)
    {
      c = loadClass("oracle.jdevimpl.debugger.jdi.DebugJDIConnectorListen");
      jdiConnectorListenClass = c;
    }
    registerDebugConnector(FACTORY_JPDA_Listen, c,
                           DebugJDIConnectorListen.getVersion());
  }

  /**
   * Register or override class implementing DebugConnector for specified
   * connector type.
   * @param connType - DebugFactory.FACTORY_* constants
   * @param connClass - class of DebugConnector
   * @param connVersion - string describing the connector version
   */
  public static void registerDebugConnector(int connType,
                                            Class connClass,
                                            String connVersion)
  {
    // An out-of-range type is ignored silently. A valid one replaces whatever was registered
    // before, and a null class makes newInstance return null for that slot.
    if(  connType  >= 0 && connType < FACTORY_COUNT)
    {
      versions[connType]  = connVersion;
      connectorClasses[connType] = connClass;
    }
  }

  public static String[] getNames()
  {
    String[] n = new String[FACTORY_COUNT];
    // Returns a copy so callers cannot alter the shared names table.
    System.arraycopy(names, 0, n, 0, FACTORY_COUNT);
    return n;
  }

  public static String getName(int factory)
  {
    if(  factory  >= 0 && factory < FACTORY_COUNT)
      return names[factory];
    return null;  // factory invalid
  }

  public static int getFactoryForName(String name)
  {
    if( name != null )
    {
      // The match is exact and case-sensitive: "JPDA Listen" gives 2, while "jpda listen" or null
      // gives -1.
      for( int i=0 ; i<FACTORY_COUNT ; i++ )
      {
        if( name.equals(names[i]) )
          return i;
      }
    }
    return -1;    // name not found in names
  }

  public static String[] getVersions()
  {
    String[] v = new String[FACTORY_COUNT];
    System.arraycopy(versions, 0, v, 0, FACTORY_COUNT);
    return v;
  }

  public static String getVersion(int factory)
  {
    if(  factory  >= 0 && factory < FACTORY_COUNT)
      return versions[factory];
    return null;
  }

  public static DebugConnector newInstance(int factory)
  {
    if(  factory  >= 0 && factory < FACTORY_COUNT)
    {
      final Class c = connectorClasses[factory];
      // Class.newInstance needs an accessible no-argument constructor. A failing constructor or a
      // class that is not a DebugConnector is caught as an Exception and ends in null.
      if( c != null )
      {
        try
        {
          return (DebugConnector)c.newInstance();
        }
        catch(Exception ex)
        {
          // throw away, as null is returned for all errors
        }
      }
    }
    return null;
  }


  static Class loadClass(String clazzName)
  {
    try
    {
      return Class.forName(clazzName);
    }
    catch (java.lang.ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

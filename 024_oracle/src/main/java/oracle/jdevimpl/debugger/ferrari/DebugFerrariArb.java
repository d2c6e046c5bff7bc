/*
 * Holds the back-end's message texts in one array and serves them by index through a bundle that
 * is loaded once, when the class initializes; format fills the {0} and {1} placeholders of an
 * entry with the given parameters.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Messages of the Ferrari debugger back-end. The index of an entry in contents is the number its
 * callers pass: 0-4 the connector's argument labels and errors, 5-9 DebugFerrari's messages.
 */
public final class DebugFerrariArb extends ArrayResourceBundle
{
  private static final String className = DebugFerrariArb.class.getName();
  private static final ArrayResourceBundle resources;

  /**
   * Callers pass an entry's position, so inserting an entry shifts every later number; entries 3,
   * 7, 8 and 9 take parameters.
   */
  private static final Object[] contents =
  {
    /* 0 */ "Host",
    /* 1 */ "Port",
    /* 2 */ "Timeout (seconds)",
    /* 3 */ "Can not connect to the VM at {0}:{1}",
    /* 4 */ "Can not listen with an attaching connector",
    /* 5 */ "The program is running; it must be stopped first",
    /* 6 */ "The VM is busy",
    /* 7 */ "Class {0} could not be redefined",
    /* 8 */ "Class {0} could not be redefined: {1}",
    /* 9 */ "Class {0} could not be redefined: its class hierarchy or its fields or methods have changed",
  };

  static
  {
    // Looked up by this class's name through its own class loader; getString and format read from
    // this bundle, never from contents directly.
    resources =
      (ArrayResourceBundle)BundleLoader.getBundle(className,
                                                  DebugFerrariArb.class.getClassLoader());
  }

  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }

  public static String format(int id, Object param1)
  {
    return resources.formatImpl(id, param1);
  }

  public static String format(int id, Object param1, Object param2)
  {
    return resources.formatImpl(id, param1, param2);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}

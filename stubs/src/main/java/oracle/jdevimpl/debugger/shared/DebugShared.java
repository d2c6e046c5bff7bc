// Stand-in for the IDE debugger's shared helpers: the connect-argument defaults the user has set (none in this stand-in).
package oracle.jdevimpl.debugger.shared;

public final class DebugShared
{
  private DebugShared()
  {
  }

  /** The default the user set for a connect argument of the given connector factory, or null. */
  public static String getDefaultConnectArgValue(int factory, String name)
  {
    return null;
  }
}

// Stand-in for the database's PL/SQL debugging connector (oracle.jdevimpl.debugger.probe, the database's own debug protocol): the databases here speak none, so no connector is made.
package oracle.jdevimpl.debugger.probe;

public class DebugProbeConnector
{
  public DebugProbeConnector()
  {
    throw new UnsupportedOperationException("No database debug protocol here");
  }

  /** The protocol version this connector speaks: none. */
  public static String getVersion()
  {
    return null;
  }
}

package oracle.jdevimpl.debugger.support;

/**
 * A way of reaching a virtual machine to debug: attach to one that waits, or listen for one that
 * calls in. DebugFactory.newInstance makes one of each registered kind.
 */
public interface DebugConnector
{
  /** The arguments this connector needs, to be filled in and passed to connect or startListening. */
  DebugConnectArg[] getConnectArgs();

  DebugVirtualMachine connect(DebugConnectArg[] connectArgs) throws Exception;

  void startListening(DebugConnectArg[] connectArgs, DebugConnectionListener connectionListener)
    throws Exception;

  void stopListening() throws Exception;
}

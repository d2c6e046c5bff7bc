package oracle.jdevimpl.debugger.support;

/** Told by a listening connector when listening starts and stops and when a VM connects. */
public interface DebugConnectionListener
{
  void listeningStarted();

  void listeningStopped();

  /** A VM connected; returns whether to keep listening for more. */
  boolean connectionEstablished(DebugVirtualMachine vm);
}

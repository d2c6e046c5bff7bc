package oracle.jdevimpl.debugger.support;

/** A connected virtual machine under debug, as the debugger sees it whatever the back-end. */
public interface DebugVirtualMachine
{
  /** A name describing the VM. */
  String getName();

  /** The threads the VM runs now. */
  DebugThreadInfo[] listThreads();

  /** Ends the connection; with terminate, the VM is ended too. */
  void disconnect(boolean terminate);
}

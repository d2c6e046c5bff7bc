package oracle.jdevimpl.debugger.support;

/** Told when a pinned object is collected or unpinned. */
public interface DebugPinListener extends java.util.EventListener
{
  /** The VM no longer keeps the pinned object: it has been collected. */
  void pinnedObjectDiscarded(DebugVirtualMachine vm, DebugPinnedInfo pin);
}

package oracle.jdevimpl.debugger.support;

/** A class loader of the VM under debug. */
public interface DebugClassLoaderInfo
{
  /** The parent loader, or null if there is none. */
  DebugClassLoaderInfo getParent();
}

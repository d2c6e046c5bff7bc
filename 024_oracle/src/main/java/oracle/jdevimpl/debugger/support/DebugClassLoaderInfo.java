package oracle.jdevimpl.debugger.support;

/** A class loader of the VM under debug. */
public interface DebugClassLoaderInfo
{
  /** The parent loader, or null if there is none. */
  DebugClassLoaderInfo getParent();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default String getClassName()
  {
    return null;
  }

  default int getId()
  {
    return 0;
  }

  default DebugDataObjectInfo getClassLoaderObject()
  {
    return null;
  }
}

package oracle.jdevimpl.debugger.support;

/** A class loaded in the VM under debug. */
public interface DebugClassInfo
{
  String getName();

  /** The static field of that name of this class, or null. */
  DebugFieldInfo getStaticField(String name);
}

package oracle.jdevimpl.debugger.support;

/** An object in the VM under debug. */
public interface DebugDataObjectInfo extends DebugDataCompositeInfo
{
  /** The field of that name of this object (of its class or a superclass), or null. */
  DebugFieldInfo getField(String name);

  /** Whether this is the null reference. */
  boolean isNull();
}

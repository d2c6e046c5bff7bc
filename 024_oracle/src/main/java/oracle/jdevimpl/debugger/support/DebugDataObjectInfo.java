package oracle.jdevimpl.debugger.support;

/** An object in the VM under debug. */
public interface DebugDataObjectInfo extends DebugDataCompositeInfo
{
  /** The field of that name of this object (of its class or a superclass), or null. */
  DebugFieldInfo getField(String name);

  /** Whether this is the null reference. */
  boolean isNull();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** The fields (superLevels: how many superclasses too, -1 all). */
  default DebugFieldInfo[] getFields(int superLevels)
  {
    return getFields(superLevels, false, false, false);
  }

  default DebugFieldInfo[] getFields(int superLevels, boolean noFinalFields, boolean noStaticFields, boolean compress)
  {
    return new DebugFieldInfo[0];
  }

  default boolean canGetFieldByName()
  {
    return false;
  }
}

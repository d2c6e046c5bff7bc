package oracle.jdevimpl.debugger.support;

/** A class loaded in the VM under debug. */
public interface DebugClassInfo
{
  String getName();

  /** The static field of that name of this class, or null. */
  DebugFieldInfo getStaticField(String name);

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** The source file the class came from ("App.java"), or null. */
  default String getPrimarySourceFilename()
  {
    return null;
  }

  default DebugClassLoaderInfo getClassLoader()
  {
    return null;
  }

  default boolean isInterface()
  {
    return false;
  }

  default boolean isArray()
  {
    return getName().endsWith("[]");
  }

  default boolean isPrimitive()
  {
    return false;
  }

  default boolean isObject()
  {
    return !isArray() && !isPrimitive();
  }

  /** The static fields of the class (superLevels: how many superclasses too, -1 all). */
  default DebugFieldInfo[] getStaticFields(int superLevels)
  {
    return new DebugFieldInfo[0];
  }

  default DebugFieldInfo[] getFields(int superLevels, boolean noFinalFields, boolean noStaticFields)
  {
    return new DebugFieldInfo[0];
  }

  default int countObjectsOfClass()
  {
    return 0;
  }

  default int countMemoryOfClass()
  {
    return 0;
  }

  default boolean isDebuggable()
  {
    return true;
  }

  default boolean isObfuscated()
  {
    return false;
  }
}

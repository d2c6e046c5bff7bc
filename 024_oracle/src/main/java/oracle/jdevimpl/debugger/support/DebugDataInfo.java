package oracle.jdevimpl.debugger.support;

/** A value in the VM under debug. */
public interface DebugDataInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** The value as text (a primitive's or string's value). */
  default String getValue()
  {
    return null;
  }

  default DebugClassInfo getClassInfo()
  {
    return null;
  }

  /** Sets the value from text; false when the text is no value of its type. */
  default boolean modifyDataWithString(String value)
  {
    return false;
  }
}

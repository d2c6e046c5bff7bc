package oracle.jdevimpl.runner.debug;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugHasClassInfo;

/**
 * A value an evaluator computed itself rather than read from the VM (a decoded slot, an array
 * length, a class name, a literal), wrapped with the class of its type; or a value read from the
 * VM (dataInfo). The data windows show it as a value of the VM: its text and its class.
 */
final class EvaluationInfo implements DebugDataInfo, DebugHasClassInfo
{
  private final Object wrappedValue;
  private final DebugClassInfo classInfo;
  private final DebugDataInfo dataInfo;

  EvaluationInfo(int value, DebugClassInfo classInfo)
  {
    this(Integer.valueOf(value), classInfo);
  }

  EvaluationInfo(Object wrappedValue, DebugClassInfo classInfo)
  {
    this.wrappedValue = wrappedValue;
    this.classInfo = classInfo;
    this.dataInfo = null;
  }

  EvaluationInfo(DebugDataInfo dataInfo)
  {
    this.wrappedValue = null;
    this.classInfo = null;
    this.dataInfo = dataInfo;
  }

  /** The value as a Java object (Integer, Long, Double, Boolean, Character, String), or null. */
  Object getWrappedValue()
  {
    return wrappedValue;
  }

  public DebugClassInfo getClassInfo()
  {
    return classInfo;
  }

  public String getValue()
  {
    return dataInfo != null ? dataInfo.getValue() : toString();
  }

  DebugDataInfo getDataInfo()
  {
    return dataInfo;
  }

  /** Whether the value is the null reference. */
  boolean isNull()
  {
    if (dataInfo instanceof DebugDataCompositeInfo)
      return ((DebugDataCompositeInfo) dataInfo).isNull();
    return dataInfo == null && wrappedValue == null;
  }

  public String toString()
  {
    if (wrappedValue instanceof String)
      return "\"" + wrappedValue + "\"";
    return String.valueOf(wrappedValue);
  }
}

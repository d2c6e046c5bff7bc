/*
 * Wraps one element of a debugged array: the constructor keeps the element's index with its class
 * and value infos, and getClassInfo, getDataInfo and getIndex return them as given.
 */
package oracle.jdevimpl.debugger.jdi;

import oracle.jdevimpl.debugger.support.DebugArrayElementInfo;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/** Element index of an array, seen through JDI, with its value. */
final class DebugJDIArrayElementInfo implements DebugArrayElementInfo
{
  private DebugJDI dj;
  private DebugJDIClassInfo clazz;
  private int index;
  /**
   * Value info of the element, returned by getDataInfo as is, so callers share this same object.
   */
  private DebugJDIDataInfo data;
  private DebugJDIDataArrayInfo array;

  DebugJDIArrayElementInfo(DebugJDI dj, DebugJDIClassInfo clazz, int index,
                           DebugJDIDataInfo data, DebugJDIDataArrayInfo array)
  {
    this.dj = dj;
    this.clazz = clazz;
    this.index = index;
    this.data = data;
    this.array = array;
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  public DebugDataInfo getDataInfo()
  {
    return data;
  }

  public int getIndex()
  {
    return index;
  }
}

/*
 * Pairs one array element's index with its value and with the class info it was read with; the
 * constructor sets the fields once, and the DebugArrayElementInfo getters return them unchanged.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugArrayElementInfo;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/** Element index of an array of the Ferrari VM, with its value. */
final class DebugFerrariArrayElementInfo implements DebugArrayElementInfo
{
  DebugFerrari df;
  DebugFerrariClassInfo clazz;
  int index;
  DebugFerrariDataInfo data;

  DebugFerrariArrayElementInfo(DebugFerrari df, DebugFerrariClassInfo clazz, int index,
                               DebugFerrariDataInfo data)
  {
    this.df = df;
    this.clazz = clazz;
    this.index = index;
    this.data = data;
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

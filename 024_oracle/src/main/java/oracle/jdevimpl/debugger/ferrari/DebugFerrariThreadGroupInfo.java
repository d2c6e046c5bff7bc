/*
 * Names a thread group of the Ferrari VM. Its identity is its group pointer, so infos from
 * separate readings of one group are equal.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;

/** A thread group of the Ferrari VM. */
final class DebugFerrariThreadGroupInfo implements DebugThreadGroupInfo
{
  DebugFerrari df;
  long groupPtr;
  String name;

  DebugFerrariThreadGroupInfo(DebugFerrari df, long groupPtr, String name)
  {
    this.df = df;
    this.groupPtr = groupPtr;
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public int hashCode()
  {
    // The pointer is cut to its low 32 bits; equal pointers always hash alike.
    return (int)groupPtr;
  }

  public boolean equals(Object o)
  {
    return o instanceof DebugFerrariThreadGroupInfo && ((DebugFerrariThreadGroupInfo)o).groupPtr == groupPtr;
  }
}

package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;

/** An object of a heap snapshot of the Ferrari VM: address, whether it is a root, size, class. */
class DebugFerrariHeapObjectInfo implements DebugHeapObjectInfo
{
  DebugFerrari df;
  long address;
  boolean root;
  int size;
  DebugFerrariClassInfo clazz;

  DebugFerrariHeapObjectInfo(DebugFerrari df, long address, boolean root, int size,
                             DebugFerrariClassInfo clazz)
  {
    this.df = df;
    this.address = address;
    this.root = root;
    this.size = size;
    this.clazz = clazz;
  }

  public long getAddress()
  {
    return address;
  }

  public boolean isRoot()
  {
    return root;
  }

  public int getSize()
  {
    return size;
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }
}

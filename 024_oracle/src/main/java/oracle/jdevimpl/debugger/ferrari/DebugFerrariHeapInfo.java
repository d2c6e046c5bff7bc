package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubset;

/**
 * A heap snapshot of the Ferrari VM: the addresses of the objects of a subset (in the order the VM
 * sorted them), the references from outside the heap, and, for an ancestors subset, the level of
 * each address. The objects themselves are read from the VM on demand.
 */
final class DebugFerrariHeapInfo implements DebugHeapInfo
{
  DebugFerrari df;
  DebugHeapSubset subset;
  DebugFerrariHeapAncestorOutsideHeap[] ancestorsOutsideHeap;
  long[] addresses;
  int[] ancestorLevels;

  DebugFerrariHeapInfo(DebugFerrari df, DebugHeapSubset subset,
                       DebugFerrariHeapAncestorOutsideHeap[] ancestorsOutsideHeap,
                       long[] addresses, int[] ancestorLevels)
  {
    this.df = df;
    this.subset = subset;
    this.ancestorsOutsideHeap = ancestorsOutsideHeap;
    this.addresses = addresses;
    this.ancestorLevels = ancestorLevels;
  }

  public int getCount()
  {
    return addresses.length;
  }

  public DebugHeapObjectInfo[] getObjects(int start, int len)
  {
    return df.getHeapObjects(addresses, start, len);
  }
}

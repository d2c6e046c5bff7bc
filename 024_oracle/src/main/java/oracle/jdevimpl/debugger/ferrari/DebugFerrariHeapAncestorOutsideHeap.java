package oracle.jdevimpl.debugger.ferrari;

/**
 * A reference to a heap object from outside the heap (a static field, a stack variable, a
 * register, the pin table): the object it refers to, as a root.
 */
abstract class DebugFerrariHeapAncestorOutsideHeap extends DebugFerrariHeapObjectInfo
{
  DebugFerrariHeapAncestorOutsideHeap(DebugFerrari df, long address)
  {
    super(df, address, true, 0, null);
  }
}

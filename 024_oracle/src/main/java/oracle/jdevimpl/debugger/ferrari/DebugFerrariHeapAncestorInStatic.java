package oracle.jdevimpl.debugger.ferrari;

/** A heap object referred to by a static field of a class. */
final class DebugFerrariHeapAncestorInStatic extends DebugFerrariHeapAncestorOutsideHeap
{
  DebugFerrariClassInfo holder;
  DebugFerrariFieldInfo field;

  DebugFerrariHeapAncestorInStatic(DebugFerrari df, long address, DebugFerrariClassInfo holder,
                                   DebugFerrariFieldInfo field)
  {
    super(df, address);
    this.holder = holder;
    this.field = field;
  }
}

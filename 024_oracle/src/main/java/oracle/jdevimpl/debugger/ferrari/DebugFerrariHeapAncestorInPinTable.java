package oracle.jdevimpl.debugger.ferrari;

/** A heap object kept by the VM's pin table (pinned by the debugger). */
final class DebugFerrariHeapAncestorInPinTable extends DebugFerrariHeapAncestorOutsideHeap
{
  DebugFerrariClassInfo clazzPinned;

  DebugFerrariHeapAncestorInPinTable(DebugFerrari df, long address, DebugFerrariClassInfo clazz)
  {
    super(df, address);
    this.clazzPinned = clazz;
  }
}

package oracle.jdevimpl.debugger.ferrari;

/** A heap object referred to by a register of a thread. */
final class DebugFerrariHeapAncestorInRegister extends DebugFerrariHeapAncestorOutsideHeap
{
  DebugFerrariThreadInfo thread;
  DebugFerrariRegisterInfo register;

  DebugFerrariHeapAncestorInRegister(DebugFerrari df, long address, DebugFerrariThreadInfo thread,
                                     DebugFerrariRegisterInfo register)
  {
    super(df, address);
    this.thread = thread;
    this.register = register;
  }
}

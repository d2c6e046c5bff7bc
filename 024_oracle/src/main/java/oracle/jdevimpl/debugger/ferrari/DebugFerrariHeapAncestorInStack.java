package oracle.jdevimpl.debugger.ferrari;

/** A heap object referred to by a variable of a frame of a thread. */
final class DebugFerrariHeapAncestorInStack extends DebugFerrariHeapAncestorOutsideHeap
{
  DebugFerrariThreadInfo thread;
  DebugFerrariStackFrameInfo stackFrame;
  DebugFerrariVariableInfo variable;

  DebugFerrariHeapAncestorInStack(DebugFerrari df, long address, DebugFerrariThreadInfo thread,
                                  DebugFerrariStackFrameInfo stackFrame,
                                  DebugFerrariVariableInfo variable)
  {
    super(df, address);
    this.thread = thread;
    this.stackFrame = stackFrame;
    this.variable = variable;
  }
}

package oracle.jdevimpl.debugger.support;

/** One frame of a thread's stack. */
public interface DebugStackFrameInfo
{
  /** Where the frame is in its method, or null if the VM gave no location. */
  DebugLocation getLocation();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** Its number in its thread's stack (0: the top). */
  default int getFrameNumber()
  {
    return 0;
  }

  default DebugVariableInfo[] listArguments()
  {
    return new DebugVariableInfo[0];
  }

  default DebugVariableInfo[] listLocals()
  {
    return new DebugVariableInfo[0];
  }

  /** The argument or local of that name visible here, or null. */
  default DebugVariableInfo getVariable(String name)
  {
    DebugVariableInfo[] a = listArguments(), l = listLocals();
    for (int i = 0; i < l.length; i++)
      if (l[i].getName().equals(name))
        return l[i];
    for (int i = 0; i < a.length; i++)
      if (a[i].getName().equals(name))
        return a[i];
    return null;
  }

  default DebugStackSlotInfo[] listSlots()
  {
    return new DebugStackSlotInfo[0];
  }

  /** Pops the frames above this one; false when it can't. */
  default boolean popBackToHere()
  {
    return false;
  }
}

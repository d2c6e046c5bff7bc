package oracle.jdevimpl.debugger.support;

/** A connected virtual machine under debug, as the debugger sees it whatever the back-end. */
public interface DebugVirtualMachine
{
  /** A name describing the VM. */
  String getName();

  /** The threads the VM runs now. */
  DebugThreadInfo[] listThreads();

  /** Ends the connection; with terminate, the VM is ended too. */
  void disconnect(boolean terminate);

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** What the VM's debugging supports. */
  default DebugCapabilities getCapabilities()
  {
    return new DebugCapabilities()
    {
    };
  }

  default void addDebugListener(DebugListener l)
  {
  }

  default void removeDebugListener(DebugListener l)
  {
  }

  /** Told of each hit of a breakpoint that passes its thread filters, condition and pass count. */
  default void addBreakpointLogListener(DebugBreakpointLogListener l)
  {
  }

  /** What decides at each hit of a breakpoint with a condition whether the condition holds. */
  default void setBreakpointCondition(DebugBreakpointCondition checker)
  {
  }

  /** Called once the connection is made (log: the page connection messages go to, or null). */
  default void afterConnection(oracle.ide.log.MessagePage log)
  {
  }

  /** Lets the program run (after a stop, or at the start). */
  default void resume()
  {
  }

  /** Stops the program; the listeners hear programStopped. */
  default void pauseProgram()
  {
  }

  /** Suspends the VM for a moment of work, without telling the listeners (resumeSuspended undoes it). */
  default void suspend()
  {
  }

  default void resumeSuspended()
  {
  }

  /** Goes on with the step a breakpoint interrupted. */
  default void continueStep()
  {
  }

  /** The thread that stopped (or that the user made current). */
  default DebugThreadInfo getCurrentThread()
  {
    return null;
  }

  default void setCurrentThread(DebugThreadInfo thread)
  {
  }

  /** The exception being thrown at the stop, or null. */
  default DebugDataObjectInfo getCurrentThrow()
  {
    return null;
  }

  default DebugDataObjectInfo getWatchpointObject()
  {
    return null;
  }

  default DebugFieldInfo getWatchpointField()
  {
    return null;
  }

  default DebugDataInfo getWatchpointFieldFutureValue()
  {
    return null;
  }

  /** The packages the debugger steps into and those it steps over (lists separated by ';'). */
  default void setDebuggablePackages(String debuggablePackages, String nonDebuggablePackages)
  {
  }

  default DebugClassInfo findFirstClassByName(String name)
  {
    return null;
  }

  default DebugClassInfo findFirstClassByName(String name, boolean nameWithoutPackage)
  {
    return findFirstClassByName(name);
  }

  default DebugClassInfo[] listClasses()
  {
    return new DebugClassInfo[0];
  }

  default DebugClassLoaderInfo[] listClassLoaders()
  {
    return new DebugClassLoaderInfo[0];
  }

  default DebugThreadGroupInfo[] listTopThreadGroups()
  {
    return new DebugThreadGroupInfo[0];
  }

  default boolean isThreadDeadlocked(DebugThreadInfo thread)
  {
    return false;
  }

  default DebugMonitorInfo[] listMonitorsInUse()
  {
    return new DebugMonitorInfo[0];
  }

  /** The languages of the program (a bit set; 0: Java only). */
  default int getLanguages()
  {
    return 0;
  }

  default DebugHeapInfo getHeap(DebugHeapSubset subset)
  {
    return null;
  }

  default DebugHeapObjectInfo getHeapObjectAtAddress(long address)
  {
    return null;
  }

  default void doGarbageCollection()
  {
  }

  /** Replaces classes (name to class file bytes); the errors, or null. */
  default String[] redefineClasses(java.util.Map nameToGuts)
  {
    return null;
  }

  /** The location of a line of a source file, or null. */
  default DebugLocation getLocationOfLine(String pkg, String filename, int line)
  {
    return null;
  }

  default DebugBreakpointPackageFileLine putBreakpointPackageFileLine(String pkg, String filename, int line)
  {
    return null;
  }

  default DebugBreakpointFileLine putBreakpointFileLine(String filename, int line)
  {
    return null;
  }

  default DebugBreakpointMethod putBreakpointMethod(String method)
  {
    return null;
  }

  default DebugBreakpointClass putBreakpointClass(String clazz)
  {
    return null;
  }

  default DebugBreakpointException putBreakpointException(String exception, boolean caught, boolean uncaught)
  {
    return null;
  }

  default DebugBreakpointDeadlock putBreakpointDeadlock()
  {
    return null;
  }

  default DebugBreakpointWatchpoint putBreakpointWatchpoint(String className, String fieldName, boolean access, boolean modify)
  {
    return null;
  }

  /** The threads of each deadlock the VM found (one array per deadlock). */
  default DebugThreadInfo[][] getDeadlockedThreads()
  {
    return new DebugThreadInfo[0][];
  }
}

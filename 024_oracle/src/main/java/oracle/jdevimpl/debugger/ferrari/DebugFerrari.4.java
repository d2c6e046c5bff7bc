package oracle.jdevimpl.debugger.ferrari;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationThreshold;
import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointClassLoad;
import oracle.jdevimpl.debugger.support.DebugBreakpointDeadlock;
import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethodBytecode;
import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Debugger connection to the Ferrari (OJVM) virtual machine.
 */
public final class DebugFerrari
  implements Runnable, DebugCapabilities, DebugVirtualMachine
{
  private DebugFerrariTransport transport;
  private int extendedProtocolVersion;

  private DebugListener debugListener;
  private DebugBreakpointLogListener bpLogListener;

  int stoppedCount;
  private int stoppedCountUpdateClassCounts;

  private List classes;
  private Map classesByPtr;
  private Map classesByName;
  private Map classesByNameWithoutPackage;

  private List breakpoints;

  private int runCommand;
  private long runCommandThreadPtr;

  /**
   * The thread currently running the program and waiting for notifications
   * from the Ferrari VM, or null if the program is not running.
   */
  private volatile Thread runningThread;
  private Thread testConnectionThread;

  private boolean talking;

  private List pins;

  synchronized void stepToEndOfMethod(DebugFerrariThreadInfo thread)
  {
    doRunCommand(70, thread);
  }

  /**
   * Returns whether a thread is at the end of a method.
   * @param thread the thread
   * @return true if thread is at end of method
   */
  synchronized boolean isAtEndOfMethod(DebugFerrariThreadInfo thread)
  {
    throwIfRunning();
    transport.sendMessage(74, thread.threadPtr);
    return receiveBooleanResponse();
  }
  /**
   * Returns whether the step finished or was interrupted by an event.
   * @return true if the step finished, false if it was interrupted by an event
   */
  public synchronized boolean didStepFinish()
  {
    throwIfRunning();
    transport.sendMessage(71);

    boolean stepFinished = false;
    int response = transport.receiveMessage();

    // 4 means the step finished, 5 means an event interrupted it and 2 means the VM is busy.
    if (response == 4)
    {
      stepFinished = true;
    }
    else if (response == 5)
    {
      stepFinished = false;
    }
    else if (response == 2)
    {
      // the VM is busy
      throw new IllegalStateException(DebugFerrariArb.getString(6));
    }
    else unexpectedResponse(response);

    return stepFinished;
  }



  /**
   * Continues the current step.
   */
  public synchronized void continueStep()
  {
    doRunCommand(72, null);
  }

  private synchronized void doRunCommand(int command, DebugFerrariThreadInfo thread)
  {
    throwIfRunning();

    runCommand = command;
    if (thread == null || thread.exited)
    {
      runCommandThreadPtr = 0;
    }
    else
    {
      runCommandThreadPtr = thread.threadPtr;
    }

    // Clear the stopped flag before the loop in run() starts. Otherwise the loop would see flag 0
    // still set from the last stop and exit after one notification.
    setSyncValue(0, false);
    incrementStoppedCount(false);

    // Command 73 runs on the caller's thread and returns only after the VM stops. Every other
    // command is served by a new event thread, so this call returns at once.
    if (command == 73)
    {
      // this command is processed synchronously on the calling thread
      runningThread = Thread.currentThread();
      run();
    }
    else
    {
      runningThread = new Thread(this, "OJVM Event Processor");
      runningThread.start();
    }
  }

  /**
   * Sends the pending run command and processes notifications from the
   * Ferrari VM until the program stops, terminates or the connection is lost.
   */
  public void run()
  {
    // Stop the periodic connection test before resuming. It only runs while the program is
    // stopped.
    killTestConnectionThread();

    synchronized (this)
    {
      // Commands 64, 72 and 73 are sent without a thread. The others carry runCommandThreadPtr,
      // which is 0 when no thread was given or the thread has exited. Command -1 sends nothing and
      // is treated as an immediate stop.
      switch (runCommand)
      {
        case 64:
        case 72:
        case 73:
          transport.sendMessage(runCommand);
          break;
        case -1:
          break;
        default:
          transport.sendMessage(runCommand, runCommandThreadPtr);
      }
    }

    List classesLoaded = new ArrayList();
    if (runCommand != -1)
    {
      for (;;)
      {
        // Take the lock for each notification only. Other callers can then get the monitor between
        // notifications.
        synchronized (this)
        {
          int notification = transport.receiveMessage();

          switch (notification)
          {
          case 240:
            // program stopped
            setSyncValue(0, true);
            break;
          case 241:
            // program terminating
            notifiedProgramTerminating();
            setSyncValue(4, true);
            break;
          case 242:
            try { Thread.sleep(10); } catch (Throwable t) { }
            notifiedDoYouWantToPause();
            break;
          case 243:
            notifiedClassLoaded(classesLoaded);
            break;
          case 244:
            notifiedClassUnloaded();
            break;
          case 245:
            notifiedBreakpointChanged();
            break;
          case 246:
            notifiedBreakpointLog();
            break;
          case 247:
            notifiedExceptionLog();
            break;
          case 248:
            notifiedClassLoadLog();
            break;
          case 249:
            notifiedAllocationLog();
            break;
          case 250:
            notifiedDeadlockLog();
            break;
          case 252:
            notifiedWatchpointLog();
            break;
          case 251:
            notifiedBreakpointCondition();
            break;
          default:
            break;
          }
        }

        // Leave the loop once the VM has disconnected, the program has stopped (flag 0) or it is
        // terminating (flag 4).
        if ((!isConnected()) || (getSyncValue(0)) ||
            (getSyncValue(4)))
        {
          break;
        }
      }
    }
    else
    {
      setSyncValue(0, true);
    }

    // Cleared before any listener is called. A listener that resumes the program sets it again,
    // which the check below relies on.
    runningThread = null;

    incrementStoppedCount(true);

    // A requested disconnect (flag 2) is checked before termination and stop. programTerminated is
    // reported only if that request also asked to terminate (flag 3). If no outcome flag is set,
    // the connection is treated as lost.
    if (checkDisconnect())
    {
      if (getSyncValue(3) && debugListener!=null)
      {
        debugListener.programTerminated();
      }
    }
    else if (getSyncValue(4))
    {
      // On termination, pins are dropped and the VM is disconnected without terminating it again.
      pins.clear();

      if (debugListener!=null)
      {
        debugListener.programTerminated();
      }

      disconnect(false);
      disconnectBreakpoints();
    }
    else if (getSyncValue(0))
    {
      // After the synchronous command 73, no class loader or pin checks are made and no listener
      // is told.
      if (runCommand != 73)
      {
        checkClassLoaders(classesLoaded);

        checkPinnedObjects();

        if (debugListener!=null)
        {
          debugListener.programStopped();
        }

        // If programStopped already resumed the program, no connection test is started for a stop
        // that is already over.
        if (runningThread==null)
        {
          startTestConnectionThread();
        }
      }
    }
    else
    {
      setSyncValue(6, true);
      connectionLost();
    }
  }

  private void connectionLost()
  {
    if (debugListener!=null)
    {
      debugListener.connectionLost();
    }

    disconnectBreakpoints();
  }

  private void startTestConnectionThread()
  {
    // While the program is stopped, test the connection every 3 seconds
    if (extendedProtocolVersion >= 22)
    {
      testConnectionThread =
        new Thread("OJVM Test Connection Thread")
        {
          public void run()
          {
            try
            {
              do
              {
                Thread.sleep(3000);
              } while (DebugFerrari.mav$testConnection(DebugFerrari.this));

              // the lost connection may already have been recognized elsewhere
              boolean connectionLostAlreadyRecognized =
                setSyncValue(6, true);

              if (!connectionLostAlreadyRecognized)
              {
                connectionLost();
              }
            }
            catch (InterruptedException e)
            {
              // interrupted when the program is resumed
            }
          }
        };

      testConnectionThread.start();
    }
  }

  private void killTestConnectionThread()
  {
    Thread t = testConnectionThread;

    if (t != null)
    {
      // Keep interrupting and waiting up to 1000 ms per round until the thread has really ended.
      while (t.isAlive())
      {
        t.interrupt();

        try
        {
          t.join(1000);
        }
        catch (Exception e)
        {
        }
      }
    }
  }

  private synchronized boolean checkDisconnect()
  {
    if (getSyncValue(2))
    {
      boolean terminate = getSyncValue(3);

      disconnect(terminate);
      disconnectBreakpoints();
      return true;
    }
    else
    {
      return false;
    }
  }

  private void notifiedClassLoaded(List classesLoaded)
  {
    synchronized (this)
    {
      long classPtr = transport.receivePointer();
      int access = transport.receiveInt();
      int sizeOfObject = transport.receiveInt();
      boolean isPrimitive = (transport.receiveInt() != 0);
      String classname = transport.receiveString();
      String filename = null;
      int response = transport.receiveMessage();
      if (response == 16)
      {
        filename = transport.receiveString();
      }
      else if (response == 4)
      {
        // derive the source file name from the outermost class name
        int start = classname.lastIndexOf('.') + 1;
        int end = classname.indexOf('$', start);
        if (end == -1) end = classname.length();
        filename = classname.substring(start, end) + ".java";
      }
      else if (response == 5)
      {
        filename = "";
      }
      else
      {
        unexpectedResponse(response, "class " + classname);
      }

      long classLoaderAddress = 0L;
      long classLoaderClassPtr = 0L;

      boolean classLoaderInfoReceived = false;

      // Class loader data is sent only from protocol 27. A 5 reply means no loader, but the class
      // still gets setClassLoader with zero values.
      if (extendedProtocolVersion >= 27)
      {
        response = transport.receiveMessage();

        if (response == 19)
        {
          classLoaderAddress = transport.receivePointer();
          classLoaderClassPtr = transport.receivePointer();
          classLoaderInfoReceived = true;
        }
        else if (response == 5)
        {
          // don't set classLoader or classLoaderClassPtr
          classLoaderInfoReceived = true;
        }
        else
        {
          unexpectedResponse(response, "class " + classname);
        }
      }

      DebugFerrariClassInfo clazz = new DebugFerrariClassInfo(this, classPtr, access,
                                                    sizeOfObject, isPrimitive,
                                                    classname, filename);

      if (classLoaderInfoReceived)
      {
        clazz.setClassLoader(classLoaderAddress, classLoaderClassPtr);
      }

      // Newest first. checkClassLoaders receives the classes loaded during this run.
      classesLoaded.add(0, clazz);
      classes.add(clazz);

      // The same class is indexed in the list, by pointer, by full name and by short name.
      // Unloading must remove it from all four.
      classesByPtr.put(new Long(classPtr), clazz);

      DebugShared.putClass(classesByName, classname, clazz);
      DebugShared.putClass(classesByNameWithoutPackage, clazz.getNameWithoutPackage(), clazz);
    }
  }

  private void notifiedClassUnloaded()
  {
    synchronized (this)
    {
      long classPtr = transport.receivePointer();

      Long key = new Long(classPtr);
      DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesByPtr.get(key);

      // An unknown pointer is ignored.
      if (clazz != null)
      {
        classes.remove(clazz);
        classesByPtr.remove(key);

        DebugShared.removeClass(classesByName, clazz.getName(), clazz);
        DebugShared.removeClass(classesByNameWithoutPackage, clazz.getNameWithoutPackage(), clazz);

        // Marks the info for holders that kept a reference after it left the indexes.
        clazz.expired = true;
      }
    }
  }

  private void notifiedBreakpointChanged()
  {
    DebugBreakpoint bpChanged = null;

    synchronized (this)
    {
      int response = transport.receiveMessage();
      if (isBreakpointCommand(response))
      {
        long bpPtr = transport.receivePointer();

        bpChanged = receiveAndUpdateBreakpoint(response, bpPtr);
      }
    }

    // The listener is called outside the lock, and only if the notification named a breakpoint.
    if ((bpChanged != null) && (debugListener!=null))
    {
      debugListener.breakpointChanged(bpChanged);
    }
  }

  private void notifiedBreakpointLog()
  {
    // The stop count changes before and after the listener. State cached by stop count, such as
    // updateClassCounts, is then refreshed during and after the callback.
    incrementStoppedCount(false);

    DebugBreakpoint bp;
    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;

    synchronized (this)
    {
      // The VM waits for the acknowledgement (1) below. The listener therefore inspects a paused
      // debuggee and is called outside the lock.
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      thread = receiveThread(true);
      stack = receiveStack(thread);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logBreakpoint(bp, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedExceptionLog()
  {
    incrementStoppedCount(false);

    String detail = null;
    DebugFerrariThreadInfo thread = null;
    DebugStackFrameInfo[] stack = null;

    DebugBreakpoint bp;
    boolean caught;
    String classname;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      
	  // The caught flag is sent only from protocol 8; before that it is false.
	  if (extendedProtocolVersion >= 8)
	  {
      	caught = transport.receiveInt() != 0;
	  }  
	  else
	  {
	    caught = false;	
	  }
	    
      classname = transport.receiveString();
      int response = transport.receiveMessage();

      if (response == 16)
      {
        detail = transport.receiveString();
        thread = receiveThread(true);
        stack = receiveStack(thread);
      }
      else unexpectedResponse(response);
    }

    // The listener is called only when a detail and a thread were received (response 16).
    if ((thread != null) && (bpLogListener != null))
    {
      bpLogListener.logException(bp, classname, detail, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedClassLoadLog()
  {
    incrementStoppedCount(false);

    DebugBreakpoint bp;
    String classname;
    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      classname = transport.receiveString();

      thread = receiveThread(true);
      stack = receiveStack(thread);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logClassLoad(bp, classname, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedAllocationLog()
  {
    incrementStoppedCount(false);

    DebugBreakpoint bp;

    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;
    DebugFerrariHeapObjectInfo info;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      long address = transport.receivePointer();
      // older protocol versions send an additional int here
      if (extendedProtocolVersion < 1)
      {
        transport.receiveInt();
      }
      int size = transport.receiveInt();
      DebugFerrariClassInfo clazz = findClass(transport.receivePointer());

      thread = receiveThread(true);
      stack = receiveStack(thread);

      info = new DebugFerrariHeapObjectInfo(this, address, false, size, clazz);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logAllocation(bp, info, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedDeadlockLog()
  {
    incrementStoppedCount(false);

    DebugBreakpoint bp;

    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());

      thread = receiveThread(true);
      stack = receiveStack(thread);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logDeadlock(bp, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedWatchpointLog()
  {
    incrementStoppedCount(false);

    DebugBreakpoint bp;

    DebugFerrariFieldInfo field;
    DebugFerrariDataInfo futureValue;

    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      field = receiveFieldInfo();
      futureValue = receiveDataInfo(false);

      thread = receiveThread(true);
      stack = receiveStack(thread);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logWatchpoint(bp, field, futureValue, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  private void notifiedBreakpointCondition()
  {
    incrementStoppedCount(false);

    DebugFerrariBreakpoint bp;
    DebugFerrariThreadInfo thread;
    DebugStackFrameInfo[] stack;

    synchronized (this)
    {
      talking = true;

      bp = findBreakpoint(transport.receivePointer());
      thread = receiveThread(true);
      stack = receiveStack(thread);
    }

    // With no condition the breakpoint counts as hit. The VM receives 4 when the condition holds
    // and 5 when it does not.
    boolean result = true;

    if (bp.condition != null)
    {
      result = bp.condition.checkBreakpointCondition(bp, DebugFerrari.this, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage((result) ? 4 : 5);
      talking = false;
    }
  }

  /**
   * Answers the Ferrari VM's query whether the debuggee should be paused:
   * yes if a pause or a disconnect was requested.
   */

  private synchronized void notifiedDoYouWantToPause()
  {
    // Clearing flag 1 consumes a pending pause request, so it is answered only once. A pending
    // disconnect (flag 2) also pauses. The VM is answered with 4 for yes and 5 for no.
    boolean shouldWePause = setSyncValue(1, false);

    if (!shouldWePause)
    {
      shouldWePause = getSyncValue(2);
    }

    if (shouldWePause)
    {
      transport.sendMessage(4);
    }
    else
    {
      transport.sendMessage(5);
    }
  }

  private void notifiedProgramTerminating()
  {
    synchronized (this)
    {
      talking = true;
    }

    if (debugListener!=null)
    {
      debugListener.programTerminating();
    }

    synchronized (this)
    {
      transport.sendMessage(1);
      talking = false;
    }
  }

  synchronized void updateClassCounts()
  {
    throwIfRunning();

    // Objects are counted at most once per stop. Repeated calls in the same stop reuse the stored
    // counts.
    if (stoppedCountUpdateClassCounts != stoppedCount)
    {
      Iterator elements;

      elements = classes.iterator();
      while (elements.hasNext())
      {
        DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) elements.next();

        // classes without a pointer cannot be counted
        if (clazz.classPtr == 0)
        {
          // Every class is a separate request and reply.
          continue;
        }

        transport.sendMessage(112, clazz.classPtr);
        int response = transport.receiveMessage();

        // Any other reply keeps the counts from an earlier stop.
        if (response == 19)
        {
          clazz.countObjects = transport.receiveInt();
          clazz.countMemory = transport.receiveInt();
        }
      }

      stoppedCountUpdateClassCounts = stoppedCount;
    }
  }

  // DebugVirtualMachine implementations

  public int getCurrentStatus()
  {
    // A status is given only while stopped, with the order of checks as precedence. No thread
    // gives 8. A throw without a handler gives 6. A deadlock gives 9. Otherwise the status is 7.
    if (getSyncValue(0))
    {
      DebugBreakpoint currentBP = getCurrentBreakpoint();

      if (currentBP == null)
      {
        if (getCurrentThread() == null)
        {
          return 8;
        }
        else if (getCurrentThrow() != null &&
                 getCurrentThrowHandler() == null)
        {
          return 6;
        }
        else if (isDeadlockDetected())
        {
          return 9;
        }
        else
        {
          return 7;
        }
      } // Breakpoint cases
      else if ((currentBP instanceof DebugBreakpointPackageFileLine) ||
               (currentBP instanceof DebugBreakpointFileLine) ||
               (currentBP instanceof DebugBreakpointMethodBytecode) ||
               (currentBP instanceof DebugBreakpointMethod) ||
               (currentBP instanceof DebugBreakpointClass))
      {
        return 1;
      }
      else if (currentBP instanceof DebugBreakpointException)
      {
        return 2;
      }
      else if (currentBP instanceof DebugBreakpointClassLoad)
      {
        return 3;
      }
      else if ((currentBP instanceof DebugBreakpointAllocationClass) ||
               (currentBP instanceof DebugBreakpointAllocationThreshold))
      {
        return 4;
      }
      else if (currentBP instanceof DebugBreakpointDeadlock)
      {
        return 5;
      }
      else if (currentBP instanceof DebugBreakpointWatchpoint)
      {
        return 10;
      }

    }

    // Returned while running, or for a breakpoint type not listed above.
    return 0;
  }

  public synchronized DebugBreakpoint getCurrentBreakpoint()
  {
    throwIfRunning();

    transport.sendMessage(39);

    return findBreakpoint(receivePointerResponse());
  }

  private DebugFerrariBreakpoint findBreakpoint(long bpPtr)
  {
    // Pointer 0 means no breakpoint.
    if (bpPtr != 0)
    {
      // Search backwards so that the most recently added
      // breakpoint wins if several share the same pointer.
      for (int i=breakpoints.size()-1;i>=0;i--)
      {
        DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint) breakpoints.get(i);

        if (bp.bpPtr == bpPtr)
        {
          return bp;
        }
      }

      return null;
    }
    else
    {
      return null;
    }
  }

  public synchronized DebugThreadInfo getCurrentThread()
  {
    throwIfRunning();

    transport.sendMessage(40);

    return receiveThread(true);
  }

  public synchronized DebugDataObjectInfo getCurrentThrow()
  {
    throwIfRunning();

    transport.sendMessage(41);

    return (DebugDataObjectInfo) receiveDataInfo(true);
  }

  public synchronized boolean isCurrentThrowHandled()
  {
    return (getCurrentThrowHandler() != null);
  }

  public synchronized DebugLocation getCurrentThrowHandler()
  {
    throwIfRunning();

    transport.sendMessage(42);
    int response = transport.receiveMessage();

    // Response 25 carries the handler location. 4 or 5 mean there is no handler, so null is
    // returned.
    if (response==25)
    {
      return receiveLocation(true);
    }
    else if (response != 4 && response != 5)
    {
      unexpectedResponse(response);
    }

    return null;
  }

  public DebugDataObjectInfo getWatchpointObject()
  {
    DebugFerrariFieldInfo watchpointField = (DebugFerrariFieldInfo) getWatchpointField();

    if ((watchpointField != null) && (watchpointField.data != null))
    {
      // Owner 0 means the field has no owning object. A null object of the declaring class is
      // returned instead.
      if (watchpointField.data.owner != 0)
      {
        return (DebugDataObjectInfo) getObjectFromAddress(watchpointField.data.owner);
      }
      else
      {
        // No owning object (a class field): return a null object
        // of the declaring class.
        return new DebugFerrariDataObjectInfo(this, watchpointField.declaringClass,
                                      0, 0, "null", "");
      }
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns the field watched by the current watchpoint.
   * @return the watched field, or null if the protocol version does
   *         not support it or no field is available
   */
  public DebugFieldInfo getWatchpointField()
  {
    throwIfRunning();

    if (extendedProtocolVersion >= 26)
    {
      // The second argument picks the part of the watchpoint to send. 0 selects the field and 1
      // selects its future value.
      transport.sendMessage(57, 0);
      return receiveFieldInfo();
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns the value that the field watched by the current watchpoint
   * is about to receive.
   * @return the future value, or null if the protocol version does
   *         not support it or no value is available
   */
  public DebugDataInfo getWatchpointFieldFutureValue()
  {
    throwIfRunning();

    if (extendedProtocolVersion >= 26)
    {
      transport.sendMessage(57, 1);
      return receiveDataInfo(false);
    }
    else
    {
      return null;
    }
  }

  private synchronized boolean isDeadlockDetected()
  {
    throwIfRunning();

    transport.sendMessage(43);
    return receiveBooleanResponse();
  }

}

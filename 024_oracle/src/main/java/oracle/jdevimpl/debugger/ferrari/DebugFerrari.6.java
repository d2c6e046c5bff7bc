package oracle.jdevimpl.debugger.ferrari;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.ide.util.IdeProfile;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

// The internal class used to converse with the debugger via
// a transport implementation.

public final class DebugFerrari implements Runnable, DebugCapabilities, DebugVirtualMachine {

  /**
   * All request methods are synchronized on this instance, so each request and the reading of its
   * whole reply happen under one lock. Replies from two threads can then never interleave on the
   * transport. The private receive helpers are synchronized too, which is harmless because Java
   * monitors are reentrant.
   */
  private DebugFerrariTransport transport;
  /**
   * Features are gated on this value. Below 2 thread status is not asked for, below 15 the IP is
   * set through the register list, below 18 frames are counted by fetching the whole stack, below
   * 19 there is no field lookup by name, below 20 frames cannot be popped, below 24 monitors
   * cannot be notified, and below 29 single threads are neither suspended nor resumed.
   */
  private int extendedProtocolVersion;

  /**
   * Keyed by Long place. Entries are reused so callers keep the same object across refreshes.
   */
  private Map dataInfosByPlace;
  /**
   * Keyed by Long address. Only used for composites whose place is 0, so the two maps never
   * disagree about one key.
   */
  private Map dataInfosByAddress;
  /**
   * Keyed by Long thread pointer. One shared DebugFerrariThreadInfo is kept per live thread.
   */
  private Map threadInfosByThreadPtr;

  private static final boolean eventOn_OJVM_GET_FIELDS;

  synchronized DebugDataObjectInfo getThreadGroupObject(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariDataObjectInfo result = null;
    throwIfRunning();
    transport.sendMessage(145, threadGroup.groupPtr);
    result = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

    return result;
  }

  synchronized DebugFerrariThreadGroupInfo getThreadGroupParent(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadGroupInfo result = null;
    throwIfRunning();
    transport.sendMessage(146, threadGroup.groupPtr);
    result = receiveThreadGroup();

    return result;
  }

  synchronized DebugFerrariThreadGroupInfo[] listThreadGroupGroups(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadGroupInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(147, threadGroup.groupPtr);
    result = receiveThreadGroups();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listThreadGroupThreads(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(148, threadGroup.groupPtr);
    result = receiveThreads();

    return result;
  }

  private synchronized DebugFerrariThreadInfo[] receiveThreads() {
    List collection = new ArrayList();
    DebugFerrariThreadInfo thread;
    // A null ends the list. It comes back for the terminator ids 5 or 6, or after an unexpected
    // reply.
    while ((thread = receiveThread(true)) != null) {
      collection.add(thread);
    }
    DebugFerrariThreadInfo[] array = new DebugFerrariThreadInfo[collection.size()];
    DebugFerrariThreadInfo[] result = (DebugFerrariThreadInfo[]) collection.toArray(array);
    return result;
  }

  public synchronized DebugThreadInfo[] listThreads() {
    DebugThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(160);
    result = receiveThreads();

    return result;
  }

  /**
   * Reads one thread record: id 18, a pointer, a name, then id 16 with the group name. Ids 5 and 6
   * are list terminators and give null. With updateCached, a known thread is renamed in place and
   * the cached instance is returned, so identity stays stable across calls.
   */
  private synchronized DebugFerrariThreadInfo receiveThread(boolean updateCached) {
    DebugFerrariThreadInfo result = null;

    int id = transport.receiveMessage();
    if (id == 18) {
      long threadPtr = transport.receivePointer();
      String name = transport.receiveString();
      id = transport.receiveMessage();
      if (id == 16) {
        String groupname = transport.receiveString();
        result = new DebugFerrariThreadInfo(this, threadPtr, name, groupname);

        // Keep track of any new threads.
        if (updateCached) {
          Long key = new Long(threadPtr);
          DebugFerrariThreadInfo threadCached = (DebugFerrariThreadInfo) threadInfosByThreadPtr.get(key);
          if (threadCached != null) {
            threadCached.updateName(result.name, result.groupName);
            result = threadCached;
          }
          else {
            threadInfosByThreadPtr.put(key, result);
          }
        }       
      }
      else {
        unexpectedResponse(id);
      }
    }
    else if (id != 5 && id != 6) {
      unexpectedResponse(id);
    }

    return result;
  }

  synchronized DebugThreadGroupInfo getThreadGroup(DebugFerrariThreadInfo thread) {
    DebugThreadGroupInfo result = null;
    if (thread.exited) {
  	return null;
    }
    throwIfRunning();
    transport.sendMessage(171, thread.threadPtr);
    result = receiveThreadGroup();

    return result;
  }

  synchronized int getThreadStatus(DebugFerrariThreadInfo thread) {
    // An exited thread reports 6 without a request. Below protocol 2 the status is always 5.
    int result = 6;
    if (thread.exited) {
  	return result;
    }
    throwIfRunning();
    if (extendedProtocolVersion >= 2) {
      transport.sendMessage(173, thread.threadPtr);
      result = receiveIntegerResponse();
    }
    else {
      result = 5;
    }
    return result;
  }

  synchronized boolean isThreadSuspended(DebugFerrariThreadInfo thread) {
    boolean result = false;
    if (thread.exited) {
  	return result;
    }
    throwIfRunning();
    transport.sendMessage(167, thread.threadPtr);
    result = receiveBooleanResponse();

    return result;
  }

  synchronized void suspendThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    // Below protocol 29 this is silently a no-op.
    if (extendedProtocolVersion >= 29) {
      transport.sendMessage(168, thread.threadPtr);
      receiveResponse();
    }
  }

  synchronized void resumeThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    if (extendedProtocolVersion >= 29) {
      transport.sendMessage(169, thread.threadPtr);
      receiveResponse();
    }
  }

  synchronized void updateThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    transport.sendMessage(170, thread.threadPtr);
    // Reads with updateCached false so a refresh never adds to the cache. A null reply means the
    // thread is gone.
    DebugFerrariThreadInfo temp = receiveThread(false);
    if (temp != null) {
      // Still in use, so refresh state.
      thread.updateName(temp.name, temp.groupName);
    }
    else {
      // No longer exists, so flag and update don't do anything.
      threadInfosByThreadPtr.remove(new Long(thread.threadPtr));
      // Once exited is set, every per-thread request returns early without contacting the
      // debuggee.
      thread.exited = true;
    }
  }

  /**
   * Updates all existing threads
   */
  private synchronized void updateThreads() {
    // Use temporary collection to avoid any concurrent access.
    List collection = new ArrayList();
    // updateThread can remove entries from threadInfosByThreadPtr, so the threads are copied out
    // first rather than updated while iterating the map's values view.
    Iterator iter = threadInfosByThreadPtr.values().iterator();
    while (iter.hasNext()) {
      collection.add(iter.next());
    }
    // Update the threads.
    for (int i = collection.size()-1; i >= 0; i--) {
      updateThread((DebugFerrariThreadInfo) collection.get(i));
    }
  }

  synchronized int getStackFrameCount(DebugFerrariThreadInfo thread) {
    int result = 0;
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    if (extendedProtocolVersion >= 18) {
      transport.sendMessage(175, thread.threadPtr);
      result = receiveIntegerResponse();
    }
    else {
      // Older protocols have no count request, so the full stack is fetched just to take its
      // length.
      result = listStack(thread).length;
    }

    return result;
  }

  synchronized DebugFerrariStackFrameInfo getStackFrame(DebugFerrariThreadInfo thread, int frame) {
    DebugFerrariStackFrameInfo result = null;
    if (thread.exited) {
  	return result;
    }
    throwIfRunning();
    transport.sendMessage(165, thread.threadPtr, frame);
    result = receiveStackFrame(thread, frame);

    return result;
  }

  synchronized DebugFerrariStackFrameInfo[] listStack(DebugFerrariThreadInfo thread) {
    DebugFerrariStackFrameInfo[] result = null;
    if (thread.exited) {
      return new DebugFerrariStackFrameInfo[0];
    }
    throwIfRunning();
    transport.sendMessage(166, thread.threadPtr);
    result = receiveStack(thread);
    return result;
  }

  private synchronized DebugFerrariStackFrameInfo[] receiveStack(DebugFerrariThreadInfo thread) {
    List collection = new ArrayList();
    DebugFerrariStackFrameInfo sf;
    int frame = 0;
    // Frame numbers are assigned by position in the reply, starting at 0, so they must match the
    // order the debuggee sends.
    while ((sf = receiveStackFrame(thread, frame)) != null) {
      collection.add(sf);
      ++frame;
    }

    DebugFerrariStackFrameInfo[] array = new DebugFerrariStackFrameInfo[collection.size()];
    DebugFerrariStackFrameInfo[] result = (DebugFerrariStackFrameInfo[]) collection.toArray(array);
    return result;
  }

  private synchronized DebugFerrariStackFrameInfo receiveStackFrame(DebugFerrariThreadInfo thread, int frame) {
    DebugFerrariStackFrameInfo result = null;
    int id = transport.receiveMessage();
    // 25 is a frame with a location and 4 is a frame without one. 5 ends the stack, and 6 also
    // yields null without being reported.
    if (id == 25) {
      DebugLocation location = receiveLocation(true);
      result = new DebugFerrariStackFrameInfo(this, thread, frame, location);
    }
    else if (id == 4) {
      result = new DebugFerrariStackFrameInfo(this, thread, frame);
    }
    else if (id == 5) {
      // End of the stack, no frame.
    }
    else if (id != 6) {
      String info = "thread "+thread.name+", group "+thread.groupName;
      unexpectedResponse(id, info);
    }

    return result;
  }

  synchronized DebugFerrariDataObjectInfo getThreadObject(DebugFerrariThreadInfo thread) {
    DebugFerrariDataObjectInfo result = null;
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    transport.sendMessage(161, thread.threadPtr);

    result = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

    return result;
  }

  synchronized boolean setThreadIP(DebugFerrariThreadInfo thread, long address) {
    boolean result = false;
    if (extendedProtocolVersion >= 15) {
      throwIfRunning();
      transport.sendMessage(174, thread.threadPtr, address);
      result = receiveResponse();
    } else {
      // Get registers
      DebugFerrariRegisterInfo registersList[] = listRegisters(thread);
      if (registersList != null) {
        // Update EIP
        for (int ii = 0 ; ii < registersList.length; ii++) {
          if (registersList[ii].getName().equals("Eip")) {
            String newIP = Long.toString(address);
            result = registersList[ii].modifyRegister(newIP);
            break;
          }
        }
      }
    }

    return result;
  }

  private synchronized DebugFerrariMonitorInfo receiveMonitor() {
    DebugFerrariMonitorInfo result = null;
    int id = transport.receiveMessage();
    if (id == 23) {
      long monitorPtr = transport.receivePointer();
      int kind = transport.receiveInt();
      int entrycount = transport.receiveInt();
      int waitcount = transport.receiveInt();
      // The owner arrives as an embedded thread record. A terminator there gives a null owner
      // rather than ending the monitor.
      DebugFerrariThreadInfo owner = receiveThread(true);
      result = new DebugFerrariMonitorInfo(this, monitorPtr, kind, entrycount, waitcount, owner);
    }
    else if (id != 5 && id != 6) {
      unexpectedResponse(id);
    }

    return result;
  }

  private synchronized DebugFerrariMonitorInfo[] receiveMonitors() {
    List collection = new ArrayList();
    DebugFerrariMonitorInfo monitor;
    while ((monitor = receiveMonitor()) != null) {
      collection.add(monitor);
    }
    DebugFerrariMonitorInfo[] array = new DebugFerrariMonitorInfo[collection.size()];
    DebugFerrariMonitorInfo[] result = (DebugFerrariMonitorInfo[]) collection.toArray(array);
    return result;
  }

  synchronized DebugFerrariMonitorInfo getMonitorThreadWaitingFor(DebugFerrariThreadInfo thread) {
    DebugFerrariMonitorInfo result = null;
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    transport.sendMessage(224, thread.threadPtr);
    result = receiveMonitor();

    return result;
  }

  synchronized DebugFerrariMonitorInfo getMonitorThreadBlockedFor(DebugFerrariThreadInfo thread) {
    DebugFerrariMonitorInfo result = null;
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    transport.sendMessage(225, thread.threadPtr);
    result = receiveMonitor();

    return result;
  }

  public synchronized DebugMonitorInfo[] listMonitorsInUse() {
    DebugMonitorInfo[] result = null;
    throwIfRunning();
    // Declared as long so sendMessage gets a pointer-sized argument. A bare 0 literal is an int
    // and could select a different overload. This is the same request as listMonitors, with 0 in
    // place of a thread pointer.
    long zero = 0;
    transport.sendMessage(226, zero);
    result = receiveMonitors();

    return result;
  }

  public synchronized DebugMonitorInfo[] listMonitors(DebugFerrariThreadInfo thread) {
    DebugMonitorInfo[] result = null;
    if (thread.exited) {
      return new DebugMonitorInfo[0];
    }
    throwIfRunning();
    transport.sendMessage(226, thread.threadPtr);
    result = receiveMonitors();

    return result;
  }

  public synchronized DebugThreadInfo[] listWaitingThreads() {
    DebugThreadInfo[] result = null;
    throwIfRunning();
    long zero = 0;
    transport.sendMessage(227, zero);
    result = receiveThreads();

    return result;
  }

  public synchronized DebugThreadInfo[] listBlockedThreads() {
    DebugThreadInfo[] result = null;
    throwIfRunning();
    long zero = 0;
    transport.sendMessage(228, zero);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listWaitingThreads(DebugFerrariMonitorInfo monitor) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(227, monitor.monitorPtr);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listBlockedThreads(DebugFerrariMonitorInfo monitor) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(228, monitor.monitorPtr);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariDataCompositeInfo getObjectAssociatedWithMonitor(DebugFerrariMonitorInfo monitor) {
    DebugFerrariDataCompositeInfo result = null;
    throwIfRunning();
    transport.sendMessage(230, monitor.monitorPtr);
    result = (DebugFerrariDataCompositeInfo) receiveDataInfo(true);

    return result;
  }

  synchronized DebugLocation getMonitorEntryLocation(DebugFerrariMonitorInfo monitor) {
    DebugLocation result = null;
    throwIfRunning();
    transport.sendMessage(231, monitor.monitorPtr);

    int id = transport.receiveMessage();
    if (id == 25) {
      result = receiveLocation(true);
    }
    else if (id == 4 || id == 5) {
      result = null;
    }
    else {
      unexpectedResponse(id);
    }

    return result;
  }

  boolean canDoMonitorNotify() {
    return extendedProtocolVersion >= 24;
  }

  synchronized void doMonitorNotify(DebugFerrariMonitorInfo monitor, boolean all) {
    if (extendedProtocolVersion >= 24) {
      throwIfRunning();
      // The all flag travels as 1 or 0.
      transport.sendMessage(232, monitor.monitorPtr, all ? 1 : 0);

      // An update for the monitor is returned, so apply it.
      DebugFerrariMonitorInfo temp = receiveMonitor();
      if (temp != null) {
        // The reply is copied into the caller's object instead of replacing it, so existing
        // references see the new counts.
        monitor.copyFrom(temp);
      }
    }
  }

  /**
   * Builds a placeholder class with pointer 0 from the type name alone. It is used when the class
   * pointer is not known yet.
   */
  private synchronized DebugFerrariClassInfo receiveTypeAndMakeClass() {
    DebugFerrariClassInfo result = null;

    int id = transport.receiveMessage();
    if (id == 16) {
      String type = transport.receiveString();
      result = new DebugFerrariClassInfo(this, 0L, 0, 0, false, type, null);
    }
    else {
      unexpectedResponse(id);
    }
    return result;
  }

  /**
   * Drops cached non-static data, so only static field values survive. Keys are gathered first and
   * removed afterwards, so neither map is modified while its key set is being iterated.
   */
  private void clearSavedDataInfos() {
    // Use temporary collection to avoid any concurrent access.
    // Don't remove the saved static field data since vast majority of
    // cached values persist through stepping.
    List collection = new ArrayList();
    Iterator iter = dataInfosByPlace.keySet().iterator();
    while (iter.hasNext()) {
      Object key = iter.next();
      DebugFerrariDataInfo dataInfo = (DebugFerrariDataInfo) dataInfosByPlace.get(key);
      if (!dataInfo.isStaticFieldData()) {
        collection.add(key);
      }
    }
    // Now remove.
    for (int i = collection.size()-1; i >= 0; i--) {
      dataInfosByPlace.remove(collection.get(i));
    }
    // Do the same for the data by address.
    collection.clear();
    iter = dataInfosByAddress.keySet().iterator();
    while (iter.hasNext()) {
      Object key = iter.next();
      DebugFerrariDataInfo dataInfo = (DebugFerrariDataInfo) dataInfosByAddress.get(key);
      if (!dataInfo.isStaticFieldData()) {
        collection.add(key);
      }
    }
    // Now remove.
    for (int i = collection.size()-1; i >= 0; i--) {
      dataInfosByAddress.remove(collection.get(i));
    }
  }

  private synchronized DebugFerrariDataInfo receiveDataInfo(boolean updateCached) {
    DebugFerrariDataInfo result = null;

    DebugFerrariClassInfo clazz = null;

    int id = transport.receiveMessage();
    // 21 carries an extra owner pointer after the place; for 19 the owner is 0.
    if (id == 19 || id == 21) {
      long classPtr = transport.receivePointer(); // may be wrong, if new class
      clazz = findClass(classPtr);
      long place = transport.receivePointer();
      long owner = id == 21 ? transport.receivePointer() : 0L;
      if (clazz == null) {
        // The type string is read only when the class lookup fails, so the lookup result decides
        // how much of the stream is consumed here. A failure returns null, which list readers
        // treat as the end of the list.
        clazz = receiveTypeAndMakeClass();
        if (clazz == null) {
          return result;
  	}
      }
      id = transport.receiveMessage();
      if (id == 16) {
        String value = transport.receiveString();
        id = transport.receiveMessage();
        if (id == 16) {
          String hexValue = transport.receiveString();
          // The hex text is normalised to upper case whatever case the debuggee sends.
          hexValue = hexValue.toUpperCase();
          DebugFerrariDataInfo dataInfo;

          // The most specific subclass is chosen from the class kind. Interfaces are treated as
          // objects.
          if (clazz.isPrimitive()) {
            dataInfo = new DebugFerrariDataPrimitiveInfo(this, clazz, place, owner, value, hexValue);
          }
          else if (clazz.isObject() || clazz.isInterface()) {
            dataInfo = new DebugFerrariDataObjectInfo(this, clazz, place, owner, value, hexValue);
          } 
          else if (clazz.isArray()) {
            dataInfo = new DebugFerrariDataArrayInfo(this, clazz, place, owner, value, hexValue);
          }
          else {
            dataInfo = new DebugFerrariDataInfo(this, clazz, place, owner, value, hexValue);
          }
          result = dataInfo;

          if (updateCached) {
            DebugFerrariDataInfo dataInfoCached = null;
            Object placeKey = null;
            Object addressKey = null;
            // Place takes priority. The address is used only for a composite with place 0 and a
            // non-zero address. When both are 0 nothing is cached and the new object is returned.
            if (place != 0) {
              // Look up saved data info by place.
              placeKey = new Long(place);
            }
            else if (dataInfo instanceof DebugFerrariDataCompositeInfo) {
              long address = ((DebugFerrariDataCompositeInfo) dataInfo).address;
              if (address != 0) {
                // Look up saved data info by address within composite.
                addressKey = new Long(address);
              }
            }
            if (placeKey != null) {
              dataInfoCached = (DebugFerrariDataInfo) dataInfosByPlace.get(placeKey);
            }
            else if (addressKey != null) {
              dataInfoCached = (DebugFerrariDataInfo) dataInfosByAddress.get(addressKey);
            }

            if (dataInfoCached != null) {
              // A cached value.
              dataInfoCached.updateInfo(dataInfo);
              // Use the cached data info, to watch for value changes etc.
              result = dataInfoCached;
            }
            else {
              // Not yet a cached value. So cache it.
              if (placeKey != null) {
                dataInfosByPlace.put(placeKey, dataInfo);
              }
              else if (addressKey != null) {
                dataInfosByAddress.put(addressKey, dataInfo);
              }
            }
          }
        }
        else {
          unexpectedResponse(id);
        }
      }
      else {
        unexpectedResponse(id);
      }
    }
    else if (id != 5 && id != 6) {
      unexpectedResponse(id);
    }

    return result;
  }

  private synchronized DebugFerrariDataInfo[] receiveDataInfos() {
    List collection = new ArrayList();
    DebugFerrariDataInfo dataInfo;

    while ((dataInfo = receiveDataInfo(true)) != null) {
      collection.add(dataInfo);
    }

    DebugFerrariDataInfo[] array = new DebugFerrariDataInfo[collection.size()];
    DebugFerrariDataInfo[] result = (DebugFerrariDataInfo[]) collection.toArray(array);
    return result;
  }

  private synchronized DebugFerrariVariableInfo receiveVariableInfo(int varType) {
    DebugFerrariVariableInfo result = null;
    DebugFerrariClassInfo clazz;

    // Reads id 18, a class pointer, a name, an optional type string when the class is unknown,
    // then one embedded data record. varType is passed through unchanged: callers use 1 for
    // arguments, 2 for locals, 3 for getReturnValue and 4 for getReturnedValue.
    int id = transport.receiveMessage();
    if (id == 18) {
      long classPtr = transport.receivePointer(); // may be wrong, if new class
      clazz = findClass(classPtr);
      String name = transport.receiveString();
      if (clazz == null) {
        clazz = receiveTypeAndMakeClass();
        if (clazz == null) {
          return result;
  	}
      }
      DebugFerrariDataInfo dataInfo = receiveDataInfo(true);
      result = new DebugFerrariVariableInfo(this, clazz, name, dataInfo, varType);
    }
    else if (id != 5 && id != 6) {
      unexpectedResponse(id, "varType "+varType);
    }

    return result;
  }

  private synchronized DebugFerrariVariableInfo[] receiveVariableInfos(int varType) {
    List collection = new ArrayList();
    DebugFerrariVariableInfo variableInfo;
    while ((variableInfo = receiveVariableInfo(varType)) != null) {
      collection.add(variableInfo);
    }

    DebugFerrariVariableInfo[] array = new DebugFerrariVariableInfo[collection.size()];
    DebugFerrariVariableInfo[] result = (DebugFerrariVariableInfo[]) collection.toArray(array);
    return result;
  }

  synchronized DebugFerrariVariableInfo[] listArguments(DebugFerrariStackFrameInfo sf) {
    DebugFerrariVariableInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(176, sf.thread.threadPtr, sf.frame);
    result = receiveVariableInfos(1);

    return result;
  }

  synchronized DebugFerrariVariableInfo[] listLocals(DebugFerrariStackFrameInfo sf) {
    DebugFerrariVariableInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(177, sf.thread.threadPtr, sf.frame);
    result = receiveVariableInfos(2);

    return result;
  }

  synchronized DebugFerrariVariableInfo getReturnValue(DebugFerrariThreadInfo thread) {
    DebugFerrariVariableInfo result = null;
    throwIfRunning();
    transport.sendMessage(189, thread.threadPtr);
    result = receiveVariableInfo(3);

    return result;
  }

  synchronized DebugFerrariVariableInfo getReturnedValue(DebugFerrariThreadInfo thread) {
    DebugFerrariVariableInfo result = null;
    throwIfRunning();
    transport.sendMessage(190, thread.threadPtr);
    result = receiveVariableInfo(4);

    return result;
  }

  synchronized boolean popBackToHere(DebugFerrariStackFrameInfo sf) {
    boolean result = false;
    throwIfRunning();
    if (extendedProtocolVersion >= 20) {
      if (sf.frame > 0) {
        // Frame 0 sends no pop request.
        transport.sendMessage(76, sf.thread.threadPtr, sf.frame);
      }
      result = receiveResponse();
    }
    return result;
  }

  synchronized int getFieldCount(DebugFerrariDataObjectInfo dataInfo, int classLevel, boolean noFinalFields, boolean noStaticFields, boolean compositeFieldsOnly) {
    int result = 0;
    // An address of 0 returns 0 without a request.
    if (dataInfo.address == 0) {
      return result;
    }
    throwIfRunning();
    // Flags are a bitmask: 1 means no final fields, 2 no static fields and 4 composite fields
    // only. For example, excluding statics and keeping only composites sends 6.
    transport.sendMessage(180, dataInfo.address, classLevel, ((noFinalFields ? 1 : 0) | (noStaticFields ? 2 : 0) | (compositeFieldsOnly ? 4 : 0)));
    result = receiveIntegerResponse();

    return result;
  }

  synchronized DebugFerrariFieldInfo[] listFields(DebugFerrariDataObjectInfo dataInfo, int classLevel, boolean noFinalFields, boolean noStaticFields, boolean compositeFieldsOnly, int index) {
    DebugFerrariFieldInfo[] result = null;
    if (dataInfo.address == 0) {
      return new DebugFerrariFieldInfo[0];
    }
    throwIfRunning();
    int event = -1;
    if (eventOn_OJVM_GET_FIELDS) {
      // Profiling runs only when the static switch is on. The event is tagged with the object
      // address in hex, for example 0x1a2b.
      event = IdeProfile.startEvent(3789, "0x" + Long.toHexString(dataInfo.address));
    }
    // Same flag encoding as getFieldCount, followed by the index argument.
    transport.sendMessage(181, dataInfo.address, classLevel, ((noFinalFields ? 1 : 0) | (noStaticFields ? 2 : 0) | (compositeFieldsOnly ? 4 : 0)), index);
    result = receiveFieldInfos();
    if (eventOn_OJVM_GET_FIELDS) {
      // The null check keeps profiling from failing when no field list came back.
      IdeProfile.endEvent(event, " - " + (result == null ? 0 : result.length) + " fields");
    }
    return result;
  }

  boolean canGetFieldByName() {
    if (extendedProtocolVersion >= 19) {
      return true;
    }
    else {
      return false;
    }
  }

  synchronized DebugFerrariFieldInfo getFieldByName(DebugFerrariDataObjectInfo dataInfo, String fieldName) {
    DebugFerrariFieldInfo result = null;
    // An object with address 0 has no fields, so null is returned without a request.
    if (dataInfo.address != 0) {
      throwIfRunning();
      transport.sendMessage(150, dataInfo.address, fieldName);
      result = receiveFieldInfo();
    }
    return result;
  }
}

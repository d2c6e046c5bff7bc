package oracle.jdevimpl.debugger.ferrari;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleAssembly;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleBytecode;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleJava;
import oracle.jdevimpl.debugger.shared.DebugSharedLocation;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Debugger back end that talks to the target over one DebugFerrariTransport. Every method is
 * synchronized, so each request and its replies are read as one exchange and two threads never
 * interleave messages on the shared transport.
 */
public final class DebugFerrari implements Runnable, DebugCapabilities,
                                           DebugVirtualMachine {
  private DebugFerrariTransport transport;
  /**
   * Feature gates compare this against the minimum version each request needs.
   */
  private int extendedProtocolVersion;
  /**
   * Holds data infos by address; pinAllReferences walks it to pin composites.
   */
  private Map dataInfosByAddress;

  /**
   * Fields are read in fixed wire order: pointer, bytecode offset, exact-bytecode flag, Java line,
   * exact-Java flag, then a reply code. Only reply 22 yields a location; anything else is reported
   * and null is returned.
   */
  synchronized DebugLocation receiveLocation(boolean usedSavedLocations) {
    long address = transport.receivePointer();
    int bytecodeOffset = transport.receiveInt();
    boolean exactBC = transport.receiveInt() != 0;
    int javaLine = transport.receiveInt();
    boolean exactJava = transport.receiveInt() != 0;
    int response = transport.receiveMessage();
    if (response == 22) {
      DebugFerrariMethodInfo method = receiveMethod();
      String path = null;
      String filename = method.clazz.getSourceFilename();
      int line = javaLine;
      boolean exact = exactJava;
      // From extended protocol 21 one more reply follows. Reply 18 replaces the line and filename
      // with exact values and may be followed by 16 carrying a path. Reply 5 keeps javaLine and
      // the class's source filename. Any other reply is reported.
      if (extendedProtocolVersion >= 21) {
        response = transport.receiveMessage();
        if (response == 18) {
          // Exact Java line mapping.
          line = transport.receiveInt();
          filename = transport.receiveString();
          exact = true;
          response = transport.receiveMessage();
          if (response == 16) {
            path = transport.receiveString();
          }
        }
        else if (response != 5) {
          unexpectedResponse(response, new StringBuffer().append("filename ").
                             append(filename).append(", line ").append(line).toString());
        }
      }
      DebugLocation location =
        new DebugSharedLocation(method, address, bytecodeOffset, exactBC,
                                path, filename, line, exact);
      // Locations from getMethodLocation pass true and go through checkSavedLocations.
      if (usedSavedLocations) location = checkSavedLocations(location);
      return location;
    }
    else {
      unexpectedResponse(response);
    }
    return null;
  }

  /**
   * Reads method pointer, owning class pointer, access flags and name in that order. The method
   * itself comes from the owning class's getMethod.
   */
  synchronized DebugFerrariMethodInfo receiveMethod() {
    long methodPtr = transport.receivePointer();
    DebugFerrariClassInfo mclass = findClass(transport.receivePointer());
    int access = transport.receiveInt();
    String name = transport.receiveString();
    return mclass.getMethod(methodPtr, access, name);
  }

  public synchronized DebugThreadInfo[][] getDeadlockedThreads() {
    return DebugShared.getDeadlockedThreads(this);
  }

  synchronized int getClassMethodCount(DebugFerrariClassInfo clazz) {
    // A class with a zero pointer is answered locally with a neutral value before throwIfRunning,
    // so these queries never touch the transport and work while the target runs. The same check
    // opens the other class queries.
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    transport.sendMessage(115,
                          clazz.classPtr);
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariMethodInfo[] getClassMethods(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return new DebugFerrariMethodInfo[0];
    throwIfRunning();
    transport.sendMessage(116,
                          clazz.classPtr);
    List list = new ArrayList();
    int response;
    // Methods arrive one per reply 22. Only reply 6 ends the list normally, and any other code is
    // reported while the methods read so far are still returned.
    while ((response = transport.receiveMessage()) ==
           22) {
      DebugFerrariMethodInfo method = receiveMethod();
      list.add(method);
    }
    if (response != 6) {
      unexpectedResponse(response, new StringBuffer().append("class ").
                         append(clazz.name).toString());
    }
    DebugFerrariMethodInfo[] array = new DebugFerrariMethodInfo[list.size()];
    return (DebugFerrariMethodInfo[])list.toArray(array);
  }

  /**
   * Returns null at the end of the list (5 or 6), on an unexpected reply, and when the field's
   * type cannot be built. Since receiveFieldInfos stops at the first null, that last case also
   * ends the list.
   */
  private synchronized DebugFerrariFieldInfo receiveFieldInfo() {
    DebugFerrariFieldInfo field;
    int response = transport.receiveMessage();
    if (response == 24) {
      long fieldPtr = transport.receivePointer();
      DebugFerrariClassInfo declaringClass =
        findClass(transport.receivePointer());
      int access = transport.receiveInt();
      DebugFerrariClassInfo clazz = findClass(transport.receivePointer());
      String name = transport.receiveString();
      // An unknown type pointer means a type description follows. It has to be read here, before
      // the data info, to keep the stream in step.
      if (clazz == null) {
        clazz = receiveTypeAndMakeClass();
        if (clazz == null) return null;
      }
      // The data info is read last, after name and type.
      DebugFerrariDataInfo data = receiveDataInfo(true);
      field = new DebugFerrariFieldInfo(this, fieldPtr, declaringClass, access,
                                        clazz, name, data);
    }
    else if (response == 5 ||
        response == 6) {
      field = null; // Hit end of list.
    }
    else {
      unexpectedResponse(response);
      field = null;
    }
    return field;
  }

  private synchronized DebugFerrariFieldInfo[] receiveFieldInfos() {
    DebugFerrariFieldInfo field;
    List list = new ArrayList();
    while ((field = receiveFieldInfo()) != null) list.add(field);
    DebugFerrariFieldInfo[] array = new DebugFerrariFieldInfo[list.size()];
    return (DebugFerrariFieldInfo[])list.toArray(array);
  }

  synchronized int getClassStaticFieldCount(DebugFerrariClassInfo clazz,
                                            int classLevel, boolean noFinal) {
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    // Below extended protocol 4 the peer takes only the class pointer, so classLevel and noFinal
    // are dropped.
    if (extendedProtocolVersion >= 4) {
      transport.sendMessage(117,
                            clazz.classPtr, classLevel, noFinal ? 1 : 0);
    }
    else {
      transport.sendMessage(117,
                            clazz.classPtr);
    }
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariFieldInfo[] getClassStaticFields(DebugFerrariClassInfo clazz,
                                                            int classLevel, boolean noFinal,
                                                            int index) {
    if (clazz.classPtr == 0) return new DebugFerrariFieldInfo[0];
    throwIfRunning();
    if (extendedProtocolVersion >= 4) {
      transport.sendMessage(118,
                            clazz.classPtr, classLevel, noFinal ? 1 : 0, index);
    }
    else {
      // The index is still sent in the older form.
      transport.sendMessage(118,
                            clazz.classPtr, index);
    }
    return receiveFieldInfos();
  }

  synchronized int getClassFieldCount(DebugFerrariClassInfo clazz, int classLevel,
                                      boolean noFinal, boolean noStatic) {
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    // Filters are packed into one int: bit 0 is noFinal and bit 1 is noStatic. With both true the
    // value 3 is sent.
    transport.sendMessage(119,
                          clazz.classPtr, classLevel,
                          (noFinal ? 1 : 0) | (noStatic ? 2 : 0));
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariFieldInfo[] getClassFields(DebugFerrariClassInfo clazz,
                                                      int classLevel, boolean noFinal,
                                                      boolean noStatic, int index) {
    if (clazz.classPtr == 0) return new DebugFerrariFieldInfo[0];
    throwIfRunning();
    transport.sendMessage(120,
                          clazz.classPtr, classLevel,
                          (noFinal ? 1 : 0) | (noStatic ? 2 : 0), index);
    return receiveFieldInfos();
  }

  synchronized boolean isClassDebuggable(DebugFerrariClassInfo clazz) {
    // A class without a pointer counts as debuggable, and setClassDebuggable ignores it.
    if (clazz.classPtr == 0) return true;
    throwIfRunning();
    transport.sendMessage(121,
                          clazz.classPtr);
    return receiveBooleanResponse();
  }

  synchronized void setClassDebuggable(DebugFerrariClassInfo clazz, boolean debuggable) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(122,
                          clazz.classPtr, debuggable ? 1 : 0);
    receiveResponse();
  }

  synchronized boolean isClassObfuscated(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return false;
    // For these gated queries throwIfRunning is only reached when the protocol supports the
    // request. Older peers get false or null without any check.
    if (extendedProtocolVersion >= 9) {
      throwIfRunning();
      transport.sendMessage(142,
                            clazz.classPtr);
      return receiveBooleanResponse();
    }
    return false;
  }

  synchronized DebugFerrariClassInfo getArrayElementClass(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return null;
    if (extendedProtocolVersion >= 13) {
      throwIfRunning();
      transport.sendMessage(143,
                            clazz.classPtr);
      return receiveClassInfo();
    }
    return null;
  }

  synchronized boolean isClassCodeCoverage(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return false;
    throwIfRunning();
    transport.sendMessage(124,
                          clazz.classPtr);
    return receiveBooleanResponse();
  }

  synchronized void setClassCodeCoverage(DebugFerrariClassInfo clazz,
                                         boolean codeCoverage) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(125,
                          clazz.classPtr, codeCoverage ? 1 : 0);
    receiveResponse();
  }

  synchronized void discardClassCodeCoverage(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(126,
                          clazz.classPtr);
    receiveResponse();
  }

  /**
   * Returns the first and last line as a two-element array, or null on an unexpected reply.
   */
  synchronized int[] getMethodLineRange(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(128,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == 19) {
      int first = transport.receiveInt();
      int last = transport.receiveInt();
      int[] lines = new int[2];
      lines[0] = first;
      lines[1] = last;
      return lines;
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).toString());
    }
    return null;
  }

  synchronized int[] getMethodLines(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(129,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == 17) {
      int count = transport.receiveInt();
      int[] lines = new int[count];
      for (int i = 0; i < count; i++) lines[i] = transport.receiveInt();
      return lines;
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).toString());
    }
    return null;
  }

  synchronized DebugLocation getMethodLocation(DebugFerrariMethodInfo method,
                                               String filename, int line) {
    throwIfRunning();
    // A peer at extended protocol 21 resolves filename and line itself. It answers 25 followed by
    // a full location, or 5 when there is none.
    if (extendedProtocolVersion >= 21) {
      transport.sendMessage(137,
                            method.methodPtr, line, filename);
      int response = transport.receiveMessage();
      if (response == 25) {
        return receiveLocation(true);
      }
      else if (response != 5) {
        unexpectedResponse(response, new StringBuffer().append("method ").
                           append(method.name).append(", line ").append(line).
                           append(", filename ").append(filename).toString());
      }
    }
    else {
      // Older peers need the filename and a concrete line. A line of 0 falls back to the first
      // line of the method's range.
      if (filename == null) filename = method.clazz.getSourceFilename();
      if (line == 0) {
        int[] range = getMethodLineRange(method);
        if (range != null && range.length == 2) line = range[0];
      }
      // Can't get locations from other files.
      if (!ModelUtil.areEqual(filename, method.clazz.getSourceFilename()))
        return null;
      transport.sendMessage(137,
                            method.methodPtr, line);
      int response = transport.receiveMessage();
      if (response == 19) {
        int bytecodeOffset = transport.receiveInt();
        long address = transport.receivePointer();
        // A bytecode offset of -1, or a zero address for a compiled method, is returned as no
        // location rather than a half-filled one.
        if (bytecodeOffset == -1 || (method.isCompiled() && address == 0))
          return null;
        // Older peers give a location with both exact flags set and no path.
        return new DebugSharedLocation(method, address, bytecodeOffset, true,
                                       null, filename, line, true);
      }
      else {
        unexpectedResponse(response, new StringBuffer().append("method ").
                           append(method.name).append(", line ").append(line).
                           append(", filename ").append(filename).toString());
      }
    }
    return null;
  }

  synchronized int[] getMethodCodeCoverage(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(138,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == 17) {
      int count = transport.receiveInt();
      int[] lines = new int[count];
      for (int i = 0; i < count; i++) lines[i] = transport.receiveInt();
      return lines;
    }
    else if (response == 5) {
      // Reply 5 gives an empty array, which differs from the null returned on an unexpected reply.
      return new int[0];
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).toString());
    }
    return null;
  }

  synchronized double getMethodCodeCoverageRatio(DebugFerrariMethodInfo method) {
    throwIfRunning();
    // One request serves both ratios. This sends a zero class pointer with the method pointer, and
    // getClassCodeCoverageRatio sends the reverse.
    long classPtr = 0;
    transport.sendMessage(139,
                          classPtr, method.methodPtr);
    int response = transport.receiveMessage();
    if (response == 19) {
      int countExecutable = transport.receiveInt();
      int countExecuted = transport.receiveInt();
      // Ratio of executed to executable lines; 3 of 4 gives 0.75. Zero executable lines return 0
      // instead of dividing to NaN.
      if (countExecutable != 0)
        return ((double)countExecuted) / countExecutable;
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).toString());
    }
    return 0;
  }

  synchronized double getClassCodeCoverageRatio(DebugFerrariClassInfo clazz) {
    throwIfRunning();
    long methodPtr = 0;
    transport.sendMessage(139,
                          clazz.classPtr, methodPtr);
    int response = transport.receiveMessage();
    if (response == 19) {
      int countExecutable = transport.receiveInt();
      int countExecuted = transport.receiveInt();
      if (countExecutable != 0)
        return ((double)countExecuted) / countExecutable;
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("class ").
                         append(clazz.name).toString());
    }
    return 0;
  }

  synchronized DebugClassInfo[] getClassInterfaces(DebugFerrariClassInfo clazz,
                                                   int classLevel) {
    if (clazz.classPtr == 0) return new DebugClassInfo[0];
    throwIfRunning();
    if (extendedProtocolVersion >= 5) {
      transport.sendMessage(127,
                            clazz.classPtr, classLevel);
      return receiveClassInfos();
    }
    return new DebugClassInfo[0];
  }

  private synchronized DebugFerrariClassInfo[] receiveClassInfos() {
    DebugFerrariClassInfo clazz;
    List list = new ArrayList();
    while ((clazz = receiveClassInfo()) != null) list.add(clazz);
    DebugFerrariClassInfo[] array = new DebugFerrariClassInfo[list.size()];
    return (DebugFerrariClassInfo[])list.toArray(array);
  }

  synchronized DebugDisassembleInfo[] disassembleMethod(DebugFerrariMethodInfo method,
                                                        int options) {
    throwIfRunning();
    transport.sendMessage(130,
                          method.methodPtr, options);
    List list = new ArrayList();
    // Reads until reply 6 or disconnection. Java lines (131), bytecode rows (132) and assembly
    // rows (133) are kept in arrival order, and unexpected replies are reported without ending the
    // loop.
    while (isConnected()) {
      int response = transport.receiveMessage();
      if (response == 131) {
        int line = transport.receiveInt();
        list.add(new DebugSharedDisassembleJava(line));
      }
      else if (response == 132) {
        int offset = transport.receiveInt();
        String text = transport.receiveString();
        list.add(new DebugSharedDisassembleBytecode(offset, text));
      }
      else if (response == 133) {
        long address = transport.receivePointer();
        String text = transport.receiveString();
        list.add(new DebugSharedDisassembleAssembly(address, text));
      }
      else if (response == 6) {
        break;
      }
      else {
        unexpectedResponse(response, new StringBuffer().append("method ").
                           append(method.name).toString());
      }
    }
    DebugDisassembleInfo[] array = new DebugDisassembleInfo[list.size()];
    return (DebugDisassembleInfo[])list.toArray(array);
  }

  synchronized boolean hasMethodChanged(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(134,
                          method.methodPtr);
    return receiveBooleanResponse();
  }

  synchronized int getMethodAccess(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(135,
                          method.methodPtr);
    return receiveIntegerResponse();
  }

  synchronized byte[] getMethodBytecodes(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(140,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == 17) {
      int count = transport.receiveInt();
      byte[] bytes = new byte[count];
      for (int i = 0; i < count; i++)
        bytes[i] = (byte)transport.receiveByte();
      return bytes;
    }
    else {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).toString());
    }
    // Unlike the other method queries, an unexpected reply here yields an empty array, not null.
    return new byte[0];
  }

  synchronized byte getMethodBytecode(DebugFerrariMethodInfo method, int offset) {
    throwIfRunning();
    transport.sendMessage(141,
                          method.methodPtr, offset);
    int response = transport.receiveMessage();
    if (response == 17) {
      // The byte arrives as an int and is narrowed to its low 8 bits, so 200 becomes -56. Reply 5
      // returns 0, which looks the same as a real zero byte.
      byte value = (byte)transport.receiveInt();
      return value;
    }
    else if (response != 5) {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).append(", offset ").append(offset).toString());
    }
    return 0;
  }

  synchronized String getInvokeSignature(DebugFerrariMethodInfo method) {
    throwIfRunning();
    if (extendedProtocolVersion >= 25) {
      // The same request with 0 asks only for the signature. invokeMethod sends it with 1 followed
      // by arguments.
      transport.sendMessage(79, method.methodPtr, 0);
      int response = transport.receiveMessage();
      if (response == 16) {
        String invokeSig = transport.receiveString();
        return invokeSig;
      }
      else {
        unexpectedResponse(response, new StringBuffer().
                           append("method ").append(method.name).toString());
      }
    }
    return null;
  }

  /**
   * Pins every known composite data info and adds each one that was
   * pinned successfully to the given list.
   */
  synchronized void pinAllReferences(List pins) {
    Iterator keys = dataInfosByAddress.keySet().iterator();
    while (keys.hasNext()) {
      Object key = keys.next();
      Object data = dataInfosByAddress.get(key);
      if (data instanceof DebugFerrariDataCompositeInfo &&
          pinUnpin((DebugFerrariDataCompositeInfo)data, true)) {
        pins.add(data);
      }
    }
  }

  synchronized void unpinAll(List pins) {
    // Removes from the front until the list is empty, so the caller's list is always emptied even
    // when an unpin returns false.
    while (!pins.isEmpty()) {
      DebugFerrariDataCompositeInfo data =
        (DebugFerrariDataCompositeInfo)pins.remove(0);
      pinUnpin(data, false);
    }
  }

  synchronized boolean pinUnpin(DebugFerrariDataCompositeInfo data, boolean pin) {
    // Data with a zero address is never pinned, so pinAllReferences leaves it out of the list.
    if (data.address == 0) return false;
    throwIfRunning();
    if (extendedProtocolVersion >= 25) {
      // Pinning sends 1 and unpinning sends -1.
      transport.sendMessage(77,
                            data.address, pin ? 1 : -1);
      return receiveResponse();
    }
    return false;
  }

  synchronized DebugFerrariDataInfo createString(String text) {
    throwIfRunning();
    if (extendedProtocolVersion >= 25) {
      transport.sendMessage(78, text);
      return receiveDataInfo(false);
    }
    return null;
  }

  synchronized DebugFerrariDataInfo invokeMethod(DebugFerrariMethodInfo method,
                                                 Object[] argArray) {
    throwIfRunning();
    DebugFerrariDataInfo result = null;
    List classesLoaded = new ArrayList();
    if (extendedProtocolVersion >= 25) {
      // The method pointer with 1 starts an invocation, and the arguments follow in argArray
      // order, each encoded by its boxed type. A null goes out as pointer 0 and a composite goes
      // out by its address. An argument of any other type sends nothing.
      transport.sendMessage(79, method.methodPtr, 1);
      int length = argArray.length;
      for (int i = 0; i < length; i++) {
        Object arg = argArray[i];
        if (arg == null) {
          transport.sendPointer(0L);
        }
        else if (arg instanceof Boolean) {
          transport.sendJBoolean(((Boolean)arg).booleanValue());
        }
        else if (arg instanceof Character) {
          transport.sendJChar(((Character)arg).charValue());
        }
        else if (arg instanceof Byte) {
          transport.sendJByte(((Byte)arg).byteValue());
        }
        else if (arg instanceof Short) {
          transport.sendJShort(((Short)arg).shortValue());
        }
        else if (arg instanceof Integer) {
          transport.sendJInt(((Integer)arg).intValue());
        }
        else if (arg instanceof Long) {
          transport.sendJLong(((Long)arg).longValue());
        }
        else if (arg instanceof Float) {
          transport.sendJFloat(((Float)arg).floatValue());
        }
        else if (arg instanceof Double) {
          transport.sendJDouble(((Double)arg).doubleValue());
        }
        else if (arg instanceof DebugFerrariDataCompositeInfo) {
          transport.sendPointer(((DebugFerrariDataCompositeInfo)arg).address);
        }
      }
      transport.flush(); // Send data.
      // While the call runs the peer may interleave 243, 244 and 245, which are handled without
      // ending the wait. Reply 1 ends with the result variable's data and 2 ends with a null
      // result. Unexpected replies are reported and the loop keeps reading.
      while (true) {
        int response = transport.receiveMessage();
        if (response == 243) {
          notifiedClassLoaded(classesLoaded);
        }
        else if (response == 244) {
          notifiedClassUnloaded();
        }
        else if (response == 245) {
          notifiedBreakpointChanged();
        }
        else if (response == 1) {
          DebugFerrariVariableInfo variable = receiveVariableInfo(0);
          if (variable != null) result = variable.data;
          break;
        }
        else if (response == 2) {
          break;
        }
        else {
          unexpectedResponse(response, new StringBuffer().append("method ").
                             append(method.name).toString());
        }
      }
    }
    // Class loads seen during the call are checked afterwards. On older peers the list stays
    // empty.
    checkClassLoaders(classesLoaded);
    return result;
  }

  private synchronized DebugFerrariThreadGroupInfo receiveThreadGroup() {
    DebugFerrariThreadGroupInfo group;
    int response = transport.receiveMessage();
    // Groups arrive as reply 18 with pointer and name until 5 or 6.
    if (response == 18) {
      long groupPtr = transport.receivePointer();
      String name = transport.receiveString();
      group = new DebugFerrariThreadGroupInfo(this, groupPtr, name);
    }
    else if (response == 5 ||
             response == 6) {
      group = null; // Hit end of list.
    }
    else {
      unexpectedResponse(response);
      group = null;
    }
    return group;
  }

  private synchronized DebugFerrariThreadGroupInfo[] receiveThreadGroups() {
    DebugFerrariThreadGroupInfo group;
    List list = new ArrayList();
    while ((group = receiveThreadGroup()) != null) list.add(group);
    DebugFerrariThreadGroupInfo[] array = new DebugFerrariThreadGroupInfo[list.size()];
    return (DebugFerrariThreadGroupInfo[])list.toArray(array);
  }

  public synchronized DebugThreadGroupInfo[] listTopThreadGroups() {
    throwIfRunning();
    // 0 asks for top-level groups and 1 for all groups.
    transport.sendMessage(144, 0);
    return receiveThreadGroups();
  }

  public synchronized DebugThreadGroupInfo[] listAllThreadGroups() {
    throwIfRunning();
    transport.sendMessage(144, 1);
    return receiveThreadGroups();
  }
}

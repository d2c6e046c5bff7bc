package oracle.jdevimpl.debugger.ferrari;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.log.MessagePage;
import oracle.jdevimpl.debugger.shared.DebugEventMulticaster;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Debugger connection to a VM over a DebugFerrariTransport. The constructor negotiates an extended
 * protocol version, and later requests and message layouts depend on that version.
 */
public final class DebugFerrari implements Runnable, DebugCapabilities, DebugVirtualMachine {

  private DebugFerrariTransport transport;
  private int extendedProtocolVersion;

  private boolean vmWasRunning;

  private DebugListener debugListener;
  private DebugBreakpointLogListener bpLogListener;

  int stoppedCount;
  private List stoppedListeners;

  private Map dataInfosByPlace;
  private Map dataInfosByAddress;
  private Map threadInfosByThreadPtr;

  Map classLoaderInfosByAddress;
  Map classLoaderIds;

  // state shared between threads; index 5 guards the connection logs
  private Object[] syncObjects;

  private List classes;
  private Map classesByPtr;
  private Map classesByName; // name -> DebugFerrariClassInfo or List of them
  private Map classesByNameWithoutPackage;

  private List breakpoints;

  private volatile Thread runningThread;
  private List pins;

  private List connectionLogs; // java.awt.List, PrintStream, or File
  volatile boolean logging;


  DebugFerrari(DebugFerrariTransport transport, boolean vmWasRunning) {
    // Must come first because addConnectionLog below already locks syncObjects[5].
    initSync();

    this.transport = transport;
    this.vmWasRunning = vmWasRunning;

    // Set before any message is exchanged, so the transport can reach this object during the
    // handshake.
    transport.df = this;

    stoppedCount = 0;
    stoppedListeners = new ArrayList();

    dataInfosByPlace = new HashMap();
    dataInfosByAddress = new HashMap();
    threadInfosByThreadPtr = new HashMap();

    classLoaderInfosByAddress = new HashMap();
    classLoaderIds = new HashMap();

    initSavedLocations();

    classes = new ArrayList();
    classesByPtr = new HashMap();
    classesByName = new HashMap();
    classesByNameWithoutPackage = new HashMap();

    breakpoints = new ArrayList();

    pins = new ArrayList();

    // Any failure while setting up the optional connection log is swallowed so it cannot prevent
    // the connection. The "file" value creates a new temp file with prefix "ojvm" in the IDE bin
    // directory.
    try {
      String log = Ide.getProperty("DebuggerConnectionLog"); // System.out, System.err, file
      if (log != null) {
        if (log.equals("System.out")) {
          addConnectionLog(System.out);
        } else if (log.equals("System.err")) {
          addConnectionLog(System.err);
        } else if (log.equals("file")) {
          addConnectionLog(File.createTempFile("ojvm", null, new File(Ide.getBinDirectory())));
        }
      }
    } catch (Exception e) {
      // ignore
    }

    transport.sendMessage(44);

    // Response 2 means the VM has no extended protocol and the version stays 0. Response 17
    // carries the VM's version, which is capped at 29 (e.g. a VM reporting 31 gets 29, one
    // reporting 20 gets 20) and then confirmed with message 45. Any other response leaves the
    // version at 0 without confirming.
    int response = transport.receiveMessage();
    if (response == 2) {
      // the VM does not know the extended protocol
      extendedProtocolVersion = 0;

    } else if (response == 17) {
      int vmVersion = transport.receiveInt();
      if (vmVersion < 29) {
        extendedProtocolVersion = vmVersion;
      } else {
        extendedProtocolVersion = 29;
      }

      transport.sendMessage(45, extendedProtocolVersion);
      receiveResponse();
    }

    // The pointer size is fetched before any pointer is sent; below version 12 the transport keeps
    // its own setting.
    if (extendedProtocolVersion >= 12) {
      transport.sendMessage(54);

      int pointerSize = receiveIntegerResponse();
      transport.setPointerSize(pointerSize);
    }

    boolean sensitive = true;
    transport.sendMessage(33, sensitive ? 1 : 0);
    receiveResponse();

    // The sync flag is set before the run command is issued.
    if (vmWasRunning) {
      setSyncValue(1, true);

      doRunCommand(73, null);
    }
  }

  public void afterConnection(MessagePage logPage) {}


  // Add Debug Listener
  public synchronized void addDebugListener(DebugListener l) {
    debugListener = (DebugListener)DebugEventMulticaster.add(debugListener, l);
  }

  // Remove Debug Listener
  public synchronized void removeDebugListener(DebugListener l) {
    debugListener = (DebugListener)DebugEventMulticaster.remove(debugListener, l);
  }


  public synchronized void addBreakpointLogListener(DebugBreakpointLogListener l) {
    bpLogListener = (DebugBreakpointLogListener)DebugEventMulticaster.add(bpLogListener, l);
  }

  public synchronized void removeBreakpointLogListener(DebugBreakpointLogListener l) {
    bpLogListener = (DebugBreakpointLogListener)DebugEventMulticaster.remove(bpLogListener, l);
  }


  public boolean isConnected() {
    return transport.isConnected();
  }


  // send dummy message just to test connectivity
  private synchronized boolean testConnection() {
    if (extendedProtocolVersion >= 22) {
      try {
        transport.sendMessage(56);
        return receiveResponse();

      } catch (Exception e) {
        return false;
      }

    } else {
      return true;
    }
  }


  // Argument layout of each message, depending on the negotiated protocol version.
  int messageArguments(int m) {
    if (extendedProtocolVersion >= 26) {
      switch (m) {
      case 57:
        return 1;
      case 58:
        return 256;
      case 89:
        return 65794;
      case 109:
        return 772;
      case 252:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 25) {
      switch (m) {
      case 77:
        return 258;
      case 78:
        return 65536;
      case 79:
        return 258;
      }
    }

    if (extendedProtocolVersion >= 24) {
      switch (m) {
      case 232:
        return 258;
      }
    }

    if (extendedProtocolVersion >= 23) {
      switch (m) {
      case 75:
        return 1;
      }
    }

    if (extendedProtocolVersion >= 22) {
      switch (m) {
      case 56:
        return 0;
      }
    }

    if (extendedProtocolVersion >= 21) {
      switch (m) {
      case 137:
        return 65794;
      case 151:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 20) {
      switch (m) {
      case 75:
        return 131328;
      case 76:
        return 258;
      }
    }

    if (extendedProtocolVersion >= 19) {
      switch (m) {
      case 150:
        return 65792;
      }
    }

    if (extendedProtocolVersion >= 18) {
      switch (m) {
      case 175:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 17) {
      switch (m) {
      case 204:
        return 1048576;
      }
    }

    if (extendedProtocolVersion >= 16) {
      switch (m) {
      case 149:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 15) {
      switch (m) {
      case 174:
        return 768;
      }
    }

    if (extendedProtocolVersion >= 14) {
      switch (m) {
      case 47:
        return 0;
      }
    }


    if (extendedProtocolVersion >= 13) {
      switch (m) {
      case 143:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 12) {
      switch (m) {
      case 54:
        return 0;
      case 55:
        return 0;
      }
    }

    if (extendedProtocolVersion >= 9) {
      switch (m) {
      case 46:
        return 65536;
      case 108:
        return 65792;
      case 142:
        return 256;
      case 212:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 8) {
      switch (m) {
      case 84:
        return 65794;
      case 247:
        return 65794;
      }
    }

    if (extendedProtocolVersion >= 7) {
      switch (m) {
      case 205:
        return 256;
      case 206:
        return 256;
      case 207:
        return 258;
      }
    }

    if (extendedProtocolVersion >= 6) {
      switch (m) {
      case 208:
        return 256;
      case 211:
        return 768;
      }
    }

    if (extendedProtocolVersion >= 5) {
      switch (m) {
      case 127:
        return 258;
      }
    }

    if (extendedProtocolVersion >= 4) {
      switch (m) {
      case 117:
        return 262;
      case 118:
        return 270;
      }
    }

    if (extendedProtocolVersion >= 3) {
      switch (m) {
      case 191:
        return 67328;
      }
    }

    if (extendedProtocolVersion >= 2) {
      switch (m) {
      case 173:
        return 256;
      }
    }

    if (extendedProtocolVersion >= 1) {
      switch (m) {
      case 45:
        return 1;
      case 46:
        return 65536;
      case 107:
        return 258;
      case 172:
        return 256;
      case 199:
        return 262;
      case 210:
        return 768;
      case 211:
        return 256;
      case 249:
        return 2820;
      case 251:
        return 256;
      }
    }

    switch (m) {
    case 1:
      return 0;
    case 2:
      return 0;
    case 4:
      return 0;
    case 5:
      return 0;
    case 6:
      return 0;

    case 16:
      return 65536;
    case 17:
      return 1;
    case 18:
      return 65537;
    case 19:
      return 3;
    case 20:
      return 65539;
    case 21:
      return 7;
    case 22:
      return 65543;
    case 23:
      return 15;
    case 24:
      return 65551;
    case 25:
      return 31;
    case 26:
      return 65567;

    case 32:
      return 0;
    case 33:
      return 1;
    case 34:
      return 1;
    case 35:
      return 1;
    case 36:
      return 0;
    case 37:
      return 65536;
    case 38:
      return 65537;
    case 39:
      return 0;
    case 40:
      return 0;
    case 41:
      return 0;
    case 42:
      return 0;
    case 43:
      return 0;
    case 44:
      return 0;

    case 48:
      return 1;
    case 49:
      return 258;
    case 50:
      return 772;
    case 51:
      return 258;
    case 52:
      return 258;
    case 53:
      return 258;

    case 64:
      return 0;
    case 65:
      return 256;
    case 66:
      return 256;
    case 67:
      return 256;
    case 68:
      return 256;
    case 69:
      return 256;
    case 70:
      return 256;
    case 71:
      return 0;
    case 72:
      return 0;
    case 73:
      return 0;
    case 74:
      return 256;

    case 80:
      return 65794;
    case 81:
      return 65794;
    case 82:
      return 65792;
    case 83:
      return 65792;
    case 84:
      return 65792;
    case 85:
      return 65792;
    case 86:
      return 258;
    case 87:
      return 65792;
    case 88:
      return 256;

    case 96:
      return 286;
    case 97:
      return 256;
    case 98:
      return 1;
    case 99:
      return 65792;
    case 100:
      return 258;
    case 101:
      return 258;
    case 102:
      return 258;
    case 103:
      return 65792;
    case 104:
      return 65792;
    case 105:
      return 65792;
    case 106:
      return 258;

    case 112:
      return 256;
    case 113:
      return 256;
    case 114:
      return 258;
    case 115:
      return 256;
    case 116:
      return 256;
    case 117:
      return 256;
    case 118:
      return 258;
    case 119:
      return 262;
    case 120:
      return 270;
    case 121:
      return 256;
    case 122:
      return 258;
    case 123:
      return 256;
    case 124:
      return 256;
    case 125:
      return 258;
    case 126:
      return 256;

    case 128:
      return 256;
    case 129:
      return 256;
    case 130:
      return 258;
    case 131:
      return 1;
    case 132:
      return 65537;
    case 133:
      return 65792;
    case 134:
      return 256;
    case 135:
      return 256;
    case 136:
      return 768;
    case 137:
      return 258;
    case 138:
      return 256;
    case 139:
      return 768;
    case 140:
      return 256;
    case 141:
      return 258;

    case 144:
      return 1;
    case 145:
      return 256;
    case 146:
      return 256;
    case 147:
      return 256;
    case 148:
      return 256;

    case 160:
      return 0;
    case 161:
      return 256;
    case 162:
      return 256;
    case 163:
      return 256;
    case 164:
      return 65794;
    case 165:
      return 258;
    case 166:
      return 256;
    case 167:
      return 256;
    case 168:
      return 256;
    case 169:
      return 256;
    case 170:
      return 256;
    case 171:
      return 256;

    case 176:
      return 258;
    case 177:
      return 258;
    case 178:
      return 258;
    case 179:
      return 65792;
    case 180:
      return 262;
    case 181:
      return 270;
    case 182:
      return 258;
    case 183:
      return 270;
    case 184:
      return 67328;
    case 185:
      return 258;
    case 186:
      return 256;
    case 187:
      return 65792;
    case 188:
      return 256;
    case 189:
      return 256;
    case 190:
      return 256;

    case 192:
      return 0;
    case 193:
      return 65794;
    case 194:
      return 256;
    case 195:
      return 256;
    case 196:
      return 0;
    case 197:
      return 1;
    case 198:
      return 258;
    case 199:
      return 258;
    case 200:
      return 256;
    case 201:
      return 0;

    case 208:
      return 0;
    case 209:
      return 0;
    case 210:
      return 0;
    case 211:
      return 768;

    case 224:
      return 256;
    case 225:
      return 256;
    case 226:
      return 256;
    case 227:
      return 256;
    case 228:
      return 256;
    case 229:
      return 256;
    case 230:
      return 256;
    case 231:
      return 256;

    case 240:
      return 0;
    case 241:
      return 0;
    case 242:
      return 0;
    case 243:
      return 65806;
    case 244:
      return 256;
    case 245:
      return 0;
    case 246:
      return 256;
    case 247:
      return 65792;
    case 248:
      return 65792;
    case 249:
      return 4876;
    case 250:
      return 256;
    }

    return 0;
  }


  public boolean isRunning() {
    // there is an unsynchronized access to runningThread, but it's ok if
    // some current process tests the reference before it is changed
    return runningThread != null;
  }

  public boolean isStopped() {
    return getSyncValue(0);
  }

  public boolean isTerminated() {
    // May only be asked while the VM is not running.
    throwIfRunning();
    return getSyncValue(4);
  }

  public boolean wasRunning() {
    return vmWasRunning;
  }


  public void disconnect() {
    // Terminates the VM only if it was not already running when the connection was made.
    disconnect(!vmWasRunning);
  }

  public void disconnect(boolean terminate) {
    // While running, the request is only recorded in the sync values; the terminate choice is
    // stored before flag 2 is raised. While stopped, the VM is told directly.
    if (isRunning()) {
      setSyncValue(3, terminate);
      setSyncValue(2, true);

    } else {
      disconnectWhileStopped(terminate);
    }
  }

  private void disconnectWhileStopped(boolean terminate) {
    // Done before taking the lock on this object.
    killTestConnectionThread();

    synchronized (this) {
      if (isConnected()) {
        // When sync value 4 is already set, no detach message is sent and only the transport is
        // closed.
        if (!getSyncValue(4)) {
          if (terminate) {
            // When terminating, pins are dropped without telling the VM. When detaching, they are
            // released first so the VM keeps running without them.
            pins.clear();
            transport.sendMessage(34, 1);
          } else {
            unpinAll();
            transport.sendMessage(34, 0);
          }
        }

        transport.disconnect();
        incrementStoppedCount(false);
      }
    }
  }


  public void addConnectionLog(Object log) {
    synchronized (syncObjects[5]) {
      // Set under the same lock that guards connectionLogs; the field is volatile so readers can
      // check it without locking.
      logging = true;

      if (connectionLogs == null) {
        connectionLogs = new ArrayList();
      }

      connectionLogs.add(log);
    }
  }

  public void removeConnectionLog(Object log) {
    synchronized (syncObjects[5]) {
      if (connectionLogs != null) {
        connectionLogs.remove(log);

        // The list is dropped once empty, so logging goes false and log() skips all work.
        if (connectionLogs.size() == 0) {
          connectionLogs = null;
          logging = false;
        }
      }
    }
  }


  public synchronized String getName() {
    // Below version 14 there is no name query, and null is returned.
    if (extendedProtocolVersion >= 14) {
      throwIfRunning();

      transport.sendMessage(47);
      int response = transport.receiveMessage();
      if (response == 16) {
        return transport.receiveString();
      } else {
        unexpectedResponse(response);
      }
    }

    return null;
  }


  public int getLanguages() {
    return 1;
  }


  public synchronized String[] redefineClasses(Map nameToGuts) {
    throwIfRunning();

    List errors = new ArrayList();
    boolean success = true;

    // Below version 20 nothing is sent, no errors are collected and null is returned.
    if (extendedProtocolVersion >= 20) {
      try {
        Map classToGuts = new HashMap();
        List classesAffected = new ArrayList(); // DebugFerrariClassInfo

        Iterator iKeys = nameToGuts.keySet().iterator();
        while (iKeys.hasNext()) {
          Object key = iKeys.next();
          Object guts = nameToGuts.get(key);

          // A name may map to one class or to a List of classes with that name. Each loaded class
          // (nonzero classPtr) is taken once, with the bytes given for that name.
          Object c = classesByName.get(key);
          if (c instanceof DebugFerrariClassInfo) {
            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo)c;

            if ((clazz.classPtr != 0) && !classToGuts.containsKey(clazz)) {
              classToGuts.put(clazz, guts);
              classesAffected.add(clazz);
            }

          } else if (c instanceof List) {
            Iterator i = ((List)c).iterator();
            while (i.hasNext()) {
              DebugFerrariClassInfo clazz = (DebugFerrariClassInfo)i.next();

              if ((clazz.classPtr != 0) && !classToGuts.containsKey(clazz)) {
                classToGuts.put(clazz, guts);
                classesAffected.add(clazz);
              }
            }
          }
        }

        int count = classesAffected.size();

        // From version 23 on, one message announces the count, and each class then follows as
        // pointer plus bytes, with a single result stream at the end.
        if (extendedProtocolVersion >= 23) {
          transport.sendMessage(75, count);
        }

        int index = 0;
        Iterator iKeys1 = classToGuts.keySet().iterator();
        while (iKeys1.hasNext()) {
          DebugFerrariClassInfo c = (DebugFerrariClassInfo)iKeys1.next();
          byte[] guts = (byte[])classToGuts.get(c);

          if (!redefineClass(c, guts, errors)) {
            success = false;
          }

          index++;
        }

        if (extendedProtocolVersion >= 23) {
          if (!receiveRedefineClassResults(errors, null)) {
            success = false;
          }
        }

        // Classes are marked as redefined only when every class succeeded.
        if (success) {
          for (int i = 0; i < count; i++) {
            DebugFerrariClassInfo c = (DebugFerrariClassInfo)classesAffected.get(i);
            c.redefinedClass();
          }

          // Breakpoints are re-sent only for versions below 23, last to first.
          if (extendedProtocolVersion < 23) {
            // <= 22 only
            for (int i = breakpoints.size() - 1; i >= 0; i--) {
              DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint)breakpoints.get(i);
              putBreakpoint(bp);
            }
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (success) {
      return null;
    } else {
      return (String[])errors.toArray(new String[errors.size()]);
    }
  }

  private boolean redefineClass(DebugFerrariClassInfo clazz, byte[] guts, List errors) {
    // No result is read per class in batched mode, so this always reports success; failures arrive
    // in receiveRedefineClassResults.
    if (extendedProtocolVersion >= 23) {
      // results are received once for all classes
      transport.sendPointer(clazz.classPtr);
      transport.sendBytes(guts);

      return true;

    } else {
      // Older protocols send one full message per class and read its results immediately.
      transport.sendMessage(75, clazz.classPtr, guts);
      return receiveRedefineClassResults(errors, clazz);
    }
  }

  /**
   * Reads until a final 1 (success) or 2 (failure). Breakpoint notifications (245) and per-class
   * errors (17, 18) may arrive first and do not end the loop. clazz is null in batched mode, so a
   * bare failure then adds no extra message.
   */
  private boolean receiveRedefineClassResults(List errors, DebugFerrariClassInfo clazz) {
    while (true) {
      int response = transport.receiveMessage();

      if (response == 245) {
        notifiedBreakpointChanged();

      } else if (response == 17) {
        DebugFerrariClassInfo c = findClass(transport.receivePointer());

        errors.add(DebugFerrariArb.format(7, c.name));

      } else if (response == 18) {
        DebugFerrariClassInfo c = findClass(transport.receivePointer());
        String reason = transport.receiveString();

        // This reason gets its own message; any other reason is shown as text.
        if (reason.equals("java/lang/IncompatibleClassChangeError")) {
          errors.add(DebugFerrariArb.format(9, c.name));
        } else {
          errors.add(DebugFerrariArb.format(8, c.name, reason));
        }

      } else if (response == 2) {
        if (clazz != null) {
          errors.add(DebugFerrariArb.format(7, clazz.name));
        }
        return false;

      } else if (response == 1) {
        return true;

      } else {
        unexpectedResponse(response, "class " + (clazz != null ? clazz.name : null));
      }
    }
  }


  void log(String item1) {
    log(item1, null, null, null, null, null, null);
  }

  void log(String item1, String item2) {
    log(item1, item2, null, null, null, null, null);
  }

  void log(String item1, String item2, String item3) {
    log(item1, item2, item3, null, null, null, null);
  }

  void log(String item1, String item2, String item3, String item4) {
    log(item1, item2, item3, item4, null, null, null);
  }

  void log(String item1, String item2, String item3, String item4, String item5) {
    log(item1, item2, item3, item4, item5, null, null);
  }

  void log(String item1, String item2, String item3, String item4, String item5, String item6) {
    log(item1, item2, item3, item4, item5, item6, null);
  }

  /**
   * Writes each non-null item as its own line to every registered log, under the log lock. item1
   * is always written.
   */
  void log(String item1, String item2, String item3, String item4, String item5, String item6, String item7) {
    synchronized (syncObjects[5]) {
      if (connectionLogs != null) {
        int size = connectionLogs.size();

        for (int i = 0; i < size; i++) {
          Object log = connectionLogs.get(i);

          // Each target is guarded on its own, so a failing log must not disturb the others.
          try {
            if (log instanceof java.awt.List) {
              java.awt.List list = (java.awt.List)log;

              list.add(item1);
              if (item2 != null) {
                list.add(item2);
              }
              if (item3 != null) {
                list.add(item3);
              }
              if (item4 != null) {
                list.add(item4);
              }
              if (item5 != null) {
                list.add(item5);
              }
              if (item6 != null) {
                list.add(item6);
              }
              if (item7 != null) {
                list.add(item7);
              }

              // Scrolls the list so the newest entry is visible.
              list.makeVisible(list.getItemCount() - 1);

            } else if (log instanceof PrintStream) {
              PrintStream ps = (PrintStream)log;

              ps.println(item1);
              if (item2 != null) {
                ps.println(item2);
              }
              if (item3 != null) {
                ps.println(item3);
              }
              if (item4 != null) {
                ps.println(item4);
              }
              if (item5 != null) {
                ps.println(item5);
              }
              if (item6 != null) {
                ps.println(item6);
              }
              if (item7 != null) {
                ps.println(item7);
              }

              ps.flush();

            } else if (log instanceof File) {
              String filename = ((File)log).getAbsolutePath();
              // The file is opened in append mode and closed on every call, so no handle stays
              // open between calls.
              PrintWriter writer = new PrintWriter(new FileWriter(filename, true));

              writer.println(item1);
              if (item2 != null) {
                writer.println(item2);
              }
              if (item3 != null) {
                writer.println(item3);
              }
              if (item4 != null) {
                writer.println(item4);
              }
              if (item5 != null) {
                writer.println(item5);
              }
              if (item6 != null) {
                writer.println(item6);
              }
              if (item7 != null) {
                writer.println(item7);
              }

              writer.flush();
              writer.close();
            }
          } catch (Exception e) {
            // a failing log must not disturb the others
          }
        }
      }
    }
  }

}

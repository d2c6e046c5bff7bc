/*
 * Drives a remote debuggee over a DebugFerrariTransport with a numbered message protocol. Each
 * query method takes this object's lock, checks through throwIfRunning that no run or step is in
 * progress, sends one COMMAND_ code with its arguments and decodes the typed RESPONSE_ messages
 * that follow, turning pointers into cached class, thread, data and location objects. The
 * constructor negotiates an extended protocol level, and many methods branch on it to choose a
 * message layout or to give up. Run and step requests go through doRunCommand, which hands the
 * loop in run() to a new thread, or to the calling thread for ContinueRun; that loop reads
 * NOTIFICATION_ messages until the debuggee stops, terminates or the link drops, then tells the
 * listeners. Cross-thread requests such as pause and disconnect travel through lock-per-flag sync
 * values, and every call to incrementStoppedCount starts a new generation that empties the
 * per-stop caches.
 */
package oracle.jdevimpl.debugger.ferrari;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import oracle.ide.Ide;
import oracle.ide.log.MessagePage;
import oracle.jdevimpl.debugger.shared.DebugEventMulticaster;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationThreshold;
import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointClassLoad;
import oracle.jdevimpl.debugger.support.DebugBreakpointDeadlock;
import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethodBytecode;
import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleAssembly;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleBytecode;
import oracle.jdevimpl.debugger.shared.DebugSharedDisassembleJava;
import oracle.jdevimpl.debugger.shared.DebugSharedLocation;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.ide.util.IdeProfile;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubset;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetAncestors;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetDescendants;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetRoots;
import oracle.jdevimpl.debugger.support.DebugPinListener;
import oracle.jdevimpl.debugger.support.DebugPinnedInfo;
import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;

/**
 * DebugVirtualMachine that talks to the debuggee over a DebugFerrariTransport.
 */
public final class DebugFerrari
  implements Runnable,
             DebugCapabilities,
             DebugVirtualMachine
{

  static final int Debug_Protocol_Version = 531;
  /**
   * Each constant names a level of the extended protocol. Code tests extendedProtocolVersion >=
   * level before it uses a command or layout that appeared at that level, so a debuggee at level
   * 20 gets class redefinition but not the watchpoint commands gated at 26.
   */
  static final int Extended_Protocol_Version_1 = 1;
  static final int Extended_Protocol_Version_2 = 2;
  static final int Extended_Protocol_Version_3 = 3;
  static final int Extended_Protocol_Version_4 = 4;
  static final int Extended_Protocol_Version_5 = 5;
  static final int Extended_Protocol_Version_6 = 6;
  static final int Extended_Protocol_Version_7 = 7;
  static final int Extended_Protocol_Version_8 = 8;
  static final int Extended_Protocol_Version_9 = 9;
  static final int Extended_Protocol_Version_10 = 10;
  static final int Extended_Protocol_Version_11 = 11;
  static final int Extended_Protocol_Version_12 = 12;
  static final int Extended_Protocol_Version_13 = 13;
  static final int Extended_Protocol_Version_14 = 14;
  static final int Extended_Protocol_Version_15 = 15;
  static final int Extended_Protocol_Version_16 = 16;
  static final int Extended_Protocol_Version_17 = 17;
  static final int Extended_Protocol_Version_18 = 18;
  static final int Extended_Protocol_Version_19 = 19;
  static final int Extended_Protocol_Version_20 = 20;
  static final int Extended_Protocol_Version_21 = 21;
  static final int Extended_Protocol_Version_22 = 22;
  static final int Extended_Protocol_Version_23 = 23;
  static final int Extended_Protocol_Version_24 = 24;
  static final int Extended_Protocol_Version_25 = 25;
  static final int Extended_Protocol_Version_26 = 26;
  static final int Extended_Protocol_Version_27 = 27;
  static final int Extended_Protocol_Version_28 = 28;
  static final int Extended_Protocol_Version_29 = 29;
  static final int Extended_Protocol_Version = Extended_Protocol_Version_29;  // the highest extended version used

  /**
   * Response codes
   */
  private static final int RESPONSE_Ok = 0x1;
  /**
   * Ok and NotOk answer plain commands; receiveResponse turns them into true and false and treats
   * any other code as a protocol error.
   */
  private static final int RESPONSE_NotOk = 0x2;
  private static final int RESPONSE_True = 0x4;
  private static final int RESPONSE_False = 0x5;
  /**
   * Ends each list the debuggee streams back, such as methods, fields, locations and disassembly
   * lines; several readers also accept False as the end of a list.
   */
  private static final int RESPONSE_EndMultipleBlock = 0x6;
  private static final int RESPONSE_String = 0x10;
  private static final int RESPONSE_Integer = 0x11;
  private static final int RESPONSE_IS = 0x12;
  static final int RESPONSE_II = 0x13;
  private static final int RESPONSE_IIS = 0x14;
  private static final int RESPONSE_III = 0x15;
  private static final int RESPONSE_IIIS = 0x16;
  private static final int RESPONSE_IIII = 0x17;
  private static final int RESPONSE_IIIIS = 0x18;
  private static final int RESPONSE_IIIII = 0x19;
  private static final int RESPONSE_IIIIIS = 0x1A;

  /**
   * Command codes
   */
  static final int COMMAND_IsOk = 0x20;
  private static final int COMMAND_FilenameCaseSensitivity = 0x21;
  static final int COMMAND_Quit = 0x22;
  private static final int COMMAND_SetPauseInterval = 0x23;
  private static final int COMMAND_GetSourceDirectory = 0x24;
  private static final int COMMAND_NonDebuggablePackages = 0x25;
  private static final int COMMAND_RequestCodeCoverage = 0x26;
  private static final int COMMAND_GetCurrentBreakpoint = 0x27;
  private static final int COMMAND_GetCurrentThread = 0x28;
  private static final int COMMAND_GetCurrentThrow = 0x29;
  private static final int COMMAND_IsCurrentThrowHandled = 0x2a;
  private static final int COMMAND_IsDeadlockDetected = 0x2b;
  private static final int COMMAND_GetExtendedProtocolVersion = 0x2C;
  private static final int COMMAND_SetExtendedProtocolVersion = 0x2D;
  private static final int COMMAND_DebuggablePackages = 0x2E;
  private static final int COMMAND_GetVMName = 0x2F;
  private static final int COMMAND_SpecialVM = 0x30;
  private static final int COMMAND_SpecialClass = 0x31;
  private static final int COMMAND_SpecialField = 0x32;
  private static final int COMMAND_SpecialMethod = 0x33;
  private static final int COMMAND_SpecialMonitor = 0x34;
  private static final int COMMAND_SpecialThread = 0x35;
  private static final int COMMAND_GetPointerSize = 0x36;
  private static final int COMMAND_GetAllMessages = 0x37;
  private static final int COMMAND_TestConnection = 0x38;
  private static final int COMMAND_GetWatchpointFieldOrFutureValue = 0x39;
  private static final int COMMAND_GetUniqueID = 0x3A;

  /**
   * Run and step commands are sent only from run(). Run, ContinueStep and ContinueRun go without
   * arguments; the others carry runCommandThreadPtr, which is zero when no live thread was named.
   */
  private static final int COMMAND_Run = 0x40;
  private static final int COMMAND_StepInto = 0x41;
  private static final int COMMAND_StepOver = 0x42;
  private static final int COMMAND_StepIntoBC = 0x43;
  private static final int COMMAND_StepOverBC = 0x44;
  private static final int COMMAND_StepOut = 0x45;
  private static final int COMMAND_StepToEndOfMethod = 0x46;
  private static final int COMMAND_DidStepFinish = 0x47;
  private static final int COMMAND_ContinueStep = 0x48;
  private static final int COMMAND_ContinueRun = 0x49;
  private static final int COMMAND_IsAtEndOfMethod = 0x4a;

  private static final int COMMAND_RedefineClass = 0x4b;
  private static final int COMMAND_PopFrames = 0x4c;
  private static final int COMMAND_PinUnpinReference = 0x4d;
  private static final int COMMAND_CreateString = 0x4e;

  private static final int COMMAND_InvokeMethod = 0x4f;

  /**
   * The ten PutBreakpoint codes span 0x50 to 0x59, which isBreakpointCommand tests as 80 to 89.
   * The debuggee also uses them to open a breakpoint description after
   * NOTIFICATION_BreakpointChanged.
   */
  private static final int COMMAND_PutBreakpointFileLine = 0x50;
  private static final int COMMAND_PutBreakpointMethodBytecode = 0x51;
  private static final int COMMAND_PutBreakpointMethod = 0x52;
  private static final int COMMAND_PutBreakpointClass = 0x53;
  private static final int COMMAND_PutBreakpointException = 0x54;
  private static final int COMMAND_PutBreakpointClassLoad = 0x55;
  private static final int COMMAND_PutBreakpointAllocationSize = 0x56;
  private static final int COMMAND_PutBreakpointAllocationClass = 0x57;
  private static final int COMMAND_PutBreakpointDeadlock = 0x58;
  private static final int COMMAND_PutBreakpointWatchpoint = 0x59;

  // range of the PutBreakpoint commands
  private static final int COMMAND_PutBreakpointFirst = COMMAND_PutBreakpointFileLine;
  private static final int COMMAND_PutBreakpointLast = COMMAND_PutBreakpointWatchpoint;

  /**
   * Repeated inside a breakpoint description, once per resolved location, until EndMultipleBlock.
   */
  private static final int RESPONSE_BreakpointLocation = 0x60;
  private static final int COMMAND_RemoveBreakpoint = 0x61;
  private static final int COMMAND_RemoveAllBreakpoints = 0x62;

  private static final int COMMAND_SetBreakpointThread = 0x63;
  private static final int COMMAND_SetBreakpointEnabled = 0x64;
  private static final int COMMAND_SetBreakpointStop = 0x65;
  private static final int COMMAND_SetBreakpointLog = 0x66;
  private static final int COMMAND_SetBreakpointName = 0x67;
  private static final int COMMAND_SetBreakpointEnableOtherBPs = 0x68;
  private static final int COMMAND_SetBreakpointDisableOtherBPs = 0x69;
  private static final int COMMAND_SetBreakpointPassCount = 0x6a;
  private static final int COMMAND_SetBreakpointCondition = 0x6b;
  private static final int COMMAND_SetBreakpointThreadNot = 0x6c;
  private static final int COMMAND_BreakpointInstanceFilter = 0x6d;

  /**
   * Class queries take a class pointer first; callers skip them for placeholder classes whose
   * pointer is zero.
   */
  private static final int COMMAND_CountObjectsOfClass = 0x70;
  private static final int COMMAND_GetClassObject = 0x71;
  private static final int COMMAND_GetClassSuperClass = 0x72;
  private static final int COMMAND_CountClassMethods = 0x73;
  private static final int COMMAND_GetClassMethods = 0x74;
  private static final int COMMAND_CountClassStaticFields = 0x75;
  private static final int COMMAND_GetClassStaticFields = 0x76;
  private static final int COMMAND_CountClassFields = 0x77;
  private static final int COMMAND_GetClassFields = 0x78;
  private static final int COMMAND_IsClassDebuggable = 0x79;
  private static final int COMMAND_SetClassDebuggable = 0x7A;
  private static final int COMMAND_GenerateSourceFile = 0x7B;
  private static final int COMMAND_IsClassCodeCoverage = 0x7C;
  private static final int COMMAND_SetClassCodeCoverage = 0x7D;
  private static final int COMMAND_DiscardClassCodeCoverage = 0x7E;
  private static final int COMMAND_GetClassInterfaces = 0x7F;

  private static final int COMMAND_GetMethodLineRange = 0x80;
  private static final int COMMAND_GetMethodLines = 0x81;
  private static final int COMMAND_DisassembleMethod = 0x82;
  /**
   * The three kinds of disassembly line, streamed in answer to DisassembleMethod until
   * EndMultipleBlock.
   */
  private static final int RESPONSE_JavaLine = 0x83;
  private static final int RESPONSE_BytecodeLine = 0x84;
  private static final int RESPONSE_AssemblyLine = 0x85;
  private static final int COMMAND_HasMethodChanged = 0x86;
  private static final int COMMAND_GetMethodAccess = 0x87;
  private static final int COMMAND_GetJavaLine = 0x88;
  private static final int COMMAND_GetLocation = 0x89;
  private static final int COMMAND_GetMethodCodeCoverage = 0x8A;
  private static final int COMMAND_GetCodeCoverageRatio = 0x8B;
  private static final int COMMAND_GetBytecodes = 0x8C;
  private static final int COMMAND_GetBytecode = 0x8D;
  private static final int COMMAND_IsClassObfuscated = 0x8E;
  private static final int COMMAND_GetArrayElementClass = 0x8F;

  private static final int COMMAND_GetThreadGroups = 0x90;
  private static final int COMMAND_GetThreadGroupObject = 0x91;
  private static final int COMMAND_GetThreadGroupParent = 0x92;
  private static final int COMMAND_GetThreadGroupGroups = 0x93;
  private static final int COMMAND_GetThreadGroupThreads = 0x94;
  private static final int COMMAND_GetClassLoaderObject = 0x95;
  private static final int COMMAND_GetFieldByName = 0x96;
  private static final int COMMAND_GetPrimarySourceFilename = 0x97;

  private static final int COMMAND_GetThreads = 0xA0;
  private static final int COMMAND_GetThreadObject = 0xA1;
  private static final int COMMAND_GetThreadRegisters = 0xA2;
  private static final int COMMAND_GetThreadFloatRegisters = 0xA3;
  private static final int COMMAND_ModifyThreadRegister = 0xA4;
  private static final int COMMAND_GetStackFrame = 0xA5;
  private static final int COMMAND_GetStackFrames = 0xA6;
  private static final int COMMAND_IsThreadSuspended = 0xA7;
  private static final int COMMAND_SuspendThread = 0xA8;
  private static final int COMMAND_ResumeThread = 0xA9;
  private static final int COMMAND_GetThread = 0xAA;
  private static final int COMMAND_GetThreadGroup = 0xAB;
  private static final int COMMAND_GetObjectFromAddress = 0xAC;
  private static final int COMMAND_GetThreadStatus = 0xAD;
  private static final int COMMAND_SetThreadIP = 0xAE;
  private static final int COMMAND_GetStackFrameCount = 0xAF;
  private static final int COMMAND_GetArgs = 0xB0;
  private static final int COMMAND_GetLocals = 0xB1;
  private static final int COMMAND_GetSlots = 0xB2;
  private static final int COMMAND_ModifySlot = 0xB3;
  private static final int COMMAND_CountFields = 0xB4;
  private static final int COMMAND_GetFields = 0xB5;
  private static final int COMMAND_CountArrayElements = 0xB6;
  private static final int COMMAND_GetArrayElements = 0xB7;

  private static final int COMMAND_ModifyData = 0xB8;

  private static final int COMMAND_GetCourtesyInfo = 0xB9;
  private static final int COMMAND_GetFieldData = 0xBA;
  private static final int COMMAND_FindFieldValue = 0xBB;

  private static final int COMMAND_GetArrayValues = 0xBC;

  private static final int COMMAND_GetReturnValue = 0xBD;
  private static final int COMMAND_GetReturnedValue = 0xBE;

  private static final int COMMAND_ModifyString = 0xBF;

  private static final int COMMAND_GarbageCollection = 0xC0;
  private static final int COMMAND_DumpMemory = 0xC1;
  private static final int COMMAND_IsHeapAddressValid = 0xC2;
  private static final int COMMAND_GetHeapObject = 0xC3;
  private static final int COMMAND_CountHeap = 0xC4;
  private static final int COMMAND_GetHeap = 0xC5;
  private static final int COMMAND_HeapSubsetClass = 0xC6;
  private static final int COMMAND_HeapSubsetAncestors = 0xC7;
  private static final int COMMAND_HeapSubsetDescendants = 0xC8;
  private static final int COMMAND_HeapSubsetRoots = 0xC9;

  private static final int COMMAND_GetHeapObjects = 0xCC;

  private static final int COMMAND_PinObject = 0xCD;
  private static final int COMMAND_UnpinObject = 0xCE;
  private static final int COMMAND_WasPinnedObjectDiscarded = 0xCF;

  /**
   * Tagged entries sent in answer to GetHeap, before the heap address list, to name roots held
   * outside the heap; receiveHeapAncestorsOutsideHeap decodes each kind.
   */
  private static final int RESPONSE_HeapAncestorInStack = 0xD0;
  private static final int RESPONSE_HeapAncestorInRegister = 0xD1;
  private static final int RESPONSE_HeapAncestorInPinTable = 0xD2;
  private static final int RESPONSE_HeapAncestorInStatic = 0xD3;

  private static final int COMMAND_GetWholeThing = 0xD4;

  private static final int COMMAND_GetMonitorThreadWaitingFor = 0xE0;
  private static final int COMMAND_GetMonitorThreadBlockedFor = 0xE1;
  private static final int COMMAND_GetMonitors = 0xE2;
  private static final int COMMAND_GetWaitingThreads = 0xE3;
  private static final int COMMAND_GetBlockedThreads = 0xE4;
  private static final int COMMAND_GetMonitorForObject = 0xE5;
  private static final int COMMAND_GetObjectWithMonitor = 0xE6;
  private static final int COMMAND_GetMonitorEntryLocation = 0xE7;
  private static final int COMMAND_DoMonitorNotify = 0xE8;

  /**
   * Notification codes
   */
  private static final int NOTIFICATION_ProgramStopped = 0xF0;
  /**
   * Unsolicited messages. The run() loop handles all of them, while invokeMethod, putBreakpoint,
   * receiveRedefineClassResults and doGarbageCollection handle the few that can arrive before the
   * reply they wait for.
   */
  private static final int NOTIFICATION_ProgramTerminated = 0xF1;
  private static final int NOTIFICATION_DoYouWantToPause = 0xF2;
  private static final int NOTIFICATION_ClassLoaded = 0xF3;
  private static final int NOTIFICATION_ClassUnloaded = 0xF4;
  private static final int NOTIFICATION_BreakpointChanged = 0xF5;
  private static final int NOTIFICATION_BreakpointLog = 0xF6;
  private static final int NOTIFICATION_ExceptionLog = 0xF7;
  private static final int NOTIFICATION_ClassLoadLog = 0xF8;
  private static final int NOTIFICATION_AllocationLog = 0xF9;
  private static final int NOTIFICATION_DeadlockLog = 0xFA;
  private static final int NOTIFICATION_BreakpointCondition = 0xFB;
  private static final int NOTIFICATION_WatchpointLog = 0xFC;

  /**
   * start() passes the literal -1 for this value; run() then sends nothing and only marks the
   * program stopped.
   */
  private static final int COMMAND_Start = -1;  // cannot be a valid command id


  /**
   * Shared by all threads, with transport.df pointing back here. Exchanges are made while holding
   * this object's lock, so the request and reply bytes of two threads do not interleave.
   */
  private DebugFerrariTransport transport;

  /**
   * Set once in the constructor: zero when the debuggee rejects GetExtendedProtocolVersion,
   * otherwise the smaller of its level and Extended_Protocol_Version.
   */
  private int extendedProtocolVersion;

  /**
   * True when the constructor attached to a program that was already running. It decides whether
   * disconnect() terminates the program and triggers the ContinueRun pause at start-up.
   */
  private boolean vmWasRunning;
  /**
   * Listener chain built by DebugEventMulticaster; null when none is registered, so each call site
   * tests it first.
   */
  private DebugListener debugListener;
  private DebugBreakpointLogListener bpLogListener;

  /**
   * Generation number bumped by incrementStoppedCount on each stop, resume, disconnect and log
   * notification. Caches stamp themselves with it and are refilled once it moves on.
   */
  int stoppedCount;
  /**
   * DebugFerrariStoppedListener objects told about each increment of stoppedCount.
   */
  private List stoppedListeners;

  /**
   * Per-stop cache of data infos keyed by the Long place the debuggee reports, so repeated reads
   * of one slot return one object. clearSavedDataInfos empties it except for static field data.
   */
  private Map dataInfosByPlace;
  /**
   * The same cache for composite values that have no place, keyed by the object's address.
   */
  private Map dataInfosByAddress;
  /**
   * One DebugFerrariThreadInfo per thread pointer, kept across stops so callers see stable thread
   * objects; updateThread removes threads that no longer exist.
   */
  private Map threadInfosByThreadPtr;
  /**
   * stoppedCount at the last gathering of thread context class loaders, so
   * getThreadContextClassLoaders does that work at most once per stop.
   */
  private int stoppedCountThreadContextClassLoaders;
  /**
   * listClassLoaders locks this map itself before copying its values.
   */
  Map classLoaderInfosByAddress;
  Map classLoaderIds;
  /**
   * Zero until getSystemClassLoaderAddress finds the system loader object; it is then kept for the
   * life of the connection.
   */
  private long systemClassLoaderAddress;

  /**
   * One lock object and one flag per SYNC_ index. The event thread, the test thread and callers
   * read and write these flags, each under its own small lock and not under this object's lock.
   */
  private Object[] syncObjects;
  private boolean[] syncValues;
  // indices into syncObjects and syncValues
  private static final int SYNC_STOPPED = 0;
  private static final int SYNC_PAUSE_REQUESTED = 1;
  private static final int SYNC_DISCONNECT_REQUESTED = 2;
  private static final int SYNC_TERMINATE_REQUESTED = 3;
  private static final int SYNC_TERMINATED = 4;
  private static final int SYNC_CONNECTION_LOGS = 5;
  private static final int SYNC_CONNECTION_LOST = 6;
  /**
   * Index 7 serves only as a lock, in getSystemClassLoaderAddress; its flag is never set.
   */
  private static final int SYNC_SYSTEM_CLASS_LOADER = 7;

  private static final int SYNC_COUNT = 8;

  /**
   * Each class reported by NOTIFICATION_ClassLoaded and not yet unloaded, in load order.
   */
  private List classes;
  /**
   * Classes keyed by Long class pointer; findClass looks pointers up here and gives null for any
   * pointer it has not seen.
   */
  private Map classesByPtr;
  /**
   * stoppedCount at the last updateClassCounts. modifyString and doGarbageCollection decrement it
   * so that the next call asks again within the same stop.
   */
  private int stoppedCountUpdateClassCounts;
  private Map classesByName;  // maps by package+name of the class
  /**
   * Lookup by simple name. As in classesByName, a value may be one class info or a List when
   * several loaded classes share the name, which redefineClasses and sendHeapSubsetInfo handle.
   */
  private Map classesByNameWithoutPackage;

  /**
   * Breakpoints in creation order; lookups by pointer scan from the end.
   */
  private List breakpoints;

  /**
   * Command that the next run() sends; doRunCommand writes it before the loop starts.
   */
  private int runCommand;
  private long runCommandThreadPtr;
  /**
   * Non-null from doRunCommand until run() leaves its loop. While it is set, throwIfRunning
   * refuses commands unless talking is true.
   */
  private volatile Thread runningThread;
  /**
   * Set by startTestConnectionThread while the program is stopped; killTestConnectionThread
   * interrupts and joins it before the next run.
   */
  private Thread testConnectionThread;
  /**
   * True while a log, condition or termination notification is handled, so that listeners called
   * back on the event thread may issue commands even though runningThread is set.
   */
  private boolean talking;
  /**
   * DebugFerrariPinnedInfo entries made by pinObject. checkPinnedObjects tests them for discarded
   * objects at each stop, and a non-terminating disconnect releases them.
   */
  private List pins;

  private ByteArrayOutputStream baosJustInCase;
  private DeflaterOutputStream dosJustInCase;

  /**
   * Null when no log is registered. Entries may be java.awt.List, PrintStream or File objects and
   * are guarded by syncObjects[5].
   */
  private List connectionLogs;
  /**
   * Mirrors whether connectionLogs has entries, so callers can skip building log text without
   * taking the lock.
   */
  volatile boolean logging;

  // log prefixes, all of the same length
  static final String LOG_SendMsg = "send    ";
  static final String LOG_Send = "s       ";
  static final String LOG_ReceivedMsg = "recv    ";
  static final String LOG_Received = "r       ";
  static final String LOG_Quote = "\"";
  private static final String LOG_ReceivedUnexpected = "recv Unexpected ";

  /**
   * Log name of each one-byte message code, indexed by the code and filled in by the static
   * initializer; only codes 0 to 255 fit.
   */
  static String[] logStrings = new String[256];


  // bit flags for the kinds of arguments a message carries
  static final int Int1InMess = 1;
  /**
   * Bit n-1 of the low byte marks an int in argument position n, so Int2InMess says that the
   * second argument is an int.
   */
  static final int Int2InMess = 2;
  static final int Int3InMess = 4;
  static final int Int4InMess = 8;
  static final int Int5InMess = 16;

  /**
   * Bits 8 to 12 mark a pointer in argument positions one to five.
   */
  static final int Ptr1InMess = 256;
  static final int Ptr2InMess = 512;
  static final int Ptr3InMess = 1024;
  static final int Ptr4InMess = 2048;
  static final int Ptr5InMess = 4096;

  /**
   * Single-bit flags for a trailing string, a block of bytes and an array of pointers.
   */
  static final int StrInMess = 65536;
  static final int BytesInMess = 131072;
  static final int PtrArrInMess = 1048576;

  static final int ARGS_NONE = 0;  // no arguments
  static final int ARGS_S = 1<<16;  // one parameter type, a String
  static final int ARGS_I = 1;  // one parameter type, an Integer
  static final int ARGS_P = Ptr1InMess;  // one parameter type, a Pointer
  static final int ARGS_IS = ARGS_S|ARGS_I;
  static final int ARGS_PS = ARGS_S|ARGS_P;
  static final int ARGS_PB = BytesInMess|ARGS_P;
  static final int ARGS_II = ARGS_I|Int2InMess;
  static final int ARGS_PI = ARGS_P|Int2InMess;
  static final int ARGS_PP = ARGS_P|Ptr2InMess;
  static final int ARGS_IIS = ARGS_II|ARGS_S;
  static final int ARGS_PIS = ARGS_PI|ARGS_S;
  static final int ARGS_III = ARGS_II|Int3InMess;
  static final int ARGS_PII = ARGS_PI|Int3InMess;
  static final int ARGS_PPI = ARGS_PP|Int3InMess;
  static final int ARGS_IIIS = ARGS_III|ARGS_S;
  static final int ARGS_PPPS = ARGS_PP|Ptr3InMess|ARGS_S;
  static final int ARGS_IIII = ARGS_III|Int4InMess;
  static final int ARGS_PIII = ARGS_PII|Int4InMess;
  /**
   * Pointer, pointer, int, pointer: 256 | 512 | 4 | 2048, the AllocationLog layout from level 1
   * on.
   */
  static final int ARGS_PPIP = ARGS_PPI|Ptr4InMess;
  static final int ARGS_IIIIS = ARGS_IIII|ARGS_S;
  static final int ARGS_PIIIS = ARGS_PIII|ARGS_S;
  static final int ARGS_IIIII = ARGS_IIII|Int5InMess;
  static final int ARGS_PIIII = ARGS_PIII|Int5InMess;
  /**
   * Adds an int in the fourth place and a pointer in the fifth; this is the level-0 AllocationLog
   * layout with its extra int.
   */
  static final int ARGS_PPIIP = ARGS_PPI|Int4InMess|Ptr5InMess;
  static final int ARGS_IIIIIS = ARGS_IIIII|ARGS_S;
  static final int ARGS_PA = PtrArrInMess;  // pointer array


  /**
    * Flags for GetFields
    */
  private static final int FIELDS_NoFinal = 0x1;
  /**
   * Field filter bits; getClassFieldCount, getFieldCount and listFields build the same values 1, 2
   * and 4 inline.
   */
  private static final int FIELDS_NoStatic = 0x2;
  private static final int FIELDS_NonNullCompositesOnly = 0x4;


  // DTrace events
  private static final int eventId_OJVM_GET_FIELDS = 3789;
  /**
   * Read once by the static initializer. When true, listFields wraps each GetFields exchange in an
   * IdeProfile event.
   */
  private static final boolean eventOn_OJVM_GET_FIELDS;

  /**
   * Locations received with caching on, keyed by the location itself so an equal location returns
   * the first instance; incrementStoppedCount empties it.
   */
  private Map savedLocations;


  DebugFerrari(DebugFerrariTransport transport, boolean vmWasRunning) {
    // Must run first: addConnectionLog below locks syncObjects[5], which would still be null
    // otherwise.
    initSync();

    this.transport = transport;
    this.vmWasRunning = vmWasRunning;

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

    try {
      // The DebuggerConnectionLog IDE property picks the log: System.out, System.err, or file for
      // a new temporary file in the IDE bin directory. Other values or any failure leave logging
      // off.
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

    // Version handshake. NotOk means the debuggee knows only the base protocol. An Integer reply
    // is capped at our own level and echoed back with SetExtendedProtocolVersion. Any other reply
    // leaves the level at its default of zero.
    transport.sendMessage(COMMAND_GetExtendedProtocolVersion);

    int response = transport.receiveMessage();
    if (response == RESPONSE_NotOk) {
      // the VM does not know the extended protocol
      extendedProtocolVersion = 0;

    } else if (response == RESPONSE_Integer) {
      int vmVersion = transport.receiveInt();
      // Example: a debuggee at level 31 is held to 29, while one at level 20 stays at 20.
      if (vmVersion < Extended_Protocol_Version) {
        extendedProtocolVersion = vmVersion;
      } else {
        extendedProtocolVersion = Extended_Protocol_Version;
      }

      transport.sendMessage(COMMAND_SetExtendedProtocolVersion, extendedProtocolVersion);
      receiveResponse();
    }

    // From level 12 the debuggee reports its pointer width, which is handed to the transport
    // before any pointer is read; getPointerSlotSize divides it by four.
    if (extendedProtocolVersion >= Extended_Protocol_Version_12) {
      transport.sendMessage(COMMAND_GetPointerSize);

      int pointerSize = receiveIntegerResponse();
      transport.setPointerSize(pointerSize);
    }

    // Always sends 1, so file names are compared case-sensitively.
    boolean sensitive = true;
    transport.sendMessage(COMMAND_FilenameCaseSensitivity, sensitive ? 1 : 0);
    receiveResponse();

    // When attaching to a running program, the pause flag is set first so that the
    // DoYouWantToPause notification handled inside run() stops it. ContinueRun then runs on this
    // thread, and run() skips the stop-time work for that command.
    if (vmWasRunning) {
      setSyncValue(SYNC_PAUSE_REQUESTED, true);

      doRunCommand(COMMAND_ContinueRun, null);
    }
  }

  public void afterConnection(MessagePage logPage) {}


  // Add Debug Listener
  public synchronized void addDebugListener(DebugListener l) {
    // Both changes replace the whole chain, and the methods are synchronized so concurrent add and
    // remove calls do not lose a listener.
    debugListener = (DebugListener)DebugEventMulticaster.add(debugListener, l);
  }

  // Remove Debug Listener
  public synchronized void removeDebugListener(DebugListener l) {
    debugListener = (DebugListener)DebugEventMulticaster.remove(debugListener, l);
  }


  public synchronized void addBreakpointLogListener(DebugBreakpointLogListener l) {
    // Same chain handling for the log listener, which receives the breakpoint, exception,
    // class-load, allocation, deadlock and watchpoint log events.
    bpLogListener = (DebugBreakpointLogListener)DebugEventMulticaster.add(bpLogListener, l);
  }

  public synchronized void removeBreakpointLogListener(DebugBreakpointLogListener l) {
    bpLogListener = (DebugBreakpointLogListener)DebugEventMulticaster.remove(bpLogListener, l);
  }


  public boolean isConnected() {
    // Delegates to the transport, which unexpectedResponse and disconnectWhileStopped disconnect.
    return transport.isConnected();
  }


  // send dummy message just to test connectivity
  private synchronized boolean testConnection() {
    // Called every 3 seconds by the test-connection thread. Below level 22 no probe exists and the
    // link is taken to be alive. Any exception counts as a lost link, including the
    // RuntimeException that a bad reply raises through receiveResponse.
    if (extendedProtocolVersion >= Extended_Protocol_Version_22) {
      try {
        transport.sendMessage(COMMAND_TestConnection);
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
    // Gives the argument layout that follows a message code at the negotiated level. Blocks run
    // from the newest level down and return on the first match, so a layout defined at a higher
    // level overrides an older one. At level 24, RedefineClass matches the level-23 block and
    // gives ARGS_I; a level-21 debuggee gets ARGS_PB from the level-20 block.
    if (extendedProtocolVersion >= Extended_Protocol_Version_26) {
      switch (m) {
      case COMMAND_GetWatchpointFieldOrFutureValue:
        return ARGS_I;
      case COMMAND_GetUniqueID:
        return ARGS_P;
      case COMMAND_PutBreakpointWatchpoint:
        return ARGS_PIS;
      case COMMAND_BreakpointInstanceFilter:
        return ARGS_PPI;
      case NOTIFICATION_WatchpointLog:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_25) {
      switch (m) {
      case COMMAND_PinUnpinReference:
        return ARGS_PI;
      case COMMAND_CreateString:
        return ARGS_S;
      case COMMAND_InvokeMethod:
        return ARGS_PI;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_24) {
      switch (m) {
      case COMMAND_DoMonitorNotify:
        return ARGS_PI;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_23) {
      switch (m) {
      case COMMAND_RedefineClass:
        return ARGS_I;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_22) {
      switch (m) {
      case COMMAND_TestConnection:
        return ARGS_NONE;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_21) {
      switch (m) {
      case COMMAND_GetLocation:
        return ARGS_PIS;
      case COMMAND_GetPrimarySourceFilename:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_20) {
      switch (m) {
      case COMMAND_RedefineClass:
        return ARGS_PB;
      case COMMAND_PopFrames:
        return ARGS_PI;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_19) {
      switch (m) {
      case COMMAND_GetFieldByName:
        return ARGS_PS;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_18) {
      switch (m) {
      case COMMAND_GetStackFrameCount:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_17) {
      switch (m) {
      case COMMAND_GetHeapObjects:
        return ARGS_PA;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_16) {
      switch (m) {
      case COMMAND_GetClassLoaderObject:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_15) {
      switch (m) {
      case COMMAND_SetThreadIP:
        return ARGS_PP;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_14) {
      switch (m) {
      case COMMAND_GetVMName:
        return ARGS_NONE;
      }
    }


    if (extendedProtocolVersion >= Extended_Protocol_Version_13) {
      switch (m) {
      case COMMAND_GetArrayElementClass:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_12) {
      switch (m) {
      case COMMAND_GetPointerSize:
        return ARGS_NONE;
      case COMMAND_GetAllMessages:
        return ARGS_NONE;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
      switch (m) {
      case COMMAND_DebuggablePackages:
        return ARGS_S;
      case COMMAND_SetBreakpointThreadNot:
        return ARGS_PS;
      case COMMAND_IsClassObfuscated:
        return ARGS_P;
      case COMMAND_GetWholeThing:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_8) {
      switch (m) {
      case COMMAND_PutBreakpointException:
        return ARGS_PIS;
      case NOTIFICATION_ExceptionLog:
        return ARGS_PIS;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_7) {
      switch (m) {
      case COMMAND_PinObject:
        return ARGS_P;
      case COMMAND_UnpinObject:
        return ARGS_P;
      case COMMAND_WasPinnedObjectDiscarded:
        return ARGS_PI;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_6) {
      switch (m) {
      // HeapAncestorInStatic changes with the level: ARGS_PP from level 6, ARGS_P at levels 1 to 5
      // and ARGS_PP again at level 0. receiveHeapAncestorsOutsideHeap reads it in that same order.
      case RESPONSE_HeapAncestorInStack:
        return ARGS_P;
      case RESPONSE_HeapAncestorInStatic:
        return ARGS_PP;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_5) {
      switch (m) {
      case COMMAND_GetClassInterfaces:
        return ARGS_PI;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_4) {
      switch (m) {
      case COMMAND_CountClassStaticFields:
        return ARGS_PII;
      case COMMAND_GetClassStaticFields:
        return ARGS_PIII;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_3) {
      switch (m) {
      case COMMAND_ModifyString:
        return ARGS_PPPS;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_2) {
      switch (m) {
      case COMMAND_GetThreadStatus:
        return ARGS_P;
      }
    }

    if (extendedProtocolVersion >= Extended_Protocol_Version_1) {
      switch (m) {
      case COMMAND_SetExtendedProtocolVersion:
        return ARGS_I;
      case COMMAND_DebuggablePackages:
        return ARGS_S;
      case COMMAND_SetBreakpointCondition:
        return ARGS_PI;
      case COMMAND_GetObjectFromAddress:
        return ARGS_P;
      case COMMAND_HeapSubsetAncestors:
        return ARGS_PII;
      case RESPONSE_HeapAncestorInPinTable:
        return ARGS_PP;
      case RESPONSE_HeapAncestorInStatic:
        return ARGS_P;
      case NOTIFICATION_AllocationLog:
        return ARGS_PPIP;
      case NOTIFICATION_BreakpointCondition:
        return ARGS_P;
      }
    }

    // Base layouts, used when no level block matched; these are the only layouts at level zero.
    switch (m) {
    case RESPONSE_Ok:
      return ARGS_NONE;
    case RESPONSE_NotOk:
      return ARGS_NONE;
    case RESPONSE_True:
      return ARGS_NONE;
    case RESPONSE_False:
      return ARGS_NONE;
    case RESPONSE_EndMultipleBlock:
      return ARGS_NONE;

    case RESPONSE_String:
      return ARGS_S;
    case RESPONSE_Integer:
      return ARGS_I;
    case RESPONSE_IS:
      return ARGS_IS;
    case RESPONSE_II:
      return ARGS_II;
    case RESPONSE_IIS:
      return ARGS_IIS;
    case RESPONSE_III:
      return ARGS_III;
    case RESPONSE_IIIS:
      return ARGS_IIIS;
    case RESPONSE_IIII:
      return ARGS_IIII;
    case RESPONSE_IIIIS:
      return ARGS_IIIIS;
    case RESPONSE_IIIII:
      return ARGS_IIIII;
    case RESPONSE_IIIIIS:
      return ARGS_IIIIIS;

    case COMMAND_IsOk:
      return ARGS_NONE;
    case COMMAND_FilenameCaseSensitivity:
      return ARGS_I;
    case COMMAND_Quit:
      return ARGS_I;
    case COMMAND_SetPauseInterval:
      return ARGS_I;
    case COMMAND_GetSourceDirectory:
      return ARGS_NONE;
    case COMMAND_NonDebuggablePackages:
      return ARGS_S;
    case COMMAND_RequestCodeCoverage:
      return ARGS_IS;
    case COMMAND_GetCurrentBreakpoint:
      return ARGS_NONE;
    case COMMAND_GetCurrentThread:
      return ARGS_NONE;
    case COMMAND_GetCurrentThrow:
      return ARGS_NONE;
    case COMMAND_IsCurrentThrowHandled:
      return ARGS_NONE;
    case COMMAND_IsDeadlockDetected:
      return ARGS_NONE;
    case COMMAND_GetExtendedProtocolVersion:
      return ARGS_NONE;

    case COMMAND_SpecialVM:
      return ARGS_I;
    case COMMAND_SpecialClass:
      return ARGS_PI;
    case COMMAND_SpecialField:
      return ARGS_PPI;
    case COMMAND_SpecialMethod:
      return ARGS_PI;
    case COMMAND_SpecialMonitor:
      return ARGS_PI;
    case COMMAND_SpecialThread:
      return ARGS_PI;

    case COMMAND_Run:
      return ARGS_NONE;
    case COMMAND_StepInto:
      return ARGS_P;
    case COMMAND_StepOver:
      return ARGS_P;
    case COMMAND_StepIntoBC:
      return ARGS_P;
    case COMMAND_StepOverBC:
      return ARGS_P;
    case COMMAND_StepOut:
      return ARGS_P;
    case COMMAND_StepToEndOfMethod:
      return ARGS_P;
    case COMMAND_DidStepFinish:
      return ARGS_NONE;
    case COMMAND_ContinueStep:
      return ARGS_NONE;
    case COMMAND_ContinueRun:
      return ARGS_NONE;
    case COMMAND_IsAtEndOfMethod:
      return ARGS_P;

    case COMMAND_PutBreakpointFileLine:
      return ARGS_PIS;
    case COMMAND_PutBreakpointMethodBytecode:
      return ARGS_PIS;
    case COMMAND_PutBreakpointMethod:
      return ARGS_PS;
    case COMMAND_PutBreakpointClass:
      return ARGS_PS;
    case COMMAND_PutBreakpointException:
      return ARGS_PS;
    case COMMAND_PutBreakpointClassLoad:
      return ARGS_PS;
    case COMMAND_PutBreakpointAllocationSize:
      return ARGS_PI;
    case COMMAND_PutBreakpointAllocationClass:
      return ARGS_PS;
    case COMMAND_PutBreakpointDeadlock:
      return ARGS_P;

    case RESPONSE_BreakpointLocation:
      return ARGS_PIIII;
    case COMMAND_RemoveBreakpoint:
      return ARGS_P;
    case COMMAND_RemoveAllBreakpoints:
      return ARGS_I;
    case COMMAND_SetBreakpointThread:
      return ARGS_PS;
    case COMMAND_SetBreakpointEnabled:
      return ARGS_PI;
    case COMMAND_SetBreakpointStop:
      return ARGS_PI;
    case COMMAND_SetBreakpointLog:
      return ARGS_PI;
    case COMMAND_SetBreakpointName:
      return ARGS_PS;
    case COMMAND_SetBreakpointEnableOtherBPs:
      return ARGS_PS;
    case COMMAND_SetBreakpointDisableOtherBPs:
      return ARGS_PS;
    case COMMAND_SetBreakpointPassCount:
      return ARGS_PI;

    case COMMAND_CountObjectsOfClass:
      return ARGS_P;
    case COMMAND_GetClassObject:
      return ARGS_P;
    case COMMAND_GetClassSuperClass:
      return ARGS_PI;
    case COMMAND_CountClassMethods:
      return ARGS_P;
    case COMMAND_GetClassMethods:
      return ARGS_P;
    case COMMAND_CountClassStaticFields:
      return ARGS_P;
    case COMMAND_GetClassStaticFields:
      return ARGS_PI;
    case COMMAND_CountClassFields:
      return ARGS_PII;
    case COMMAND_GetClassFields:
      return ARGS_PIII;
    case COMMAND_IsClassDebuggable:
      return ARGS_P;
    case COMMAND_SetClassDebuggable:
      return ARGS_PI;
    case COMMAND_GenerateSourceFile:
      return ARGS_P;
    case COMMAND_IsClassCodeCoverage:
      return ARGS_P;
    case COMMAND_SetClassCodeCoverage:
      return ARGS_PI;
    case COMMAND_DiscardClassCodeCoverage:
      return ARGS_P;

    case COMMAND_GetMethodLineRange:
      return ARGS_P;
    case COMMAND_GetMethodLines:
      return ARGS_P;
    case COMMAND_DisassembleMethod:
      return ARGS_PI;
    case RESPONSE_JavaLine:
      return ARGS_I;
    case RESPONSE_BytecodeLine:
      return ARGS_IS;
    case RESPONSE_AssemblyLine:
      return ARGS_PS;
    case COMMAND_HasMethodChanged:
      return ARGS_P;
    case COMMAND_GetMethodAccess:
      return ARGS_P;
    case COMMAND_GetJavaLine:
      return ARGS_PP;
    case COMMAND_GetLocation:
      return ARGS_PI;
    case COMMAND_GetMethodCodeCoverage:
      return ARGS_P;
    case COMMAND_GetCodeCoverageRatio:
      return ARGS_PP;
    case COMMAND_GetBytecodes:
      return ARGS_P;
    case COMMAND_GetBytecode:
      return ARGS_PI;

    case COMMAND_GetThreadGroups:
      return ARGS_I;
    case COMMAND_GetThreadGroupObject:
      return ARGS_P;
    case COMMAND_GetThreadGroupParent:
      return ARGS_P;
    case COMMAND_GetThreadGroupGroups:
      return ARGS_P;
    case COMMAND_GetThreadGroupThreads:
      return ARGS_P;

    case COMMAND_GetThreads:
      return ARGS_NONE;
    case COMMAND_GetThreadObject:
      return ARGS_P;
    case COMMAND_GetThreadRegisters:
      return ARGS_P;
    case COMMAND_GetThreadFloatRegisters:
      return ARGS_P;
    case COMMAND_ModifyThreadRegister:
      return ARGS_PIS;
    case COMMAND_GetStackFrame:
      return ARGS_PI;
    case COMMAND_GetStackFrames:
      return ARGS_P;
    case COMMAND_IsThreadSuspended:
      return ARGS_P;
    case COMMAND_SuspendThread:
      return ARGS_P;
    case COMMAND_ResumeThread:
      return ARGS_P;
    case COMMAND_GetThread:
      return ARGS_P;
    case COMMAND_GetThreadGroup:
      return ARGS_P;

    case COMMAND_GetArgs:
      return ARGS_PI;
    case COMMAND_GetLocals:
      return ARGS_PI;
    case COMMAND_GetSlots:
      return ARGS_PI;
    case COMMAND_ModifySlot:
      return ARGS_PS;
    case COMMAND_CountFields:
      return ARGS_PII;
    case COMMAND_GetFields:
      return ARGS_PIII;
    case COMMAND_CountArrayElements:
      return ARGS_PI;
    case COMMAND_GetArrayElements:
      return ARGS_PIII;
    case COMMAND_ModifyData:
      return ARGS_PPPS;
    case COMMAND_GetCourtesyInfo:
      return ARGS_PI;
    case COMMAND_GetFieldData:
      return ARGS_P;
    case COMMAND_FindFieldValue:
      return ARGS_PS;
    case COMMAND_GetArrayValues:
      return ARGS_P;
    case COMMAND_GetReturnValue:
      return ARGS_P;
    case COMMAND_GetReturnedValue:
      return ARGS_P;

    case COMMAND_GarbageCollection:
      return ARGS_NONE;
    case COMMAND_DumpMemory:
      return ARGS_PIS;
    case COMMAND_IsHeapAddressValid:
      return ARGS_P;
    case COMMAND_GetHeapObject:
      return ARGS_P;
    case COMMAND_CountHeap:
      return ARGS_NONE;
    case COMMAND_GetHeap:
      return ARGS_I;
    case COMMAND_HeapSubsetClass:
      return ARGS_PI;
    case COMMAND_HeapSubsetAncestors:
      return ARGS_PI;
    case COMMAND_HeapSubsetDescendants:
      return ARGS_P;
    case COMMAND_HeapSubsetRoots:
      return ARGS_NONE;

    case RESPONSE_HeapAncestorInStack:
      return ARGS_NONE;
    case RESPONSE_HeapAncestorInRegister:
      return ARGS_NONE;
    case RESPONSE_HeapAncestorInPinTable:
      return ARGS_NONE;
    case RESPONSE_HeapAncestorInStatic:
      return ARGS_PP;

    case COMMAND_GetMonitorThreadWaitingFor:
      return ARGS_P;
    case COMMAND_GetMonitorThreadBlockedFor:
      return ARGS_P;
    case COMMAND_GetMonitors:
      return ARGS_P;
    case COMMAND_GetWaitingThreads:
      return ARGS_P;
    case COMMAND_GetBlockedThreads:
      return ARGS_P;
    case COMMAND_GetMonitorForObject:
      return ARGS_P;
    case COMMAND_GetObjectWithMonitor:
      return ARGS_P;
    case COMMAND_GetMonitorEntryLocation:
      return ARGS_P;

    case NOTIFICATION_ProgramStopped:
      return ARGS_NONE;
    case NOTIFICATION_ProgramTerminated:
      return ARGS_NONE;
    case NOTIFICATION_DoYouWantToPause:
      return ARGS_NONE;
    case NOTIFICATION_ClassLoaded:
      return ARGS_PIIIS;
    case NOTIFICATION_ClassUnloaded:
      return ARGS_P;
    case NOTIFICATION_BreakpointChanged:
      return ARGS_NONE;
    case NOTIFICATION_BreakpointLog:
      return ARGS_P;
    case NOTIFICATION_ExceptionLog:
      return ARGS_PS;
    case NOTIFICATION_ClassLoadLog:
      return ARGS_PS;
    case NOTIFICATION_AllocationLog:
      return ARGS_PPIIP;
    case NOTIFICATION_DeadlockLog:
      return ARGS_P;
    }

    // Codes not listed are treated as carrying no arguments.
    return ARGS_NONE;
  }


  public boolean isRunning() {
    // there is an unsynchronized access to runningThread, but it's ok if
    // some current process tests the reference before it is changed
    return runningThread != null;
  }

  public boolean isStopped() {
    // Reads the stopped flag under its own lock, so it can be called while the event thread runs.
    return getSyncValue(SYNC_STOPPED);
  }

  public boolean isTerminated() {
    // Throws IllegalStateException while the program runs, before the terminated flag is read.
    throwIfRunning();
    return getSyncValue(SYNC_TERMINATED);
  }

  public boolean wasRunning() {
    return vmWasRunning;
  }


  public void disconnect() {
    // Terminates only a program that this debugger started; a program that was already running
    // when attached is left running.
    disconnect(!vmWasRunning);
  }

  public void disconnect(boolean terminate) {
    // While running, only flags are set. The run loop answers the next DoYouWantToPause with true
    // because a disconnect is pending. Once the loop ends, checkDisconnect calls back into
    // disconnect, which then takes the stopped path because runningThread is null by then.
    if (isRunning()) {
      setSyncValue(SYNC_TERMINATE_REQUESTED, terminate);
      setSyncValue(SYNC_DISCONNECT_REQUESTED, true);

    } else {
      disconnectWhileStopped(terminate);
    }
  }

  private void disconnectWhileStopped(boolean terminate) {
    // Done before taking the lock: the test thread calls the synchronized testConnection, so
    // joining it while holding the lock could wait on a thread that is itself waiting for that
    // lock.
    killTestConnectionThread();

    synchronized (this) {
      if (isConnected()) {
        // A terminated program gets no Quit. Quit 1 ends the debuggee, so pins are simply
        // forgotten; Quit 0 leaves it running, so each pin is released first.
        if (!getSyncValue(SYNC_TERMINATED)) {
          if (terminate) {
            pins.clear();
            transport.sendMessage(COMMAND_Quit, 1);
          } else {
            unpinAll();
            transport.sendMessage(COMMAND_Quit, 0);
          }
        }

        transport.disconnect();
        // Counts as a resume for the stopped listeners and empties the per-stop caches.
        incrementStoppedCount(false);
      }
    }
  }


  public void addConnectionLog(Object log) {
    // syncObjects[5] is the SYNC_CONNECTION_LOGS lock, shared with removeConnectionLog and log.
    synchronized (syncObjects[5]) {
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

        // Dropping the last log also clears logging, so callers stop formatting log lines.
        if (connectionLogs.size() == 0) {
          connectionLogs = null;
          logging = false;
        }
      }
    }
  }


  public synchronized String getName() {
    // Below level 14 the name cannot be asked for, and null is returned.
    if (extendedProtocolVersion >= Extended_Protocol_Version_14) {
      throwIfRunning();

      transport.sendMessage(COMMAND_GetVMName);
      int response = transport.receiveMessage();
      if (response == RESPONSE_String) {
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


  /**
   * Redefines loaded classes from a map of class name to new class bytes. Each name is looked up
   * in classesByName, and a List of same-named classes is expanded so that every loaded copy is
   * redefined; placeholders with pointer zero and repeats are skipped. Returns null on success,
   * otherwise the error messages gathered. Below level 20 nothing is sent and null is returned.
   */
  public synchronized String[] redefineClasses(Map nameToGuts) {
    throwIfRunning();

    List errors = new ArrayList();
    boolean success = true;

    if (extendedProtocolVersion >= Extended_Protocol_Version_20) {
      try {
        Map classToGuts = new HashMap();
        List classesAffected = new ArrayList(); // DebugFerrariClassInfo

        Iterator iKeys = nameToGuts.keySet().iterator();
        while (iKeys.hasNext()) {
          Object key = iKeys.next();
          Object guts = nameToGuts.get(key);

          Object c = classesByName.get(key);
          if (c instanceof DebugFerrariClassInfo) {
            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo)c;

            // classToGuts doubles as the repeat check, while classesAffected keeps the order for
            // the later redefinedClass calls.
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

        // From level 23 a single RedefineClass message carries the count, each class then appends
        // its pointer and bytes, and one block of results follows. Earlier levels send a full
        // message per class and read its results at once.
        if (extendedProtocolVersion >= Extended_Protocol_Version_23) {
          transport.sendMessage(COMMAND_RedefineClass, count);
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

        if (extendedProtocolVersion >= Extended_Protocol_Version_23) {
          // One block of results covers every class sent above; clazz is null because each failure
          // names its own class pointer.
          if (!receiveRedefineClassResults(errors, null)) {
            success = false;
          }
        }

        // The local class infos are told about their new definition only when every class
        // succeeded.
        if (success) {
          for (int i = 0; i < count; i++) {
            DebugFerrariClassInfo c = (DebugFerrariClassInfo)classesAffected.get(i);
            c.redefinedClass();
          }

          // Below level 23 the breakpoints are put again after redefinition, newest first.
          // putBreakpoint drops their old locations because each already has a pointer.
          if (extendedProtocolVersion < Extended_Protocol_Version_23) {
            // <= 22 only
            for (int i = breakpoints.size() - 1; i >= 0; i--) {
              DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint)breakpoints.get(i);
              putBreakpoint(bp);
            }
          }
        }

      } catch (Exception e) {
        // Any failure makes the call report failure with the errors gathered so far, including a
        // RuntimeException thrown by unexpectedResponse.
        e.printStackTrace();
        success = false;
      }
    }

    if (success) {
      return null;
    } else {
      return (String[])errors.toArray(new String[errors.size()]);
    }
  }

  private boolean redefineClass(DebugFerrariClassInfo clazz, byte[] guts, List errors) {
    // From level 23 only the pointer and bytes are appended to the message opened in
    // redefineClasses, and success is decided later from the batch reply.
    if (extendedProtocolVersion >= Extended_Protocol_Version_23) {
      // results are received once for all classes
      transport.sendPointer(clazz.classPtr);
      transport.sendBytes(guts);

      return true;

    } else {
      transport.sendMessage(COMMAND_RedefineClass, clazz.classPtr, guts);
      return receiveRedefineClassResults(errors, clazz);
    }
  }

  private boolean receiveRedefineClassResults(List errors, DebugFerrariClassInfo clazz) {
    // Reads until Ok or NotOk. Breakpoint changes caused by the redefinition may arrive in between
    // and are applied. Integer and IS replies each add a message for one failed class and do not
    // end the loop.
    while (true) {
      int response = transport.receiveMessage();

      if (response == NOTIFICATION_BreakpointChanged) {
        notifiedBreakpointChanged();

      } else if (response == RESPONSE_Integer) {
        DebugFerrariClassInfo c = findClass(transport.receivePointer());

        // DebugFerrariArb message 7 names a class that failed without a reason.
        errors.add(DebugFerrariArb.format(7, c.name));

      } else if (response == RESPONSE_IS) {
        DebugFerrariClassInfo c = findClass(transport.receivePointer());
        String reason = transport.receiveString();

        // An IncompatibleClassChangeError reason gets its own message 9; any other reason is
        // passed on in message 8.
        if (reason.equals("java/lang/IncompatibleClassChangeError")) {
          errors.add(DebugFerrariArb.format(9, c.name));
        } else {
          errors.add(DebugFerrariArb.format(8, c.name, reason));
        }

      } else if (response == RESPONSE_NotOk) {
        // A bare NotOk names the class only in per-class mode. In batch mode clazz is null and
        // only the messages added earlier are kept.
        if (clazz != null) {
          errors.add(DebugFerrariArb.format(7, clazz.name));
        }
        return false;

      } else if (response == RESPONSE_Ok) {
        return true;

      } else {
        unexpectedResponse(response, "class " + (clazz != null ? clazz.name : null));
      }
    }
  }


  void log(String item1) {
    // The shorter overloads forward to the seven-item form with nulls for the missing items.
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

  void log(String item1, String item2, String item3, String item4, String item5, String item6, String item7) {
    // Writes each non-null item as its own line to every registered log. java.awt.List targets
    // scroll to their last item, PrintStreams are flushed, and File targets are opened, written
    // and closed on every call, so no file handle stays open between calls.
    synchronized (syncObjects[5]) {
      if (connectionLogs != null) {
        int size = connectionLogs.size();

        for (int i = 0; i < size; i++) {
          Object log = connectionLogs.get(i);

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
              // The true argument opens the file in append mode, so each call adds to what earlier
              // calls wrote.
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
    
    /**
    * Receive expected: either command complete or bad opcode
    * @return true if command complete, false if bad opcode
    */
    private synchronized boolean receiveResponse() {
        // Accepts only Ok and NotOk; any other code throws through unexpectedResponse.
        int response = transport.receiveMessage();
        if (response != RESPONSE_Ok && response != RESPONSE_NotOk) {
            unexpectedResponse(response);
        }
        return response == RESPONSE_Ok;
    }
    
    /**
     * Forwards with no extra detail for the message.
     */
    private synchronized void unexpectedResponse(int response) {
        unexpectedResponse(response, null);
    }
    
    private synchronized void unexpectedResponse(int response, String info) {
        // The reply opcode indexes logStrings, so it must lie between 0 and 255.
        String message = "recv Unexpected " + logStrings[response];
        // Never returns normally: after logging, it disconnects the transport, marks the
        // connection lost and throws a RuntimeException, so code placed after a call to it is not
        // reached. Example: an unexpected 0x11 reply gives "recv Unexpected Integer (class Foo)"
        // when the info is "class Foo".
        if (info != null) {
            message += " (" + info + ")";
        }
        if (logging) {
            log(message);
        }
        transport.disconnect();
        
        // setSyncValue returns the old flag, so only the first thread to see the broken link
        // starts the listener notification; the event thread and the test thread make the same
        // test.
        boolean connectionLostAlreadyRecognized = setSyncValue(SYNC_CONNECTION_LOST, true);
        if (!connectionLostAlreadyRecognized) {
            // connectionLost runs on a new thread, so the listener code does not run on a thread
            // that holds this object's lock.
            new Thread("OJVM Connection Lost") {
                public void run() {
                    DebugFerrari.this.connectionLost();
                }
            }.start();
        }
        throw new RuntimeException (message);
    }
    
    
    private synchronized boolean receiveBooleanResponse() {
        // True and False are the only valid replies; anything else throws.
        boolean result = false;
        int response = transport.receiveMessage();
        if (response == RESPONSE_True) {
            result = true;
        } else if (response == RESPONSE_False) {
            result = false;
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    private synchronized int receiveIntegerResponse() {
        // An Integer reply is the only valid one; the 0 default is never returned because any
        // other reply throws.
        int result = 0;
        int response = transport.receiveMessage();
        if (response == RESPONSE_Integer) {
            result = transport.receiveInt();
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    private synchronized long receivePointerResponse() {
        // Pointers come as an Integer reply but are read with the transport's pointer width.
        long result = 0;
        int response = transport.receiveMessage();
        if (response == RESPONSE_Integer) {
            result = transport.receivePointer();
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    /**
    * If another thread is running commands with ferrari an exception is raised.
    * This routine is called by sync blocks that transmit commands.
    */
    private synchronized void throwIfRunning() {
        // Commands are refused while the event thread owns the program, except while talking is
        // set during a notification callback.
        if (runningThread != null && !talking) {
            throw new IllegalStateException (DebugFerrariArb.getString(5));
        }
    }
    
    /**
    * Set time (ms) to pause interval
    * @param interval milliseconds between debug loop events.
    */
    public synchronized void setPauseInterval(int interval) {
        throwIfRunning();
        transport.sendMessage(COMMAND_SetPauseInterval, interval);
        receiveResponse();
    }
    
    /**
    * Set package patterns for packages that should not be debugged into.
    * @param nonDebuggablePackages package patterns.
    */
    public synchronized void setNonDebuggablePackages(String nonDebuggablePackages) {
        throwIfRunning();
        transport.sendMessage(COMMAND_NonDebuggablePackages,
            nonDebuggablePackages);
        receiveResponse();
    }
    
    /**
    * Set package patterns for packages that should and should not be debugged into.
    * @param debuggablePackages package patterns to debug into.
    * @param nonDebuggablePackages package patterns not to debug into.
    */
    public synchronized void setDebuggablePackages(String debuggablePackages, String nonDebuggablePackages) {
        throwIfRunning();
        // From level 9 the debuggable list goes first. Below it the non-debuggable list goes
        // first, and the debuggable list follows only from level 1.
        if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
            transport.sendMessage(COMMAND_DebuggablePackages,
                debuggablePackages);
            receiveResponse();
            transport.sendMessage(COMMAND_NonDebuggablePackages,
                nonDebuggablePackages);
            receiveResponse();
        } else {
            transport.sendMessage(COMMAND_NonDebuggablePackages,
                nonDebuggablePackages);
            receiveResponse();
            if (extendedProtocolVersion >= Extended_Protocol_Version_1) {
                transport.sendMessage(COMMAND_DebuggablePackages,
                    debuggablePackages);
                receiveResponse();
            }
        }
    }
    
    
    /**
    * Request code coverage on a specific class
    * @param pkg package name
    * @param filename filename
    */
    public synchronized void requestCodeCoverage(String pkg, String filename) {
        // Package and file name travel as one string joined by a space, such as "a.b Foo.java".
        // This method sends 1 to start coverage; unrequestCodeCoverage sends 0 to stop.
        String pf = pkg + " " + filename;
        transport.sendMessage(COMMAND_RequestCodeCoverage, 1, pf);
        receiveResponse();
    }
    
    /**
    * Stop code coverage on a specific class
    * @param pkg package name
    * @param filename filename
    */
    public synchronized void unrequestCodeCoverage(String pkg, String filename) {
        String pf = pkg + " " + filename;
        transport.sendMessage(COMMAND_RequestCodeCoverage, 0, pf);
        receiveResponse();
    }
    
    /**
    * Discard all collected coverage data
    */
    public synchronized void discardCodeCoverage() {
        // A zero class pointer is sent, which this method's contract takes to mean every class.
        long classPtr = 0;
        transport.sendMessage(COMMAND_DiscardClassCodeCoverage, classPtr);
        receiveResponse();
    }
    
    private boolean isBreakpointCommand(int command) {
      // 80 to 89 are COMMAND_PutBreakpointFileLine (0x50) through COMMAND_PutBreakpointWatchpoint
      // (0x59).
      return command >= 80 && command <= 89;
    }
    
    public synchronized DebugBreakpointPackageFileLine putBreakpointPackageFileLine(
        String pkg, String filename, int line) {
        DebugFerrariBreakpointPackageFileLine bp =
            new DebugFerrariBreakpointPackageFileLine (this, pkg, filename, line);
        // Each put method adds the breakpoint to the list before sending it: putBreakpoint may
        // read a change notification for the new pointer, and receiveAndUpdateBreakpoint finds the
        // breakpoint by searching this list.
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointFileLine putBreakpointFileLine(String filename, int line) {
        DebugFerrariBreakpointFileLine bp =
            new DebugFerrariBreakpointFileLine(this, filename, line);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointMethodBytecode putBreakpointMethodBytecode(
        String method, int bytecodeOffset) {
        DebugFerrariBreakpointMethodBytecode bp =
            new DebugFerrariBreakpointMethodBytecode(this, method, bytecodeOffset);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointMethod putBreakpointMethod(String method) {
        DebugFerrariBreakpointMethod bp =
            new DebugFerrariBreakpointMethod(this, method);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointClass putBreakpointClass(String clazz) {
        DebugFerrariBreakpointClass bp =
            new DebugFerrariBreakpointClass(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointException putBreakpointException(String exception) {
        // Defaults to stopping on both caught and uncaught throws.
        return putBreakpointException(exception, true, true);
    }
    public synchronized DebugBreakpointException putBreakpointException(String exception, boolean caught, boolean uncaught) {
        DebugFerrariBreakpointException bp =
            new DebugFerrariBreakpointException(this, exception, caught, uncaught);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointClassLoad putBreakpointClassLoad(String clazz) {
        DebugFerrariBreakpointClassLoad bp =
            new DebugFerrariBreakpointClassLoad(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointAllocationThreshold putBreakpointAllocationThreshold(int threshold) {
        DebugFerrariBreakpointAllocationThreshold bp =
            new DebugFerrariBreakpointAllocationThreshold(this, threshold);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointAllocationClass putBreakpointAllocationClass(String clazz) {
        DebugFerrariBreakpointAllocationClass bp =
            new DebugFerrariBreakpointAllocationClass(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointDeadlock putBreakpointDeadlock() {
        DebugFerrariBreakpointDeadlock bp =
            new DebugFerrariBreakpointDeadlock(this);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }

    public synchronized DebugBreakpointWatchpoint putBreakpointWatchpoint(String className,
        String fieldName, boolean access, boolean modify) {
        // Watchpoints need level 26; below it nothing is created and null is returned.
        if (extendedProtocolVersion >= Extended_Protocol_Version_26) {
            DebugFerrariBreakpointWatchpoint bp =
                new DebugFerrariBreakpointWatchpoint(this, className, fieldName, access, modify);
            breakpoints.add(bp);
            putBreakpoint(bp);
            return bp;
        }
        return null;
    }
    
    synchronized void putBreakpoint(DebugFerrariBreakpoint bp) {
        // Sends a breakpoint's definition and stores the pointer the debuggee assigns. A zero
        // pointer asks for a new breakpoint; a non-zero pointer redefines an existing one, as when
        // breakpoints are put again after class redefinition.
        throwIfRunning();
        
        boolean newBreakpoint = (bp.bpPtr == 0);
        // Old locations are dropped so that the locations streamed back are not added twice.
        if (!newBreakpoint) {
            bp.locations = null;
        }
        
        // Write message
        if (bp instanceof DebugFerrariBreakpointPackageFileLine) {
            DebugFerrariBreakpointPackageFileLine bppfl =
                (DebugFerrariBreakpointPackageFileLine)bp;
            // Package-qualified breakpoints reuse the file-line command with "pkg filename" as the
            // string, such as "a.b Foo.java"; receiveAndUpdateBreakpoint splits it at the first
            // space.
            String pf = bppfl.pkg + ' ' + bppfl.filename;
            int line = bppfl.line;
            transport.sendMessage(COMMAND_PutBreakpointFileLine, bp.bpPtr, line, pf);
        } else if (bp instanceof DebugFerrariBreakpointFileLine) {
            DebugFerrariBreakpointFileLine bpfl = (DebugFerrariBreakpointFileLine)bp;
            String filename = bpfl.filename;
            int line = bpfl.line;
            
            transport.sendMessage(COMMAND_PutBreakpointFileLine, bp.bpPtr, line, filename);
        } else if (bp instanceof DebugFerrariBreakpointMethodBytecode) {
            DebugFerrariBreakpointMethodBytecode bpmb = (DebugFerrariBreakpointMethodBytecode)bp;
            String method = bpmb.method;
            int bytecodeOffset = bpmb.bytecodeOffset;
            transport.sendMessage(COMMAND_PutBreakpointMethodBytecode, bp.bpPtr, bytecodeOffset, method);
        } else if (bp instanceof DebugFerrariBreakpointMethod) {
            DebugFerrariBreakpointMethod bpm = (DebugFerrariBreakpointMethod)bp;
            String method = bpm.method;
            transport.sendMessage(COMMAND_PutBreakpointMethod, bp.bpPtr, method);
        } else if (bp instanceof DebugFerrariBreakpointClass) {
            DebugFerrariBreakpointClass bpc = (DebugFerrariBreakpointClass)bp;
            String classname = bpc.classname;
            transport.sendMessage(COMMAND_PutBreakpointClass, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointException) {
            DebugFerrariBreakpointException bpe = (DebugFerrariBreakpointException)bp;
            String exception = bpe.exception;
            // From level 8 a flag word says which throws stop: bit 1 for caught and bit 2 for
            // uncaught, so both give 3. Older levels send only the exception name.
            if (extendedProtocolVersion >= Extended_Protocol_Version_8) {
                int flags = 0;
                if (bpe.caught) {
                    flags |= 1;
                }
                if (bpe.uncaught) {
                    flags |= 2;
                }
                transport.sendMessage(COMMAND_PutBreakpointException, bp.bpPtr, flags, exception);
            } else {
                transport.sendMessage(COMMAND_PutBreakpointException, bp.bpPtr, exception);
            }
        } else if (bp instanceof DebugFerrariBreakpointClassLoad) {
            DebugFerrariBreakpointClassLoad bpcl = (DebugFerrariBreakpointClassLoad)bp;
            String classname = bpcl.classname;
            transport.sendMessage(COMMAND_PutBreakpointClassLoad, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointAllocationThreshold) {
            DebugFerrariBreakpointAllocationThreshold bpat = (DebugFerrariBreakpointAllocationThreshold)bp;
            int threshold = bpat.threshold;
            transport.sendMessage(COMMAND_PutBreakpointAllocationSize, bp.bpPtr, threshold);
        } else if (bp instanceof DebugFerrariBreakpointAllocationClass) {
            DebugFerrariBreakpointAllocationClass bpac = (DebugFerrariBreakpointAllocationClass)bp;
            String classname = bpac.classname;
            transport.sendMessage(COMMAND_PutBreakpointAllocationClass, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointDeadlock) {
            transport.sendMessage(COMMAND_PutBreakpointDeadlock, bp.bpPtr);
        } else if (bp instanceof DebugFerrariBreakpointWatchpoint) {
            DebugFerrariBreakpointWatchpoint bpw = (DebugFerrariBreakpointWatchpoint)bp;
            // Watchpoints send "class field" and a flag word, bit 1 for access and bit 2 for
            // modification, so watching both sends 3.
            String classSpaceField = bpw.classname + ' ' + bpw.fieldname;
            int flags = 0;
            if (bpw.access) {
                flags |= 1;
            }
            if (bpw.modify) {
                flags |= 2;
            }
            transport.sendMessage(COMMAND_PutBreakpointWatchpoint, bp.bpPtr, flags, classSpaceField);
        }
        
        // Reads until the debuggee answers with the pointer. A change notification before it sets
        // the pointer first and then updates the listed breakpoint, which is why the caller has
        // already added it. Other codes are skipped.
        for ( ; ; ) {
            int response = transport.receiveMessage();
            if (response == NOTIFICATION_BreakpointChanged) {
                response = transport.receiveMessage();
                if (isBreakpointCommand(response)) {
                    bp.bpPtr = transport.receivePointer();
                    receiveAndUpdateBreakpoint(response, bp.bpPtr);
                }
                continue;  // received more info
            } else if (response == RESPONSE_Integer) {
                bp.bpPtr = transport.receivePointer();
                return;
            }
        }
    }
    
/**
* Reads a breakpoint description and applies it to the known breakpoint with the given pointer.
*/
private synchronized DebugFerrariBreakpoint receiveAndUpdateBreakpoint (
    int response, long bpPtr) {
        // Decodes a breakpoint description into a temporary breakpoint with no owner, copies it
        // onto the listed breakpoint with the same pointer and returns that one. The first code
        // gives the kind; flags, name, the enable and disable lists, thread filters and locations
        // follow in that order.
        DebugFerrariBreakpoint bp = null;
        int value;
        String text;
        int space;
        switch (response) {
            case COMMAND_PutBreakpointFileLine:
            {
                value = transport.receiveInt();
                text = transport.receiveString();
                // No space means a plain file-line breakpoint; otherwise the text is "pkg
                // filename".
                space = text.indexOf(' ');
                if (space == -1) {
                    bp = new DebugFerrariBreakpointFileLine(null,
                        text, value);
                } else {
                    String pkg = text.substring(0, space);
                    String filename = text.substring(space+1);
                    bp = new DebugFerrariBreakpointPackageFileLine(null,
                        pkg, filename, value);
                }
            }
            break;
            
            case COMMAND_PutBreakpointMethodBytecode:
                value = transport.receiveInt();
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointMethodBytecode(null,
                    text, value);
                break;
                
            case COMMAND_PutBreakpointMethod:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointMethod(null,
                    text);
                break;
                
            case COMMAND_PutBreakpointClass:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointClass(null,
                    text);
                break;
                
            case COMMAND_PutBreakpointException:
            {
                boolean caught = true;
                boolean uncaught = true;
                // Below level 8 no flag word is sent, and both kinds of throw stay selected.
                if (extendedProtocolVersion >= Extended_Protocol_Version_8) {
                    value = transport.receiveInt();
                    if ((value & 1) == 0) {
                        caught = false;
                    }
                    if ((value & 2) == 0) {
                        uncaught = false;
                    }
                }
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointException(null,
                    text, caught, uncaught);
                break;
            }
            case COMMAND_PutBreakpointClassLoad:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointClassLoad(null, text);
                break;
                
            case COMMAND_PutBreakpointAllocationSize:
                value = transport.receiveInt();
                bp = new DebugFerrariBreakpointAllocationThreshold(null, value);
                break;
                
            case COMMAND_PutBreakpointAllocationClass:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointAllocationClass(null, text);
                break;
                
            case COMMAND_PutBreakpointDeadlock:
                bp = new DebugFerrariBreakpointDeadlock(null);
                break;
                
            case COMMAND_PutBreakpointWatchpoint:
            {
                boolean access = true;
                boolean modify = true;
                value = transport.receiveInt();
                if ((value & 1) == 0) {
                    access = false;
                }
                if ((value & 2) == 0) {
                    modify = false;
                }
                text = transport.receiveString();
                // The text is "class field", split at the first space.
                space = text.indexOf(' ');
                bp = new DebugFerrariBreakpointWatchpoint(null,
                        text.substring(0, space), text.substring(space+1), access, modify);
                break;
            }
        }
        
        // IIIIS carries enabled, pass count, stop, log and name.
        response = transport.receiveMessage();
        if (response == RESPONSE_IIIIS) {
            bp.enabled = transport.receiveInt() != 0;
            bp.passCount = transport.receiveInt();
            // A pass count of zero is stored as 1.
            if (bp.passCount == 0) {
                bp.passCount = 1;
            }
            bp.stop = transport.receiveInt() != 0;
            bp.log = transport.receiveInt() != 0;
            bp.name = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == RESPONSE_String) {
            bp.enableOtherBPs = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == RESPONSE_String) {
            bp.disableOtherBPs = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == RESPONSE_String) {
            bp.threadname = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }

        // From level 9 a thread-exclusion name may follow.
        if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
            response = transport.receiveMessage();
            if (response == RESPONSE_String) {
                bp.threadnameNot = transport.receiveString();
            }
        }
        
        response = transport.receiveMessage();
        while (response == RESPONSE_BreakpointLocation) {
            // Each BreakpointLocation message is followed by a location in receiveLocation format;
            // caching is off because the location belongs to the breakpoint.
            DebugLocation bpl = receiveLocation(false);
            bp.addLocation(bpl);
            
            response = transport.receiveMessage();
        }
        
        if (response == RESPONSE_EndMultipleBlock) {
            // The search runs from the end, as in findBreakpoint; an unknown pointer is an error
            // and does not create a breakpoint.
            for (int index = breakpoints.size()-1; index >= 0; --index) {
                DebugFerrariBreakpoint bpInList =
                    (DebugFerrariBreakpoint)breakpoints.get(index);
                if (bpInList.bpPtr == bpPtr) {
                    bpInList.updateChanges(bp);
                    return bpInList;
                }
            }
            throw new RuntimeException("Unable to update breakpoint, bpPtr does not match any known breakpoints");
        } else {
            unexpectedResponse(response);
            return null;
        }
    }
    
    synchronized boolean removeBreakpoint(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        long bpPtr = bp.bpPtr;
        // The breakpoint leaves the list and is disconnected before the debuggee answers, so a
        // NotOk reply still leaves it removed here.
        breakpoints.remove(bp);
        bp.disconnect();
        transport.sendMessage(COMMAND_RemoveBreakpoint, bpPtr);
        
        return receiveResponse();
    }
    
    private void disconnectBreakpoints() {
        // Disconnects from the end and then clears; used on termination, on a lost connection, on
        // disconnect requests and by removeAllBreakpoints.
        for (int i = breakpoints.size()-1; i >= 0; --i) {
            DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint)breakpoints.get(i);
            bp.disconnect();
        }
        breakpoints.clear();
    }
    
    public synchronized void removeAllBreakpoints() {
        throwIfRunning();
        disconnectBreakpoints();
        transport.sendMessage(COMMAND_RemoveAllBreakpoints, 0);
        
        receiveResponse();
    }
    
    synchronized boolean setBreakpointThread(DebugFerrariBreakpoint bp) {
        throwIfRunning();      
        // Each setter below sends one property with the breakpoint's pointer and returns whether
        // the debuggee answered Ok.
        transport.sendMessage(COMMAND_SetBreakpointThread, bp.bpPtr, bp.threadname);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointThreadNot(DebugFerrariBreakpoint bp) {
        if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
            throwIfRunning();
            
            transport.sendMessage(COMMAND_SetBreakpointThreadNot, bp.bpPtr, bp.threadnameNot);
            return receiveResponse();
        }
        return false;
    }
    
    synchronized boolean setBreakpointEnabled(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointEnabled, bp.bpPtr, bp.enabled ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointStop(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointStop, bp.bpPtr, bp.stop ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointLog(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointLog, bp.bpPtr, bp.log ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointName(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointName, bp.bpPtr, bp.name);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointEnableOtherBPs(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointEnableOtherBPs, bp.bpPtr, bp.enableOtherBPs);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointDisableOtherBPs(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointDisableOtherBPs, bp.bpPtr, bp.disableOtherBPs);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointCondition(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        if (extendedProtocolVersion >= Extended_Protocol_Version_1) {
            // Only whether a condition exists is sent, as 1 or 0; the condition itself is
            // evaluated here when NOTIFICATION_BreakpointCondition arrives. Level 0 debuggees
            // cannot take conditions.
            transport.sendMessage(COMMAND_SetBreakpointCondition, bp.bpPtr,
                bp.condition != null ? 1 : 0);
            return receiveResponse();
        }
        return false;
    }
    
    synchronized boolean setBreakpointPassCount(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(COMMAND_SetBreakpointPassCount, bp.bpPtr, bp.passCount);
        return receiveResponse();
    }
    
    /**
     * Include/exclude instances from a breakpoint
     *
     *  @param bp Breakpoint to modify
     *  @param data Object instance to modify
     *  @param add True to add, False to remove
     *  @return true if the command completed
     */
    synchronized boolean modifyBreakpointInstanceFilter(
            DebugFerrariBreakpoint bp, DebugFerrariDataCompositeInfo data, boolean add) {        
        // A zero address names no instance. The third argument is 1 to include the instance and -1
        // to exclude it; below level 26 nothing is sent and false is returned.
        if (data.address == 0) {
            return false;
        }
        throwIfRunning();               
        if (extendedProtocolVersion >= Extended_Protocol_Version_26) {
            transport.sendMessage(COMMAND_BreakpointInstanceFilter, bp.bpPtr, data.address, add ? 1 : -1);
            return receiveResponse();
        }
        return false;
    }

    /**
     * Include/exclude instances from a breakpoint
     *
     *  @param bp Breakpoint to modify
     *  @param dataAddress Data address of the object instance to modify
     *  @param add True to add, False to remove
     *  @return true if the command completed
     */
    synchronized boolean modifyBreakpointInstanceFilter(
            DebugFerrariBreakpoint bp, long dataAddress, boolean add) {        
        // Same exchange as the overload above, for a raw address.
        if (dataAddress == 0) {
            return false;
        }
        throwIfRunning();               
        if (extendedProtocolVersion >= Extended_Protocol_Version_26) {
            transport.sendMessage(COMMAND_BreakpointInstanceFilter, bp.bpPtr, dataAddress, add ? 1 : -1);
            return receiveResponse();
        }
        return false;
    }

    /**
     *  Requests that the debuggee pause.
     *  @see #resume
     *  @see #start
     */             
    public void pauseProgram() {
        // Only sets a flag: the debuggee asks through DoYouWantToPause, and
        // notifiedDoYouWantToPause consumes the flag.
        setSyncValue(SYNC_PAUSE_REQUESTED, true);
    }

    public void cancelPauseProgram() {
        // Clears a pause request that the debuggee has not yet asked about.
        setSyncValue(SYNC_PAUSE_REQUESTED, false);
    }

    /**
     *  Resume debuggee execution.
     *  @see #start
     *  @see #stepIntoBC
     *  @see #stepOverBC
     *  @see #pauseProgram
     */             
    public synchronized void resume() {
        doRunCommand(COMMAND_Run, null);
    }
    
    public synchronized void start(boolean stepOverClassInit) {
        // The first start, while stoppedCount is still zero, steps over or into according to the
        // argument. Later calls pass -1 (COMMAND_Start), which sends nothing and reports the
        // program as stopped again.
        if (stoppedCount == 0) {
            if (stepOverClassInit) {
                doRunCommand(COMMAND_StepOver, null);
            } else {
                doRunCommand(COMMAND_StepInto, null);
            }
        } else {
            doRunCommand(-1, null);
        }
    }
    
    synchronized void stepInto(DebugFerrariThreadInfo thread) {
        // Step commands name the thread to step; doRunCommand sends pointer zero for a thread that
        // has exited.
        doRunCommand(COMMAND_StepInto, thread);
    }
    
    synchronized void stepOver(DebugFerrariThreadInfo thread) {
        doRunCommand(COMMAND_StepOver, thread);
    }
    
    synchronized void stepIntoBC(DebugFerrariThreadInfo thread) {
        doRunCommand(COMMAND_StepIntoBC, thread);
    }
    
    synchronized void stepOverBC(DebugFerrariThreadInfo thread) {
        doRunCommand(COMMAND_StepOverBC, thread);
    }
    
    synchronized void stepOut(DebugFerrariThreadInfo thread) {
        doRunCommand(COMMAND_StepOut, thread);
    }

  synchronized void stepToEndOfMethod(DebugFerrariThreadInfo thread)
  {
    doRunCommand(COMMAND_StepToEndOfMethod, thread);
  }

  /**
   * Returns whether a thread is at the end of a method.
   * @param thread the thread
   * @return true if thread is at end of method
   */
  synchronized boolean isAtEndOfMethod(DebugFerrariThreadInfo thread)
  {
    throwIfRunning();
    // Asks with the thread's pointer and expects True or False.
    transport.sendMessage(COMMAND_IsAtEndOfMethod, thread.threadPtr);
    return receiveBooleanResponse();
  }
  /**
   * Returns whether the step finished or was interrupted by an event.
   * @return true if the step finished, false if it was interrupted by an event
   */
  public synchronized boolean didStepFinish()
  {
    throwIfRunning();
    transport.sendMessage(COMMAND_DidStepFinish);

    boolean stepFinished = false;
    int response = transport.receiveMessage();

    // True and False answer the question. NotOk means the debuggee is busy and becomes an
    // IllegalStateException with message 6 rather than a protocol error, so the connection stays
    // up.
    if (response == RESPONSE_True)
    {
      stepFinished = true;
    }
    else if (response == RESPONSE_False)
    {
      stepFinished = false;
    }
    else if (response == RESPONSE_NotOk)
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
    doRunCommand(COMMAND_ContinueStep, null);
  }

  private synchronized void doRunCommand(int command, DebugFerrariThreadInfo thread)
  {
    // Starts a run or step. The stopped flag is cleared and a new generation begins before the
    // loop starts, so no query answers from the previous stop's caches.
    throwIfRunning();

    runCommand = command;
    // The thread pointer is zero when no thread is given or when it has exited.
    if (thread == null || thread.exited)
    {
      runCommandThreadPtr = 0;
    }
    else
    {
      runCommandThreadPtr = thread.threadPtr;
    }

    setSyncValue(SYNC_STOPPED, false);
    incrementStoppedCount(false);

    // ContinueRun, used only by the constructor, runs the loop on the calling thread, so
    // construction returns once the attached program has paused. Every other command starts a new
    // thread and this call returns at once.
    if (command == COMMAND_ContinueRun)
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
    // The test thread must be gone before this thread starts talking to the debuggee.
    killTestConnectionThread();

    synchronized (this)
    {
      // The run command goes out under the lock; Run, ContinueStep and ContinueRun carry no
      // thread, -1 sends nothing and the step commands carry the thread pointer.
      switch (runCommand)
      {
        case COMMAND_Run:
        case COMMAND_ContinueStep:
        case COMMAND_ContinueRun:
          transport.sendMessage(runCommand);
          break;
        case -1:
          break;
        default:
          transport.sendMessage(runCommand, runCommandThreadPtr);
      }
    }

    // Classes loaded during this run, newest first; their class loaders are checked once the
    // program stops.
    List classesLoaded = new ArrayList();
    if (runCommand != -1)
    {
      // Notifications are read one at a time, each under the lock, so other threads can get in
      // between them. The loop ends when the program stops, terminates or the transport
      // disconnects.
      for (;;)
      {
        synchronized (this)
        {
          int notification = transport.receiveMessage();

          switch (notification)
          {
          // ProgramStopped only sets the flag; the test below then ends the loop.
          case NOTIFICATION_ProgramStopped:
            // program stopped
            setSyncValue(SYNC_STOPPED, true);
            break;
          case NOTIFICATION_ProgramTerminated:
            // program terminating
            notifiedProgramTerminating();
            setSyncValue(SYNC_TERMINATED, true);
            break;
          case NOTIFICATION_DoYouWantToPause:
            // Waits 10 ms before answering the pause question.
            try { Thread.sleep(10); } catch (Throwable t) { }
            notifiedDoYouWantToPause();
            break;
          case NOTIFICATION_ClassLoaded:
            notifiedClassLoaded(classesLoaded);
            break;
          case NOTIFICATION_ClassUnloaded:
            notifiedClassUnloaded();
            break;
          case NOTIFICATION_BreakpointChanged:
            notifiedBreakpointChanged();
            break;
          case NOTIFICATION_BreakpointLog:
            notifiedBreakpointLog();
            break;
          case NOTIFICATION_ExceptionLog:
            notifiedExceptionLog();
            break;
          case NOTIFICATION_ClassLoadLog:
            notifiedClassLoadLog();
            break;
          case NOTIFICATION_AllocationLog:
            notifiedAllocationLog();
            break;
          case NOTIFICATION_DeadlockLog:
            notifiedDeadlockLog();
            break;
          case NOTIFICATION_WatchpointLog:
            notifiedWatchpointLog();
            break;
          case NOTIFICATION_BreakpointCondition:
            notifiedBreakpointCondition();
            break;
          default:
            break;
          }
        }

        // Tested outside the lock after each notification.
        if ((!isConnected()) || (getSyncValue(SYNC_STOPPED)) ||
            (getSyncValue(SYNC_TERMINATED)))
        {
          break;
        }
      }
    }
    else
    {
      // With -1 nothing was sent, so the program is already stopped and is just reported so.
      setSyncValue(SYNC_STOPPED, true);
    }

    // Cleared before the listeners run, so they and checkDisconnect can issue commands.
    runningThread = null;

    // Starts the new generation and tells the stopped listeners the program has stopped.
    incrementStoppedCount(true);

    // A requested disconnect comes first; listeners hear programTerminated only when termination
    // was requested.
    if (checkDisconnect())
    {
      if (getSyncValue(SYNC_TERMINATE_REQUESTED) && debugListener!=null)
      {
        debugListener.programTerminated();
      }
    }
    else if (getSyncValue(SYNC_TERMINATED))
    {
      // The program ended: pins are void, listeners are told, and the link is closed without a
      // Quit because the terminated flag is set.
      pins.clear();

      if (debugListener!=null)
      {
        debugListener.programTerminated();
      }

      disconnect(false);
      disconnectBreakpoints();
    }
    else if (getSyncValue(SYNC_STOPPED))
    {
      // 73 is COMMAND_ContinueRun (0x49): the attach-time pause in the constructor skips the class
      // loader check, the pin check, the listener call and the test thread.
      if (runCommand != 73)
      {
        checkClassLoaders(classesLoaded);

        checkPinnedObjects();

        if (debugListener!=null)
        {
          debugListener.programStopped();
        }

        // programStopped may resume the program from the listener, which sets runningThread again;
        // the test thread is started only when it did not.
        if (runningThread==null)
        {
          startTestConnectionThread();
        }
      }
    }
    else
    {
      // The loop ended without a stop or termination, so the transport is no longer connected.
      setSyncValue(SYNC_CONNECTION_LOST, true);
      connectionLost();
    }
  }

  private void connectionLost()
  {
    // Tells the listeners and then disconnects every breakpoint; reached from run(), from the test
    // thread and from unexpectedResponse.
    if (debugListener!=null)
    {
      debugListener.connectionLost();
    }

    disconnectBreakpoints();
  }

  private void startTestConnectionThread()
  {
    // While the program is stopped, test the connection every 3 seconds
    if (extendedProtocolVersion >= Extended_Protocol_Version_22)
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
              } while (DebugFerrari.this.testConnection());

              // the lost connection may already have been recognized elsewhere
              boolean connectionLostAlreadyRecognized =
                setSyncValue(SYNC_CONNECTION_LOST, true);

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
    // Interrupts the test thread until it has ended, waiting up to a second per attempt; an
    // interrupt during its sleep ends the thread through InterruptedException.
    Thread t = testConnectionThread;

    if (t != null)
    {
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
    // Carries out a disconnect requested while the program was running, now that it has stopped;
    // returns whether one was pending.
    if (getSyncValue(SYNC_DISCONNECT_REQUESTED))
    {
      boolean terminate = getSyncValue(SYNC_TERMINATE_REQUESTED);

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
      // Reads a class-load notification: pointer, access flags, object size, primitive flag and
      // name, then how to find the source file, then from level 27 the class loader. The new class
      // is added to every class index and to the front of classesLoaded.
      long classPtr = transport.receivePointer();
      int access = transport.receiveInt();
      int sizeOfObject = transport.receiveInt();
      boolean isPrimitive = (transport.receiveInt() != 0);
      String classname = transport.receiveString();
      String filename = null;
      int response = transport.receiveMessage();
      // The source file comes as a String, is derived from the class name (True) or is unknown
      // (False, stored as an empty name).
      if (response == RESPONSE_String)
      {
        filename = transport.receiveString();
      }
      else if (response == RESPONSE_True)
      {
        // derive the source file name from the outermost class name
        int start = classname.lastIndexOf('.') + 1;
        // Example: "a.b.Outer$Inner" gives start 4, end 9 and "Outer.java"; a name without '$'
        // uses everything after the last dot.
        int end = classname.indexOf('$', start);
        if (end == -1) end = classname.length();
        filename = classname.substring(start, end) + ".java";
      }
      else if (response == RESPONSE_False)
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

      if (extendedProtocolVersion >= Extended_Protocol_Version_27)
      {
        response = transport.receiveMessage();

        // II carries the loader object's address and its class pointer. False still calls
        // setClassLoader, with zeros; below level 27 setClassLoader is not called at all.
        if (response == RESPONSE_II)
        {
          classLoaderAddress = transport.receivePointer();
          classLoaderClassPtr = transport.receivePointer();
          classLoaderInfoReceived = true;
        }
        else if (response == RESPONSE_False)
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

      // Inserted at the front, so checkClassLoaders walks the classes from the most recently
      // loaded one.
      classesLoaded.add(0, clazz);
      classes.add(clazz);

      classesByPtr.put(new Long(classPtr), clazz);

      // A name can map to a List when several loaded classes share it; both name maps are kept
      // this way.
      DebugShared.putClass(classesByName, classname, clazz);
      DebugShared.putClass(classesByNameWithoutPackage, clazz.getNameWithoutPackage(), clazz);
    }
  }

  private void notifiedClassUnloaded()
  {
    synchronized (this)
    {
      // Removes the class from every index and marks it expired; an unknown pointer is ignored.
      long classPtr = transport.receivePointer();

      Long key = new Long(classPtr);
      DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesByPtr.get(key);

      if (clazz != null)
      {
        classes.remove(clazz);
        classesByPtr.remove(key);

        DebugShared.removeClass(classesByName, clazz.getName(), clazz);
        DebugShared.removeClass(classesByNameWithoutPackage, clazz.getNameWithoutPackage(), clazz);

        clazz.expired = true;
      }
    }
  }

  private void notifiedBreakpointChanged()
  {
    DebugBreakpoint bpChanged = null;

    synchronized (this)
    {
      // The description starts with a PutBreakpoint code; any other code changes nothing and the
      // listener is not called. The listener runs outside the lock.
      int response = transport.receiveMessage();
      if (isBreakpointCommand(response))
      {
        long bpPtr = transport.receivePointer();

        bpChanged = receiveAndUpdateBreakpoint(response, bpPtr);
      }
    }

    if ((bpChanged != null) && (debugListener!=null))
    {
      debugListener.breakpointChanged(bpChanged);
    }
  }

  private void notifiedBreakpointLog()
  {
    // Log notifications share one pattern: start a new generation, read breakpoint, thread and
    // stack under the lock with talking set, call the log listener outside the lock, start another
    // generation, then answer Ok so the debuggee continues.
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

    // The listener runs without the lock; talking is still true, so its queries pass
    // throwIfRunning.
    if (bpLogListener != null)
    {
      bpLogListener.logBreakpoint(bp, thread, stack);
    }

    // Discards anything cached while the listener ran, before the debuggee continues.
    incrementStoppedCount(false);

    synchronized (this)
    {
      // Ok releases the debuggee, and talking is cleared in the same locked block.
      transport.sendMessage(RESPONSE_Ok);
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
      
	  // Below level 8 the caught flag is not sent and is taken as false.
	  if (extendedProtocolVersion >= Extended_Protocol_Version_8)
	  {
      	caught = transport.receiveInt() != 0;
	  }  
	  else
	  {
	    caught = false;	
	  }
	    
      classname = transport.receiveString();
      // The detail string comes before thread and stack; any other reply throws through
      // unexpectedResponse.
      int response = transport.receiveMessage();

      if (response == RESPONSE_String)
      {
        detail = transport.receiveString();
        thread = receiveThread(true);
        stack = receiveStack(thread);
      }
      else unexpectedResponse(response);
    }

    if ((thread != null) && (bpLogListener != null))
    {
      bpLogListener.logException(bp, classname, detail, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(RESPONSE_Ok);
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
      transport.sendMessage(RESPONSE_Ok);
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
      // The address of the allocated object comes before size and class.
      long address = transport.receivePointer();
      // older protocol versions send an additional int here
      if (extendedProtocolVersion < Extended_Protocol_Version_1)
      {
        // Read and ignored.
        transport.receiveInt();
      }
      int size = transport.receiveInt();
      DebugFerrariClassInfo clazz = findClass(transport.receivePointer());

      thread = receiveThread(true);
      stack = receiveStack(thread);

      // The heap object is built here from the notified fields and marked as not a root.
      info = new DebugFerrariHeapObjectInfo(this, address, false, size, clazz);
    }

    if (bpLogListener != null)
    {
      bpLogListener.logAllocation(bp, info, thread, stack);
    }

    incrementStoppedCount(false);

    synchronized (this)
    {
      transport.sendMessage(RESPONSE_Ok);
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
      transport.sendMessage(RESPONSE_Ok);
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
      // The watched field and the value about to be written come before thread and stack; the
      // value is read uncached.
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
      transport.sendMessage(RESPONSE_Ok);
      talking = false;
    }
  }

  private void notifiedBreakpointCondition()
  {
    // Checks the breakpoint's own condition, if it has one, and answers True (4) to stop or False
    // (5) to go on; with no condition the answer is True.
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
    // Test-and-clear of the pause flag, so one request pauses the program once. A pending
    // disconnect also answers yes, so the loop can end and the disconnect can run.
    boolean shouldWePause = setSyncValue(SYNC_PAUSE_REQUESTED, false);

    if (!shouldWePause)
    {
      shouldWePause = getSyncValue(SYNC_DISCONNECT_REQUESTED);
    }

    if (shouldWePause)
    {
      transport.sendMessage(RESPONSE_True);
    }
    else
    {
      transport.sendMessage(RESPONSE_False);
    }
  }

  private void notifiedProgramTerminating()
  {
    // Tells listeners the program is terminating while the debuggee waits, then releases it with
    // Ok.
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
      transport.sendMessage(RESPONSE_Ok);
      talking = false;
    }
  }

  synchronized void updateClassCounts()
  {
    // Refreshes object count and memory use for every loaded class, at most once per generation.
    // Example: after counting at stoppedCount 5, a second call in the same stop sends nothing, but
    // doGarbageCollection lowers the stamp to 4 so the next call asks again.
    throwIfRunning();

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
          continue;
        }

        transport.sendMessage(COMMAND_CountObjectsOfClass, clazz.classPtr);
        int response = transport.receiveMessage();

        if (response == RESPONSE_II)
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
    // Classifies the current stop with a small number, 0 when not stopped. Without a current
    // breakpoint it asks in turn: no current thread gives 8, an unhandled throw 6, a deadlock 9,
    // otherwise 7. With one it goes by type: 1 for file, method and class breakpoints, 2
    // exception, 3 class load, 4 allocation, 5 deadlock, 10 watchpoint; other types give 0.
    if (getSyncValue(SYNC_STOPPED))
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

    return 0;
  }

  public synchronized DebugBreakpoint getCurrentBreakpoint()
  {
    throwIfRunning();

    transport.sendMessage(COMMAND_GetCurrentBreakpoint);

    // A zero pointer means no breakpoint, and findBreakpoint maps it to null.
    return findBreakpoint(receivePointerResponse());
  }

  private DebugFerrariBreakpoint findBreakpoint(long bpPtr)
  {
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

    transport.sendMessage(COMMAND_GetCurrentThread);

    // Caching is on, so this returns the same thread object as listThreads.
    return receiveThread(true);
  }

  public synchronized DebugDataObjectInfo getCurrentThrow()
  {
    throwIfRunning();

    transport.sendMessage(COMMAND_GetCurrentThrow);

    // Caching is on; a False or EndMultipleBlock reply gives null.
    return (DebugDataObjectInfo) receiveDataInfo(true);
  }

  public synchronized boolean isCurrentThrowHandled()
  {
    return (getCurrentThrowHandler() != null);
  }

  public synchronized DebugLocation getCurrentThrowHandler()
  {
    throwIfRunning();

    transport.sendMessage(COMMAND_IsCurrentThrowHandled);
    // IIIII carries the handler's location; True or False means there is none and gives null.
    int response = transport.receiveMessage();

    if (response==RESPONSE_IIIII)
    {
      return receiveLocation(true);
    }
    else if (response != RESPONSE_True && response != RESPONSE_False)
    {
      unexpectedResponse(response);
    }

    return null;
  }

  public DebugDataObjectInfo getWatchpointObject()
  {
    // Builds on getWatchpointField and looks the owner up by address; gives null when there is no
    // field or no field data.
    DebugFerrariFieldInfo watchpointField = (DebugFerrariFieldInfo) getWatchpointField();

    if ((watchpointField != null) && (watchpointField.data != null))
    {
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

    if (extendedProtocolVersion >= Extended_Protocol_Version_26)
    {
      // The argument selects what GetWatchpointFieldOrFutureValue answers: 0 the field here, 1 the
      // future value in getWatchpointFieldFutureValue.
      transport.sendMessage(COMMAND_GetWatchpointFieldOrFutureValue, 0);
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

    if (extendedProtocolVersion >= Extended_Protocol_Version_26)
    {
      transport.sendMessage(COMMAND_GetWatchpointFieldOrFutureValue, 1);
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

    transport.sendMessage(COMMAND_IsDeadlockDetected);
    return receiveBooleanResponse();
  }

  synchronized DebugLocation receiveLocation(boolean usedSavedLocations) {
    // Reads one location: code address, bytecode offset with its exact flag, Java line with its
    // exact flag, then an IIIS method description. From level 21 an IS block may give an exact
    // line and file name, optionally followed by a path String; False keeps the values already
    // read. With usedSavedLocations an equal location cached in this generation is returned
    // instead.
    long address = transport.receivePointer();
    int bytecodeOffset = transport.receiveInt();
    boolean exactBC = transport.receiveInt() != 0;
    int javaLine = transport.receiveInt();
    boolean exactJava = transport.receiveInt() != 0;
    int response = transport.receiveMessage();
    if (response == RESPONSE_IIIS) {
      DebugFerrariMethodInfo method = receiveMethod();
      String path = null;
      // The class's source file and the line read above are the defaults when no exact mapping
      // follows.
      String filename = method.clazz.getSourceFilename();
      int line = javaLine;
      boolean exact = exactJava;
      if (extendedProtocolVersion >= Extended_Protocol_Version_21) {
        response = transport.receiveMessage();
        if (response == RESPONSE_IS) {
          // Exact Java line mapping.
          line = transport.receiveInt();
          filename = transport.receiveString();
          exact = true;
          response = transport.receiveMessage();
          if (response == RESPONSE_String) {
            path = transport.receiveString();
          }
        }
        else if (response != RESPONSE_False) {
          unexpectedResponse(response, new StringBuffer().append("filename ").
                             append(filename).append(", line ").append(line).toString());
        }
      }
      DebugLocation location =
        new DebugSharedLocation(method, address, bytecodeOffset, exactBC,
                                path, filename, line, exact);
      if (usedSavedLocations) location = checkSavedLocations(location);
      return location;
    }
    else {
      unexpectedResponse(response);
    }
    return null;
  }

  synchronized DebugFerrariMethodInfo receiveMethod() {
    // Method pointer, class pointer, access and name. The class must already be known, because
    // getMethod is called on the lookup result directly.
    long methodPtr = transport.receivePointer();
    DebugFerrariClassInfo mclass = findClass(transport.receivePointer());
    int access = transport.receiveInt();
    String name = transport.receiveString();
    return mclass.getMethod(methodPtr, access, name);
  }

  public synchronized DebugThreadInfo[][] getDeadlockedThreads() {
    // DebugShared builds the answer from this object's thread and monitor queries.
    return DebugShared.getDeadlockedThreads(this);
  }

  synchronized int getClassMethodCount(DebugFerrariClassInfo clazz) {
    // Placeholder classes (pointer 0) have no methods to count or list.
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    transport.sendMessage(COMMAND_CountClassMethods,
                          clazz.classPtr);
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariMethodInfo[] getClassMethods(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return new DebugFerrariMethodInfo[0];
    throwIfRunning();
    transport.sendMessage(COMMAND_GetClassMethods,
                          clazz.classPtr);
    List list = new ArrayList();
    int response;
    // 22 is RESPONSE_IIIS, which opens each method entry; any other code ends the list and must be
    // EndMultipleBlock.
    while ((response = transport.receiveMessage()) ==
           22) {
      DebugFerrariMethodInfo method = receiveMethod();
      list.add(method);
    }
    if (response != RESPONSE_EndMultipleBlock) {
      unexpectedResponse(response, new StringBuffer().append("class ").
                         append(clazz.name).toString());
    }
    DebugFerrariMethodInfo[] array = new DebugFerrariMethodInfo[list.size()];
    return (DebugFerrariMethodInfo[])list.toArray(array);
  }

  private synchronized DebugFerrariFieldInfo receiveFieldInfo() {
    DebugFerrariFieldInfo field;
    // Reads one field. IIIIS gives field pointer, declaring class, access, type class and name; an
    // unknown type class is followed by a String naming it and becomes a placeholder class. The
    // field's cached value follows. False or EndMultipleBlock mean no field and end lists.
    int response = transport.receiveMessage();
    if (response == RESPONSE_IIIIS) {
      long fieldPtr = transport.receivePointer();
      DebugFerrariClassInfo declaringClass =
        findClass(transport.receivePointer());
      int access = transport.receiveInt();
      DebugFerrariClassInfo clazz = findClass(transport.receivePointer());
      String name = transport.receiveString();
      if (clazz == null) {
        clazz = receiveTypeAndMakeClass();
        if (clazz == null) return null;
      }
      DebugFerrariDataInfo data = receiveDataInfo(true);
      field = new DebugFerrariFieldInfo(this, fieldPtr, declaringClass, access,
                                        clazz, name, data);
    }
    else if (response == RESPONSE_False ||
        response == RESPONSE_EndMultipleBlock) {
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
    // The list ends at the first null from receiveFieldInfo.
    DebugFerrariFieldInfo[] array = new DebugFerrariFieldInfo[list.size()];
    return (DebugFerrariFieldInfo[])list.toArray(array);
  }

  synchronized int getClassStaticFieldCount(DebugFerrariClassInfo clazz,
                                            int classLevel, boolean noFinal) {
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    // From level 4 the class level and the no-final flag are sent as well; older debuggees get
    // only the pointer.
    if (extendedProtocolVersion >= Extended_Protocol_Version_4) {
      transport.sendMessage(COMMAND_CountClassStaticFields,
                            clazz.classPtr, classLevel, noFinal ? 1 : 0);
    }
    else {
      transport.sendMessage(COMMAND_CountClassStaticFields,
                            clazz.classPtr);
    }
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariFieldInfo[] getClassStaticFields(DebugFerrariClassInfo clazz,
                                                            int classLevel, boolean noFinal,
                                                            int index) {
    if (clazz.classPtr == 0) return new DebugFerrariFieldInfo[0];
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_4) {
      transport.sendMessage(COMMAND_GetClassStaticFields,
                            clazz.classPtr, classLevel, noFinal ? 1 : 0, index);
    }
    else {
      transport.sendMessage(COMMAND_GetClassStaticFields,
                            clazz.classPtr, index);
    }
    return receiveFieldInfos();
  }

  synchronized int getClassFieldCount(DebugFerrariClassInfo clazz, int classLevel,
                                      boolean noFinal, boolean noStatic) {
    if (clazz.classPtr == 0) return 0;
    throwIfRunning();
    // Flags: 1 skips final fields and 2 skips static ones, so both give 3.
    transport.sendMessage(COMMAND_CountClassFields,
                          clazz.classPtr, classLevel,
                          (noFinal ? 1 : 0) | (noStatic ? 2 : 0));
    return receiveIntegerResponse();
  }

  synchronized DebugFerrariFieldInfo[] getClassFields(DebugFerrariClassInfo clazz,
                                                      int classLevel, boolean noFinal,
                                                      boolean noStatic, int index) {
    if (clazz.classPtr == 0) return new DebugFerrariFieldInfo[0];
    throwIfRunning();
    transport.sendMessage(COMMAND_GetClassFields,
                          clazz.classPtr, classLevel,
                          (noFinal ? 1 : 0) | (noStatic ? 2 : 0), index);
    return receiveFieldInfos();
  }

  synchronized boolean isClassDebuggable(DebugFerrariClassInfo clazz) {
    // A placeholder class is reported as debuggable without asking.
    if (clazz.classPtr == 0) return true;
    throwIfRunning();
    transport.sendMessage(COMMAND_IsClassDebuggable,
                          clazz.classPtr);
    return receiveBooleanResponse();
  }

  synchronized void setClassDebuggable(DebugFerrariClassInfo clazz, boolean debuggable) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(COMMAND_SetClassDebuggable,
                          clazz.classPtr, debuggable ? 1 : 0);
    receiveResponse();
  }

  synchronized boolean isClassObfuscated(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return false;
    if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
      throwIfRunning();
      transport.sendMessage(COMMAND_IsClassObfuscated,
                            clazz.classPtr);
      return receiveBooleanResponse();
    }
    return false;
  }

  synchronized DebugFerrariClassInfo getArrayElementClass(DebugFerrariClassInfo clazz) {
    // Needs level 13; the reply is a class pointer in receiveClassInfo format.
    if (clazz.classPtr == 0) return null;
    if (extendedProtocolVersion >= Extended_Protocol_Version_13) {
      throwIfRunning();
      transport.sendMessage(COMMAND_GetArrayElementClass,
                            clazz.classPtr);
      return receiveClassInfo();
    }
    return null;
  }

  synchronized boolean isClassCodeCoverage(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return false;
    throwIfRunning();
    transport.sendMessage(COMMAND_IsClassCodeCoverage,
                          clazz.classPtr);
    return receiveBooleanResponse();
  }

  synchronized void setClassCodeCoverage(DebugFerrariClassInfo clazz,
                                         boolean codeCoverage) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(COMMAND_SetClassCodeCoverage,
                          clazz.classPtr, codeCoverage ? 1 : 0);
    receiveResponse();
  }

  synchronized void discardClassCodeCoverage(DebugFerrariClassInfo clazz) {
    if (clazz.classPtr == 0) return;
    throwIfRunning();
    transport.sendMessage(COMMAND_DiscardClassCodeCoverage,
                          clazz.classPtr);
    receiveResponse();
  }

  synchronized int[] getMethodLineRange(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(COMMAND_GetMethodLineRange,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == RESPONSE_II) {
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
    transport.sendMessage(COMMAND_GetMethodLines,
                          method.methodPtr);
    int response = transport.receiveMessage();
    // An Integer count n is followed by n line numbers.
    if (response == RESPONSE_Integer) {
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
    if (extendedProtocolVersion >= Extended_Protocol_Version_21) {
      transport.sendMessage(COMMAND_GetLocation,
                            method.methodPtr, line, filename);
      int response = transport.receiveMessage();
      if (response == RESPONSE_IIIII) {
        return receiveLocation(true);
      }
      else if (response != RESPONSE_False) {
        unexpectedResponse(response, new StringBuffer().append("method ").
                           append(method.name).append(", line ").append(line).
                           append(", filename ").append(filename).toString());
      }
    }
    else {
      if (filename == null) filename = method.clazz.getSourceFilename();
      if (line == 0) {
        int[] range = getMethodLineRange(method);
        if (range != null && range.length == 2) line = range[0];
      }
      // Can't get locations from other files.
      if (!ModelUtil.areEqual(filename, method.clazz.getSourceFilename()))
        return null;
      transport.sendMessage(COMMAND_GetLocation,
                            method.methodPtr, line);
      int response = transport.receiveMessage();
      if (response == RESPONSE_II) {
        int bytecodeOffset = transport.receiveInt();
        long address = transport.receivePointer();
        // Offset -1 means the line has no code; a compiled method without an address gives no
        // usable location either.
        if (bytecodeOffset == -1 || (method.isCompiled() && address == 0))
          return null;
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
    transport.sendMessage(COMMAND_GetMethodCodeCoverage,
                          method.methodPtr);
    int response = transport.receiveMessage();
    // An Integer count n is followed by n numbers; False means no data and gives an empty array.
    if (response == RESPONSE_Integer) {
      int count = transport.receiveInt();
      int[] lines = new int[count];
      for (int i = 0; i < count; i++) lines[i] = transport.receiveInt();
      return lines;
    }
    else if (response == RESPONSE_False) {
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
    // A zero class pointer together with the method pointer asks about a single method.
    long classPtr = 0;
    transport.sendMessage(COMMAND_GetCodeCoverageRatio,
                          classPtr, method.methodPtr);
    int response = transport.receiveMessage();
    if (response == RESPONSE_II) {
      int countExecutable = transport.receiveInt();
      int countExecuted = transport.receiveInt();
      // Example: 30 of 40 executable lines run gives 0.75; zero executable lines give 0 instead of
      // a division by zero.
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
    // The same exchange with a zero method pointer asks about the whole class.
    long methodPtr = 0;
    transport.sendMessage(COMMAND_GetCodeCoverageRatio,
                          clazz.classPtr, methodPtr);
    int response = transport.receiveMessage();
    if (response == RESPONSE_II) {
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
    // Below level 5 interfaces cannot be listed, and an empty array is returned.
    if (extendedProtocolVersion >= Extended_Protocol_Version_5) {
      transport.sendMessage(COMMAND_GetClassInterfaces,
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
    transport.sendMessage(COMMAND_DisassembleMethod,
                          method.methodPtr, options);
    List list = new ArrayList();
    // Collects Java line markers, bytecode lines (offset and text) and assembly lines (address and
    // text) in the order streamed, until EndMultipleBlock or until the link drops.
    while (isConnected()) {
      int response = transport.receiveMessage();
      if (response == RESPONSE_JavaLine) {
        int line = transport.receiveInt();
        list.add(new DebugSharedDisassembleJava(line));
      }
      else if (response == RESPONSE_BytecodeLine) {
        int offset = transport.receiveInt();
        String text = transport.receiveString();
        list.add(new DebugSharedDisassembleBytecode(offset, text));
      }
      else if (response == RESPONSE_AssemblyLine) {
        long address = transport.receivePointer();
        String text = transport.receiveString();
        list.add(new DebugSharedDisassembleAssembly(address, text));
      }
      else if (response == RESPONSE_EndMultipleBlock) {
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
    transport.sendMessage(COMMAND_HasMethodChanged,
                          method.methodPtr);
    return receiveBooleanResponse();
  }

  synchronized int getMethodAccess(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(COMMAND_GetMethodAccess,
                          method.methodPtr);
    return receiveIntegerResponse();
  }

  synchronized byte[] getMethodBytecodes(DebugFerrariMethodInfo method) {
    throwIfRunning();
    transport.sendMessage(COMMAND_GetBytecodes,
                          method.methodPtr);
    int response = transport.receiveMessage();
    if (response == RESPONSE_Integer) {
      // An Integer count n is followed by n single bytes.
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
    return new byte[0];
  }

  synchronized byte getMethodBytecode(DebugFerrariMethodInfo method, int offset) {
    throwIfRunning();
    transport.sendMessage(COMMAND_GetBytecode,
                          method.methodPtr, offset);
    int response = transport.receiveMessage();
    if (response == RESPONSE_Integer) {
      // Only the low byte of the returned int is kept; False gives 0.
      byte value = (byte)transport.receiveInt();
      return value;
    }
    else if (response != RESPONSE_False) {
      unexpectedResponse(response, new StringBuffer().append("method ").
                         append(method.name).append(", offset ").append(offset).toString());
    }
    return 0;
  }

  synchronized String getInvokeSignature(DebugFerrariMethodInfo method) {
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_25) {
      // InvokeMethod with 0 asks only for the method's signature string; invokeMethod sends 1
      // followed by the arguments.
      transport.sendMessage(COMMAND_InvokeMethod, method.methodPtr, 0);
      int response = transport.receiveMessage();
      if (response == RESPONSE_String) {
        return transport.receiveString();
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
    // Pins each cached composite value by address and records those the debuggee accepted, so
    // unpinAll(List) can later release exactly those.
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
    // Takes entries from the front until the list is empty; the debuggee's answer to each unpin is
    // not checked.
    while (!pins.isEmpty()) {
      DebugFerrariDataCompositeInfo data =
        (DebugFerrariDataCompositeInfo)pins.remove(0);
      pinUnpin(data, false);
    }
  }

  synchronized boolean pinUnpin(DebugFerrariDataCompositeInfo data, boolean pin) {
    // Pin is sent as 1 and unpin as -1; a zero address or a level below 25 gives false without
    // sending.
    if (data.address == 0) return false;
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_25) {
      transport.sendMessage(COMMAND_PinUnpinReference,
                            data.address, pin ? 1 : -1);
      return receiveResponse();
    }
    return false;
  }

  synchronized DebugFerrariDataInfo createString(String text) {
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_25) {
      // The debuggee creates the string and describes it like any value; the result is read
      // uncached.
      transport.sendMessage(COMMAND_CreateString, text);
      return receiveDataInfo(false);
    }
    return null;
  }

  synchronized DebugFerrariDataInfo invokeMethod(DebugFerrariMethodInfo method,
                                                 Object[] argArray) {
    // Calls a method in the debuggee: InvokeMethod with 1, then each argument written by type
    // (null as a zero pointer, boxed primitives as their Java type, composites as their address),
    // then a flush. Class and breakpoint notifications raised by the call are handled while
    // waiting; Ok is followed by a variable holding the result, and NotOk gives null.
    throwIfRunning();
    DebugFerrariDataInfo result = null;
    List classesLoaded = new ArrayList();
    if (extendedProtocolVersion >= Extended_Protocol_Version_25) {
      transport.sendMessage(COMMAND_InvokeMethod, method.methodPtr, 1);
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
      while (true) {
        int response = transport.receiveMessage();
        if (response == NOTIFICATION_ClassLoaded) {
          notifiedClassLoaded(classesLoaded);
        }
        else if (response == NOTIFICATION_ClassUnloaded) {
          notifiedClassUnloaded();
        }
        else if (response == NOTIFICATION_BreakpointChanged) {
          notifiedBreakpointChanged();
        }
        else if (response == RESPONSE_Ok) {
          DebugFerrariVariableInfo variable = receiveVariableInfo(0);
          if (variable != null) result = variable.data;
          break;
        }
        else if (response == RESPONSE_NotOk) {
          break;
        }
        else {
          unexpectedResponse(response, new StringBuffer().append("method ").
                             append(method.name).toString());
        }
      }
    }
    // Runs at every level; when nothing was sent the list is empty.
    checkClassLoaders(classesLoaded);
    return result;
  }

  private synchronized DebugFerrariThreadGroupInfo receiveThreadGroup() {
    DebugFerrariThreadGroupInfo group;
    int response = transport.receiveMessage();
    // IS gives the group pointer and name; False or EndMultipleBlock end a list.
    if (response == RESPONSE_IS) {
      long groupPtr = transport.receivePointer();
      String name = transport.receiveString();
      group = new DebugFerrariThreadGroupInfo(this, groupPtr, name);
    }
    else if (response == RESPONSE_False ||
             response == RESPONSE_EndMultipleBlock) {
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
    // The flag is 0 here and 1 in listAllThreadGroups; that is the only difference between the
    // two.
    transport.sendMessage(COMMAND_GetThreadGroups, 0);
    return receiveThreadGroups();
  }

  public synchronized DebugThreadGroupInfo[] listAllThreadGroups() {
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadGroups, 1);
    return receiveThreadGroups();
  }

  synchronized DebugDataObjectInfo getThreadGroupObject(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariDataObjectInfo result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadGroupObject, threadGroup.groupPtr);
    result = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

    return result;
  }

  synchronized DebugFerrariThreadGroupInfo getThreadGroupParent(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadGroupInfo result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadGroupParent, threadGroup.groupPtr);
    result = receiveThreadGroup();

    return result;
  }

  synchronized DebugFerrariThreadGroupInfo[] listThreadGroupGroups(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadGroupInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadGroupGroups, threadGroup.groupPtr);
    result = receiveThreadGroups();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listThreadGroupThreads(DebugFerrariThreadGroupInfo threadGroup) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadGroupThreads, threadGroup.groupPtr);
    // Threads are read with caching on, as in every thread list.
    result = receiveThreads();

    return result;
  }

  private synchronized DebugFerrariThreadInfo[] receiveThreads() {
    List collection = new ArrayList();
    DebugFerrariThreadInfo thread;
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
    transport.sendMessage(COMMAND_GetThreads);
    result = receiveThreads();

    return result;
  }

  private synchronized DebugFerrariThreadInfo receiveThread(boolean updateCached) {
    DebugFerrariThreadInfo result = null;

    // 18 is RESPONSE_IS (pointer and thread name) and 16 is RESPONSE_String (group name); 5 and 6
    // are False and EndMultipleBlock and give null, which ends thread lists. With updateCached the
    // first object seen for a pointer is kept, and later reads update its names and return it.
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
    transport.sendMessage(COMMAND_GetThreadGroup, thread.threadPtr);
    result = receiveThreadGroup();

    return result;
  }

  synchronized int getThreadStatus(DebugFerrariThreadInfo thread) {
    // Exited threads give 6 without asking, and levels below 2 give 5.
    int result = 6;
    if (thread.exited) {
  	return result;
    }
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_2) {
      transport.sendMessage(COMMAND_GetThreadStatus, thread.threadPtr);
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
    transport.sendMessage(COMMAND_IsThreadSuspended, thread.threadPtr);
    result = receiveBooleanResponse();

    return result;
  }

  synchronized void suspendThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    // Suspend and resume need level 29; below it these calls do nothing.
    if (extendedProtocolVersion >= Extended_Protocol_Version_29) {
      transport.sendMessage(COMMAND_SuspendThread, thread.threadPtr);
      receiveResponse();
    }
  }

  synchronized void resumeThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_29) {
      transport.sendMessage(COMMAND_ResumeThread, thread.threadPtr);
      receiveResponse();
    }
  }

  synchronized void updateThread(DebugFerrariThreadInfo thread) {
    if (thread.exited) {
      return;
    }
    throwIfRunning();
    // Reads the thread uncached so the known object is not replaced. A null reply means the thread
    // is gone: it leaves the cache and is flagged exited, so later thread calls return early.
    transport.sendMessage(COMMAND_GetThread, thread.threadPtr);
    DebugFerrariThreadInfo temp = receiveThread(false);
    if (temp != null) {
      // Still in use, so refresh state.
      thread.updateName(temp.name, temp.groupName);
    }
    else {
      // No longer exists, so flag and update don't do anything.
      threadInfosByThreadPtr.remove(new Long(thread.threadPtr));
      thread.exited = true;
    }
  }

  /**
   * Updates all existing threads
   */
  private synchronized void updateThreads() {
    // Use temporary collection to avoid any concurrent access.
    List collection = new ArrayList();
    // The values are copied first because updateThread may remove entries from the map.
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
    // Below level 18 the count comes from fetching the whole stack.
    if (extendedProtocolVersion >= Extended_Protocol_Version_18) {
      transport.sendMessage(COMMAND_GetStackFrameCount, thread.threadPtr);
      result = receiveIntegerResponse();
    }
    else {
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
    // The reply is one frame in receiveStackFrame format, numbered with the index asked for.
    transport.sendMessage(COMMAND_GetStackFrame, thread.threadPtr, frame);
    result = receiveStackFrame(thread, frame);

    return result;
  }

  synchronized DebugFerrariStackFrameInfo[] listStack(DebugFerrariThreadInfo thread) {
    DebugFerrariStackFrameInfo[] result = null;
    if (thread.exited) {
      return new DebugFerrariStackFrameInfo[0];
    }
    throwIfRunning();
    transport.sendMessage(COMMAND_GetStackFrames, thread.threadPtr);
    result = receiveStack(thread);
    return result;
  }

  private synchronized DebugFerrariStackFrameInfo[] receiveStack(DebugFerrariThreadInfo thread) {
    // Frames are numbered from 0 in the order received, until receiveStackFrame returns null.
    List collection = new ArrayList();
    DebugFerrariStackFrameInfo sf;
    int frame = 0;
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
    // 25 is RESPONSE_IIIII, a frame with a location; 4 is True, a frame without one; 5 (False) and
    // 6 (EndMultipleBlock) end the stack.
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
    // Exited threads give null; otherwise the thread's object is read with caching on.
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    transport.sendMessage(COMMAND_GetThreadObject, thread.threadPtr);

    result = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

    return result;
  }

  synchronized boolean setThreadIP(DebugFerrariThreadInfo thread, long address) {
    boolean result = false;
    // From level 15 the debuggee sets the address. Earlier levels write the register named Eip,
    // with the address as a decimal string, so 4096 becomes "4096"; without that register false is
    // returned.
    if (extendedProtocolVersion >= Extended_Protocol_Version_15) {
      throwIfRunning();
      transport.sendMessage(COMMAND_SetThreadIP, thread.threadPtr, address);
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
    // 23 is RESPONSE_IIII: monitor pointer, kind, entry count and wait count, followed by the
    // owning thread, which may be null.
    if (id == 23) {
      long monitorPtr = transport.receivePointer();
      int kind = transport.receiveInt();
      int entrycount = transport.receiveInt();
      int waitcount = transport.receiveInt();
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
    transport.sendMessage(COMMAND_GetMonitorThreadWaitingFor, thread.threadPtr);
    result = receiveMonitor();

    return result;
  }

  synchronized DebugFerrariMonitorInfo getMonitorThreadBlockedFor(DebugFerrariThreadInfo thread) {
    DebugFerrariMonitorInfo result = null;
    if (thread.exited) {
      return result;
    }
    throwIfRunning();
    transport.sendMessage(COMMAND_GetMonitorThreadBlockedFor, thread.threadPtr);
    result = receiveMonitor();

    return result;
  }

  public synchronized DebugMonitorInfo[] listMonitorsInUse() {
    DebugMonitorInfo[] result = null;
    throwIfRunning();
    // A zero thread pointer lists every monitor in use; listMonitors sends a real thread pointer.
    long zero = 0;
    transport.sendMessage(COMMAND_GetMonitors, zero);
    result = receiveMonitors();

    return result;
  }

  public synchronized DebugMonitorInfo[] listMonitors(DebugFerrariThreadInfo thread) {
    DebugMonitorInfo[] result = null;
    if (thread.exited) {
      return new DebugMonitorInfo[0];
    }
    throwIfRunning();
    transport.sendMessage(COMMAND_GetMonitors, thread.threadPtr);
    result = receiveMonitors();

    return result;
  }

  public synchronized DebugThreadInfo[] listWaitingThreads() {
    DebugThreadInfo[] result = null;
    throwIfRunning();
    // A zero monitor pointer asks about every monitor; the overloads taking a monitor send its
    // pointer.
    long zero = 0;
    transport.sendMessage(COMMAND_GetWaitingThreads, zero);
    result = receiveThreads();

    return result;
  }

  public synchronized DebugThreadInfo[] listBlockedThreads() {
    DebugThreadInfo[] result = null;
    throwIfRunning();
    long zero = 0;
    transport.sendMessage(COMMAND_GetBlockedThreads, zero);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listWaitingThreads(DebugFerrariMonitorInfo monitor) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetWaitingThreads, monitor.monitorPtr);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariThreadInfo[] listBlockedThreads(DebugFerrariMonitorInfo monitor) {
    DebugFerrariThreadInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetBlockedThreads, monitor.monitorPtr);
    result = receiveThreads();

    return result;
  }

  synchronized DebugFerrariDataCompositeInfo getObjectAssociatedWithMonitor(DebugFerrariMonitorInfo monitor) {
    DebugFerrariDataCompositeInfo result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetObjectWithMonitor, monitor.monitorPtr);
    result = (DebugFerrariDataCompositeInfo) receiveDataInfo(true);

    return result;
  }

  synchronized DebugLocation getMonitorEntryLocation(DebugFerrariMonitorInfo monitor) {
    DebugLocation result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetMonitorEntryLocation, monitor.monitorPtr);

    int id = transport.receiveMessage();
    // 25 (IIIII) carries the location; 4 or 5 (True or False) mean there is none.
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
    return extendedProtocolVersion >= Extended_Protocol_Version_24;
  }

  synchronized void doMonitorNotify(DebugFerrariMonitorInfo monitor, boolean all) {
    // Needs level 24. all sends 1 for a notify-all and 0 for a single notify; the monitor's state
    // is refreshed from the reply.
    if (extendedProtocolVersion >= Extended_Protocol_Version_24) {
      throwIfRunning();
      transport.sendMessage(COMMAND_DoMonitorNotify, monitor.monitorPtr, all ? 1 : 0);

      // An update for the monitor is returned, so apply it.
      DebugFerrariMonitorInfo temp = receiveMonitor();
      if (temp != null) {
        monitor.copyFrom(temp);
      }
    }
  }

  private synchronized DebugFerrariClassInfo receiveTypeAndMakeClass() {
    DebugFerrariClassInfo result = null;

    // Reads the String type name sent after an unknown class pointer and builds a placeholder
    // class with pointer zero, which most class queries then skip.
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

  private void clearSavedDataInfos() {
    // Use temporary collection to avoid any concurrent access.
    // Don't remove the saved static field data since vast majority of
    // cached values persist through stepping.
    List collection = new ArrayList();
    // Keys are gathered first and removed afterwards so the maps are not changed while iterated.
    // Static field data stay; updateStaticFieldData refreshes such a value in place.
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

    // Reads one value. 19 (RESPONSE_II) gives class pointer and place, 21 (RESPONSE_III) adds the
    // owner; an unknown class is followed by its type name. Two String messages follow, the
    // display value and the hex value (uppercased). The class picks a primitive, object, array or
    // plain data info; 5 or 6 (False, EndMultipleBlock) mean no value.
    int id = transport.receiveMessage();
    if (id == 19 || id == 21) {
      long classPtr = transport.receivePointer(); // may be wrong, if new class
      clazz = findClass(classPtr);
      long place = transport.receivePointer();
      long owner = id == 21 ? transport.receivePointer() : 0L;
      if (clazz == null) {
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
          hexValue = hexValue.toUpperCase();
          DebugFerrariDataInfo dataInfo;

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

          // A non-zero place is the cache key, otherwise a composite's non-zero address. Example:
          // a local read twice at place 0x1000 in one stop yields the first object, updated from
          // the second read. Values with neither key are never cached.
          if (updateCached) {
            DebugFerrariDataInfo dataInfoCached = null;
            Object placeKey = null;
            Object addressKey = null;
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

    // Values are read with caching on until the first null.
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

    // 18 (RESPONSE_IS) gives class pointer and variable name; an unknown class is followed by its
    // type name, then the value. varType is only stored: callers pass 1 for arguments, 2 for
    // locals, 3 for the return value, 4 for the returned value and 0 otherwise.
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
    transport.sendMessage(COMMAND_GetArgs, sf.thread.threadPtr, sf.frame);
    result = receiveVariableInfos(1);

    return result;
  }

  synchronized DebugFerrariVariableInfo[] listLocals(DebugFerrariStackFrameInfo sf) {
    DebugFerrariVariableInfo[] result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetLocals, sf.thread.threadPtr, sf.frame);
    result = receiveVariableInfos(2);

    return result;
  }

  synchronized DebugFerrariVariableInfo getReturnValue(DebugFerrariThreadInfo thread) {
    DebugFerrariVariableInfo result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetReturnValue, thread.threadPtr);
    // A False or EndMultipleBlock reply gives null.
    result = receiveVariableInfo(3);

    return result;
  }

  synchronized DebugFerrariVariableInfo getReturnedValue(DebugFerrariThreadInfo thread) {
    DebugFerrariVariableInfo result = null;
    throwIfRunning();
    transport.sendMessage(COMMAND_GetReturnedValue, thread.threadPtr);
    result = receiveVariableInfo(4);

    return result;
  }

  synchronized boolean popBackToHere(DebugFerrariStackFrameInfo sf) {
    boolean result = false;
    throwIfRunning();
    if (extendedProtocolVersion >= Extended_Protocol_Version_20) {
      // Frame 0 is the top frame, so only deeper frames can be popped back to; needs level 20.
      if (sf.frame > 0) {
        transport.sendMessage(COMMAND_PopFrames, sf.thread.threadPtr, sf.frame);
        result = receiveResponse();
      }
    }
    return result;
  }

  synchronized int getFieldCount(DebugFerrariDataObjectInfo dataInfo, int classLevel, boolean noFinalFields, boolean noStaticFields, boolean compositeFieldsOnly) {
    int result = 0;
    if (dataInfo.address == 0) {
      return result;
    }
    throwIfRunning();
    // Flags: 1 no final fields, 2 no static fields, 4 composite fields only, so all three give 7.
    transport.sendMessage(COMMAND_CountFields, dataInfo.address, classLevel, ((noFinalFields ? 1 : 0) | (noStaticFields ? 2 : 0) | (compositeFieldsOnly ? 4 : 0)));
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
    // Profiling is optional; 3789 equals eventId_OJVM_GET_FIELDS, and the event is tagged with the
    // object's address in hex and ended with the field count.
    if (eventOn_OJVM_GET_FIELDS) {
      event = IdeProfile.startEvent(3789, "0x" + Long.toHexString(dataInfo.address));
    }
    transport.sendMessage(COMMAND_GetFields, dataInfo.address, classLevel, ((noFinalFields ? 1 : 0) | (noStaticFields ? 2 : 0) | (compositeFieldsOnly ? 4 : 0)), index);
    result = receiveFieldInfos();
    if (eventOn_OJVM_GET_FIELDS) {
      IdeProfile.endEvent(event, " - " + (result == null ? 0 : result.length) + " fields");
    }
    return result;
  }

  boolean canGetFieldByName() {
    if (extendedProtocolVersion >= Extended_Protocol_Version_19) {
      return true;
    }
    else {
      return false;
    }
  }

  synchronized DebugFerrariFieldInfo getFieldByName(DebugFerrariDataObjectInfo dataInfo, String fieldName) {
    DebugFerrariFieldInfo result = null;
    if (dataInfo.address != 0) {
      throwIfRunning();
      transport.sendMessage(COMMAND_GetFieldByName, dataInfo.address, fieldName);
      result = receiveFieldInfo();
    }
    return result;
  } // List<DebugFerrariPinnedInfo>

    //--------------------------------------------------------------------------------------------------------------------------------
    // get count of array arrayElements:
    //--------------------------------------------------------------------------------------------------------------------------------
    synchronized int getArrayCount(DebugFerrariDataArrayInfo data, boolean nonNullCompositesOnly) {
        // Protect against zombie:
        if (data.address == 0) {
            return 0;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // A zero address gives 0 without asking; the flag 1 counts only non-null composite
        // elements.
        transport.sendMessage(COMMAND_CountArrayElements,
                              data.address,
                              nonNullCompositesOnly ? 1 : 0);
        return receiveIntegerResponse();
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    // list array arrayElements:
    //--------------------------------------------------------------------------------------------------------------------------------
    synchronized DebugFerrariArrayElementInfo[] listArray(DebugFerrariDataArrayInfo data, int start, int count, boolean nonNullCompositesOnly) {
        // Protect against zombie:
        if (data.address == 0) {
            return new DebugFerrariArrayElementInfo[0];
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Asks for count elements from index start, with the same composite filter.
        transport.sendMessage(COMMAND_GetArrayElements,
                              data.address,
                              nonNullCompositesOnly ? 1 : 0,
                              start,
                              count);
        return receiveArrayElementInfos();
    }

    private synchronized DebugFerrariArrayElementInfo receiveArrayElementInfo() {
        int response = transport.receiveMessage();
        // II gives the element's class pointer and index, followed by its value; False or
        // EndMultipleBlock end the list.
        if (response == RESPONSE_II) {
            DebugFerrariClassInfo clazz = findClass(transport.receivePointer());
            int index = transport.receiveInt();
            DebugFerrariDataInfo data = receiveDataInfo(true);
            return new DebugFerrariArrayElementInfo(this, clazz, index, data);
        } else if (response == RESPONSE_False || response == RESPONSE_EndMultipleBlock) {
            // no more elements
            return null;
        } else {
            unexpectedResponse(response);
            return null;
        }
    }

    private synchronized DebugFerrariArrayElementInfo[] receiveArrayElementInfos() {
        List elements = new ArrayList();
        do {
            DebugFerrariArrayElementInfo element = receiveArrayElementInfo();
            if (element == null) {
                break;
            }
            elements.add(element);
        } while (true);
        DebugFerrariArrayElementInfo[] array = new DebugFerrariArrayElementInfo[elements.size()];
        return (DebugFerrariArrayElementInfo[]) elements.toArray(array);
    }

    //--------------------------------------------------------------------------------
    // get unique id corresponding to data:
    //--------------------------------------------------------------------------------
    synchronized long getUniqueID(DebugFerrariDataCompositeInfo data) {
        // Protect against zombie:
        if (data.address == 0) {
            return 0;
        }

        // Here: called when threads are stopped.

        throwIfRunning();

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= Extended_Protocol_Version_26) {
            // Needs level 26; the ID comes as an int reply widened to long.
            transport.sendMessage(COMMAND_GetUniqueID,
                                  data.address);
            return receiveIntegerResponse();
        } else {
            return 0;
        }
    }

    //--------------------------------------------------------------------------------
    // get courtesy string for data:
    //--------------------------------------------------------------------------------
    synchronized String getCourtesyInfo(DebugFerrariDataCompositeInfo data) {
        if (data == null) {
            return null;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        try {
            // The number 100 is sent with the address. Any failure gives null, including the
            // exception from unexpectedResponse after it has closed the link.
            transport.sendMessage(COMMAND_GetCourtesyInfo,
                                  data.address,
                                  100);
            int response = transport.receiveMessage();
            if (response == RESPONSE_String) {
                return transport.receiveString();
            } else if (response == RESPONSE_False) {
                return null;
            } else {
                unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // whole thing:
    //--------------------------------------------------------------------------------
    boolean canGetWholeThing(DebugFerrariDataCompositeInfo data) {
        // Says which values getWholeThing can fetch at the negotiated level: from level 9 char[],
        // String and StringBuffer, from 10 also byte[], from 11 also short[], int[] and long[].
        if (data == null) {
            return false;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return false;
        }

        // Protocol: check whether extended protocol version is 9 or larger:
        if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
            DebugClassInfo clazz = data.getClassInfo();
            if (clazz != null) {
                String className = clazz.getName();
                if (className.equals("char[]") ||
                        className.equals("java.lang.String") || className.equals("java.lang.StringBuffer")) {
                    return true;

                    // Protocol: check whether extended protocol version is 11 or larger:
                } else if (extendedProtocolVersion >= Extended_Protocol_Version_11) {
                    if (className.equals("byte[]") ||
                            className.equals("short[]") ||
                            className.equals("int[]") || className.equals("long[]")) {
                        return true;
                    }
                } else if (extendedProtocolVersion >= Extended_Protocol_Version_10) {
                    if (className.equals("byte[]")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    synchronized Object getWholeThing(DebugFerrariDataCompositeInfo data) {
        if (data == null) {
            return null;
        }

        // Protect against zombie:
        if (data.address == 0) {
            return null;
        }

        // Protocol: check whether extended protocol version is 9 or larger:
        if (extendedProtocolVersion >= Extended_Protocol_Version_9) {
            // Here: called when theads are stopped.

            throwIfRunning();

            try {
                transport.sendMessage(COMMAND_GetWholeThing,
                                      data.address);
                // A String reply comes back as a String. From level 11 an II reply gives element
                // count and element width, read as a byte, short, int or long array; at level 10
                // an Integer reply gives a byte count. False and failures give null.
                int response = transport.receiveMessage();
                if (response == RESPONSE_String) {
                    String wholeThing = transport.receiveString();
                    return wholeThing;

                } else if (response == RESPONSE_False) {
                    return null;

                } else {

                    if (extendedProtocolVersion >= Extended_Protocol_Version_11) {
                        if (response == RESPONSE_II){
                            int size = transport.receiveInt();
                            int bytes = transport.receiveInt();

                            switch (bytes) {
                                case 1:
                                    return transport.receiveByteArray(size);
                                case 2:
                                    return transport.receiveShortArray(size);
                                case 4:
                                    return transport.receiveIntArray(size);
                                case 8:
                                    return transport.receiveLongArray(size);
                            }
                        } else {
                            // fall into unexpected response:
                            unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                            return null;
                        }
                    }
                    // Note: earlier versions possible:
                    else if (extendedProtocolVersion >= Extended_Protocol_Version_10) {
                        if (response == RESPONSE_Integer){
                            int size = transport.receiveInt();
                            byte[] wholeThing = transport.receiveByteArray(size);
                            return wholeThing;
                        }
                        // fall into unexpected response:
                        unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                    } else {
                        // fall into unexpected response:
                        unexpectedResponse(response, "data class " + ((data.clazz == null) ? "null" : data.clazz.name));
                        return null;
                    }
                }
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // find field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Object findFieldValue(long address, String fieldName) {
        transport.sendMessage(COMMAND_FindFieldValue,
                              address,
                              fieldName);

        // Integer gives an int value; II gives a long as high and low halves. Example: hi 1 and lo
        // -1 give (1 << 32) | 0xFFFFFFFF = 8589934591, and masking lo keeps its sign from filling
        // the high half.
        int response = transport.receiveMessage();
        if (response == RESPONSE_Integer) {
            int intValue = transport.receiveInt();
            return new Integer(intValue);
        } else if (response == RESPONSE_II) {
            long hi = transport.receiveInt();
            int lo = transport.receiveInt();
            long value = (hi << 32) | (lo & 0xFFFFFFFFL);
            return new Long(value);
        } else if (response == RESPONSE_False) {
            return null;
        } else {
            unexpectedResponse(response, "fieldName " + fieldName);
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // find int field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Integer findFieldValueInt(long address, String fieldName) {
        Object value = findFieldValue(address, fieldName);
        // Returns the value only when it came back as an int; findFieldValueLong does the same for
        // a long.
        if (value instanceof Integer) {
            return (Integer) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // find long field value for object:
    //--------------------------------------------------------------------------------
    private synchronized Long findFieldValueLong(long address, String fieldName) {
        Object value = findFieldValue(address, fieldName);
        if (value instanceof Long) {
            return (Long) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // get field array values for object:
    //--------------------------------------------------------------------------------
    private synchronized Object getArrayValues(long address) {
        transport.sendMessage(COMMAND_GetArrayValues,
                              address);

        int response = transport.receiveMessage();
        // II gives element count and width in bytes; a width other than 1, 2, 4 or 8 gives null.
        if (response == RESPONSE_II) {
            int size = transport.receiveInt();
            int bytes = transport.receiveInt();

            if (bytes == 1) {
                byte[] eles = new byte[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = (byte) transport.receiveByte();
                }
                return eles;
            } else if (bytes == 2) {
                short[] eles = new short[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveShort();
                }
                return eles;
            } else if (bytes == 4) {
                int[] eles = new int[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveInt();
                }
                return eles;
            } else if (bytes == 8) {
                long[] eles = new long[size];
                for (int ii = 0; ii < size; ii++) {
                    eles[ii] = transport.receiveLong();
                }
                return eles;
            }
        } else if (response == RESPONSE_False) {
            return null;
        } else {
            unexpectedResponse(response);
            return null;
        }
        return null;
    }

    private synchronized byte[] getArrayValuesBytes(long address) {
        Object value = getArrayValues(address);
        if (value instanceof byte[]) {
            return (byte[]) value;
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // modify data:
    //
    // Output:
    //      - Returns true only if the modification could be performed.
    //--------------------------------------------------------------------------------
    synchronized boolean modifyData(DebugFerrariDataInfo data, String substitute) {
        // Writes a new value, given as text, into a value's place. Caches are emptied first, the
        // reply is read uncached and copied into the caller's data info, and then every cached
        // thread is refreshed. A zero place or a null reply gives false.
        throwIfRunning();

        // Protect against zombie:
        if (data.place == 0) {
            return false;
        }

        // Here: called when threads are stopped.

        // Get new data info separately (to ensure failure here does not result in corruption later):
        clearSavedDataInfos();
        transport.sendMessage(COMMAND_ModifyData,
                              data.declaredClass.classPtr,
                              data.place,
                              data.owner,
                              substitute);
        DebugFerrariDataInfo newData = receiveDataInfo(false);
        if (newData != null) {
            // Update (now safe):
            data.updateInfo(newData);
            updateThreads();
            return true;
        } else {
            return false;
        }
    }

    //--------------------------------------------------------------------------------
    // modify string:
    //--------------------------------------------------------------------------------
    synchronized boolean modifyString(DebugFerrariDataInfo data, String substituteString) {
        throwIfRunning();

        // Protect against zombie:
        if (data.place == 0) {
            return false;
        }

        // Here: called when threads are stopped.

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= Extended_Protocol_Version_3) {
            // Get new data info separately (to ensure failure here does not result in corruption later):
            clearSavedDataInfos();
            transport.sendMessage(COMMAND_ModifyString,
                                  data.declaredClass.classPtr,
                                  data.place,
                                  data.owner,
                                  substituteString);
            DebugFerrariDataInfo newData = receiveDataInfo(false);
            if (newData != null) {
                // Update (now safe):
                data.updateInfo(newData);
                updateThreads();
                stoppedCountUpdateClassCounts--; // forces the class counts to be updated again

                return true;
            }
        }
        return false;
    }

    //--------------------------------------------------------------------------------
    // pin object:
    //--------------------------------------------------------------------------------
    synchronized DebugPinnedInfo pinObject(DebugFerrariDataCompositeInfo data, DebugPinListener pinListener) {
        // Protect against zombie:
        if (data.address == 0) {
            // Pins need a non-zero address, a listener and level 7. The reply's Integer is kept as
            // a hash code, which checkPinnedObjects sends back to ask whether the object was
            // discarded.
            return null;
        }

        // Protect against invalid call:
        if (pinListener == null) {
            return null;
        }

        // Here: called when threads are stopped.

        throwIfRunning();

        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= Extended_Protocol_Version_7) {
            transport.sendMessage(COMMAND_PinObject,
                                  data.address);
            int response = transport.receiveMessage();
            if (response == RESPONSE_Integer) {
                // Save new pin:
                int hashcode = transport.receiveInt();
                DebugFerrariPinnedInfo pin = new DebugFerrariPinnedInfo(this, data.address, hashcode, pinListener);
                pins.add(pin);
                // Return new pin:
                return pin;
            }
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // unpin object:
    //--------------------------------------------------------------------------------
    synchronized void unpinObject(DebugFerrariPinnedInfo pin) {
        // Check whether pinned info is known:
        if (pins.remove(pin)) {
            // Protect against zombie:
            if (pin.address == 0) {
                return;
            }

            // Only pins still in the list get here, so a pin is released at most once; a pin with
            // a zero address is dropped without a message.
            throwIfRunning();

            // Protocol: check extended protocol version.
            if (extendedProtocolVersion >= Extended_Protocol_Version_7) {
                transport.sendMessage(COMMAND_UnpinObject,
                                      pin.address);
                receiveResponse();
            }
        }
    }

    //--------------------------------------------------------------------------------
    // unpin all objects:
    //--------------------------------------------------------------------------------
    private void unpinAll() {
        // Walks backwards because unpinObject removes each pin from the list as it goes.
        for (int ii = pins.size() - 1; ii >= 0; --ii) {
            DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) pins.get(ii);
            unpinObject(pin);
        }
    }

    //--------------------------------------------------------------------------------
    // check class loaders:
    //--------------------------------------------------------------------------------
    private void checkClassLoaders(List classesLoaded) {
        int size = classesLoaded.size();
        for (int cc = 0; cc < size; ++cc) {
            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesLoaded.get(cc);
            // Calls getClassLoader on each class for its effect on the class info; the result is
            // not used here.
            clazz.getClassLoader();
        }
    }

    //--------------------------------------------------------------------------------
    // check pinned objects:
    //--------------------------------------------------------------------------------
    private synchronized void checkPinnedObjects() {
        // Protocol: check extended protocol version:
        if (extendedProtocolVersion >= Extended_Protocol_Version_7) {
            // Two passes: every pin is queried first, then the discarded ones are removed and
            // their listeners told, so listeners run after the exchange and the list is not
            // changed while it is walked.
            List discardedList = new ArrayList();

            // Collect discarded pins:
            for (int ii = pins.size() - 1; ii >= 0; --ii) {
                DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) pins.get(ii);
                // Communicate with JVM implementation:
                transport.sendMessage(COMMAND_WasPinnedObjectDiscarded,
                                      pin.address,
                                      pin.hashcode);
                boolean discarded = receiveBooleanResponse();
                // Check whether the object identified by this pinned information has been discarded: 
                if (discarded) {
                    pin.discarded = true;
                    discardedList.add(pin);
                }
            }

            // Remove discarded pins from 'pins' and notify their listeners:
            for (int ii = 0; ii < discardedList.size(); ii++) {
                DebugFerrariPinnedInfo pin = (DebugFerrariPinnedInfo) discardedList.get(ii);
                pins.remove(pin);
                pin.pinListener.pinnedObjectDiscarded(this, pin);
            }
        }
    }

    //--------------------------------------------------------------------------------
    // update static field data:
    //--------------------------------------------------------------------------------
    synchronized void updateStaticFieldData(DebugFerrariDataInfo data) {
        // Here: throws when the debugger is busy.

        throwIfRunning();

        // Refetches a static field's value by field pointer and stamps it with the current
        // generation; a null reply leaves the old value in place.
        transport.sendMessage(COMMAND_GetFieldData,
                              data.staticField.fieldPtr);
        DebugFerrariDataInfo newData = receiveDataInfo(false);
        if (newData != null) {
            // Update (now safe):
            data.stoppedCount = stoppedCount;
            data.clazz = newData.clazz;
            data.value = newData.value;
            data.hexValue = newData.hexValue;
        }
    }

    //--------------------------------------------------------------------------------
    // find class:
    //--------------------------------------------------------------------------------
    DebugFerrariClassInfo findClass(long classPtr) {
        // Zero is never a class, and an unknown pointer gives null, so callers that use the result
        // directly rely on the class having been notified as loaded.
        if (classPtr == 0) {
            return null;
        }
        DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) classesByPtr.get(new Long(classPtr));
        return clazz;
    }

    DebugFerrariClassInfo findClassByName(String name) {
        if (name != null) {
            // DebugShared.getFirstClass picks one class when the map holds a List for the name.
            return (DebugFerrariClassInfo) DebugShared.getFirstClass(classesByName, name);
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // list all classes:
    //--------------------------------------------------------------------------------
    public synchronized DebugClassInfo[] listClasses() {
        return listClasses(false);
    }

    public DebugClassInfo[] listClasses(boolean fast) {
        // Note: fast is not taken into account.

        throwIfRunning();

        // Copies the list as it is at call time; the fast flag has no effect.
        DebugFerrariClassInfo[] array = new DebugFerrariClassInfo[classes.size()];
        return (DebugClassInfo[]) classes.toArray(array);
    }

    //--------------------------------------------------------------------------------
    // count all classes:
    //--------------------------------------------------------------------------------
    public synchronized int countClasses() {
        throwIfRunning();

        return classes.size();
    }

    //--------------------------------------------------------------------------------
    // find first class by name:
    //--------------------------------------------------------------------------------
    public DebugClassInfo findFirstClassByName(String name) {
        return findFirstClassByName(name, false);
    }

    public DebugClassInfo findFirstClassByName(String name, boolean nameWithoutPackage) {
        throwIfRunning();

        // The flag picks the map keyed by simple name instead of the full name.
        return DebugShared.getFirstClass(nameWithoutPackage ? classesByNameWithoutPackage : classesByName, name);
    }

    //--------------------------------------------------------------------------------
    // get thread context class loaders:
    //--------------------------------------------------------------------------------
    private void getThreadContextClassLoaders() {
        // Locks the thread map, not this object. The work runs at most once per generation, and
        // the threads are copied before getContextClassLoader is called on each.
        synchronized (threadInfosByThreadPtr) {
            if (stoppedCountThreadContextClassLoaders == stoppedCount) {
                return;
            }

            List temp = new ArrayList();
            for (Iterator i = threadInfosByThreadPtr.values().iterator(); i.hasNext();) {
                temp.add(i.next());
            }

            Iterator threadIterator = temp.iterator();
            while (threadIterator.hasNext()) {
                DebugFerrariThreadInfo threadInfo = (DebugFerrariThreadInfo) threadIterator.next();
                threadInfo.getContextClassLoader();

            }

            stoppedCountThreadContextClassLoaders = stoppedCount;
        }
    }

    //--------------------------------------------------------------------------------
    // list class loaders:
    //--------------------------------------------------------------------------------
    public DebugClassLoaderInfo[] listClassLoaders() {
        // Gathers the thread context loaders for this stop first, then copies the loader map under
        // its own lock.
        getThreadContextClassLoaders();
        List loaders = new ArrayList();


        synchronized (classLoaderInfosByAddress) {
            for (Iterator i = classLoaderInfosByAddress.values().iterator(); i.hasNext();) {
                loaders.add(i.next());
            }
        }
        return (DebugClassLoaderInfo[]) loaders.toArray(new DebugClassLoaderInfo[loaders.size()]);
    }

    //--------------------------------------------------------------------------------
    // get class super class:
    //--------------------------------------------------------------------------------

    synchronized DebugFerrariClassInfo getClassSuperClass(DebugFerrariClassInfo clazz, int superClassLevel) {
        // Protect against zombie:
        if (clazz.classPtr == 0) {
            // Placeholder classes have no superclass to ask about; superClassLevel is passed on as
            // given.
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Communicate with JVM implementation:
        // Request super class info:
        transport.sendMessage(COMMAND_GetClassSuperClass,
                              clazz.classPtr,
                              superClassLevel);
        // Get result:
        return receiveClassInfo();
    }

    //--------------------------------------------------------------------------------
    // get class info:
    //--------------------------------------------------------------------------------
    private synchronized DebugFerrariClassInfo receiveClassInfo() {
        int response = transport.receiveMessage();
        // Integer carries a class pointer that is looked up here; False and EndMultipleBlock give
        // null.
        if (response == RESPONSE_Integer) {
            return findClass(transport.receivePointer());
        } else if (response != RESPONSE_False && response != RESPONSE_EndMultipleBlock) {
            unexpectedResponse(response);
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // get class object:
    //--------------------------------------------------------------------------------
    synchronized DebugFerrariDataObjectInfo getClassObject(DebugFerrariClassInfo clazz) {
        DebugFerrariDataObjectInfo data;

        // Protect against zombie:
        if (clazz.classPtr == 0) {
            return null;
        }

        // Here: called when theads are stopped.

        throwIfRunning();

        // Communicate with JVM implementation:
        // Request class object info:
        transport.sendMessage(COMMAND_GetClassObject,
                              clazz.classPtr);

        data = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

        return data;
    }


    //--------------------------------------------------------------------------------
    // get class loader object of a class
    //--------------------------------------------------------------------------------
    synchronized DebugFerrariDataObjectInfo getClassLoaderObject(DebugFerrariClassInfo clazz) {
        DebugFerrariDataObjectInfo data;

        // Protocol: check if extended protocol version is 16 or later.
        if (extendedProtocolVersion >= Extended_Protocol_Version_16) {

            // Protect against zombie:
            if (clazz.classPtr == 0) {
                // Needs level 16; placeholder classes give null.
                return null;
            }

            // Here: called when theads are stopped.

            throwIfRunning();

            // Communicate with JVM implementation:
            // Request class loader object info:
            transport.sendMessage(COMMAND_GetClassLoaderObject,
                                  clazz.classPtr);

            data = (DebugFerrariDataObjectInfo) receiveDataInfo(true);

            return data;
        } else {
            return null;
        }
    }
    //--------------------------------------------------------------------------------
    // get primary source file name and path of a class
    //--------------------------------------------------------------------------------
    synchronized String[] getClassPrimarySourceFilename (DebugFerrariClassInfo clazz) {

        // Protocol: check if extended protocol version is 21 or later.
        if (extendedProtocolVersion >= Extended_Protocol_Version_21) {

            // Protect against zombie:
            if (clazz.classPtr == 0) {
                return null;
            }

            // Here: called when theads are stopped.

            throwIfRunning();

            // Communicate with JVM implementation:
            // Request class primary source file:
            transport.sendMessage(COMMAND_GetPrimarySourceFilename,
                                  clazz.classPtr);

            // Get result:
            int response = transport.receiveMessage();
            if (response == RESPONSE_String) {
                // The first element is the file name; the second is the path, or null when no
                // second String follows.
                String[] fileAndPath = new String[2];
                fileAndPath[0] = transport.receiveString();
                // the path is optional; it stays null unless a string follows
                response = transport.receiveMessage();
                if(response == RESPONSE_String) {
                    fileAndPath[1] = transport.receiveString();
                }
                return fileAndPath;
            } else if (response == RESPONSE_False) {
                return null;
            } else {
                unexpectedResponse(response, "class " + clazz.name);
                return null;
            }
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------------
    // send heap subset info:
    //--------------------------------------------------------------------------------
    private boolean sendHeapSubsetInfo(DebugHeapSubset subset) {
        // Sends the subset's selection before CountHeap or GetHeap. Class subsets send one
        // HeapSubsetClass per matching loaded class, with 1 to include subclasses, and names
        // without a loaded class send nothing. Ancestor, descendant and root subsets send one
        // message each. Any NotOk stops and returns false; other subset types send nothing and
        // return true.
        if (subset instanceof DebugHeapSubsetClasses) {
            DebugHeapSubsetClasses hsc = (DebugHeapSubsetClasses) subset;

            // Provide classes in heap subset:
            String[] classes = hsc.getClasses();
            final int classesLength = classes.length;
            for (int cc = 0; cc < classesLength; cc++) {
                String classname = classes[cc];
                int incSubclasses = hsc.getIncludeSubclasses(classname) ? 1 : 0;

                // Get classes:
                Object found = classesByName.get(classname);
                if (found != null) {
                    // Check whether the class was unique:
                    if (found instanceof DebugFerrariClassInfo) {
                        DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) found;
                        transport.sendMessage(COMMAND_HeapSubsetClass,
                                              clazz.classPtr,
                                              incSubclasses);
                        boolean posted = receiveResponse();
                        if (!posted) {
                            return false;
                        }
                    }
                    // If the class was not unique, send message for all classes:
                    else if (found instanceof List) {
                        List list = (List) found;
                        int listSize = list.size();
                        for (int ii = 0; ii < listSize; ii++) {
                            DebugFerrariClassInfo clazz = (DebugFerrariClassInfo) list.get(ii);
                            transport.sendMessage(COMMAND_HeapSubsetClass,
                                                  clazz.classPtr,
                                                  incSubclasses);
                            boolean posted = receiveResponse();
                            if (!posted) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

        else if (subset instanceof DebugHeapSubsetAncestors) {
            DebugHeapSubsetAncestors ancestors = (DebugHeapSubsetAncestors) subset;

            long address = ancestors.getAddress();
            int depth = ancestors.getDepth();
            int ignoreLevel = ancestors.getIgnoreLevel();

            // Protocol: check extended protocol version:
            if (extendedProtocolVersion >= Extended_Protocol_Version_1) {
                // From level 1 the ignore level follows address and depth.
                transport.sendMessage(COMMAND_HeapSubsetAncestors,
                                      address,
                                      depth,
                                      ignoreLevel);
            } else {
                transport.sendMessage(COMMAND_HeapSubsetAncestors,
                                      address,
                                      depth);
            }
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }
        else if (subset instanceof DebugHeapSubsetDescendants) {
            DebugHeapSubsetDescendants descendants = (DebugHeapSubsetDescendants) subset;

            long address = descendants.getAddress();

            transport.sendMessage(COMMAND_HeapSubsetDescendants,
                                  address);
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }
        else if (subset instanceof DebugHeapSubsetRoots) {
            transport.sendMessage(COMMAND_HeapSubsetRoots);
            boolean posted = receiveResponse();
            if (!posted) {
                return false;
            }
            return true;
        }

        // other subsets need no message
        return true;
    }

    //--------------------------------------------------------------------------------
    // count heap:
    //--------------------------------------------------------------------------------
    public synchronized int countHeap(DebugHeapSubset subset) {
        // Here: called when theads are stopped.

        throwIfRunning();

        boolean heapInfoSent = sendHeapSubsetInfo(subset);
        // A refused subset counts as an empty heap.
        if (!heapInfoSent) {
            return 0;
        }

        transport.sendMessage(COMMAND_CountHeap);
        return receiveIntegerResponse();
    }

    //--------------------------------------------------------------------------------
    // get heap:
    //--------------------------------------------------------------------------------

    public synchronized DebugHeapInfo getHeap(DebugHeapSubset subset) {
        // Uses sort value 0.
        return getHeap(subset, 0);
    }

    public synchronized DebugHeapInfo getHeap(DebugHeapSubset subset, int sort) {
        // Here: called when theads are stopped.

        throwIfRunning();

        boolean heapInfoSent = sendHeapSubsetInfo(subset);
        if (!heapInfoSent) {
            return null;
        }

        // The sort value is passed on as given.
        transport.sendMessage(COMMAND_GetHeap,
                              sort);

        // Reply order: ancestors outside the heap until EndMultipleBlock, then an Integer count
        // and that many addresses, then from level 1 an Integer count and that many ancestor
        // levels.
        DebugFerrariHeapAncestorOutsideHeap[] heapAncestorsOutsideHeap = receiveHeapAncestorsOutsideHeap();

        long[] heapAddresses = new long[] {};
        int[] heapAncestorLevels = null;

        // list of heap addresses:
        int response = transport.receiveMessage();
        if (response == RESPONSE_Integer) {
            int size = transport.receiveInt();
            heapAddresses = new long[size];
            for (int ii = 0; ii < size; ii++) {
                heapAddresses[ii] = transport.receivePointer();
            }
        } else {
            unexpectedResponse(response, "subset " +
                    ((subset == null) ? "null" :
                     subset.getClass().getName()));
        }
        // protocol: check if extended protocol version is 1 or later.
        if (extendedProtocolVersion >= Extended_Protocol_Version_1) {
            // list of ancestor levels:
            response = transport.receiveMessage();
            if (response == RESPONSE_Integer) {
                int size = transport.receiveInt();
                heapAncestorLevels = new int[size];
                for (int ii = 0; ii < size; ii++) {
                    heapAncestorLevels[ii] = transport.receiveInt();
                }
            } else {
                unexpectedResponse(response, "subset " +
                        ((subset == null) ? "null" :
                         subset.getClass().getName()));
            }
        }
        // create the heap
        return new DebugFerrariHeapInfo(this,
                                        subset,
                                        heapAncestorsOutsideHeap,
                                        heapAddresses,
                                        heapAncestorLevels);
    }

    private synchronized DebugFerrariHeapAncestorOutsideHeap[] receiveHeapAncestorsOutsideHeap() {
        // Each entry names a root outside the heap. An entry is kept only with a non-zero address
        // and the context it needs; entries from older levels that carry no address are read and
        // dropped.
        List list = new ArrayList();
        int response;
        long addr;
        while (true) {
            response = transport.receiveMessage();
            if (response == RESPONSE_HeapAncestorInStack) {
                // ancestor held in a stack frame
                addr = (extendedProtocolVersion>=(byte)6) ?
                    transport.receivePointer(): 0;
                // Stack entries: from level 6 the address comes first, and level 0 adds an Integer
                // and a pointer that are read and ignored. Then an Integer frame index brings the
                // frame and the variable, or False brings nothing.
                DebugFerrariThreadInfo thread = receiveThread(true);
                DebugFerrariStackFrameInfo stackframe = null;
                DebugFerrariVariableInfo variable = null;
                if (extendedProtocolVersion<(byte)1) {
                    response = transport.receiveMessage();
                    if (response!=RESPONSE_Integer) {
                        unexpectedResponse(response);
                        break;
                    }
                    transport.receivePointer();
                }
                response = transport.receiveMessage();
                if (response == RESPONSE_Integer) {
                    int frame = transport.receiveInt(); // frame index no.
                    stackframe = receiveStackFrame(thread, frame);
                    variable = receiveVariableInfo(0);
                } else if (response != RESPONSE_False) {
                    unexpectedResponse(response);
                    break;
                }
                if (addr!=0 && thread!=null) {
                    list.add(new DebugFerrariHeapAncestorInStack(this,addr,thread,stackframe,variable));
                }
            } else if (response == RESPONSE_HeapAncestorInRegister) {
                // ancestor held in a register
                DebugFerrariThreadInfo thread = receiveThread(true);
                DebugFerrariRegisterInfo register = receiveRegister(thread);
                if (thread!=null && register!=null) {
                    // Register entries take their address from the register's hex value.
                    addr = DebugSharedPrimitives.longFromHexString(register.getHexValue());
                    if (addr != 0)
                        list.add(new DebugFerrariHeapAncestorInRegister(this,addr,thread,register));
                }
            } else if (response == RESPONSE_HeapAncestorInPinTable) {
                // ancestor held in the pin table
                DebugFerrariClassInfo cls = null;
                addr = 0;
                // Pin-table entries carry class and address from level 1; at level 0 nothing is
                // read and the entry is dropped.
                if (extendedProtocolVersion>=(byte)1) {
                    cls = findClass(transport.receivePointer());
                    addr = transport.receivePointer();
                }
                if (addr!=0 && cls!=null) {
                    list.add(new DebugFerrariHeapAncestorInPinTable(this,addr,cls));
                }
            } else if (response == RESPONSE_HeapAncestorInStatic) {
                // ancestor held in a static field
                DebugFerrariClassInfo cls = null;
                DebugFerrariFieldInfo field = null;
                addr = 0;
                // Static entries: class and address from level 6, class only at levels 1 to 5
                // (dropped), class and an ignored pointer at level 0 (dropped). The field
                // description always follows.
                if (extendedProtocolVersion>=(byte)6) {
                    cls = findClass(transport.receivePointer());
                    addr = transport.receivePointer();
                } else if (extendedProtocolVersion>=(byte)1) {
                    cls = findClass(transport.receivePointer());
                } else {
                    cls = findClass(transport.receivePointer());
                    transport.receivePointer();
                }
                field = receiveFieldInfo();
                if (addr!=0 && cls!=null) {
                    list.add(new DebugFerrariHeapAncestorInStatic(this,addr,cls,field));
                }
            } else if (response == RESPONSE_EndMultipleBlock) {
                DebugFerrariHeapAncestorOutsideHeap[] ret = new DebugFerrariHeapAncestorOutsideHeap[list.size()];
                return (DebugFerrariHeapAncestorOutsideHeap[])list.toArray(ret);
            } else {
                unexpectedResponse(response);
                break;
            }
        }
        return new DebugFerrariHeapAncestorOutsideHeap[0];
    }

    synchronized DebugFerrariMonitorInfo getMonitor(DebugFerrariDataCompositeInfo data) {
        // A zero address names no object; the reply is one monitor in receiveMonitor format.
        if (data.address == 0) return null;
        throwIfRunning();
        transport.sendMessage(COMMAND_GetMonitorForObject, data.address);
        return receiveMonitor();
    }

    public int getSizeOfAddress() {
        return transport.getPointerSize();
    }

    public synchronized boolean isHeapAddressValid(long address) {
        if (address == 0) return false;
        throwIfRunning();
        transport.sendMessage(COMMAND_IsHeapAddressValid, address);
        return receiveBooleanResponse();
    }

    public synchronized DebugHeapObjectInfo getHeapObjectAtAddress(long address) {
        // Zero never names an object; receiveHeapObject decodes the reply for the address asked
        // for.
        if (address == 0) return null;
        throwIfRunning();
        transport.sendMessage(COMMAND_GetHeapObject, address);
        return receiveHeapObject(address);
    }

    private synchronized DebugHeapObjectInfo receiveHeapObject(long address) {
        int response;
        boolean root;
        int size;
        DebugFerrariClassInfo classInfo;
        response = transport.receiveMessage();
        // III or II. The first number is a root flag: from level 1 a whole int, before it bit
        // 0x40000000 of a word, so 0x40000010 marks a root. Then comes the class pointer; the size
        // follows only in III, otherwise the class's object size is used. False gives null.
        if (response == RESPONSE_III || response == RESPONSE_II) {
            if (extendedProtocolVersion >= (byte)1) {
                root = transport.receiveInt() != 0;
            } else {
                int bers = transport.receiveInt();
                root = (bers&0x40000000)!=0;
            }
            classInfo = findClass(transport.receivePointer());
            // only some replies carry the object size
            if (response == RESPONSE_III) {
                size = transport.receiveInt();
            } else {
                size = classInfo.sizeOfObject;
            }
            return new DebugFerrariHeapObjectInfo(this,address,root,size,classInfo);
        } else if (response != RESPONSE_False) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized DebugHeapObjectInfo[] getHeapObjects(long[] addr, int start, int len) {
        System.currentTimeMillis();
        // From level 17 the chosen range goes in one message: start 2 and len 3 of ten addresses
        // sends a copy of addr[2..4], while the full range sends the array as it is. One reply is
        // read per address and nulls are dropped, so the result may be shorter. Older levels ask
        // per address and keep nulls in place.
        if (extendedProtocolVersion >= (byte)17) {
            if (addr==null) {
                return null;
            }
            if (addr.length==0) {
                return new DebugHeapObjectInfo[0];
            }
            throwIfRunning();
            long[] sub;
            if (start!=0 || len!=addr.length) {
                sub = new long[len];
                System.arraycopy(addr,start,sub,0,len);
            } else {
                sub = addr;
            }
            transport.sendMessage(COMMAND_GetHeapObjects,sub);
            return receiveHeapObjects(sub);
        } else {
            DebugHeapObjectInfo[] ret = new DebugHeapObjectInfo[len];
            for (int i=0; i<len; i++) {
                ret[i] = getHeapObjectAtAddress(addr[start+i]);
            }
            return ret;
        }
    }

    private synchronized DebugHeapObjectInfo[] receiveHeapObjects(long[] addrs) {
        List list = new ArrayList();
        int nn = addrs.length;
        for (int i=0; i<nn; i++) {
            long address= addrs[i];
            DebugHeapObjectInfo object = receiveHeapObject(address);
            if (object!=null) {
                list.add(object);
            }
        }
        DebugHeapObjectInfo[] ret = new DebugHeapObjectInfo[list.size()];
        return (DebugHeapObjectInfo[])list.toArray(ret);
    }

    public synchronized void doGarbageCollection() {
        throwIfRunning();
        // Class unload and breakpoint change notifications raised by the collection are handled
        // before the final Ok or NotOk. Object counts are then marked stale, and pins are checked
        // for discarded objects.
        transport.sendMessage(COMMAND_GarbageCollection);
        int response;
        // class unload and breakpoint change notifications may arrive before the reply
        for (;;) {
            response = transport.receiveMessage();
            if (response == NOTIFICATION_ClassUnloaded) {
                notifiedClassUnloaded();
            } else if (response == NOTIFICATION_BreakpointChanged) {
                notifiedBreakpointChanged();
            } else {
                break;
            }
        }
        if (response != RESPONSE_Ok && response != RESPONSE_NotOk) {
            unexpectedResponse(response);
        }
        --stoppedCountUpdateClassCounts;
        checkPinnedObjects();
    }

    public synchronized void dumpMemory(long address, int length, String filename) {
        throwIfRunning();
        // Sends address, length and target file name, then reads Ok or NotOk.
        transport.sendMessage(COMMAND_DumpMemory, address, length, filename);
        receiveResponse();
    }

    synchronized DebugFerrariRegisterInfo[] listRegisters(DebugFerrariThreadInfo thread) {
        // Exited threads give an empty array; float registers use the same reply format.
        if (thread.exited) return new DebugFerrariRegisterInfo[0];
        throwIfRunning();
        transport.sendMessage(COMMAND_GetThreadRegisters, thread.threadPtr);
        return receiveRegisters(thread);
    }

    synchronized DebugFerrariRegisterInfo[] listFloatRegisters(DebugFerrariThreadInfo thread) {
        if (thread.exited) return new DebugFerrariRegisterInfo[0];
        throwIfRunning();
        transport.sendMessage(COMMAND_GetThreadFloatRegisters, thread.threadPtr);
        return receiveRegisters(thread);
    }

    private synchronized DebugFerrariRegisterInfo[] receiveRegisters(DebugFerrariThreadInfo thread){
        List list = new ArrayList();
        // Reads registers until receiveRegister returns null.
        for (;;) {
            DebugFerrariRegisterInfo register = receiveRegister(thread);
            if (register == null) break;
            list.add(register);
        }
        DebugFerrariRegisterInfo[] ret = new DebugFerrariRegisterInfo[list.size()];
        return (DebugFerrariRegisterInfo[])list.toArray(ret);
    }

    private synchronized DebugFerrariRegisterInfo receiveRegister(DebugFerrariThreadInfo thread) {
        int offset;
        String name;
        String localValue;
        String hexValue;
        int response = transport.receiveMessage();
        // IS gives offset and name, then a String with the local value and a String with the hex
        // value (uppercased); False or EndMultipleBlock end the list.
        if (response == RESPONSE_IS) {
            offset = transport.receiveInt();
            name = transport.receiveString();
            response = transport.receiveMessage();
            if (response == RESPONSE_String) {
                localValue = transport.receiveString();
                response = transport.receiveMessage();
                if (response == RESPONSE_String) {
                    hexValue = transport.receiveString().toUpperCase();
                    return new DebugFerrariRegisterInfo(this,thread,offset,name,localValue,hexValue);
                }
                unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                    .append(", group ").append(thread.groupName).toString());
            } else {
                unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                    .append(", group ").append(thread.groupName).toString());
            }
        } else if (response != RESPONSE_False && response != RESPONSE_EndMultipleBlock) {
            unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                .append(", group ").append(thread.groupName).toString());
        }
        return null;
    }


    synchronized boolean modifyRegister(DebugFerrariRegisterInfo register, String newValue) {
        throwIfRunning();
        // Sends thread, register offset and the new value as text.
        transport.sendMessage(COMMAND_ModifyThreadRegister,
                register.thread.threadPtr, register.offset, newValue);
        return receiveResponse();
    }

    synchronized DebugFerrariDataCompositeInfo getObjectFromAddress(long address) {
        throwIfRunning();
        // Needs level 1; the reply is a cached value description.
        if (extendedProtocolVersion>=(byte)1) {
            transport.sendMessage(COMMAND_GetObjectFromAddress, address);
            return (DebugFerrariDataCompositeInfo)receiveDataInfo(true);
        } else {
            return null;
        }
    }

    synchronized DebugFerrariStackSlotInfo[] listSlots(DebugFerrariStackFrameInfo sf) {
        throwIfRunning();
        transport.sendMessage(COMMAND_GetSlots, sf.thread.threadPtr, sf.frame);
        return receiveSlots();
    }

    private synchronized DebugFerrariStackSlotInfo[] receiveSlots() {
        List list = new ArrayList();
        for (;;) {
            DebugFerrariStackSlotInfo info = receiveSlot();
            if (info==null) {
                break;
            }
            list.add(info);
        }
        DebugFerrariStackSlotInfo[] ret = new DebugFerrariStackSlotInfo[list.size()];
        return (DebugFerrariStackSlotInfo[])list.toArray(ret);
    }

    private synchronized DebugFerrariStackSlotInfo receiveSlot() {
        int response = transport.receiveMessage();
        // IIS gives slot offset, place and hex value (uppercased), followed by the variable held
        // there; False or EndMultipleBlock end the list.
        if (response == RESPONSE_IIS) {
            int offset = transport.receiveInt();
            long place = transport.receivePointer();
            String hexValue = transport.receiveString();
            hexValue = hexValue.toUpperCase();
            DebugFerrariVariableInfo variable = receiveVariableInfo(0);
            return new DebugFerrariStackSlotInfo(this,offset,place,hexValue,variable);
        }
        if (response != RESPONSE_False && response != RESPONSE_EndMultipleBlock) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized boolean modifySlot(DebugFerrariStackSlotInfo slot, String newValue) {
        throwIfRunning();
        // Caches are emptied first because the write changes values seen in this stop.
        clearSavedDataInfos();
        transport.sendMessage(COMMAND_ModifySlot, slot.place, newValue);
        return receiveResponse();
    }

    public synchronized String getSourceDirectory() {
        throwIfRunning();
        transport.sendMessage(COMMAND_GetSourceDirectory);
        int response = transport.receiveMessage();
        // False means there is no directory and gives null.
        if (response == RESPONSE_String) {
            return transport.receiveString();
        } else if (response != RESPONSE_False) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized boolean generateSourceFile(DebugFerrariClassInfo clazz) {
        // Only real, non-primitive, non-array classes qualify. A String reply names the generated
        // file, and the class's cached locations and breakpoint locations are then refreshed
        // against it.
        if (clazz.classPtr == 0 || clazz.isPrimitive || clazz.isArray()) return false;
        throwIfRunning();
        transport.sendMessage(COMMAND_GenerateSourceFile, clazz.classPtr);
        int response = transport.receiveMessage();
        if (response == RESPONSE_String) {
            clazz.sourceFilename = transport.receiveString();
            updateSavedLocations(clazz);
            return true;
        } else if (response != RESPONSE_False) {
            unexpectedResponse(response,new StringBuffer().append("class ").append(clazz.name).toString());
        }
        return false;
    }

    private synchronized void updateLocation(DebugSharedLocation location) {
        throwIfRunning();
        DebugFerrariMethodInfo method = (DebugFerrariMethodInfo)location.getMethod();
        long bytecodePtr = location.getAddress();
        // From level 23 a location without an address is left unchanged.
        if (extendedProtocolVersion >= (byte)23) if (bytecodePtr == 0) return;
        // Asks which Java line the bytecode address maps to and whether the mapping is exact.
        transport.sendMessage(COMMAND_GetJavaLine, method.methodPtr, bytecodePtr);
        int response = transport.receiveMessage();
        if (response == RESPONSE_II) {
            int line = transport.receiveInt();
            boolean lineExact = transport.receiveInt() != 0;
            location.setLine(line);
            location.setLineExact(lineExact);
        } else {
            unexpectedResponse(response);
        }
        return;
    }

    // cache of locations
    private void initSavedLocations() {
        savedLocations = new HashMap();
    }

    private DebugLocation checkSavedLocations(DebugLocation location) {
        // Returns the cached equal location, or stores this one and returns it; equality is that
        // of the location objects.
        DebugLocation fromMap = (DebugLocation)savedLocations.get(location);
        if (fromMap != null) {
            return fromMap;
        } else {
            savedLocations.put(location,location);
            return location;
        }
    }

    private void clearSavedLocations() {
        savedLocations.clear();
    }

    private void updateSavedLocations(DebugClassInfo clazz) {
        // Refreshes the line numbers of cached locations and of breakpoint locations that belong
        // to the class.
        Iterator i = savedLocations.keySet().iterator();
        while (i.hasNext()) {
            DebugSharedLocation loc = (DebugSharedLocation)i.next();
            if (clazz.equals(loc.getClassInfo())) {
                updateLocation(loc);
            }
        }
        for (int bpbp = breakpoints.size()-1; bpbp>=0; --bpbp) {
            DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint)breakpoints.get(bpbp);
            if (bp.locations!=null) {
                for (int ll=bp.locations.size()-1; ll>=0; --ll) {
                    DebugSharedLocation loc = (DebugSharedLocation)bp.locations.get(ll);
                    if (clazz.equals(loc.getClassInfo())) {
                        updateLocation(loc);
                    }
                }
            }
        }
    }

    public synchronized void special(int what) {
        throwIfRunning();
        // The special commands pass an opaque code to the debuggee for the VM, a class, a field, a
        // method, a monitor or a thread, and read only Ok or NotOk.
        transport.sendMessage(COMMAND_SpecialVM, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariClassInfo clazz, int what) {
        if (clazz.classPtr == 0) return;
        throwIfRunning();
        transport.sendMessage(COMMAND_SpecialClass, clazz.classPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariFieldInfo field, int what) {
        throwIfRunning();
        // The field's value place is sent along with the field pointer.
        transport.sendMessage(COMMAND_SpecialField, field.fieldPtr, field.data.place, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariMethodInfo method, int what) {
        throwIfRunning();
        transport.sendMessage(COMMAND_SpecialMethod, method.methodPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariMonitorInfo mon, int what) {
        throwIfRunning();
        transport.sendMessage(COMMAND_SpecialMonitor, mon.monitorPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariThreadInfo thread, int what) {
        if (thread.exited) return;
        throwIfRunning();
        transport.sendMessage(COMMAND_SpecialThread, thread.threadPtr, what);
        receiveResponse();
    }

    public DebugCapabilities getCapabilities() {
        // Capability queries mostly answer true; those that depend on the negotiated level test
        // extendedProtocolVersion.
        return this;
    }

    public boolean canPutBreakpointPackageFileLine(){
        return true;
    }

    public boolean canPutBreakpointFileLine(){
        return true;
    }

    public boolean canPutBreakpointMethodBytecode(){
        return true;
    }

    public boolean canPutBreakpointMethod(){
        return true;
    }

    public boolean canPutBreakpointClass(){
        return true;
    }

    public boolean canPutBreakpointException(){
        return true;
    }

    public boolean canPutBreakpointClassLoad() {
        return true;
    }

    public boolean canPutBreakpointAllocationThreshold() {
        return true;
    }

    public boolean canPutBreakpointAllocationClass() {
        return true;
    }

    public boolean canPutBreakpointDeadlock() {
        return true;
    }

    // Watchpoints
    public boolean canPutBreakpointWatchpoint(){
        if (extendedProtocolVersion >= (byte)26) return true; else return false;
    }

    // Dynamic
    public boolean canSetDebuggablePackages(){
        return true;
    }

    public boolean canPauseProgram(){
        return true;
    }

    public boolean canRedefineClasses(){
        if (extendedProtocolVersion >= (byte)20) return true; else return false;
    }

    // Performance counters
    public boolean canCountObjectsOfClass(){
        return true;
    }

    public boolean canCountMemoryOfClass(){
        return true;
    }

    // Dynamic
    public boolean canSetDebuggableClass(){
        return true;
    }

    public boolean canGetHeap(){
        return true;
    }

    public boolean canDoGarbageCollection(){
        return true;
    }

    public boolean canDoCodeCoverage(){
        return true;
    }

    public boolean canDisassembleMethod(){
        return true;
    }

    public boolean canGetBytecodes(){
        return true;
    }

    public boolean canInvokeMethod() {
        return extendedProtocolVersion >= (byte)25;
    }

    public boolean canGetMonitors() {
        return true;
    }

    public boolean canGetMonitorEntryLocation() {
        return true;
    }

    // Stack Slots
    public boolean canListSlots() {
        return true;
    }

    public boolean canPopFrames() {
        // From level 28 the debuggee is asked, with a zero thread and frame 0, and only while
        // stopped. Levels 20 to 27 allow popping when getCurrentStatus gives 1 (file, method or
        // class breakpoint), 10 (watchpoint) or 7 (stopped on a thread with no breakpoint,
        // unhandled throw or deadlock).
        if (extendedProtocolVersion >= (byte)28) {
            // newer targets are asked directly
            if (!isRunning()) {
                transport.sendMessage(COMMAND_PopFrames, 0L, 0);
                return receiveBooleanResponse();
            } else {
                return false;
            }
        } else if (extendedProtocolVersion >= (byte)20) {
            int status = getCurrentStatus();
            return (status==1 ||
                status==10 ||
                status==7);
        } else {
            return false;
        }
    }

    public boolean canSuspendThread() {
        if (extendedProtocolVersion >= (byte)29) return true; else return false;
    }

    public boolean canResumeThread() {
        if (extendedProtocolVersion >= (byte)29) return true; else return false;
    }

    // Machine info
    public boolean canListRegisters() {
        return true;
    }
    public boolean canListFloatRegisters() {
        return true;
    }

    // Step Location
    public boolean canStepToEndOfMethod() {
        return true;
    }

    // Step Location
    public boolean canContinueStep() {
        return true;
    }

    public boolean canGetReturnValue() {
        return true;
    }

    public boolean canGetReturnedValue() {
        return true;
    }

    public boolean canSetLocation() {
        return true;
     }

    public boolean canPin() {
        return true;
    }

    public boolean canGetAddresses() {
        return true;
    }

    public boolean canGetUniqueIDs() {
        if (extendedProtocolVersion >= (byte)26) return true; else return false;
    }

    private void initSync() {
        // multi-thread sync
        syncObjects = new Object[8];
        // Each of the eight flags gets its own Integer object as its lock and starts false.
        for (int i=0; i<8; i++) {
            syncObjects[i] = new Integer(i);
        }
        syncValues = new boolean[8];
        for (int i=0; i<8; i++) {
            syncValues[i] = false;
        }
    }

    private boolean setSyncValue(int which, boolean val) {
        // Sets a flag and returns its old value, which callers use as an atomic test-and-set.
        synchronized (syncObjects[which]) {
            boolean ret = syncValues[which];
            syncValues[which] = val;
            return ret;
        }
    }

    private boolean getSyncValue(int which) {
        // Reads one flag under its own lock.
        synchronized (syncObjects[which]) {
            return syncValues[which];
        }
    }

    // Stopped listeners
    void addStoppedListener(DebugFerrariStoppedListener l) {
        stoppedListeners.add(l);
    }

    void removeStoppedListener(DebugFerrariStoppedListener l) {
        stoppedListeners.remove(l);
    }

    private void incrementStoppedCount(boolean stopped) {
        // Starts a new generation: empties the value and location caches, bumps stoppedCount and
        // tells the stopped listeners, in reverse order over a copy so they may unregister during
        // the call. stopped is true only when run() has just ended its loop.
        clearSavedDataInfos();
        clearSavedLocations();
        ++stoppedCount;
        int nn;
        // notify a copy, so listeners may unregister themselves
        List temp = new ArrayList();
        temp.addAll(stoppedListeners);
        DebugFerrariStoppedListener listener;
        for (nn=temp.size()-1; nn>=0; --nn) {
            listener = (DebugFerrariStoppedListener)temp.get(nn);
            listener.stoppedOrResuming(stopped);
        }
    }

    int getPointerSlotSize() {
        // Example: 8-byte pointers give 2 and 4-byte pointers give 1.
        return transport.getPointerSize()/4;
    }

    long getSystemClassLoaderAddress() {
        // Found lazily through java.lang.ClassLoader and kept once non-zero; it stays zero, and is
        // retried, while that class is unknown or the lookup finds no object.
        synchronized (syncObjects[7]) {
            if (systemClassLoaderAddress == 0L) {
                DebugClassInfo classLoaderClass = findClassByName("java.lang.ClassLoader");
                if (classLoaderClass != null) {
                    DebugFerrariDataObjectInfo object =
                        (DebugFerrariDataObjectInfo)DebugShared.getSystemClassLoaderObject(classLoaderClass);
                    if (object != null) {
                        systemClassLoaderAddress = object.address;
                    }
                }
            }
            return systemClassLoaderAddress;
        }
    }

  /**
   * Names each message code for the logs (the name of its COMMAND_, RESPONSE_ or NOTIFICATION_
   * constant without the prefix); a code without a constant is logged as its hex number.
   */
  static
  {
    // Runs once when the class is initialized: reads the profiling switch and then names the log
    // codes.
    eventOn_OJVM_GET_FIELDS = IdeProfile.isEventActive(eventId_OJVM_GET_FIELDS);

    for (int i = 0; i < logStrings.length; i++)
    {
      // Example of the fallback: code 59 becomes "0x3b".
      logStrings[i] = "0x" + Integer.toHexString(i);
    }
    logStrings[RESPONSE_Ok] = "Ok";
    logStrings[RESPONSE_NotOk] = "NotOk";
    logStrings[RESPONSE_True] = "True";
    logStrings[RESPONSE_False] = "False";
    logStrings[RESPONSE_EndMultipleBlock] = "EndMultipleBlock";
    logStrings[RESPONSE_String] = "String";
    logStrings[RESPONSE_Integer] = "Integer";
    logStrings[RESPONSE_IS] = "IS";
    logStrings[RESPONSE_II] = "II";
    logStrings[RESPONSE_IIS] = "IIS";
    logStrings[RESPONSE_III] = "III";
    logStrings[RESPONSE_IIIS] = "IIIS";
    logStrings[RESPONSE_IIII] = "IIII";
    logStrings[RESPONSE_IIIIS] = "IIIIS";
    logStrings[RESPONSE_IIIII] = "IIIII";
    logStrings[RESPONSE_IIIIIS] = "IIIIIS";
    logStrings[COMMAND_IsOk] = "IsOk";
    logStrings[COMMAND_FilenameCaseSensitivity] = "FilenameCaseSensitivity";
    logStrings[COMMAND_Quit] = "Quit";
    logStrings[COMMAND_SetPauseInterval] = "SetPauseInterval";
    logStrings[COMMAND_GetSourceDirectory] = "GetSourceDirectory";
    logStrings[COMMAND_NonDebuggablePackages] = "NonDebuggablePackages";
    logStrings[COMMAND_RequestCodeCoverage] = "RequestCodeCoverage";
    logStrings[COMMAND_GetCurrentBreakpoint] = "GetCurrentBreakpoint";
    logStrings[COMMAND_GetCurrentThread] = "GetCurrentThread";
    logStrings[COMMAND_GetCurrentThrow] = "GetCurrentThrow";
    logStrings[COMMAND_IsCurrentThrowHandled] = "IsCurrentThrowHandled";
    logStrings[COMMAND_IsDeadlockDetected] = "IsDeadlockDetected";
    logStrings[COMMAND_GetExtendedProtocolVersion] = "GetExtendedProtocolVersion";
    logStrings[COMMAND_SetExtendedProtocolVersion] = "SetExtendedProtocolVersion";
    logStrings[COMMAND_DebuggablePackages] = "DebuggablePackages";
    logStrings[COMMAND_GetVMName] = "GetVMName";
    logStrings[COMMAND_SpecialVM] = "SpecialVM";
    logStrings[COMMAND_SpecialClass] = "SpecialClass";
    logStrings[COMMAND_SpecialField] = "SpecialField";
    logStrings[COMMAND_SpecialMethod] = "SpecialMethod";
    logStrings[COMMAND_SpecialMonitor] = "SpecialMonitor";
    logStrings[COMMAND_SpecialThread] = "SpecialThread";
    logStrings[COMMAND_GetPointerSize] = "GetPointerSize";
    logStrings[COMMAND_GetAllMessages] = "GetAllMessages";
    logStrings[COMMAND_TestConnection] = "TestConnection";
    logStrings[COMMAND_GetWatchpointFieldOrFutureValue] = "GetWatchpointFieldOrFutureValue";
    logStrings[COMMAND_GetUniqueID] = "GetUniqueID";
    logStrings[COMMAND_Run] = "Run";
    logStrings[COMMAND_StepInto] = "StepInto";
    logStrings[COMMAND_StepOver] = "StepOver";
    logStrings[COMMAND_StepIntoBC] = "StepIntoBC";
    logStrings[COMMAND_StepOverBC] = "StepOverBC";
    logStrings[COMMAND_StepOut] = "StepOut";
    logStrings[COMMAND_StepToEndOfMethod] = "StepToEndOfMethod";
    logStrings[COMMAND_DidStepFinish] = "DidStepFinish";
    logStrings[COMMAND_ContinueStep] = "ContinueStep";
    logStrings[COMMAND_ContinueRun] = "ContinueRun";
    logStrings[COMMAND_IsAtEndOfMethod] = "IsAtEndOfMethod";
    logStrings[COMMAND_RedefineClass] = "RedefineClass";
    logStrings[COMMAND_PopFrames] = "PopFrames";
    logStrings[COMMAND_PinUnpinReference] = "PinUnpinReference";
    logStrings[COMMAND_CreateString] = "CreateString";
    logStrings[COMMAND_InvokeMethod] = "InvokeMethod";
    logStrings[COMMAND_PutBreakpointFileLine] = "PutBreakpointFileLine";
    logStrings[COMMAND_PutBreakpointMethodBytecode] = "PutBreakpointMethodBytecode";
    logStrings[COMMAND_PutBreakpointMethod] = "PutBreakpointMethod";
    logStrings[COMMAND_PutBreakpointClass] = "PutBreakpointClass";
    logStrings[COMMAND_PutBreakpointException] = "PutBreakpointException";
    logStrings[COMMAND_PutBreakpointClassLoad] = "PutBreakpointClassLoad";
    logStrings[COMMAND_PutBreakpointAllocationSize] = "PutBreakpointAllocationSize";
    logStrings[COMMAND_PutBreakpointAllocationClass] = "PutBreakpointAllocationClass";
    logStrings[COMMAND_PutBreakpointDeadlock] = "PutBreakpointDeadlock";
    logStrings[COMMAND_PutBreakpointWatchpoint] = "PutBreakpointWatchpoint";
    logStrings[COMMAND_PutBreakpointFirst] = "PutBreakpointFirst";
    logStrings[COMMAND_PutBreakpointLast] = "PutBreakpointLast";
    logStrings[RESPONSE_BreakpointLocation] = "BreakpointLocation";
    logStrings[COMMAND_RemoveBreakpoint] = "RemoveBreakpoint";
    logStrings[COMMAND_RemoveAllBreakpoints] = "RemoveAllBreakpoints";
    logStrings[COMMAND_SetBreakpointThread] = "SetBreakpointThread";
    logStrings[COMMAND_SetBreakpointEnabled] = "SetBreakpointEnabled";
    logStrings[COMMAND_SetBreakpointStop] = "SetBreakpointStop";
    logStrings[COMMAND_SetBreakpointLog] = "SetBreakpointLog";
    logStrings[COMMAND_SetBreakpointName] = "SetBreakpointName";
    logStrings[COMMAND_SetBreakpointEnableOtherBPs] = "SetBreakpointEnableOtherBPs";
    logStrings[COMMAND_SetBreakpointDisableOtherBPs] = "SetBreakpointDisableOtherBPs";
    logStrings[COMMAND_SetBreakpointPassCount] = "SetBreakpointPassCount";
    logStrings[COMMAND_SetBreakpointCondition] = "SetBreakpointCondition";
    logStrings[COMMAND_SetBreakpointThreadNot] = "SetBreakpointThreadNot";
    logStrings[COMMAND_BreakpointInstanceFilter] = "BreakpointInstanceFilter";
    logStrings[COMMAND_CountObjectsOfClass] = "CountObjectsOfClass";
    logStrings[COMMAND_GetClassObject] = "GetClassObject";
    logStrings[COMMAND_GetClassSuperClass] = "GetClassSuperClass";
    logStrings[COMMAND_CountClassMethods] = "CountClassMethods";
    logStrings[COMMAND_GetClassMethods] = "GetClassMethods";
    logStrings[COMMAND_CountClassStaticFields] = "CountClassStaticFields";
    logStrings[COMMAND_GetClassStaticFields] = "GetClassStaticFields";
    logStrings[COMMAND_CountClassFields] = "CountClassFields";
    logStrings[COMMAND_GetClassFields] = "GetClassFields";
    logStrings[COMMAND_IsClassDebuggable] = "IsClassDebuggable";
    logStrings[COMMAND_SetClassDebuggable] = "SetClassDebuggable";
    logStrings[COMMAND_GenerateSourceFile] = "GenerateSourceFile";
    logStrings[COMMAND_IsClassCodeCoverage] = "IsClassCodeCoverage";
    logStrings[COMMAND_SetClassCodeCoverage] = "SetClassCodeCoverage";
    logStrings[COMMAND_DiscardClassCodeCoverage] = "DiscardClassCodeCoverage";
    logStrings[COMMAND_GetClassInterfaces] = "GetClassInterfaces";
    logStrings[COMMAND_GetMethodLineRange] = "GetMethodLineRange";
    logStrings[COMMAND_GetMethodLines] = "GetMethodLines";
    logStrings[COMMAND_DisassembleMethod] = "DisassembleMethod";
    logStrings[RESPONSE_JavaLine] = "JavaLine";
    logStrings[RESPONSE_BytecodeLine] = "BytecodeLine";
    logStrings[RESPONSE_AssemblyLine] = "AssemblyLine";
    logStrings[COMMAND_HasMethodChanged] = "HasMethodChanged";
    logStrings[COMMAND_GetMethodAccess] = "GetMethodAccess";
    logStrings[COMMAND_GetJavaLine] = "GetJavaLine";
    logStrings[COMMAND_GetLocation] = "GetLocation";
    logStrings[COMMAND_GetMethodCodeCoverage] = "GetMethodCodeCoverage";
    logStrings[COMMAND_GetCodeCoverageRatio] = "GetCodeCoverageRatio";
    logStrings[COMMAND_GetBytecodes] = "GetBytecodes";
    logStrings[COMMAND_GetBytecode] = "GetBytecode";
    logStrings[COMMAND_IsClassObfuscated] = "IsClassObfuscated";
    logStrings[COMMAND_GetArrayElementClass] = "GetArrayElementClass";
    logStrings[COMMAND_GetThreadGroups] = "GetThreadGroups";
    logStrings[COMMAND_GetThreadGroupObject] = "GetThreadGroupObject";
    logStrings[COMMAND_GetThreadGroupParent] = "GetThreadGroupParent";
    logStrings[COMMAND_GetThreadGroupGroups] = "GetThreadGroupGroups";
    logStrings[COMMAND_GetThreadGroupThreads] = "GetThreadGroupThreads";
    logStrings[COMMAND_GetClassLoaderObject] = "GetClassLoaderObject";
    logStrings[COMMAND_GetFieldByName] = "GetFieldByName";
    logStrings[COMMAND_GetPrimarySourceFilename] = "GetPrimarySourceFilename";
    logStrings[COMMAND_GetThreads] = "GetThreads";
    logStrings[COMMAND_GetThreadObject] = "GetThreadObject";
    logStrings[COMMAND_GetThreadRegisters] = "GetThreadRegisters";
    logStrings[COMMAND_GetThreadFloatRegisters] = "GetThreadFloatRegisters";
    logStrings[COMMAND_ModifyThreadRegister] = "ModifyThreadRegister";
    logStrings[COMMAND_GetStackFrame] = "GetStackFrame";
    logStrings[COMMAND_GetStackFrames] = "GetStackFrames";
    logStrings[COMMAND_IsThreadSuspended] = "IsThreadSuspended";
    logStrings[COMMAND_SuspendThread] = "SuspendThread";
    logStrings[COMMAND_ResumeThread] = "ResumeThread";
    logStrings[COMMAND_GetThread] = "GetThread";
    logStrings[COMMAND_GetThreadGroup] = "GetThreadGroup";
    logStrings[COMMAND_GetObjectFromAddress] = "GetObjectFromAddress";
    logStrings[COMMAND_GetThreadStatus] = "GetThreadStatus";
    logStrings[COMMAND_SetThreadIP] = "SetThreadIP";
    logStrings[COMMAND_GetStackFrameCount] = "GetStackFrameCount";
    logStrings[COMMAND_GetArgs] = "GetArgs";
    logStrings[COMMAND_GetLocals] = "GetLocals";
    logStrings[COMMAND_GetSlots] = "GetSlots";
    logStrings[COMMAND_ModifySlot] = "ModifySlot";
    logStrings[COMMAND_CountFields] = "CountFields";
    logStrings[COMMAND_GetFields] = "GetFields";
    logStrings[COMMAND_CountArrayElements] = "CountArrayElements";
    logStrings[COMMAND_GetArrayElements] = "GetArrayElements";
    logStrings[COMMAND_ModifyData] = "ModifyData";
    logStrings[COMMAND_GetCourtesyInfo] = "GetCourtesyInfo";
    logStrings[COMMAND_GetFieldData] = "GetFieldData";
    logStrings[COMMAND_FindFieldValue] = "FindFieldValue";
    logStrings[COMMAND_GetArrayValues] = "GetArrayValues";
    logStrings[COMMAND_GetReturnValue] = "GetReturnValue";
    logStrings[COMMAND_GetReturnedValue] = "GetReturnedValue";
    logStrings[COMMAND_ModifyString] = "ModifyString";
    logStrings[COMMAND_GarbageCollection] = "GarbageCollection";
    logStrings[COMMAND_DumpMemory] = "DumpMemory";
    logStrings[COMMAND_IsHeapAddressValid] = "IsHeapAddressValid";
    logStrings[COMMAND_GetHeapObject] = "GetHeapObject";
    logStrings[COMMAND_CountHeap] = "CountHeap";
    logStrings[COMMAND_GetHeap] = "GetHeap";
    logStrings[COMMAND_HeapSubsetClass] = "HeapSubsetClass";
    logStrings[COMMAND_HeapSubsetAncestors] = "HeapSubsetAncestors";
    logStrings[COMMAND_HeapSubsetDescendants] = "HeapSubsetDescendants";
    logStrings[COMMAND_HeapSubsetRoots] = "HeapSubsetRoots";
    logStrings[COMMAND_GetHeapObjects] = "GetHeapObjects";
    logStrings[COMMAND_PinObject] = "PinObject";
    logStrings[COMMAND_UnpinObject] = "UnpinObject";
    logStrings[COMMAND_WasPinnedObjectDiscarded] = "WasPinnedObjectDiscarded";
    logStrings[RESPONSE_HeapAncestorInStack] = "HeapAncestorInStack";
    logStrings[RESPONSE_HeapAncestorInRegister] = "HeapAncestorInRegister";
    logStrings[RESPONSE_HeapAncestorInPinTable] = "HeapAncestorInPinTable";
    logStrings[RESPONSE_HeapAncestorInStatic] = "HeapAncestorInStatic";
    logStrings[COMMAND_GetWholeThing] = "GetWholeThing";
    logStrings[COMMAND_GetMonitorThreadWaitingFor] = "GetMonitorThreadWaitingFor";
    logStrings[COMMAND_GetMonitorThreadBlockedFor] = "GetMonitorThreadBlockedFor";
    logStrings[COMMAND_GetMonitors] = "GetMonitors";
    logStrings[COMMAND_GetWaitingThreads] = "GetWaitingThreads";
    logStrings[COMMAND_GetBlockedThreads] = "GetBlockedThreads";
    logStrings[COMMAND_GetMonitorForObject] = "GetMonitorForObject";
    logStrings[COMMAND_GetObjectWithMonitor] = "GetObjectWithMonitor";
    logStrings[COMMAND_GetMonitorEntryLocation] = "GetMonitorEntryLocation";
    logStrings[COMMAND_DoMonitorNotify] = "DoMonitorNotify";
    logStrings[NOTIFICATION_ProgramStopped] = "ProgramStopped";
    logStrings[NOTIFICATION_ProgramTerminated] = "ProgramTerminated";
    logStrings[NOTIFICATION_DoYouWantToPause] = "DoYouWantToPause";
    logStrings[NOTIFICATION_ClassLoaded] = "ClassLoaded";
    logStrings[NOTIFICATION_ClassUnloaded] = "ClassUnloaded";
    logStrings[NOTIFICATION_BreakpointChanged] = "BreakpointChanged";
    logStrings[NOTIFICATION_BreakpointLog] = "BreakpointLog";
    logStrings[NOTIFICATION_ExceptionLog] = "ExceptionLog";
    logStrings[NOTIFICATION_ClassLoadLog] = "ClassLoadLog";
    logStrings[NOTIFICATION_AllocationLog] = "AllocationLog";
    logStrings[NOTIFICATION_DeadlockLog] = "DeadlockLog";
    logStrings[NOTIFICATION_BreakpointCondition] = "BreakpointCondition";
    logStrings[NOTIFICATION_WatchpointLog] = "WatchpointLog";
  }
}

package oracle.jdevimpl.debugger.ferrari;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * DebugVirtualMachine that talks to the debuggee over a DebugFerrariTransport.
 */
public final class DebugFerrari
  implements Runnable,
             DebugCapabilities,
             DebugVirtualMachine
{

  static final int Debug_Protocol_Version = 531;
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
  /**
   * Must name the highest of the numbered constants above, currently 29. Adding
   * Extended_Protocol_Version_30 without moving this alias leaves the alias at 29.
   */
  static final int Extended_Protocol_Version = Extended_Protocol_Version_29;  // the highest extended version used

  /**
   * Response codes
   */
  private static final int RESPONSE_Ok = 0x1;
  private static final int RESPONSE_NotOk = 0x2;
  private static final int RESPONSE_True = 0x4;
  private static final int RESPONSE_False = 0x5;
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
  /**
   * The PutBreakpoint codes run without gaps from 0x50 through 0x59, so First and Last bound all
   * ten. A new PutBreakpoint kind can take 0x5A through 0x5F, which no constant here uses, and
   * this Last must move with it; 0x60 onward already belongs to other codes.
   */
  private static final int COMMAND_PutBreakpointLast = COMMAND_PutBreakpointWatchpoint;

  /**
   * Response codes share one numbering space with the command and notification codes, and no two
   * values in this class are equal. A new code must not reuse any of them, even one from another
   * family.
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
   * These three responses sit inside the method command block, so that block's free values are
   * fewer than the gaps suggest.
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
   * Every other code here lies between 0x01 and 0xFC, so -1 never matches one.
   */
  private static final int COMMAND_Start = -1;  // cannot be a valid command id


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
  private int stoppedCountThreadContextClassLoaders;
  Map classLoaderInfosByAddress;
  Map classLoaderIds;
  private long systemClassLoaderAddress;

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
  private static final int SYNC_SYSTEM_CLASS_LOADER = 7;

  /**
   * Number of SYNC_ indices, 0 through 7. A new index would take the value 8, and this count would
   * have to rise to 9.
   */
  private static final int SYNC_COUNT = 8;

  private List classes;
  private Map classesByPtr;
  private int stoppedCountUpdateClassCounts;
  private Map classesByName;  // maps by package+name of the class
  private Map classesByNameWithoutPackage;

  private List breakpoints;

  private int runCommand;
  private long runCommandThreadPtr;
  /**
   * Volatile, so a store made by one thread is seen by a read in another without a lock.
   */
  private volatile Thread runningThread;
  private Thread testConnectionThread;
  private boolean talking;
  private List pins;

  private ByteArrayOutputStream baosJustInCase;
  private DeflaterOutputStream dosJustInCase;

  private List connectionLogs;
  /**
   * Volatile for the same reason as runningThread: a change made on one thread is seen on another
   * without a lock.
   */
  volatile boolean logging;

  // log prefixes, all of the same length
  static final String LOG_SendMsg = "send    ";
  /**
   * The four send and receive prefixes are each eight characters, with the one-letter forms padded
   * by spaces. A new prefix of that kind should keep the eight-character width.
   */
  static final String LOG_Send = "s       ";
  static final String LOG_ReceivedMsg = "recv    ";
  static final String LOG_Received = "r       ";
  static final String LOG_Quote = "\"";
  private static final String LOG_ReceivedUnexpected = "recv Unexpected ";

  static String[] logStrings = new String[255];


  // bit flags for the kinds of arguments a message carries
  static final int Int1InMess = 1;
  /**
   * Bits 0 through 4, values 1 to 16, mark integers in argument places 1 through 5.
   */
  static final int Int2InMess = 2;
  static final int Int3InMess = 4;
  static final int Int4InMess = 8;
  static final int Int5InMess = 16;

  /**
   * Bits 8 through 12 mark pointers in places 1 through 5. The digit in each name is the
   * argument's place in the message, counted across integers and pointers together, so a place is
   * set in only one of the two families. ARGS_PI uses Int2InMess because the pointer already holds
   * place 1.
   */
  static final int Ptr1InMess = 256;
  static final int Ptr2InMess = 512;
  static final int Ptr3InMess = 1024;
  static final int Ptr4InMess = 2048;
  static final int Ptr5InMess = 4096;

  /**
   * The string, byte array and pointer array flags sit at bits 16, 17 and 20, clear of the
   * positional bits, so any combination can be ORed without two flags overlapping.
   */
  static final int StrInMess = 65536;
  static final int BytesInMess = 131072;
  static final int PtrArrInMess = 1048576;

  static final int ARGS_NONE = 0;  // no arguments
  /**
   * Same value as StrInMess.
   */
  static final int ARGS_S = 1<<16;  // one parameter type, a String
  /**
   * Same value as Int1InMess.
   */
  static final int ARGS_I = 1;  // one parameter type, an Integer
  static final int ARGS_P = Ptr1InMess;  // one parameter type, a Pointer
  static final int ARGS_IS = ARGS_S|ARGS_I;
  static final int ARGS_PS = ARGS_S|ARGS_P;
  static final int ARGS_PB = BytesInMess|ARGS_P;
  static final int ARGS_II = ARGS_I|Int2InMess;
  static final int ARGS_PI = ARGS_P|Int2InMess;
  static final int ARGS_PP = ARGS_P|Ptr2InMess;
  static final int ARGS_IIS = ARGS_II|ARGS_S;
  /**
   * Worked value: Ptr1InMess 256 | Int2InMess 2 | StrInMess 65536 = 65794.
   */
  static final int ARGS_PIS = ARGS_PI|ARGS_S;
  static final int ARGS_III = ARGS_II|Int3InMess;
  static final int ARGS_PII = ARGS_PI|Int3InMess;
  static final int ARGS_PPI = ARGS_PP|Int3InMess;
  static final int ARGS_IIIS = ARGS_III|ARGS_S;
  static final int ARGS_PPPS = ARGS_PP|Ptr3InMess|ARGS_S;
  static final int ARGS_IIII = ARGS_III|Int4InMess;
  static final int ARGS_PIII = ARGS_PII|Int4InMess;
  /**
   * Worked value: 256 | 512 | 4 | 2048 = 2820, meaning pointers in places 1, 2 and 4 and an
   * integer in place 3.
   */
  static final int ARGS_PPIP = ARGS_PPI|Ptr4InMess;
  static final int ARGS_IIIIS = ARGS_IIII|ARGS_S;
  static final int ARGS_PIIIS = ARGS_PIII|ARGS_S;
  static final int ARGS_IIIII = ARGS_IIII|Int5InMess;
  static final int ARGS_PIIII = ARGS_PIII|Int5InMess;
  /**
   * Pointers in places 1 and 2, integers in places 3 and 4, a pointer in place 5.
   */
  static final int ARGS_PPIIP = ARGS_PPI|Int4InMess|Ptr5InMess;
  static final int ARGS_IIIIIS = ARGS_IIIII|ARGS_S;
  /**
   * Uses no positional bit, so it carries no place number of its own.
   */
  static final int ARGS_PA = PtrArrInMess;  // pointer array


  /**
    * Flags for GetFields
    */
  private static final int FIELDS_NoFinal = 0x1;
  /**
   * Each flag is a separate bit, so they can be ORed together; 0x3 sets both NoFinal and NoStatic.
   */
  private static final int FIELDS_NoStatic = 0x2;
  private static final int FIELDS_NonNullCompositesOnly = 0x4;


  // DTrace events
  private static final int eventId_OJVM_GET_FIELDS = 3789;
  /**
   * Has no initializer, so the language requires it to be assigned exactly once in a static
   * initializer of this class.
   */
  private static final boolean eventOn_OJVM_GET_FIELDS;

  private Map savedLocations;
}

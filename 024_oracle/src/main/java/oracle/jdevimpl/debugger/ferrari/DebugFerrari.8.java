package oracle.jdevimpl.debugger.ferrari;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.shared.DebugSharedLocation;
import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public final class DebugFerrari
        implements Runnable, DebugCapabilities, DebugVirtualMachine {

    private DebugFerrariTransport transport;

    private int extendedProtocolVersion;

    // stopped counter
    int stoppedCount;

    // stopped listeners
    private List stoppedListeners;

    // sync members
    private Object[] syncObjects;
    private boolean[] syncValues;

    private int stoppedCountUpdateClassCounts;

    private List breakpoints;

    private ByteArrayOutputStream baosJustInCase;
    private DeflaterOutputStream dosJustInCase;

    // cache of locations
    private Map savedLocations;

    /**
     * Reads ancestor records until the end message 6. Records with a zero address or no owner are
     * still read, so the stream stays aligned, but they are left out. Any unexpected message stops
     * reading and returns an empty array, dropping the records gathered so far.
     */
    private synchronized DebugFerrariHeapAncestorOutsideHeap[] receiveHeapAncestorsOutsideHeap() {
        List list = new ArrayList();
        int response;
        long addr;
        while (true) {
            response = transport.receiveMessage();
            if (response == 208) {
                // ancestor held in a stack frame
                addr = (extendedProtocolVersion>=(byte)6) ?
                    transport.receivePointer(): 0;
                // The address is only sent from protocol version 6 on. On older targets it stays
                // 0, so stack ancestors are never listed there.
                DebugFerrariThreadInfo thread = receiveThread(true);
                DebugFerrariStackFrameInfo stackframe = null;
                DebugFerrariVariableInfo variable = null;
                // Targets below version 1 first send an extra message 17 and a pointer, which are
                // read and thrown away.
                if (extendedProtocolVersion<(byte)1) {
                    response = transport.receiveMessage();
                    if (response!=17) {
                        unexpectedResponse(response);
                        break;
                    }
                    transport.receivePointer();
                }
                // Message 17 carries the frame index and the variable. Message 5 means no frame is
                // known, so frame and variable stay null.
                response = transport.receiveMessage();
                if (response == 17) {
                    int frame = transport.receiveInt(); // frame index no.
                    stackframe = receiveStackFrame(thread, frame);
                    variable = receiveVariableInfo(0);
                } else if (response != 5) {
                    unexpectedResponse(response);
                    break;
                }
                if (addr!=0 && thread!=null) {
                    list.add(new DebugFerrariHeapAncestorInStack(this,addr,thread,stackframe,variable));
                }
            } else if (response == 209) {
                // ancestor held in a register
                DebugFerrariThreadInfo thread = receiveThread(true);
                DebugFerrariRegisterInfo register = receiveRegister(thread);
                if (thread!=null && register!=null) {
                    // A register ancestor takes its address from the register's hex text.
                    addr = DebugSharedPrimitives.longFromHexString(register.getHexValue());
                    if (addr != 0)
                        list.add(new DebugFerrariHeapAncestorInRegister(this,addr,thread,register));
                }
            } else if (response == 210) {
                // ancestor held in the pin table
                DebugFerrariClassInfo cls = null;
                addr = 0;
                // Before version 1 a pin table record has no payload, so nothing is read and
                // nothing is added.
                if (extendedProtocolVersion>=(byte)1) {
                    cls = findClass(transport.receivePointer());
                    addr = transport.receivePointer();
                }
                if (addr!=0 && cls!=null) {
                    list.add(new DebugFerrariHeapAncestorInPinTable(this,addr,cls));
                }
            } else if (response == 211) {
                // ancestor held in a static field
                DebugFerrariClassInfo cls = null;
                DebugFerrariFieldInfo field = null;
                addr = 0;
                // The payload depends on the version. From 6 on it is class and address, from 1 to
                // 5 only the class, and older targets send a class and a pointer that is thrown
                // away. Only version 6 and up yields an address, so only there is the ancestor
                // kept.
                if (extendedProtocolVersion>=(byte)6) {
                    cls = findClass(transport.receivePointer());
                    addr = transport.receivePointer();
                } else if (extendedProtocolVersion>=(byte)1) {
                    cls = findClass(transport.receivePointer());
                } else {
                    cls = findClass(transport.receivePointer());
                    transport.receivePointer();
                }
                // The field info is read in every case to keep the stream aligned.
                field = receiveFieldInfo();
                if (addr!=0 && cls!=null) {
                    list.add(new DebugFerrariHeapAncestorInStatic(this,addr,cls,field));
                }
            } else if (response == 6) {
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
        if (data.address == 0) return null;
        throwIfRunning();
        transport.sendMessage(229, data.address);
        return receiveMonitor();
    }

    public int getSizeOfAddress() {
        return transport.getPointerSize();
    }

    public synchronized boolean isHeapAddressValid(long address) {
        if (address == 0) return false;
        throwIfRunning();
        transport.sendMessage(194, address);
        return receiveBooleanResponse();
    }

    public synchronized DebugHeapObjectInfo getHeapObjectAtAddress(long address) {
        if (address == 0) return null;
        throwIfRunning();
        transport.sendMessage(195, address);
        return receiveHeapObject(address);
    }

    private synchronized DebugHeapObjectInfo receiveHeapObject(long address) {
        int response;
        boolean root;
        int size;
        DebugFerrariClassInfo classInfo;
        response = transport.receiveMessage();
        // Replies 19 and 21 both describe an object. Reply 5 means there is none at the address,
        // giving null.
        if (response == 21 || response == 19) {
            // Before version 1 the root flag is bit 30 of a flags word. For example, 0x40000001
            // counts as a root and 0x00000001 does not.
            if (extendedProtocolVersion >= (byte)1) {
                root = transport.receiveInt() != 0;
            } else {
                int bers = transport.receiveInt();
                root = (bers&0x40000000)!=0;
            }
            classInfo = findClass(transport.receivePointer());
            // only some replies carry the object size
            if (response == 21) {
                size = transport.receiveInt();
            } else {
                // Without a size in the reply, the fixed object size of the class is used.
                size = classInfo.sizeOfObject;
            }
            return new DebugFerrariHeapObjectInfo(this,address,root,size,classInfo);
        } else if (response != 5) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized DebugHeapObjectInfo[] getHeapObjects(long[] addr, int start, int len) {
        System.currentTimeMillis();
        // From version 17 on, all objects are fetched in one request. Older targets are asked one
        // address at a time, and their result keeps one slot per address, with null where nothing
        // was found.
        if (extendedProtocolVersion >= (byte)17) {
            if (addr==null) {
                return null;
            }
            if (addr.length==0) {
                return new DebugHeapObjectInfo[0];
            }
            throwIfRunning();
            long[] sub;
            // Only the requested range is sent, copied out when it is not the whole array. For
            // example, start 2 and len 3 send addr[2], addr[3] and addr[4].
            if (start!=0 || len!=addr.length) {
                sub = new long[len];
                System.arraycopy(addr,start,sub,0,len);
            } else {
                sub = addr;
            }
            transport.sendMessage(204,sub);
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
        // One reply is read per address, in the same order. Missing objects are dropped, so the
        // result can be shorter than the input, and its indexes need not match the addresses.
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
        transport.sendMessage(192);
        int response;
        // class unload and breakpoint change notifications may arrive before the reply
        for (;;) {
            response = transport.receiveMessage();
            if (response == 244) {
                notifiedClassUnloaded();
            } else if (response == 245) {
                notifiedBreakpointChanged();
            } else {
                break;
            }
        }
        // Replies 1 and 2 both count as completion.
        if (response != 1 && response != 2) {
            unexpectedResponse(response);
        }
        --stoppedCountUpdateClassCounts;
        checkPinnedObjects();
    }

    public synchronized void dumpMemory(long address, int length, String filename) {
        throwIfRunning();
        transport.sendMessage(193, address, length, filename);
        receiveResponse();
    }

    synchronized DebugFerrariRegisterInfo[] listRegisters(DebugFerrariThreadInfo thread) {
        // An exited thread gets an empty list without a round trip to the target.
        if (thread.exited) return new DebugFerrariRegisterInfo[0];
        throwIfRunning();
        transport.sendMessage(162, thread.threadPtr);
        return receiveRegisters(thread);
    }

    synchronized DebugFerrariRegisterInfo[] listFloatRegisters(DebugFerrariThreadInfo thread) {
        if (thread.exited) return new DebugFerrariRegisterInfo[0];
        throwIfRunning();
        transport.sendMessage(163, thread.threadPtr);
        return receiveRegisters(thread);
    }

    /**
     * The list ends at the first null. That covers the end markers 5 and 6 as well as any
     * unexpected reply.
     */
    private synchronized DebugFerrariRegisterInfo[] receiveRegisters(DebugFerrariThreadInfo thread){
        List list = new ArrayList();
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
        // A register record is message 18 with offset and name, then two string messages 16: the
        // display value, then the hex value, which is uppercased.
        if (response == 18) {
            offset = transport.receiveInt();
            name = transport.receiveString();
            response = transport.receiveMessage();
            if (response == 16) {
                localValue = transport.receiveString();
                response = transport.receiveMessage();
                if (response == 16) {
                    hexValue = transport.receiveString().toUpperCase();
                    return new DebugFerrariRegisterInfo(this,thread,offset,name,localValue,hexValue);
                }
                unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                    .append(", group ").append(thread.groupName).toString());
            } else {
                unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                    .append(", group ").append(thread.groupName).toString());
            }
        } else if (response != 5 && response != 6) {
            unexpectedResponse(response, new StringBuffer().append("thread ").append(thread.name)
                .append(", group ").append(thread.groupName).toString());
        }
        return null;
    }


    synchronized boolean modifyRegister(DebugFerrariRegisterInfo register, String newValue) {
        throwIfRunning();
        transport.sendMessage(164,
                register.thread.threadPtr, register.offset, newValue);
        return receiveResponse();
    }

    synchronized DebugFerrariDataCompositeInfo getObjectFromAddress(long address) {
        throwIfRunning();
        // Below version 1 there is no request for this, so null is returned.
        if (extendedProtocolVersion>=(byte)1) {
            transport.sendMessage(172, address);
            return (DebugFerrariDataCompositeInfo)receiveDataInfo(true);
        } else {
            return null;
        }
    }

    synchronized DebugFerrariStackSlotInfo[] listSlots(DebugFerrariStackFrameInfo sf) {
        throwIfRunning();
        transport.sendMessage(178, sf.thread.threadPtr, sf.frame);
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
        // A slot record is message 20 with offset, slot address, hex value and variable info.
        // Messages 5 or 6 end the list.
        if (response == 20) {
            int offset = transport.receiveInt();
            long place = transport.receivePointer();
            String hexValue = transport.receiveString();
            hexValue = hexValue.toUpperCase();
            DebugFerrariVariableInfo variable = receiveVariableInfo(0);
            return new DebugFerrariStackSlotInfo(this,offset,place,hexValue,variable);
        }
        if (response != 5 && response != 6) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized boolean modifySlot(DebugFerrariStackSlotInfo slot, String newValue) {
        throwIfRunning();
        // Cached data infos are dropped first, because writing a slot can change the values they
        // hold.
        clearSavedDataInfos();
        transport.sendMessage(179, slot.place, newValue);
        return receiveResponse();
    }

    public synchronized String getSourceDirectory() {
        throwIfRunning();
        transport.sendMessage(36);
        int response = transport.receiveMessage();
        if (response == 16) {
            String sourceDir = transport.receiveString();
            return sourceDir;
        } else if (response != 5) {
            unexpectedResponse(response);
        }
        return null;
    }

    synchronized boolean generateSourceFile(DebugFerrariClassInfo clazz) {
        // Only non-primitive, non-array classes with a nonzero pointer can get a generated source.
        if (clazz.classPtr == 0 || clazz.isPrimitive || clazz.isArray()) return false;
        throwIfRunning();
        transport.sendMessage(123, clazz.classPtr);
        int response = transport.receiveMessage();
        if (response == 16) {
            clazz.sourceFilename = transport.receiveString();
            // The class has a new source file name now, so its cached and breakpoint locations get
            // their lines recomputed.
            updateSavedLocations(clazz);
            return true;
        } else if (response != 5) {
            unexpectedResponse(response,new StringBuffer().append("class ").append(clazz.name).toString());
        }
        return false;
    }

    private synchronized void updateLocation(DebugSharedLocation location) {
        throwIfRunning();
        DebugFerrariMethodInfo method = (DebugFerrariMethodInfo)location.getMethod();
        long bytecodePtr = location.getAddress();
        // From version 23 on, a location without a bytecode address is left unchanged.
        if (extendedProtocolVersion >= (byte)23) if (bytecodePtr == 0) return;
        transport.sendMessage(136, method.methodPtr, bytecodePtr);
        int response = transport.receiveMessage();
        // Any reply other than 19 leaves the line and exactness untouched.
        if (response == 19) {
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

    /**
     * Interns locations. The first instance stored for an equal key is returned from then on, so
     * callers share one object per location.
     */
    private DebugLocation checkSavedLocations(DebugLocation location) {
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
        Iterator i = savedLocations.keySet().iterator();
        while (i.hasNext()) {
            DebugSharedLocation loc = (DebugSharedLocation)i.next();
            if (clazz.equals(loc.getClassInfo())) {
                updateLocation(loc);
            }
        }
        // Breakpoint locations are updated too, since they may not be in the cache.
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

    /**
     * Each special overload sends its own message id, 48 to 53, for the kind of target it acts on.
     */
    public synchronized void special(int what) {
        throwIfRunning();
        transport.sendMessage(48, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariClassInfo clazz, int what) {
        // A class without a pointer is ignored without contacting the target.
        if (clazz.classPtr == 0) return;
        throwIfRunning();
        transport.sendMessage(49, clazz.classPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariFieldInfo field, int what) {
        throwIfRunning();
        transport.sendMessage(50, field.fieldPtr, field.data.place, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariMethodInfo method, int what) {
        throwIfRunning();
        transport.sendMessage(51, method.methodPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariMonitorInfo mon, int what) {
        throwIfRunning();
        transport.sendMessage(52, mon.monitorPtr, what);
        receiveResponse();
    }

    synchronized void special(DebugFerrariThreadInfo thread, int what) {
        // An exited thread is ignored without contacting the target.
        if (thread.exited) return;
        throwIfRunning();
        transport.sendMessage(53, thread.threadPtr, what);
        receiveResponse();
    }

    public DebugCapabilities getCapabilities() {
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
        // From version 28 on, the target is asked, which is only done while stopped. Versions 20
        // to 27 decide from the current status, and older targets cannot pop frames.
        if (extendedProtocolVersion >= (byte)28) {
            // newer targets are asked directly
            if (!isRunning()) {
                transport.sendMessage(76, 0L, 0);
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
        // Each index gets its own lock object. new Integer makes distinct instances, so no two
        // indexes share a lock. Valid indexes are 0 to 7.
        for (int i=0; i<8; i++) {
            syncObjects[i] = new Integer(i);
        }
        syncValues = new boolean[8];
        for (int i=0; i<8; i++) {
            syncValues[i] = false;
        }
    }

    /**
     * Test-and-set under the lock of that index: the previous value is returned.
     */
    private boolean setSyncValue(int which, boolean val) {
        synchronized (syncObjects[which]) {
            boolean ret = syncValues[which];
            syncValues[which] = val;
            return ret;
        }
    }

    private boolean getSyncValue(int which) {
        synchronized (syncObjects[which]) {
            boolean ret = syncValues[which];
            return ret;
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
        // Cached data and locations belong to the previous state, so they are discarded on every
        // stop or resume.
        clearSavedDataInfos();
        clearSavedLocations();
        ++stoppedCount;
        int nn;
        // notify a copy, so listeners may unregister themselves
        List temp = new ArrayList();
        temp.addAll(stoppedListeners);
        DebugFerrariStoppedListener listener;
        // Listeners are called from the last registered to the first.
        for (nn=temp.size()-1; nn>=0; --nn) {
            listener = (DebugFerrariStoppedListener)temp.get(nn);
            listener.stoppedOrResuming(stopped);
        }
    }

    int getPointerSlotSize() {
        // The pointer size is divided by four. For example, a pointer size of 8 gives 2 and a size
        // of 4 gives 1.
        return transport.getPointerSize()/4;
    }

    long getSystemClassLoaderAddress() {
        // Lock 7 guards the address, which is looked up lazily. Zero means not found yet, so the
        // lookup is tried again on the next call.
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

    private long systemClassLoaderAddress;
}
